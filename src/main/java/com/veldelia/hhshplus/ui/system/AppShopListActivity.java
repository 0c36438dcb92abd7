/*
 * Lists goods for a keyword and goods type taken from the Intent. The screen has sort buttons, a
 * list/grid toggle, a back-to-top button, a type panel opened from the title bar's right button,
 * pull-to-refresh, and next-page loading at the list's end. Every query goes through load, which
 * sets loading and sends keyword, sort, goods_type and page. Replies tagged "list" replace goods
 * and the adapter; "more" appends to them. loading stops the scroll listener from asking twice
 * while a request is pending.
 */
package com.veldelia.hhshplus.ui.system;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baoyz.widget.PullRefreshLayout;
import com.bridador.base.base.BaseActivity;
import com.bridador.base.interfaces.Api;
import com.bridador.base.interfaces.Bind;
import com.bridador.base.interfaces.RxJavaCallBack;
import com.veldelia.hhshplus.R;
import com.veldelia.hhshplus.adapter.CommonGoodAdapter;
import com.veldelia.hhshplus.bean.ResCommonGoodBean;
import com.veldelia.hhshplus.ui.home.AppShopDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表：综合/价格/销量排序，列表与网格切换，回到顶部，平台类型选择，下拉刷新，滑到底加载下一页。
 * Intent 传入 keyword（也是标题）和 goods_type。
 */
@Bind(layoutId = R.layout.app_shop_list_activity)
public class AppShopListActivity extends BaseActivity implements RxJavaCallBack, Api.OnAppItemClickListener,
        RadioGroup.OnCheckedChangeListener, View.OnClickListener, Api.OnRightButtonClickListener {

    @BindView(R.id.btnZH)
    RadioButton btnZH;
    @BindView(R.id.btnPrice)
    RadioButton btnPrice;
    @BindView(R.id.btnXL)
    RadioButton btnXL;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.ivState)
    ImageView ivState;
    @BindView(R.id.recyc)
    RecyclerView recyc;
    @BindView(R.id.pullRefreshLayout)
    PullRefreshLayout pullRefreshLayout;
    @BindView(R.id.floBtn)
    ImageView floBtn;
    @BindView(R.id.rlTypeAll)
    View rlTypeAll;
    @BindView(R.id.viewbg)
    View viewbg;
    @BindView(R.id.llRG)
    LinearLayout llRG;
    @BindView(R.id.rbTB)
    RadioButton rbTB;
    @BindView(R.id.rbQuan)
    RadioButton rbQuan;
    @BindView(R.id.rbJD)
    RadioButton rbJD;
    @BindView(R.id.rbPDD)
    RadioButton rbPDD;
    @BindView(R.id.rgroup)
    RadioGroup rgroup;

    private String keyword;
    private String goods_type;
    /**
     * 0 综合，1 价格，2 销量
     */
    private String sort = "0";
    private int page = 1;
    /**
     * False means a one-column list; the ivState button flips it.
     */
    private boolean isGrid;
    /**
     * Set by each request and cleared by its reply or error.
     */
    private boolean loading;
    /**
     * Click positions index into this list, so it is always replaced together with the adapter.
     */
    private List<ResCommonGoodBean.ResultBean> goods;
    private CommonGoodAdapter adapter;

    @Override
    protected void initView() {
        Intent intent = getIntent();
        keyword = intent.getStringExtra("keyword");
        goods_type = intent.getStringExtra("goods_type");
        setTitleText(keyword);
        setRightText("类型");
        recyc.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initListener() {
        setOnRightButtonClickListener(this);
        viewbg.setOnClickListener(this);
        rgroup.setOnCheckedChangeListener(this);
        // Pull-to-refresh reloads page 1 with the current sort and type.
        pullRefreshLayout.setOnRefreshListener(() -> load(1, "list"));
        recyc.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // 向下滑到底（不能再往下滚）时加载下一页
                if (dy > 0 && !loading && adapter != null && !recyclerView.canScrollVertically(1)) {
                    // Requiring an adapter means no load-more fires before the first "list" reply
                    // has arrived.
                    load(page + 1, "more");
                }
            }
        });
    }

    @Override
    protected void initData() {
        load(1, "list");
    }

    /**
     * The parameter shadows the field, so load never changes page; page moves only when a reply is
     * applied.
     */
    private void load(int page, String tag) {
        loading = true;
        sHttpManager.getShopList(this, TOKEN, keyword, sort, goods_type, page, tag, this);
    }

    @OnClick({R.id.btnZH, R.id.btnPrice, R.id.btnXL, R.id.ivState, R.id.floBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnZH:
                // Each sort button starts over at page 1, so the new order is not mixed with pages
                // of the old one.
                sort = "0";
                load(1, "list");
                break;
            case R.id.btnPrice:
                sort = "1";
                load(1, "list");
                break;
            case R.id.btnXL:
                sort = "2";
                load(1, "list");
                break;
            case R.id.ivState:
                isGrid = !isGrid;
                // Only the layout manager changes on a toggle; the adapter and goods stay, so no
                // reload is needed.
                recyc.setLayoutManager(isGrid ? new GridLayoutManager(this, 2) : new LinearLayoutManager(this));
                ivState.setImageResource(isGrid ? R.drawable.icon_state_grid : R.drawable.icon_state_list);
                break;
            case R.id.floBtn:
                recyc.scrollToPosition(0);
                break;
        }
    }

    @Override
    public void onRightButtonClick(View view) {
        // The panel is hidden again by tapping viewbg or by choosing a type.
        rlTypeAll.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.viewbg:
                rlTypeAll.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An unknown id leaves goods_type unchanged, but the panel still closes and page 1
        // reloads.
        switch (checkedId) {
            case R.id.rbTB:
                goods_type = "1";
                break;
            case R.id.rbQuan:
                goods_type = "2";
                break;
            case R.id.rbJD:
                goods_type = "6";
                break;
            case R.id.rbPDD:
                goods_type = "3";
                break;
        }
        rlTypeAll.setVisibility(View.GONE);
        load(1, "list");
    }

    @Override
    public void response(Object data, String tag) {
        // Both are reset before the code check, so a failed reply still allows the next request.
        loading = false;
        pullRefreshLayout.setRefreshing(false);
        ResCommonGoodBean bean = gson(data, ResCommonGoodBean.class);
        if (codeError(bean.getCode())) {
            toast(bean.getMsg());
            return;
        }
        List<ResCommonGoodBean.ResultBean> result = bean.getResult();
        switch (tag) {
            case "list":
                // 第一页替换整个列表（换排序或类型后没有数据时列表清空）
                page = 1;
                // A null result becomes an empty list, so goods is non-null after any successful
                // "list" reply.
                goods = result != null ? result : new ArrayList<>();
                adapter = new CommonGoodAdapter(this, goods, R.layout.app_common_good_item_layout);
                recyc.setAdapter(adapter);
                adapter.setOnAppItemClickListener(this);
                if (goods.size() == 0) {
                    toast("未查询到相关数据");
                }
                break;
            case "more":
                if (result != null && result.size() > 0) {
                    // page advances only when rows arrive. For example, on page 2 a reply with 10
                    // rows makes it 3, while an empty reply keeps 2 and the next scroll asks for 3
                    // again.
                    page++;
                    goods.addAll(result);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void error(String error) {
        loading = false;
        pullRefreshLayout.setRefreshing(false);
        toast(error);
    }

    @Override
    public void onAppItemClick(int position) {
        ResCommonGoodBean.ResultBean item = goods.get(position);
        // The title, num_iid and the current goods_type go to the detail page as sticky data
        // before it opens.
        postSticky(item.getTitle(), item.getNum_iid(), goods_type);
        goTo(AppShopDetailActivity.class);
    }
}
