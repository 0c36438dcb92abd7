/*
 * Robolectric tests of the search screen and of the result list it opens. The search screen is
 * driven through its text field, its search button or the Enter key, and its platform radio
 * buttons. Each search is expected to save history, post a sticky EventBean with the keyword as
 * tag and a goods type as flag, and start AppListActivity. The list is fed the same kind of sticky
 * event, and its rows are clicked through tap. The next helper idles the main looper and asserts
 * which activity, if any, was started.
 */
package com.veldelia.hhshplus.ui.system;

import static com.veldelia.hhshplus.Backend.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.bridador.base.AppConstant;
import com.bridador.base.bean.EventBean;
import com.veldelia.hhshplus.R;
import com.veldelia.hhshplus.bean.ResShopListsBean;
import com.veldelia.hhshplus.ui.home.AppShopDetailActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchListTest {

    /**
     * Latest sticky EventBean, the channel both screens use to hand a keyword, type or item to the
     * next activity.
     */
    private static EventBean sticky() {
        return EventBus.getDefault().getStickyEvent(EventBean.class);
    }

    private static Intent next(Activity a, Class<?> cls) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent i = shadowOf(a).getNextStartedActivity();
        // Class names are compared with null carried through, so passing cls as null asserts that
        // nothing was started.
        assertEquals(cls == null ? null : cls.getName(), i == null ? null : i.getComponent().getClassName());
        return i;
    }

    @Test // empty input toasts; button and Enter search store history, post (keyword, type), open the list
    public void searchByButtonAndEnter() throws Exception {
        get();
        loginAs(DEMO_PHONE, DEMO_PASS);
        AppSearchActivity a = Robolectric.buildActivity(AppSearchActivity.class).setup().get();
        EditText et = a.findViewById(R.id.etSearch);
        a.findViewById(R.id.tvSearch).performClick();
        assertEquals("请先输入搜索内容", ShadowToast.getTextOfLatestToast());
        // The empty search only toasts and starts no activity.
        assertNull(next(a, null));
        et.setText("女装");
        a.findViewById(R.id.tvSearch).performClick();
        next(a, AppListActivity.class);
        // The default platform gives type 1. After rbJD is checked, the next search posts type 6.
        assertEquals("女装|1", sticky().getTag() + "|" + sticky().getFlag());
        ((RadioButton) a.findViewById(R.id.rbJD)).setChecked(true);
        et.setText("零食");
        et.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        next(a, AppListActivity.class);
        assertEquals("零食|6", sticky().getTag() + "|" + sticky().getFlag());
        // Searching 女装 again moves it to the front without duplicating it. History is
        // newline-separated with the most recent first, so it reads 女装 then 零食.
        et.setText("女装");
        et.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        next(a, AppListActivity.class);
        // History is read straight from the SharedPreferences file named AppConstant.SP_NAME,
        // under key SEARCH_HISTORY.
        assertEquals("女装\n零食", RuntimeEnvironment.getApplication()
                .getSharedPreferences(AppConstant.SP_NAME, 0).getString("SEARCH_HISTORY", ""));
    }

    @Test // rbPDD asks for auth: the non-authorised user gets the not-installed toast
    public void pddTypeAsksAuth() throws Exception {
        get();
        loginAs(DEMO_PHONE, DEMO_PASS);
        AppSearchActivity a = Robolectric.buildActivity(AppSearchActivity.class).setup().get();
        ((RadioButton) a.findViewById(R.id.rbPDD)).setChecked(true);
        assertTrue(until(() -> "您尚未安装拼多多，请安装拼多多后，再领取".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test // at 360dp the four platform choices each show their whole label on one line
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void platformChoicesWholeAt360dp() {
        get();
        AppSearchActivity a = Robolectric.buildActivity(AppSearchActivity.class).setup().get();
        for (int id : new int[]{R.id.rbTB, R.id.rbQuan, R.id.rbJD, R.id.rbPDD}) {
            // Native graphics and the 360dp qualifier give real text measurement, so getLineCount
            // reflects the actual wrapping of each label.
            assertEquals(1, ((RadioButton) a.findViewById(id)).getLineCount());
        }
    }

    @Test // grid fills, load-more appends, refresh replaces, tap opens the detail
    public void listPagesAndOpensDetail() throws Exception {
        get();
        // An empty keyword as tag and goods type 1 as flag form the list's input.
        EventBus.getDefault().postSticky(new EventBean(null, "", "1"));
        AppListActivity a = Robolectric.buildActivity(AppListActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.mRecycler);
        // The first page holds 10 rows. Load-more appends 3 rows, giving 13, and refresh goes back
        // to the first page alone, giving 10 again.
        assertTrue(until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 10));
        // onLoadMore and onRefresh are called directly with the refresh layout, in place of a
        // user's pull.
        a.onLoadMore(a.findViewById(R.id.mRefresh));
        assertTrue(until(() -> rv.getAdapter().getItemCount() == 13));
        a.onRefresh(a.findViewById(R.id.mRefresh));
        assertTrue(until(() -> rv.getAdapter().getItemCount() == 10));
        tap(rv, 1);
        next(a, AppShopDetailActivity.class);
        // For type 1 the detail gets the row's title as object, its item id as tag and flag 1.
        // Type 6, in the next test, passes the whole bean instead.
        assertEquals("9块9包邮 女装纯棉短袖T恤|600002|1", sticky().getObject() + "|" + sticky().getTag() + "|" + sticky().getFlag());
    }

    @Test // goods type 6 hands the whole row to the detail
    public void jdRowHandsWholeBean() throws Exception {
        get();
        EventBus.getDefault().postSticky(new EventBean(null, "京东", "6"));
        AppListActivity a = Robolectric.buildActivity(AppListActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.mRecycler);
        assertTrue(until(() -> rv.getAdapter() != null));
        tap(rv, 0);
        next(a, AppShopDetailActivity.class);
        assertEquals("600027", ((ResShopListsBean.ResultBean) sticky().getObject()).getNum_iid());
    }

    /**
     * Creates and binds a holder for the position outside any layout pass, then clicks its view
     * with id all. This works whether or not the RecyclerView has laid out that row.
     */
    private static void tap(RecyclerView rv, int pos) {
        RecyclerView.Adapter ad = rv.getAdapter();
        RecyclerView.ViewHolder h = ad.createViewHolder(rv, ad.getItemViewType(pos));
        ad.bindViewHolder(h, pos);
        h.itemView.findViewById(R.id.all).performClick();
    }
}
