/*
 * Shows a two-column grid of goods searched by keyword and goods type. Both come from a sticky
 * EventBean read in initData (tag and flag), and the keyword is also the title. Refresh asks for
 * page 1 with tag "list", which replaces the list. Load-more asks for one past the page the server
 * last reported, with tag "more", which appends. shopList holds the cards the adapter shows, so
 * click positions index into it. A tap posts sticky data and opens AppShopDetailActivity.
 */
package com.veldelia.hhshplus.ui.system;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.bean.EventBean;
import com.bridador.base.interfaces.Api;
import com.bridador.base.interfaces.Bind;
import com.bridador.base.interfaces.RxJavaCallBack;
import com.bridador.base.recycler.XRecyclerViewDecoration;
import com.veldelia.hhshplus.R;
import com.veldelia.hhshplus.adapter.ShopCommonAdapter;
import com.veldelia.hhshplus.bean.ResShopListsBean;
import com.veldelia.hhshplus.ui.home.AppShopDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 按关键字和商品类型搜索的商品列表：粘性事件的 tag 为关键字（也是标题），flag 为商品类型。
 */
@Bind(layoutId = R.layout.app_list_activity)
public class AppListActivity extends BaseActivity implements RxJavaCallBack, OnRefreshLoadMoreListener, Api.OnAppItemClickListener {

    private RecyclerView mRecycler;
    private SmartRefreshLayout mRefresh;

    private ShopCommonAdapter gridAdapter;
    private List<ResShopListsBean.ResultBean> shopList;

    private int page = 1;
    private String keyword;
    private String goodsType;

    @Override
    protected void initView() {
        mRecycler = findViewById(R.id.mRecycler);
        mRefresh = findViewById(R.id.mRefresh);
        mRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        mRecycler.addItemDecoration(new XRecyclerViewDecoration(10));
        initEventBus(this);
    }

    @Override
    protected void initListener() {
        // Auto load-more is off, so the next page is fetched only when the user pulls up past the
        // footer.
        mRefresh.setEnableAutoLoadMore(false);
        mRefresh.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        keyword = bean.getTag();
        goodsType = bean.getFlag();
        setTitleText(keyword);
        // The first request uses page, still 1 here, and tag "list", so its reply replaces the
        // list.
        sHttpManager.getGoodsTypeAllList(this, TOKEN, keyword, goodsType, "0", page, "list", this);
    }

    @Subscribe(sticky = true)
    public void info(EventBean bean) {
        this.bean = bean;
    }

    @Override
    public void response(Object data, String tag) {
        // The header or footer is closed on every reply and also in error, so the spinner does not
        // stay open.
        closeHeaderOrFooter(mRefresh);
        switch (tag) {
            case "list":
                setList(data);
                break;
            case "more":
                setMoreList(data);
                break;
        }
    }

    /**
     * 第一页：替换整个列表
     */
    private void setList(Object data) {
        ResShopListsBean bean = gson(data, ResShopListsBean.class);
        if (bean.getCode() != 200) {
            toast(bean.getMsg());
            return;
        }
        // The page comes from the server and is taken even when the result is empty. For example,
        // a reply saying page 3 makes the next load-more ask for 4.
        page = bean.getPage();
        // 没有数据时保留当前列表，点击仍对应显示的卡片
        List<ResShopListsBean.ResultBean> result = bean.getResult();
        if (result != null && result.size() > 0) {
            shopList = result;
            // A new adapter is built for each non-empty first page, so the click listener has to
            // be set again on it.
            gridAdapter = new ShopCommonAdapter(this, shopList, R.layout.app_shop_common_item_layout);
            mRecycler.setAdapter(gridAdapter);
            gridAdapter.setOnAppItemClickListener(this);
        } else {
            toast("未查询到相关数据");
        }
    }

    /**
     * 下一页：有数据才追加并记下服务端返回的页码
     */
    private void setMoreList(Object data) {
        // 还没有显示任何数据时，这一页当作第一页
        if (gridAdapter == null) {
            setList(data);
            return;
        }
        ResShopListsBean bean = gson(data, ResShopListsBean.class);
        List<ResShopListsBean.ResultBean> result = bean.getResult();
        // An empty or null page leaves page unchanged, so the next load-more asks for the same
        // page again.
        if (result != null && result.size() > 0 && shopList != null) {
            page = bean.getPage();
            shopList.addAll(result);
            gridAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void error(String message) {
        closeHeaderOrFooter(mRefresh);
        toast(message);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Asks for one past the last applied page. For example, with page 2 shown it requests 3,
        // tagged "more" so the reply appends.
        sHttpManager.getGoodsTypeAllList(this, TOKEN, keyword, goodsType, "0", page + 1, "more", this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh always restarts at page 1 with tag "list".
        sHttpManager.getGoodsTypeAllList(this, TOKEN, keyword, goodsType, "0", 1, "list", this);
    }

    @Override
    public void onAppItemClick(int position) {
        // 京东（6）把整条数据交给详情页，其他类型只传标题、num_iid 和类型
        if ("6".equals(goodsType)) {
            postSticky(shopList.get(position));
            goTo(AppShopDetailActivity.class);
        } else {
            ResShopListsBean.ResultBean bean = shopList.get(position);
            postSticky(bean.getTitle(), bean.getNum_iid(), String.valueOf(bean.getGoods_type()));
            goTo(AppShopDetailActivity.class);
        }
    }
}
