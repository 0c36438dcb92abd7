/*
 * Builds the home screen from network replies: a banner carousel, a category grid, picture
 * entries, a featured goods grid and a paged brand list. initNet sends every request at once;
 * observables from RtRxOkHttp answer through httpResponse, keyed by an int request type, while
 * sHttpManager calls answer through response, keyed by a string, and both paths close the refresh
 * indicator. Each reply stores its list in a field (bannerInfo, cateList, pics, brands) that the
 * matching click handler later indexes by position, so a click relies on that reply having
 * arrived. Pull-to-refresh resets page and repeats every request, pull-up asks for the next brand
 * page, and scrolling pauses the banner and fades in the top bar.
 */
package com.veldelia.hhshplus.fragment.home;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ali.auth.third.core.context.KernelContext;
import com.bridador.base.banner.XBanner;
import com.bridador.base.banner.XBannerView;
import com.bridador.base.base.BaseFragment;
import com.bridador.base.interfaces.Api;
import com.bridador.base.interfaces.RxJavaCallBack;
import com.bridador.base.recycler.XRecyclerAdapter;
import com.bridador.base.recycler.XRecyclerViewDecoration;
import com.bridador.base.utils.XUtils;
import com.bridador.base.widget.XGridView;
import com.bridador.base.widget.XListView;
import com.veldelia.hhshplus.R;
import com.veldelia.hhshplus.adapter.CateGridViewAdapter;
import com.veldelia.hhshplus.adapter.GGoodAdapter;
import com.veldelia.hhshplus.adapter.HomeBannerAdapter;
import com.veldelia.hhshplus.adapter.HomeBrandAdapter;
import com.veldelia.hhshplus.adapter.HomePicAdapter;
import com.veldelia.hhshplus.base.BaseParameter;
import com.veldelia.hhshplus.bean.GGoodBean;
import com.veldelia.hhshplus.bean.HomeBanner;
import com.veldelia.hhshplus.bean.HomeGoodsBean;
import com.veldelia.hhshplus.bean.HomeGridInfo;
import com.veldelia.hhshplus.bean.HomeMsg;
import com.veldelia.hhshplus.bean.HomeTJBean;
import com.veldelia.hhshplus.bean.ResAuthBean;
import com.veldelia.hhshplus.bean.ResBrandsBean;
import com.veldelia.hhshplus.bean.ResHomeCateBean;
import com.veldelia.hhshplus.bean.ResHomePicBean;
import com.veldelia.hhshplus.bean.ResSignBean;
import com.veldelia.hhshplus.https.HttpRxListener;
import com.veldelia.hhshplus.https.RtRxOkHttp;
import com.veldelia.hhshplus.ui.home.AppBrandDetailsActivity;
import com.veldelia.hhshplus.ui.home.AppHomeBrandActivity;
import com.veldelia.hhshplus.ui.home.AppShopCommonActivity;
import com.veldelia.hhshplus.ui.home.AppShopDetailActivity;
import com.veldelia.hhshplus.ui.mine.AppPicActivity;
import com.veldelia.hhshplus.ui.mine.AppVipActivity;
import com.veldelia.hhshplus.ui.system.AppListActivity;
import com.veldelia.hhshplus.ui.system.AppLoginActivity;
import com.veldelia.hhshplus.ui.system.AppSearchActivity;
import com.veldelia.hhshplus.ui.system.AppShopListActivity;
import com.veldelia.hhshplus.ui.web.AppWebActivity;
import com.veldelia.hhshplus.utils.SPUtils;
import com.veldelia.hhshplus.view.SignDialog;
import com.veldelia.hhshplus.view.UnSlideGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * 首页
 */
@TargetApi(Build.VERSION_CODES.M)
public class HomeFragment extends BaseFragment implements HttpRxListener, Api.OnAppItemWithTypeClickListener, View.OnClickListener, OnRefreshLoadMoreListener, View.OnScrollChangeListener, RxJavaCallBack, XBannerView.OnBannerClickListener, XBanner.BannerChangeListener, XRecyclerAdapter.ItemClickListener {
    /**
     * Autoplay is paused and resumed by onHiddenChanged and onScrollChange.
     */
    @BindView(R.id.mBanner)
    XBanner mBanner;
    /**
     * Shows the brand list; setCommonList gives it a layout manager and adapter on each first-page
     * reply.
     */
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    /**
     * Category grid, filled by setHomeCate from the home_cate reply.
     */
    @BindView(R.id.sGridView)
    XGridView sGridView;
    @BindView(R.id.mPics)
    XListView mPics;
    /**
     * Its scroll offset drives both the banner autoplay and the top bar colour in onScrollChange.
     */
    @BindView(R.id.mScrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.sRefreshLayout)
    SmartRefreshLayout sRefreshLayout;
    /**
     * Featured goods grid, filled from the reply tagged 7.
     */
    @BindView(R.id.gv)
    UnSlideGridView GGoods;
    /**
     * Its background is blended from transparent to bg_main as the page scrolls.
     */
    @BindView(R.id.llTop)
    LinearLayout llTop;

    /**
     * The same list object is handed to brandAdapter, so appends here show up after
     * notifyDataSetChanged.
     */
    private List<ResBrandsBean.ResultBean> brands;
    private HomeBrandAdapter brandAdapter;
    private List<ResHomePicBean.ResultBean> pics;

    /**
     * Brand page last requested. onLoadMore raises it before asking, and setMore or error lowers
     * it again when that page fails.
     */
    int page = 1;
    /**
     * Kept from the last banner reply so onBannerClick can look up the tapped slide by position.
     */
    private HomeBanner bannerInfo;
    /**
     * Same order as the tiles built in setHomeCate, so a grid position indexes it directly.
     */
    private List<ResHomeCateBean.ResultBean> cateList;
    /**
     * Kept in a field because the store that needs auth is opened only later, when auth() handles
     * the reply and posts this name.
     */
    private String cateName;
    /**
     * Read by the "list" branch of onAppItemClick.
     */
    private List<HomeGoodsBean.ResultBean.ProductsBean> products;


    @Override
    protected void initView() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initData() {
        initNet();
        initListener();
    }

    @Override
    public void initListener() {
        // With auto load-more off, the next brand page is asked for only when the user pulls the
        // footer up.
        sRefreshLayout.setEnableAutoLoadMore(false);
        sRefreshLayout.setOnRefreshLoadMoreListener(this);
        mScrollView.setOnScrollChangeListener(this);
    }

    private void initNet() {
        page = 1;
        // Each helper tags its request with a number that httpResponse switches on: banner 1, TJ
        // 4, home list 3, featured goods 7, articles 8.
        getBannerNet();
        getTJNet();
        getHomeListNet();
        getGoodthing(); // 有好货
        getArticleLists(); // 资讯

        sHttpManager.homeCate(getActivity(), this);
        sHttpManager.homePics(getActivity(), this);
        // The "common_list" type makes response() send this first page to setCommonList, which
        // replaces the list; load-more pages use "more" instead.
        sHttpManager.getBrands(getActivity(), page, "common_list", this);
    }

    @Override
    public void httpResponse(Object results, boolean isSuccess, int reqType) {
        // A failed reply runs no branch but still reaches closeHeaderOrFooter below.
        if (isSuccess) {
            switch (reqType) {
                case 1:
                    bannerInfo = (HomeBanner) results;
                    // The banner is rebuilt only when the reply's code is 200; otherwise the old
                    // carousel stays.
                    if (bannerInfo.getCode() == 200) {
                        setBannerData(bannerInfo);
                    }
                    break;
                case 55:
                    HomeGoodsBean homeGoodsBean = (HomeGoodsBean) results;
                    if (homeGoodsBean.getCode().equals("200")) {
                        List<HomeGoodsBean.ResultBean.ProductsBean> products_ = homeGoodsBean.getResult().getProducts();
                        if (products_ != null && products_.size() > 0) {
                            products.addAll(products_);
                        }
                    }
                    break;

                case 7: // 获取有好货
                    GGoodBean gGoodBean = (GGoodBean) results;
                    // A new adapter is made on each reply, so a refresh replaces the whole grid.
                    GGoodAdapter gGoodAdapter = new GGoodAdapter(getActivity(), R.layout.home_good_item, gGoodBean.getResult());
                    GGoods.setAdapter(gGoodAdapter);
                    GGoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Login is checked at tap time, so the grid still shows to users who
                            // are not logged in.
                            if (!s.getBoolean("IS_LOGIN")) {
                                goToFromBottom(AppLoginActivity.class);
                                return;
                            }
                            GGoodBean.ResultBean resultBean = (GGoodBean.ResultBean) parent.getItemAtPosition(position);
                            // Posts the item name with "1" before opening AppListActivity, the
                            // same pair the 9块9 categories send.
                            postSticky(null, resultBean.getName(), "1");
                            goTo(AppListActivity.class);
                        }
                    });
                    break;
            }
        }
        // Runs after every reply, failed or not; since initNet sends several requests, the first
        // reply to arrive ends the refresh animation.
        sRefreshLayout.closeHeaderOrFooter();
    }

    private void setBannerData(HomeBanner bannerData) {
        // Each banner reply builds a fresh adapter from its data list, which is the list
        // onBannerClick indexes.
        HomeBannerAdapter adapter = new HomeBannerAdapter(getActivity(), bannerData.getData());
        mBanner.setAdapter(adapter);
        mBanner.setOnBannerClickListener(this);
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is raised before the request. For example, at page 2 a pull asks for page 3; if
        // that fails, setMore or error puts page back to 2, so the next pull asks for 3 again.
        page++;
        sHttpManager.getBrands(getActivity(), page, "more", this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // initNet also sets page to 1, and it repeats every section request, each of whose replies
        // rebuilds its adapter.
        page = 1;
        initNet();
    }

    @OnClick({R.id.tvSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSearch:
                // Search opens only for logged-in users; others are sent to the login screen.
                if (!s.getBoolean("IS_LOGIN")) {
                    goToFromBottom(AppLoginActivity.class);
                    return;
                }
                goTo(AppSearchActivity.class);
                break;
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onAppItemClick(int position, String type) {
        // Every item type, from the category grid, picture list or product list, needs login
        // first.
        if (!s.getBoolean("IS_LOGIN")) {
            goToFromBottom(AppLoginActivity.class);
            return;
        }
        switch (type) {
            case "cate":
                // cateName is the same long_name text shown on the tile, so the switch below
                // matches on the display label.
                cateName = cateList.get(position).getLong_name();
                switch (cateName) {
                    // Each store label and its 返利 variant lead to the same screen; good_type is 2,
                    // 1 or 6 here, and 3 once auth succeeds.
                    case "天猫":
                        postSticky(null, cateName);
                        goTo(AppShopCommonActivity.class, "good_type", "2");
                        break;
                    case "天猫返利":
                        postSticky(null, cateName);
                        goTo(AppShopCommonActivity.class, "good_type", "2");
                        break;
                    case "淘宝":
                        postSticky(null, cateName);
                        goTo(AppShopCommonActivity.class, "good_type", "1");
                        break;
                    case "淘宝返利":
                        postSticky(null, cateName);
                        goTo(AppShopCommonActivity.class, "good_type", "1");
                        break;
                    case "拼多多":
                        // No screen opens here; auth() decides where to go when the "auth" reply
                        // arrives.
                        sHttpManager.auth(getActivity(), SPUtils.getToken(), this);
                        break;
                    case "拼多多返利":
                        sHttpManager.auth(getActivity(), SPUtils.getToken(), this);
                        break;
                    case "京东":
                        postSticky(null, cateName);
                        goTo(AppShopCommonActivity.class, "good_type", "6");
                        break;
                    case "京东返利":
                        postSticky(null, cateName);
                        goTo(AppShopCommonActivity.class, "good_type", "6");
                        break;
                    case "9块9":
                        // These use the category's name rather than its long_name, with "1" as the
                        // type.
                        postSticky(null, cateList.get(position).getName(), "1");
                        goTo(AppListActivity.class);
                        break;
                    case "超值9块9":
                        postSticky(null, cateList.get(position).getName(), "1");
                        goTo(AppListActivity.class);
                        break;
                    case "品牌馆":
                        // Opens the brand hall with no posted data.
                        goTo(AppHomeBrandActivity.class);
                        break;
                    case "品牌馆返利":
                        goTo(AppHomeBrandActivity.class);
                        break;
                    case "签到":
                        // The reply comes back through response() as "sign" and is shown by
                        // sign().
                        sHttpManager.sign(getActivity(), SPUtils.getToken(), "sign", this);
                        break;

                    default:
                        // Any other label posts the category name with its numeric type turned
                        // into a string.
                        postSticky(null, cateList.get(position).getName(), cateList.get(position).getType() + "");
                        goTo(AppListActivity.class);
                        break;
                }
                break;
            case "pic":
                // Picture entries of a type other than "1" or "0" do nothing when tapped.
                switch (pics.get(position).getType()) {
                    case "1":
                        postSticky(null, pics.get(position).getUrl(), pics.get(position).getName());
                        goTo(AppPicActivity.class);
                        break;
                    case "0":
                        // The "0" entry also needs a non-empty stored token.
                        if (isEmpty(SPUtils.getToken())) {
                            goToFromBottom(AppLoginActivity.class);
                            return;
                        }
                        goTo(AppVipActivity.class);
                        break;
                }
                break;
            case "list":
                // Posts the product's short title, its item id as a string and "1" for the detail
                // screen.
                postSticky(products.get(position).getItemshorttitle(), products.get(position).getItemid() + "", "1");
                goTo(AppShopDetailActivity.class);
                break;
        }
    }

    private void sign(Object results) {
        // Turns the raw reply object into a ResSignBean.
        ResSignBean resSignBean = gson(results, ResSignBean.class);
        List<String> mlist = new ArrayList<>();
        // Collects one nmoney string per reward entry, in reply order, for the dialog.
        for (int i = 0; i < resSignBean.getResult().getReward().size(); i++) {
            mlist.add(resSignBean.getResult().getReward().get(i).getNmoney());
        }
        new SignDialog.Builder(getActivity())
                .setDay(resSignBean.getResult().getDay())
                .setScores(mlist)
                .create().show();
        // The hint depends only on the msg text; both cases show the sign dialog first.
        if (resSignBean.getMsg().equals("今日已签到")) {
            XUtils.hintDialog(getActivity(), "今日已签到", 2);
        } else {
            XUtils.hintDialog(getActivity(), "签到成功", 1);
        }
    }

    private void getGoodthing() {
        BaseParameter map = BaseParameter.getHashMap();
        Observable<GGoodBean> observable = RtRxOkHttp.getApiService().getGoodthing(map);
        RtRxOkHttp.getInstance().createRtRx(getActivity(), observable, this, 7);
    }

    private void getArticleLists() {
        BaseParameter map = BaseParameter.getHashMap();
        map.put("position", "index");
        map.put("catid", "23");
        Observable<HomeMsg> observable = RtRxOkHttp.getApiService().getArticleLists(map);
        RtRxOkHttp.getInstance().createRtRx(getActivity(), observable, this, 8);
    }

    private void getBannerNet() {
        BaseParameter map = BaseParameter.getHashMap();
        // The stored token goes with the banner request.
        map.put("token", SPUtils.getToken());
        Observable<HomeBanner> observable = RtRxOkHttp.getApiService().getHomeBannerNet(map);
        RtRxOkHttp.getInstance().createRtRx(getActivity(), observable, this, 1);
    }

    private void getHomeListNet() {
        BaseParameter map = BaseParameter.getHashMap();
        Observable<HomeGoodsBean> observable = RtRxOkHttp.getApiService().getLastcouponsNet(map);
        map.put("page", page + "");
        map.put("token", SPUtils.getToken());
        RtRxOkHttp.getInstance().createRtRx(getActivity(), observable, this, 3);
    }

    private void getTJNet() {
        BaseParameter map = BaseParameter.getHashMap();
        Observable<HomeTJBean> observable = RtRxOkHttp.getApiService().getTJNet(map);
        RtRxOkHttp.getInstance().createRtRx(getActivity(), observable, this, 4);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Banner autoplay stops while this fragment is hidden and restarts when it is shown again;
        // the null check skips this when no banner is bound.
        if (hidden) {
            if (mBanner != null) {
                mBanner.stopPlay();
            }
        } else {
            if (mBanner != null) {
                mBanner.startPlay();
            }
        }
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Autoplay runs only while the banner can still be partly seen. For example, with a banner
        // 500 pixels high, scrollY 600 stops it and scrollY 300 restarts it.
        if (scrollY > mBanner.getHeight()) {
            mBanner.stopPlay();
        } else {
            mBanner.startPlay();
        }
        // 顶部栏背景色随滑动距离渐变
        if (scrollY < 800) {
            // Blends from colour 0 (fully transparent) to bg_main by scrollY / 800. For example,
            // scrollY 400 gives 0.5, halfway; dividing by 800.0f keeps the ratio from being cut to
            // 0 by integer division.
            llTop.setBackgroundColor(ColorUtils.blendARGB(0, ContextCompat.getColor(getActivity(), R.color.bg_main), scrollY / 800.0f));
        } else {
            // At 800 pixels and beyond, the ratio is held at 1, so the bar stays at full bg_main.
            llTop.setBackgroundColor(ColorUtils.blendARGB(0, ContextCompat.getColor(getActivity(), R.color.bg_main), 1.0f));
        }
    }


    @Override
    public void response(Object data, String type) {
        // Routes sHttpManager replies by their string type; an unknown type is only followed by
        // closing the indicator.
        switch (type) {
            case "home_pics":
                setHomePics(data);
                break;
            case "home_cate":
                setHomeCate(data);
                break;
            case "common_list":
                setCommonList(data);
                break;
            case "more":
                setMore(data);
                break;
            case "auth":
                auth(data);
                break;
            case "sign":
                sign(data);
                break;
        }
        sRefreshLayout.closeHeaderOrFooter();
    }

    private void auth(Object results) {
        ResAuthBean resAuthBean = gson(results, ResAuthBean.class);
        // A code other than "200" shows the server message and opens nothing.
        if (!resAuthBean.getCode().equals("200")) {
            toast(resAuthBean.getMsg());
            return;
        }
        // The result is either "1", which opens the store list with good_type 3 under the stored
        // cateName, or a link that is opened with ACTION_VIEW once the app package checked below
        // is found installed.
        if (!resAuthBean.getResult().equals("1")) {
            if (!XUtils.isAppInstalled(KernelContext.getApplicationContext(), "com.xunmeng.pinduoduo")) {
                toast("您尚未安装拼多多，请安装拼多多后，再领取");
                return;
            }
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(resAuthBean.getResult())));
        } else {
            postSticky(null, cateName);
            goTo(AppShopCommonActivity.class, "good_type", "3");
        }
    }

    /**
     * Appends a further brand page. A null or empty result leaves the list unchanged, though page
     * stays incremented; an error code takes page back. Before any page has shown brands, the
     * page is set up as the first one.
     */
    private void setMore(Object results) {
        // brandAdapter is still null only when no first page has set brands up, so brands is also
        // null here; setCommonList handles the reply as a first page instead.
        if (brandAdapter == null) {
            setCommonList(results);
            return;
        }
        ResBrandsBean resBrandsBean = gson(results, ResBrandsBean.class);
        if (!resBrandsBean.getCode().equals("200")) {
            // Takes back the increment from onLoadMore so the same page is asked for again.
            page--;
            toast(resBrandsBean.getMsg());
            return;
        }
        List<ResBrandsBean.ResultBean> result = resBrandsBean.getResult();
        if (result != null) {
            if (result.size() > 0) {
                // brands is the list the adapter holds, so appending and notifying shows the new
                // rows without a new adapter.
                brands.addAll(result);
                brandAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Replaces brands with the first page and builds a new adapter. The list is set up only when
     * the result is non-empty; an empty one keeps the shown list.
     */
    private void setCommonList(Object results) {
        ResBrandsBean resBrandsBean = gson(results, ResBrandsBean.class);
        if (!resBrandsBean.getCode().equals("200")) {
            toast(resBrandsBean.getMsg());
            return;
        }
        List<ResBrandsBean.ResultBean> result = resBrandsBean.getResult();
        if (result != null) {
            if (result.size() > 0) {
                // The adapter is rebuilt around the reply's list, so onItemClick and setMore then
                // work on the same list the screen shows.
                brands = result;
                mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                // Adds the spacing decoration only once, so repeated refreshes do not stack extra
                // padding.
                if (mRecycler.getItemDecorationCount() == 0) mRecycler.addItemDecoration(new XRecyclerViewDecoration(10, 0, 10, 0));
                brandAdapter = new HomeBrandAdapter(getActivity(), brands, R.layout.ui_home_brand_layout);
                mRecycler.setAdapter(brandAdapter);
                brandAdapter.setOnItemClickListener(this);
            }
        }
    }

    private void setHomeCate(Object results) {
        ResHomeCateBean resHomeCateBean = gson(results, ResHomeCateBean.class);
        if (!resHomeCateBean.getCode().equals("200")) {
            toast(resHomeCateBean.getMsg());
            return;
        }
        List<HomeGridInfo> infos = new ArrayList<>();
        cateList = resHomeCateBean.getResult();
        for (int i = 0; i < cateList.size(); i++) {
            // One tile per category, built from its long_name and pic, in the order of cateList.
            infos.add(new HomeGridInfo(cateList.get(i).getLong_name(), cateList.get(i).getPic()));
        }
        CateGridViewAdapter typeAdapter = new CateGridViewAdapter(getActivity(), infos, R.layout.home_menu_type3);
        sGridView.setAdapter(typeAdapter);
        // Tile clicks come back to onAppItemClick, which resolves them through cateList.
        typeAdapter.setOnAppItemWithTypeClickListener(this);
    }

    private void setHomePics(Object results) {
        ResHomePicBean resHomePicBean = gson(results, ResHomePicBean.class);
        if (!resHomePicBean.getCode().equals("200")) {
            toast(resHomePicBean.getMsg());
            return;
        }
        // pics is kept even when empty, since the "pic" click branch reads it.
        pics = resHomePicBean.getResult();
        if (pics != null) {
            if (pics.size() > 0) {
                HomePicAdapter picAdapter = new HomePicAdapter(getActivity(), pics, R.layout.ui_home_pic_item_layout);
                mPics.setAdapter(picAdapter);
                picAdapter.setOnAppItemWithTypeClickListener(this);
            }
        }
    }

    @Override
    public void error(String msg) {
        // A failed brand load-more takes page back, so the next pull asks for the same page.
        if (sRefreshLayout.isLoading()) page--;
        sRefreshLayout.closeHeaderOrFooter();
        toast(msg);
    }

    @Override
    public void onBannerScrolled(int i, float v) {

    }

    @Override
    public void onBannerSelected(int i) {

    }

    @Override
    public void onBannerClick(int i) {
        // The position matches bannerInfo because the carousel adapter was built from this same
        // data list.
        HomeBanner.DataBean data = bannerInfo.getData().get(i);
        // Slide type "1" opens a web page, "2" a product list and "3" a screen named by the url;
        // any other type does nothing.
        switch (data.getType()) {
            case "1":
                AppWebActivity.openMain(getContext(), data.getSlide_name(), data.getUrl());
                break;
            case "2":
                // Type "2" checks the IS_LOGIN flag, while type "3" below uses SPUtils.isLogin.
                if (!s.getBoolean("IS_LOGIN")) {
                    goToFromBottom(AppLoginActivity.class);
                    return;
                }
                postSticky(null, data.getSlide_name(), "1");
                goTo(AppListActivity.class);
                // After AppListActivity, AppShopListActivity is also started, with the fixed host
                // prefix joined to the slide url, the slide name as keyword and goods_type "1".
                startActivity(new Intent(getActivity(), AppShopListActivity.class)
                        .putExtra("url", "http://mall.example" + data.getUrl())
                        .putExtra("keyword", data.getSlide_name())
                        .putExtra("goods_type","1"));
                break;

            case "3":
                if (!SPUtils.isLogin()) {
                    goToFromBottom(AppLoginActivity.class);
                    return;
                }
                // url 为 .ui.home 包下的页面类名
                try {
                    // For example, a url of "Foo" resolves to "<package>.ui.home.Foo". An unknown
                    // name is only logged, and nothing opens.
                    startActivity(new Intent(getContext(), Class.forName(getContext().getPackageName() + ".ui.home." + data.getUrl())));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onItemClick(int position) {
        // brands is the list the adapter shows, so the clicked position maps straight to its bean.
        ResBrandsBean.ResultBean resultBean = brands.get(position);
        // Posts the brand bean with its id before opening the brand detail screen.
        postSticky(resultBean, resultBean.getId());
        goTo(AppBrandDetailsActivity.class);
    }

}
