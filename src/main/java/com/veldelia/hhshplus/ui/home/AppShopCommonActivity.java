/*
 * Shows a two-column grid of goods for one goods type taken from the launching intent, with a
 * search box, pull-to-refresh, manual load-more and two shortcut grids (categories and
 * recommendations). Every request goes through sHttpManager with a string tag, and each reply
 * comes back to response, which routes it by that tag to a setter that parses and binds it. The
 * fields page, shopList and gridAdapter are shared by the first-page and more-page paths: a
 * "good_list" reply replaces the grid, while a "more_good_list" reply appends to it. Taps post
 * sticky events and then open another screen.
 */
package com.veldelia.hhshplus.ui.home;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.bean.EventBean;
import com.bridador.base.interfaces.Api;
import com.bridador.base.interfaces.Bind;
import com.bridador.base.interfaces.RxJavaCallBack;
import com.bridador.base.recycler.XRecyclerViewDecoration;
import com.bridador.base.utils.XUtils;
import com.bridador.base.widget.XGridView;
import com.veldelia.hhshplus.R;
import com.veldelia.hhshplus.adapter.CommonRecommendAdapter;
import com.veldelia.hhshplus.adapter.CommonTypeAdapter;
import com.veldelia.hhshplus.adapter.ShopCommonAdapter;
import com.veldelia.hhshplus.bean.ResCommonRecommendBean;
import com.veldelia.hhshplus.bean.ResCommonTypeBean;
import com.veldelia.hhshplus.bean.ResShopListsBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

@Bind(layoutId = R.layout.activity_shop_common_layout)
public class AppShopCommonActivity extends BaseActivity implements OnRefreshLoadMoreListener, RxJavaCallBack,
        Api.OnAppItemClickListener, Api.OnAppItemWithTypeClickListener, TextWatcher, TextView
                .OnEditorActionListener, View.OnClickListener {


    @BindView(R.id.mBack)
    FrameLayout mBack;
    @BindView(R.id.mSearchInput)
    EditText mSearchInput;
    @BindView(R.id.mSearch)
    TextView mSearch;
    @BindView(R.id.mTool)
    Toolbar mTool;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.mCommonType)
    XGridView mCommonType;
    @BindView(R.id.mCommonRecommend)
    XGridView mCommonRecommend;

    /**
     * Updated on every keystroke by onTextChanged and sent with every list request, so refresh and
     * load-more also use whatever the box holds, even if it was never submitted.
     */
    private String search = "";
    /**
     * Stays "0" throughout this class and is sent with every list request.
     */
    private String cate_id = "0";
    /**
     * Read from the "good_type" intent extra, sent with list requests, forwarded in tap events,
     * and compared with "6" in onAppItemClick.
     */
    private String goods_type;
    /**
     * Holds the page number from the last list reply, not the last request; load-more asks for
     * this value plus one.
     */
    private int page = 1;
    /**
     * Serves as the adapter's data and as the lookup for taps by position; setMoreList appends
     * into this same list and then notifies gridAdapter.
     */
    private List<ResShopListsBean.ResultBean> shopList;
    private ShopCommonAdapter gridAdapter;
    private List<ResCommonTypeBean.ResultBean> commonTypes;

    @Override
    protected void initView() {
        hideTitleBar();
        hideTitleBarLine();
        supportToolBar(mTool);
        mRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        mRecycler.addItemDecoration(new XRecyclerViewDecoration(10));

        Intent intent = getIntent();
        goods_type = intent.getStringExtra("good_type");

        // Registering here lets a sticky EventBean posted before this screen opened reach info.
        initEventBus(this);
    }

    @Override
    protected void initListener() {
        // With auto load-more off, more pages load only when the user pulls up.
        mRefresh.setEnableAutoLoadMore(false);
        mRefresh.setOnRefreshLoadMoreListener(this);
        mSearchInput.addTextChangedListener(this);
        mSearchInput.setOnEditorActionListener(this);
        mSearch.setOnClickListener(this);
        mBack.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        // The three requests run independently, so their replies can arrive in any order; response
        // tells them apart by tag.
        sHttpManager.getCommonType(this,"common_type",this);
        sHttpManager.getCommonRecommend(this,"common_recommend",this);
        sHttpManager.getGoodsTypeAllList(this,
                TOKEN,
                search,
                goods_type,
                cate_id,
                page,
                "good_list",
                this
        );
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Asks for the page after the last one the server answered; only the response updates page.
        sHttpManager.getGoodsTypeAllList(this,
                TOKEN,
                search,
                goods_type,
                cate_id,
                page + 1,
                "more_good_list",
                this
        );
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Page 1 with the "good_list" tag, so the reply replaces the grid instead of appending;
        // page is reset only when that reply arrives.
        sHttpManager.getGoodsTypeAllList(this,
                TOKEN,
                search,
                goods_type,
                cate_id,
                1,
                "good_list",
                this
        );
    }

    @Subscribe(sticky = true)
    public void info(EventBean bean) {
        // Stores the event in the inherited bean field.
        this.bean = bean;
    }

    @Override
    public void response(Object data, String tag) {
        // Runs for every reply, including the shortcut-grid replies, and also for tags the switch
        // does not handle.
        closeHeaderOrFooter(mRefresh);
        switch (tag) {
            case "good_list":
                setList(data);
                break;
            case "more_good_list":
                setMoreList(data);
                break;
            case "common_recommend":
                setCommonRecommend(data);
                break;
            case "common_type":
                setCommonType(data);
                break;
        }
    }

    private void setCommonRecommend(Object data) {
        ResCommonRecommendBean bean = gson(data, ResCommonRecommendBean.class);
        // A failing code shows the server message and leaves the grid without an adapter.
        if (codeError(bean.getCode())) {
            toast(bean.getMsg());
            return;
        }
        List<ResCommonRecommendBean.ResultBean> resultBeans = bean.getResult();
        CommonRecommendAdapter adapter = new CommonRecommendAdapter(this, resultBeans, R.layout
                .ui_common_recommend_item_layout);
        mCommonRecommend.setAdapter(adapter);
        // Taps on this grid reach onAppItemClick(int, String) along with a tag.
        adapter.setOnAppItemWithTypeClickListener(this);
    }

    private void setCommonType(Object data) {
        ResCommonTypeBean bean = gson(data, ResCommonTypeBean.class);
        if (codeError(bean.getCode())) {
            toast(bean.getMsg());
            return;
        }
        // Kept so that a "cate" tap can look up the tapped type by its position.
        commonTypes = bean.getResult();
       CommonTypeAdapter adapter = new CommonTypeAdapter(this, commonTypes, R.layout.home_menu_type3);
        mCommonType.setAdapter(adapter);
        adapter.setOnAppItemClickListener(this);
    }

    /**
     * A null or empty page changes nothing: page, list and adapter stay as they were. Otherwise
     * page takes the server's value and items are appended. Before any page has shown items,
     * this page is set up as the first one.
     */
    private void setMoreList(Object data) {
        if (gridAdapter == null) {
            setList(data);
            return;
        }
        ResShopListsBean bean = gson(data,ResShopListsBean.class);
        List<ResShopListsBean.ResultBean> result = bean.getResult();
        if (result != null && result.size() > 0) {
            page = bean.getPage();
            shopList.addAll(result);
            gridAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A new list and adapter are taken only when results exist. On an empty result a no-data toast
     * is shown and the recycler keeps its current adapter and list, so taps open the shown cards.
     */
    private void setList(Object data) {
        ResShopListsBean bean = gson(data, ResShopListsBean.class);
        // Page is taken from the reply even when the result is empty and the grid is left as it
        // was.
        page = bean.getPage();
        List<ResShopListsBean.ResultBean> result = bean.getResult();
        if (result != null && result.size() > 0) {
            shopList = result;
            gridAdapter = new ShopCommonAdapter(this, shopList, R.layout.app_shop_common_item_layout);
            mRecycler.setAdapter(gridAdapter);
            gridAdapter.setOnAppItemClickListener(this);
        } else {
            toast("未查询到相关数据");
        }
    }

    @Override
    public void error(String error) {
        toast(error);
        closeHeaderOrFooter(mRefresh);
    }

    @Override
    public void onAppItemClick(int position) {
        // For type "6" the whole item bean is posted; for any other type only its title, num_iid
        // and goods_type (as a string) are posted.
        if (goods_type.equals("6")) {
            postSticky(shopList.get(position));
            goTo(AppShopDetailActivity.class);
        } else {
            ResShopListsBean.ResultBean bean = shopList.get(position);
            postSticky(
                    bean.getTitle(),
                    bean.getNum_iid(),
                    String.valueOf(bean.getGoods_type())
            );
            goTo(AppShopDetailActivity.class);
        }
    }
    @Override
    public void onAppItemClick(int position, String tag) {
        switch (tag) {
            case "recommend":
                // The position is sent 1-based, so tapping the first recommendation sends "1".
                postSticky(null, String.valueOf(position + 1), goods_type);
                goTo(AppNewListActivity.class);
                break;
            case "cate":
                postSticky(commonTypes.get(position), goods_type);
                goTo(AppCommonShopActivity.class);
                break;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        search = s.toString();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is consumed; returning false lets the system handle other
        // actions.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (TextUtils.isEmpty(search)) {
                XUtils.hintDialog(this, "请输入搜索内容", 2);
                return true;
            }
            // Requests page 1 with the "good_list" tag, so matching goods replace the current
            // grid.
            sHttpManager.getGoodsTypeAllList(this, TOKEN, search, goods_type, cate_id, 1, "good_list", this);
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mBack:
                onBackPressed();
                break;
            case R.id.mSearch:
               // Unlike the keyboard search action, the button sends the query without checking
               // for empty, so an empty query still issues a request.
               sHttpManager.getGoodsTypeAllList(this, TOKEN, search, goods_type, cate_id, 1, "good_list", this);
                break;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        
    }
}
