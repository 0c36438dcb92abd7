package com.veldelia.hhshplus.ui.home;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.interfaces.Bind;
import com.bridador.base.interfaces.RxJavaCallBack;
import com.bridador.base.recycler.XRecyclerAdapter;
import com.bridador.base.recycler.XRecyclerViewDecoration;
import com.veldelia.hhshplus.R;
import com.veldelia.hhshplus.adapter.HomeBrandAdapter;
import com.veldelia.hhshplus.bean.ResBrandsBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * Brand list screen. The tag passed to getBrands decides what response() does: "common_list"
 * replaces the list and "more" appends to it.
 */
@Bind(layoutId = R.layout.activity_homebrand)
public class AppHomeBrandActivity extends BaseActivity implements RxJavaCallBack, OnRefreshLoadMoreListener, XRecyclerAdapter.ItemClickListener {


    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;

    @Override
    protected void initListener() {

    }

    @Override
    public void initView() {
        setTitleText("品牌馆");
    }

    private List<ResBrandsBean.ResultBean> brands;
    private HomeBrandAdapter brandAdapter;
    /**
     * Page to request next. It starts at 1, is reset to 1 on refresh, and is incremented before
     * each load-more and taken back when that load-more fails.
     */
    int page = 1;

    @Override
    public void initData() {
        smart.setEnableLoadMore(true);
        smart.setOnRefreshLoadMoreListener(this);
        sHttpManager.getBrands(this, page, "common_list", this);
    }

    /**
     * The url argument is the tag given to getBrands, not an address.
     */
    @Override
    public void response(Object data, String tag) {
        switch (tag) {
            case "common_list":
                setCommonList(data);
                break;
            case "more":
                setMore(data);
                break;
        }
        // Runs for both tags, so whichever indicator is showing, pull-down or load-more, stops.
        smart.closeHeaderOrFooter();
    }

    /**
     * Appends a later page to the same list the adapter already holds. A null or empty page leaves
     * the list and the adapter untouched. Before any page has shown brands, the page is set up as
     * the first one.
     */
    private void setMore(Object data) {
        if (brandAdapter == null) {
            setCommonList(data);
            return;
        }
        ResBrandsBean brandsBean = gson(data, ResBrandsBean.class);
        if (brandsBean.getCode().equals("200")) {
            List<ResBrandsBean.ResultBean> result = brandsBean.getResult();
            if (result != null && result.size() > 0) {
                brands.addAll(result);
                brandAdapter.notifyDataSetChanged();
            }
        } else {
            page--;
            toast(brandsBean.getMsg());
        }
    }

    /**
     * Takes page 1 as the new list; an empty page keeps the shown list. The layout manager,
     * decoration (added once) and adapter are set up only when that page has at least one item.
     */
    private void setCommonList(Object data) {
        ResBrandsBean brandsBean = gson(data, ResBrandsBean.class);
        if (brandsBean.getCode().equals("200")) {
            List<ResBrandsBean.ResultBean> result = brandsBean.getResult();
            if (result != null && result.size() > 0) {
                brands = result;
                mRecycler.setLayoutManager(new LinearLayoutManager(this));
                if (mRecycler.getItemDecorationCount() == 0) mRecycler.addItemDecoration(new XRecyclerViewDecoration(10, 0, 10, 0));
                brandAdapter = new HomeBrandAdapter(this, brands, R.layout.ui_home_brand_layout);
                mRecycler.setAdapter(brandAdapter);
                brandAdapter.setOnItemClickListener(this);
            }
        } else {
            toast(brandsBean.getMsg());
        }
    }

    @Override
    public void error(String error) {
        // Closes the indicator here too, because response() is not called on failure. A failed
        // load-more takes page back, so the next pull asks for the same page.
        if (smart.isLoading()) page--;
        smart.closeHeaderOrFooter();
        toast(error);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request, so the first load-more asks for page 2.
        page++;
        sHttpManager.getBrands(this, page, "more", this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        sHttpManager.getBrands(this, page, "common_list", this);
    }


    @Override
    public void onItemClick(int position) {
        // The position indexes brands, the same list the adapter was built on.
        ResBrandsBean.ResultBean resultBean = brands.get(position);
        // Posted sticky with the brand id before AppBrandDetailsActivity is started.
        postSticky(resultBean, resultBean.getId());
        goTo(AppBrandDetailsActivity.class);
    }
}
