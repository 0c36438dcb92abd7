/*
 * Robolectric tests for the goods list screen, the goods card adapter and the goods detail screen,
 * plus static helpers that HomeFragmentTest also imports. A screen gets its input either through
 * an Intent or through a sticky EventBean posted just before it is built. The helpers count and
 * bind rows through whichever adapter type the list carries and parse numbers out of row text.
 * Loading is asynchronous, so each check first waits through Backend.until. A reload counts as
 * finished when the RecyclerView holds a new adapter instance, not when its content changes.
 */
package com.veldelia.hhshplus;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridador.base.bean.EventBean;
import com.google.gson.Gson;
import com.veldelia.hhshplus.adapter.CommonGoodAdapter;
import com.veldelia.hhshplus.bean.ResCommonGoodBean;
import com.veldelia.hhshplus.ui.home.AppShopDetailActivity;
import com.veldelia.hhshplus.ui.system.AppShopListActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ShopListTest {

    /**
     * Posts the sticky event before building so it is already stored in EventBus.getDefault() when
     * setup() runs the activity's creation. Sticky events stay until replaced, so a later opened()
     * call sees whichever EventBean was posted last.
     */
    static <T extends Activity> T start(Class<T> c, Object o, String tag, String flag) {
        Backend.get();
        EventBus.getDefault().postSticky(new EventBean(o, tag, flag));
        return Robolectric.buildActivity(c).setup().get();
    }

    /**
     * A list with no adapter yet counts as 0, so waiting conditions can be evaluated before
     * loading ends. RecyclerView adapters report getItemCount and plain adapters getCount; any
     * other view type fails the AdapterView cast.
     */
    static int count(View list) {
        Object ad = list instanceof RecyclerView ? ((RecyclerView) list).getAdapter() : ((AdapterView<?>) list).getAdapter();
        return ad == null ? 0 : ad instanceof RecyclerView.Adapter ? ((RecyclerView.Adapter<?>) ad).getItemCount()
                : ((android.widget.Adapter) ad).getCount();
    }

    /** Waits until the list holds more than from rows; returns the count. */
    static int grows(View list, int from) {
        // The result of until is not checked, so if the list never grows this returns the current
        // count and the caller's assertEquals reports it, e.g. grows(rv, 0) expected to return 10.
        Backend.until(() -> count(list) > from);
        return count(list);
    }

    /** Row pos bound by the list's own adapter. */
    @SuppressWarnings("unchecked")
    static View row(View list, int pos) {
        // Creates and binds a fresh holder instead of reading a laid-out child, so any position
        // can be read whether or not it is on screen. The detail-opening check relies on the click
        // listeners set during binding.
        if (list instanceof RecyclerView) {
            RecyclerView.Adapter<RecyclerView.ViewHolder> ad = ((RecyclerView) list).getAdapter();
            // Asking for the view type of pos makes a multi-type adapter inflate the matching
            // layout.
            RecyclerView.ViewHolder h = ad.createViewHolder((ViewGroup) list, ad.getItemViewType(pos));
            ad.bindViewHolder(h, pos);
            return h.itemView;
        }
        // A null convertView makes the adapter inflate a new row rather than reuse one.
        return ((AdapterView<?>) list).getAdapter().getView(pos, null, (ViewGroup) list);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static double num(View list, int pos, int id) {
        // Every character except digits and dots is dropped before parsing, so "¥69.00" becomes
        // "69.00", which gives 69.0.
        return Double.parseDouble(text(row(list, pos), id).replaceAll("[^0-9.]", ""));
    }

    /** Asserts the next started screen and its sticky tag/flag; returns the sticky object. */
    static Object opened(Activity a, Class<?> c, String tag, String flag) {
        // getNextStartedActivity removes the intent it returns, so consecutive calls check
        // consecutive screen starts.
        assertEquals(c.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        EventBean e = EventBus.getDefault().getStickyEvent(EventBean.class);
        assertEquals(tag, e.getTag());
        assertEquals(flag, e.getFlag());
        return e.getObject();
    }

    /** Scrolls the refresh layout's content to its end and drags upwards. */
    public static void pullUp(ViewGroup refresh) {
        // The 1 << 20 (1048576 px) offset is meant to carry the content past its end. Idling lets
        // the scroll settle before the gesture. The events are action 0 (DOWN) at y 900, 2 (MOVE)
        // to y 100 and 1 (UP), an 800 px upward drag at x 50.
        refresh.getChildAt(refresh.getChildCount() - 1).scrollBy(0, 1 << 20);
        ShadowLooper.idleMainLooper();
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][]{{0, 900}, {2, 100}, {1, 100}}) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 50, e[1], 0));
        }
    }

    static void reload(RecyclerView rv, View button) {
        // The adapter seen before the click is kept, and a different instance afterwards marks the
        // reload as done. A screen that refilled the same adapter would fail this assertion.
        Object old = rv.getAdapter();
        button.performClick();
        assertTrue(Backend.until(() -> rv.getAdapter() != old));
    }

    @Test
    public void shopListSortsSwitchesAndOpensDetail() {
        Backend.get();
        Intent in = new Intent().putExtra("url", "").putExtra("keyword", "").putExtra("goods_type", "1");
        AppShopListActivity a = Robolectric.buildActivity(AppShopListActivity.class, in).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyc);
        // Empty url and keyword with goods_type "1"; the first page is expected to hold 10 rows.
        assertEquals(10, grows(rv, 0));
        reload(rv, a.findViewById(R.id.btnPrice));
        // Only positions 0, 1 and 5 are compared: ascending price after the price button.
        assertTrue(num(rv, 0, R.id.tvPrice) <= num(rv, 1, R.id.tvPrice) && num(rv, 1, R.id.tvPrice) <= num(rv, 5, R.id.tvPrice));
        reload(rv, a.findViewById(R.id.btnXL));
        // After the sales button the sales figure at those positions must be descending.
        assertTrue(num(rv, 0, R.id.tvXL) >= num(rv, 1, R.id.tvXL) && num(rv, 1, R.id.tvXL) >= num(rv, 5, R.id.tvXL));
        // The first ivState click switches to a grid, and the second returns to a plain
        // LinearLayoutManager.
        a.findViewById(R.id.ivState).performClick();
        assertTrue(rv.getLayoutManager() instanceof GridLayoutManager);
        ShadowLooper.idleMainLooper();
        a.findViewById(R.id.ivState).performClick();
        LinearLayoutManager lm = (LinearLayoutManager) rv.getLayoutManager();
        assertFalse(lm instanceof GridLayoutManager);
        rv.scrollToPosition(9);
        // Fifty milliseconds of idling lets the scroll run before the visible position is read;
        // floBtn must bring it back to 0.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        assertTrue(lm.findFirstVisibleItemPosition() > 0);
        a.findViewById(R.id.floBtn).performClick();
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        assertEquals(0, lm.findFirstVisibleItemPosition());
        // base_right opens the filter panel rlTypeAll. Choosing rbJD closes it and reloads a 6-row
        // list.
        a.findViewById(R.id.base_right).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.rlTypeAll).getVisibility());
        reload(rv, a.findViewById(R.id.rbJD));
        assertEquals(View.GONE, a.findViewById(R.id.rlTypeAll).getVisibility());
        assertEquals(6, count(rv));
        assertEquals("京东超市 零食 每日坚果 30袋", text(row(rv, 0), R.id.title));
        row(rv, 0).findViewById(R.id.all).performClick();
        // The detail screen receives the row title as the sticky object, with tag "600030" and
        // flag "6".
        assertEquals("京东超市 零食 每日坚果 30袋", opened(a, AppShopDetailActivity.class, "600030", "6"));
    }

    @Test
    public void goodCardCouponAndRebate() {
        Context a = RuntimeEnvironment.getApplication();
        // Gson's fromJson accepts these unquoted keys and single quotes. Coupon "10.00" is
        // expected as "券10元" with the zeros dropped, and "10.50" keeps both decimals. Rebate "0"
        // hides tvFanLi, "1.5" shows it, and a coupon of "0" hides tvQuan.
        String json = "{result:[{coupon_money:'10.00',fanli_money:'0'},{coupon_money:'10.50',fanli_money:'1.5'},{coupon_money:'0'}]}";
        // The RecyclerView is never attached to a window; row() binds holders off-screen, so no
        // layout pass is needed.
        RecyclerView rv = new RecyclerView(a);
        rv.setLayoutManager(new LinearLayoutManager(a));
        rv.setAdapter(new CommonGoodAdapter(a, new Gson().fromJson(json, ResCommonGoodBean.class).getResult(),
                R.layout.app_common_good_item_layout));
        assertEquals("券10元", text(row(rv, 0), R.id.tvQuan));
        assertEquals(View.GONE, row(rv, 0).findViewById(R.id.tvFanLi).getVisibility());
        assertEquals("券10.50元", text(row(rv, 1), R.id.tvQuan));
        assertEquals("赚1.5元", text(row(rv, 1), R.id.tvFanLi));
        assertEquals(View.GONE, row(rv, 2).findViewById(R.id.tvQuan).getVisibility());
    }

    @Test
    public void detailShowsReplyOrNotFound() {
        // Tag "600001" names the good to load. Waiting on the price text covers the asynchronous
        // response; the unknown id "999" must end with a toast instead.
        AppShopDetailActivity a = start(AppShopDetailActivity.class, "", "600001", "1");
        TextView price = a.findViewById(R.id.sPrice);
        assertTrue(Backend.until(() -> price.getText().length() > 0));
        assertEquals("韩版宽松女装卫衣春秋新款", ((TextView) a.findViewById(R.id.sTitle)).getText().toString());
        assertEquals("券后价 ¥69.00", price.getText().toString());
        start(AppShopDetailActivity.class, "", "999", "1");
        assertTrue(Backend.until(() -> "商品不存在".equals(ShadowToast.getTextOfLatestToast())));
    }
}
