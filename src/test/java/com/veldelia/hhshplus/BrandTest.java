/*
 * Robolectric tests for the brand list and brand details screens. They use ShopListTest's static
 * helpers to start screens, wait for rows, pull up for more and read what a tap opened. The server
 * holds 12 brands and 12 brand goods, so a first page gives 10 rows, one pull-up gives 12, and a
 * refresh goes back to 10.
 */
package com.veldelia.hhshplus;

import static com.veldelia.hhshplus.ShopListTest.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.bridador.base.recycler.XRecyclerHolder;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldelia.hhshplus.adapter.HomeBrandAdapter;
import com.veldelia.hhshplus.bean.ResBrandsBean;
import com.veldelia.hhshplus.ui.home.AppBrandDetailsActivity;
import com.veldelia.hhshplus.ui.home.AppHomeBrandActivity;
import com.veldelia.hhshplus.ui.home.AppShopDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BrandTest {

    @Test
    public void brandListPagesAndTaps() {
        AppHomeBrandActivity a = start(AppHomeBrandActivity.class, null, null, null);
        View list = a.findViewById(R.id.mRecycler);
        assertEquals(10, grows(list, 0));
        pullUp(a.findViewById(R.id.smart));
        assertEquals(12, grows(list, 10));
        a.onRefresh(a.findViewById(R.id.smart));
        assertTrue(Backend.until(() -> count(list) == 10));
        assertEquals(1, ((RecyclerView) list).getItemDecorationCount());
        View row = row(list, 0);
        assertEquals("李宁", text(row, R.id.mTitle));
        GridView items = row.findViewById(R.id.mItemGrid);
        // Tapping position 1 in the first brand's item grid opens that brand's second item,
        // 800002.
        items.performItemClick(null, 1, 1);
        assertEquals("李宁 运动T恤", opened(a, AppShopDetailActivity.class, "800002", "1"));
        // The detail screen is built without an Intent and must still show the tapped item with
        // its coupon price.
        AppShopDetailActivity d = Robolectric.buildActivity(AppShopDetailActivity.class).setup().get();
        assertTrue(Backend.until(() -> text(d.getWindow().getDecorView(), R.id.sPrice).equals("券后价 ¥52.00")));
        assertEquals("李宁 运动T恤", text(d.getWindow().getDecorView(), R.id.sTitle));
        // Tapping the row itself opens the brand details and passes the brand bean.
        row.performClick();
        assertEquals("LI-NING", ((ResBrandsBean.ResultBean) opened(a, AppBrandDetailsActivity.class, "1", null)).getTb_brand_name());
    }

    @Test // a failed first page, then load-more: that page starts the list; an empty page 1 keeps the rows tappable
    public void brandListAfterFailedAndEmptyPages() {
        // The first page is requested while offline, so it ends with a toast.
        AppHomeBrandActivity a = Backend.offline(() -> {
            AppHomeBrandActivity b = start(AppHomeBrandActivity.class, null, null, null);
            assertTrue(Backend.until(() -> ShadowToast.getLatestToast() != null));
            return b;
        });
        View list = a.findViewById(R.id.mRecycler);
        pullUp(a.findViewById(R.id.smart));
        // The pull-up after the failure brings the 2 remaining brands, and they start the list.
        assertEquals(2, grows(list, 0));
        a.onRefresh(a.findViewById(R.id.smart));
        assertTrue(Backend.until(() -> count(list) == 10));
        // An empty page-one reply is handed straight to response; the 10 rows stay, and row 0
        // still opens 李宁.
        a.response("{code:'200',result:[]}", "common_list");
        row(list, 0).performClick();
        assertEquals("李宁", ((ResBrandsBean.ResultBean) opened(a, AppBrandDetailsActivity.class, "1", null)).getFq_brand_name());
        // a brand without items bound to the row that showed another brand's items
        Gson gson = new Gson();
        HomeBrandAdapter ad = new HomeBrandAdapter(a, Arrays.asList(gson.fromJson("{item:[{itemid:'800001'}]}", ResBrandsBean.ResultBean.class),
                gson.fromJson("{id:'99'}", ResBrandsBean.ResultBean.class)), R.layout.ui_home_brand_layout);
        XRecyclerHolder h = ad.createViewHolder((RecyclerView) list, 0);
        ad.bindViewHolder(h, 0);
        // Rebinding a holder from a brand with items to one without must leave the item grid with
        // no adapter, so no stale goods show.
        ad.bindViewHolder(h, 1);
        assertNull(((GridView) h.itemView.findViewById(R.id.mItemGrid)).getAdapter());
    }

    @Test
    public void brandDetailsHeaderGridsAndTaps() {
        Object brand = new Gson().fromJson("{id:'1',fq_brand_name:'李宁',tb_brand_name:'LI-NING',introduce:'中国专业运动品牌',"
                + "item:[{itemid:'800001',itemshorttitle:'李宁 运动鞋',itemprice:'39.00',itemendprice:'34.00'}]}", ResBrandsBean.ResultBean.class);
        AppBrandDetailsActivity a = start(AppBrandDetailsActivity.class, brand, "1", null);
        View root = a.getWindow().getDecorView();
        assertEquals("LI-NING", text(root, R.id.title));
        assertEquals("中国专业运动品牌", text(root, R.id.content));
        GridView gv = a.findViewById(R.id.gv), gv2 = a.findViewById(R.id.gv2);
        // The header grid shows the brand's own items, priced at itemendprice.
        assertEquals("¥34.00", text(row(gv, 0), R.id.price));
        assertEquals(10, grows(gv2, 0));
        SmartRefreshLayout smart = a.findViewById(R.id.smart);
        // A pull-up that fails offline must still end the loading state before the next pull-up is
        // tried.
        assertTrue(Backend.offline(() -> {
            pullUp(smart);
            return Backend.until(() -> !smart.isLoading());
        }));
        pullUp(smart);
        assertEquals(12, grows(gv2, 10));
        gv.performItemClick(null, 0, 0);
        assertEquals("李宁 运动鞋", opened(a, AppShopDetailActivity.class, "800001", "1"));
        // Position 11 in the paged grid is item 800012, on the page the pull-up added.
        gv2.performItemClick(null, 11, 11);
        assertEquals(text(row(gv2, 11), R.id.title), opened(a, AppShopDetailActivity.class, "800012", "1"));
    }
}
