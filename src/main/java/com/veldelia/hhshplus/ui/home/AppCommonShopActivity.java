/*
 * Shows a two-column grid of goods for one category, described by a sticky EventBean whose object
 * is the category and whose tag is the goods type. Requests use the "good_list" tag for the first
 * page and refresh, and "more_good_list" for later pages. response sends the reply to setList,
 * which replaces the grid, or to setMoreList, which appends, and then closes the header or footer.
 * page is also overwritten with the page number the reply carries. Tapping an item posts it as a
 * sticky event and opens AppShopDetailActivity.
 */
package com.veldelia.hhshplus.ui.home;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.bean.EventBean;
import com.bridador.base.interfaces.Api;
import com.bridador.base.interfaces.Bind;
import com.bridador.base.interfaces.RxJavaCallBack;
import com.bridador.base.recycler.XRecyclerViewDecoration;
import com.veldelia.hhshplus.R;
import com.veldelia.hhshplus.adapter.ShopCommonAdapter;
import com.veldelia.hhshplus.bean.ResCommonTypeBean;
import com.veldelia.hhshplus.bean.ResShopListsBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 分类商品列表
 */
@Bind(layoutId = R.layout.activity_common_shop_layout)
public class AppCommonShopActivity extends BaseActivity implements RxJavaCallBack, Api.OnAppItemClickListener, OnRefreshLoadMoreListener {
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    private ResCommonTypeBean.ResultBean commonType;
    private ShopCommonAdapter gridAdapter;
    private List<ResShopListsBean.ResultBean> shopList;
    /**
     * Goods type from the event tag. It is sent with every request, and onAppItemClick compares it
     * with "6".
     */
    private String good_type="";

    @Override
    protected void initView() {
        initEventBus(this);
        mRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        mRecycler.addItemDecoration(new XRecyclerViewDecoration(15));
    }

    @Override
    protected void initListener() {
        mRefresh.setEnableAutoLoadMore(false);
        mRefresh.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        commonType = (ResCommonTypeBean.ResultBean) bean.getObject();
        setTitleText(commonType.getCategory_name());
        good_type = bean.getTag();
        // The category id is turned into a String by concatenation. page is 1 at this point.
        sHttpManager.getGoodsTypeAllList(this, TOKEN, "", good_type, commonType.getId() + "", page, "good_list", this);
    }

    @Subscribe(sticky = true)
    public void info(EventBean bean) {
        this.bean = bean;
    }

    private int page = 1;

    @Override
    public void response(Object o, String tag) {

        switch (tag) {
            case "good_list":
                setList(o);
                break;
            case "more_good_list":
                setMoreList(o);
                break;
        }
        mRefresh.closeHeaderOrFooter();
    }

    @Override
    public void error(String msg) {
        toast(msg);
        // A failed load-more takes page back, so the next pull asks for the same page.
        if (mRefresh.isLoading()) page--;
        mRefresh.closeHeaderOrFooter();
    }

    private void setMoreList(Object o) {
        // Before any page has shown items, this page is set up as the first one.
        if (gridAdapter == null) {
            setList(o);
            return;
        }
        ResShopListsBean bean = gson(o, ResShopListsBean.class);
        List<ResShopListsBean.ResultBean> list = bean.getResult();
        if (list != null && list.size() > 0) {
            // The reply's page number replaces the local count. For example, if onLoadMore raised
            // page to 3, it stays 3 when the reply says 3 and follows the reply otherwise.
            page = bean.getPage();
            shopList.addAll(list);
            gridAdapter.notifyDataSetChanged();
        }
    }

    private void setList(Object o) {
        ResShopListsBean bean = gson(o, ResShopListsBean.class);
        // page is taken from the reply even when the result is empty. After a refresh this brings
        // page back to the reply's value.
        page = bean.getPage();
        // An empty result keeps the old adapter and its list on screen.
        List<ResShopListsBean.ResultBean> result = bean.getResult();
        if (result != null && result.size() > 0) {
            shopList = result;
            gridAdapter = new ShopCommonAdapter(this, shopList, R.layout.app_shop_common_item_layout);
            mRecycler.setAdapter(gridAdapter);
            gridAdapter.setOnAppItemClickListener(this);
        }
    }

    @Override
    public void onAppItemClick(int pos) {
        // Type "6" posts the whole item. Other types post the title, num_iid and goods_type as a
        // String. pos indexes shopList, the list the adapter holds.
        if (good_type.equals("6")) {
            postSticky(shopList.get(pos));
            goTo(AppShopDetailActivity.class);
        } else {
            ResShopListsBean.ResultBean bean = shopList.get(pos);
            postSticky(bean.getTitle(), bean.getNum_iid(), String.valueOf(bean.getGoods_type()));
            goTo(AppShopDetailActivity.class);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request, then overwritten by the reply's page number in setMoreList.
        page++;
        sHttpManager.getGoodsTypeAllList(this, TOKEN, "", good_type, commonType.getId() + "", page, "more_good_list", this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh asks for page 1 directly and leaves page to be set from the reply in setList.
        sHttpManager.getGoodsTypeAllList(this, TOKEN, "", good_type, commonType.getId() + "", 1, "good_list", this);
    }
}
