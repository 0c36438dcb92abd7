/*
 * Lists shop items in a two-column grid for one recommend type, with pull-to-refresh and pull-up
 * paging. The sticky EventBean supplies apiType, which also picks the title, and goodType. Every
 * request passes both, plus a page number and a tag: "list" for a fresh first page and "more" for
 * the next one, and response routes on that tag. page is shared by onLoadMore, setMoreList,
 * onRefresh and error, and newLists holds what the adapter shows and what onAppItemClick reads by
 * position.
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
import com.veldelia.hhshplus.adapter.NewListAdapter;
import com.veldelia.hhshplus.bean.ResShopListsBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

@Bind(layoutId = R.layout.activity_new_list_layout)
public class AppNewListActivity extends BaseActivity implements RxJavaCallBack, OnRefreshLoadMoreListener, Api.OnAppItemClickListener {

    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;

    private NewListAdapter listAdapter;
    private List<ResShopListsBean.ResultBean> newLists;

    /**
     * The page last requested: onLoadMore adds one before asking, error takes it back on a failed
     * load-more, and setMoreList replaces it with the page the reply reports.
     */
    private int page = 1;
    private String apiType;
    private String title;
    private String goodType;

    @Override
    protected void initView() {
        mRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        mRecycler.addItemDecoration(new XRecyclerViewDecoration(10));
        // Auto load-more is off, so the next page is fetched only when the user pulls up past the
        // end; initListener sets the same again.
        mRefresh.setEnableAutoLoadMore(false);
        initEventBus(this);
    }

    @Override
    protected void initListener() {
        mRefresh.setEnableAutoLoadMore(false);
        mRefresh.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // Reads the EventBean stored by the sticky info subscriber, so that event must have
        // arrived by now.
        apiType = bean.getTag();
        goodType = bean.getFlag();
        // Values other than "1" to "4" set no title, which leaves title null on the first load.
        switch (apiType) {
            case "1":
                title = "今日推荐";
                break;

            case "2":
                title = "高佣专区";
                break;

            case "3":
                title = "新品速递";
                break;

            case "4":
                title = "严选好货";
                break;
        }
        setTitleText(title);
        sHttpManager.getCommonRecommendList(this, TOKEN, apiType, goodType, page, "list", this);
    }

    @Subscribe(sticky = true)
    public void info(EventBean bean) {
        this.bean = bean;
    }

    @Override
    public void response(Object data, String tag) {
        switch (tag) {
            case "list":
                setList(data);
                break;

            case "more":
                setMoreList(data);
                break;
        }
        // Runs after either tag and ends whichever refresh or load-more indicator is showing.
        mRefresh.closeHeaderOrFooter();
    }

    private void setMoreList(Object data) {
        // Before any page has shown items, this page is set up as the first one.
        if (listAdapter == null) {
            setList(data);
            return;
        }
        ResShopListsBean bean = gson(data, ResShopListsBean.class);
        List<ResShopListsBean.ResultBean> result = bean.getResult();
        if (null != result && result.size() > 0) {
            // For example, after a pull from page 2 the request asks for page 3, and the page
            // number in the reply is then stored as the current one.
            page = bean.getPage();
            // Appends to newLists, the list the adapter was created with, then asks the adapter to
            // redraw.
            newLists.addAll(result);
            listAdapter.notifyDataSetChanged();
        }
    }

    private void setList(Object data) {
        ResShopListsBean bean = gson(data, ResShopListsBean.class);
        // Here code is numeric, unlike the string codes checked on the other screens.
        if (bean.getCode() != 200) {
            toast(bean.getMsg());
            return;
        }
        // Replaces the list and the adapter. An empty result keeps the previous ones on screen.
        List<ResShopListsBean.ResultBean> result = bean.getResult();
        if (result != null && result.size() > 0) {
            newLists = result;
            listAdapter = new NewListAdapter(this, newLists, R.layout.app_shop_common_item_layout);
            mRecycler.setAdapter(listAdapter);
            listAdapter.setOnAppItemClickListener(this);
        } else toast("获取数据失败，请联系后台管理员");
    }

    @Override
    public void error(String message) {
        // A failed load-more takes page back, so the next pull asks for the same page.
        if (mRefresh.isLoading()) page--;
        mRefresh.closeHeaderOrFooter();
        toast(message);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // From page 2 this asks for page 3 under the "more" tag.
        page++;
        sHttpManager.getCommonRecommendList(this, TOKEN, apiType, goodType, page, "more", this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh starts again at page 1, so the next pull asks for page 2.
        page = 1;
        sHttpManager.getCommonRecommendList(this, TOKEN, apiType, goodType, 1, "list", this);
    }

    @Override
    public void onAppItemClick(int position) {
        // goodType "6" hands the whole item to the detail page; other types pass only title,
        // num_iid and goods_type as text.
        if (goodType.equals("6")) {
            postSticky(newLists.get(position));
            goTo(AppShopDetailActivity.class);
        } else {
            ResShopListsBean.ResultBean resultBean = newLists.get(position);
            postSticky(resultBean.getTitle(), resultBean.getNum_iid(), String.valueOf(resultBean.getGoods_type()));
            goTo(AppShopDetailActivity.class);
        }
    }
}
