/*
 * Robolectric tests for the platform goods page, the category goods page and the recommended list.
 * They cover paging, search, and which screen and extras each tap opens. platform calls
 * Backend.get before it posts the 淘宝 sticky event, because get clears sticky events. The activity
 * is then built with good_type 1 and can receive the event when it registers.
 */
package com.veldelia.hhshplus;

import static com.veldelia.hhshplus.ShopListTest.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bridador.base.bean.EventBean;
import com.google.gson.Gson;
import com.veldelia.hhshplus.bean.ResCommonTypeBean;
import com.veldelia.hhshplus.bean.ResShopListsBean;
import com.veldelia.hhshplus.ui.home.AppCommonShopActivity;
import com.veldelia.hhshplus.ui.home.AppNewListActivity;
import com.veldelia.hhshplus.ui.home.AppShopCommonActivity;
import com.veldelia.hhshplus.ui.home.AppShopDetailActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ShopCommonTest {

    static AppShopCommonActivity platform() {
        Backend.get();
        // Must come after Backend.get, which removes all sticky events.
        EventBus.getDefault().postSticky(new EventBean(null, "淘宝"));
        return Robolectric.buildActivity(AppShopCommonActivity.class, new Intent().putExtra("good_type", "1")).setup().get();
    }

    @Test
    public void platformGridsPagingAndTaps() {
        AppShopCommonActivity a = platform();
        View goods = a.findViewById(R.id.mRecycler), types = a.findViewById(R.id.mCommonType);
        assertEquals(10, grows(goods, 0));
        // Besides the 10 goods, the type grid holds 8 categories and the recommend grid 4 entries.
        assertEquals(8, grows(types, 0));
        assertEquals(4, grows(a.findViewById(R.id.mCommonRecommend), 0));
        pullUp(a.findViewById(R.id.mRefresh));
        // One pull-up adds the last 3 goods, 13 in all.
        assertEquals(13, grows(goods, 10));
        Set<String> titles = new HashSet<>();
        for (int i = 0; i < 13; i++) titles.add(text(row(goods, i), R.id.title));
        // 13 distinct titles show that the second page repeats none of the first.
        assertEquals(13, titles.size());
        row(a.findViewById(R.id.mCommonRecommend), 0).findViewById(R.id.mImage).performClick();
        // A recommend image opens the new-list screen with extras 1 and 1 and no bean.
        assertNull(opened(a, AppNewListActivity.class, "1", "1"));
        row(types, 1).findViewById(R.id.all).performClick();
        assertEquals("男装", ((ResCommonTypeBean.ResultBean) opened(a, AppCommonShopActivity.class, "1", null)).getCategory_name());
    }

    @Test
    public void platformSearch() {
        AppShopCommonActivity a = platform();
        RecyclerView goods = a.findViewById(R.id.mRecycler);
        grows(goods, 0);
        EditText input = a.findViewById(R.id.mSearchInput);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Searching with empty input shows a hint dialog.
        assertEquals("请输入搜索内容", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.hint_text)).getText());
        input.setText("辣条");
        reload(goods, a.findViewById(R.id.mSearch));
        assertEquals(1, count(goods));
        assertEquals("9块9包邮 零食辣条小包装 40袋", text(row(goods, 0), R.id.title));
        input.setText("无此商品");
        // A search with no match leaves the previous result in place, since the tap below still
        // opens 600004.
        a.findViewById(R.id.mSearch).performClick();
        assertTrue(Backend.until(() -> "未查询到相关数据".equals(ShadowToast.getTextOfLatestToast())));
        row(goods, 0).findViewById(R.id.all).performClick();
        assertEquals("9块9包邮 零食辣条小包装 40袋", opened(a, AppShopDetailActivity.class, "600004", "1"));
    }

    @Test
    public void categoryGoodsPageAndTap() {
        Object all = new Gson().fromJson("{id:'0',category_name:'全部'}", ResCommonTypeBean.ResultBean.class);
        // Category id 0, 全部, pages the full list: 10 goods, then 13.
        AppCommonShopActivity a = start(AppCommonShopActivity.class, all, "1", null);
        View goods = a.findViewById(R.id.mRecycler);
        assertEquals(10, grows(goods, 0));
        pullUp(a.findViewById(R.id.mRefresh));
        assertEquals(13, grows(goods, 10));
        row(goods, 0).findViewById(R.id.all).performClick();
        assertEquals("韩版宽松女装卫衣春秋新款", opened(a, AppShopDetailActivity.class, "600001", "1"));
    }

    @Test // a failed first page, then a pull-up: that page starts the grid
    public void categoryGoodsAfterFailedFirstPage() {
        Object all = new Gson().fromJson("{id:'0',category_name:'全部'}", ResCommonTypeBean.ResultBean.class);
        AppCommonShopActivity a = Backend.offline(() -> {
            AppCommonShopActivity b = start(AppCommonShopActivity.class, all, "1", null);
            assertTrue(Backend.until(() -> ShadowToast.getLatestToast() != null));
            return b;
        });
        pullUp(a.findViewById(R.id.mRefresh));
        // After an offline first page, the pull-up brings only the 3 goods of page two, and they
        // start the grid.
        assertEquals(3, grows(a.findViewById(R.id.mRecycler), 0));
    }

    @Test
    public void recommendListTitleAndTap() {
        AppNewListActivity a = start(AppNewListActivity.class, null, "2", "1");
        View goods = a.findViewById(R.id.mRecycler);
        assertEquals(3, grows(goods, 0));
        // These extras give the title 高佣专区 and 3 goods.
        assertEquals("高佣专区", text(a.getWindow().getDecorView(), R.id.base_title));
        row(goods, 0).findViewById(R.id.all).performClick();
        assertEquals("9块9包邮 女装纯棉短袖T恤", opened(a, AppShopDetailActivity.class, "600002", "1"));
    }

    @Test
    public void recommendRefreshThenPullUpAndNoCouponDetail() {
        AppNewListActivity a = start(AppNewListActivity.class, null, "1", "2");
        RecyclerView goods = a.findViewById(R.id.mRecycler);
        assertEquals(10, grows(goods, 0));
        pullUp(a.findViewById(R.id.mRefresh));
        assertEquals(12, grows(goods, 10));
        a.onRefresh(a.findViewById(R.id.mRefresh));
        // Refresh brings back 10 rows, and the next pull-up again ends at 12, so paging restarts
        // from page one.
        assertTrue(Backend.until(() -> count(goods) == 10));
        pullUp(a.findViewById(R.id.mRefresh));
        assertEquals(12, grows(goods, 10));
        row(goods, 6).findViewById(R.id.all).performClick();
        // Row 6 opens item 600037 with type 2, which the detail screen shows without the coupon
        // row.
        opened(a, AppShopDetailActivity.class, "600037", "2");
        AppShopDetailActivity d = Robolectric.buildActivity(AppShopDetailActivity.class).setup().get();
        assertTrue(Backend.until(() -> ((TextView) d.findViewById(R.id.sPrice)).getText().length() > 0));
        assertEquals(View.GONE, d.findViewById(R.id.sQuan).getVisibility());
    }

    @Test
    public void jdItemHandedOverWhole() {
        AppNewListActivity a = start(AppNewListActivity.class, null, "1", "6");
        View goods = a.findViewById(R.id.mRecycler);
        assertEquals(2, grows(goods, 0));
        row(goods, 0).findViewById(R.id.all).performClick();
        // This list hands the whole bean to the detail screen, not an id and type.
        assertTrue(opened(a, AppShopDetailActivity.class, null, null) instanceof ResShopListsBean.ResultBean);
        // Resetting dialogs first means the null check below covers only the detail screen.
        ShadowDialog.reset();
        AppShopDetailActivity d = Robolectric.buildActivity(AppShopDetailActivity.class).setup().get();
        assertEquals("京东自营 数码 固态硬盘 1TB", ((TextView) d.findViewById(R.id.sTitle)).getText().toString());
        // The title is shown at once from the bean, and no dialog opens.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
