/*
 * Shows one brand's page: a header and logo taken from a brand object in a sticky event, a grid of
 * that brand's items, and a paged grid of its products fetched from the server. info stores the
 * sticky EventBean, and initData reads its object and its tag, the brand id, fills the header and
 * asks for page 1 with tag "list". Replies come back through response, which routes them by tag to
 * setData, which replaces the grid, or setMore, which appends to it. Tapping either grid posts the
 * chosen item's title and id as a sticky event and opens AppShopDetailActivity.
 */
package com.veldelia.hhshplus.ui.home;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.bean.EventBean;
import com.bridador.base.interfaces.Bind;
import com.bridador.base.interfaces.RxJavaCallBack;
import com.veldelia.hhshplus.R;
import com.veldelia.hhshplus.adapter.Brandbrand2Adapter;
import com.veldelia.hhshplus.adapter.Brandbrand3Adapter;
import com.veldelia.hhshplus.bean.ResBrandProductBean;
import com.veldelia.hhshplus.bean.ResBrandsBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

@Bind(layoutId = R.layout.activity_brand_details)
public class AppBrandDetailsActivity extends BaseActivity implements OnRefreshLoadMoreListener, AdapterView.OnItemClickListener, RxJavaCallBack {

    @BindView(R.id.bg)
    ImageView bg;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.more)
    RelativeLayout more;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.gv)
    GridView gv;
    @BindView(R.id.gv2)
    GridView gv2;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    /**
     * Brand taken from bean in initData. Its item list feeds gv, and onItemClick indexes the same
     * list.
     */
    private ResBrandsBean.ResultBean brand;
    /**
     * Brand id from the event tag. It is sent with every product request, first page and later
     * pages alike.
     */
    private String bid;
    /**
     * The list productAdapter holds. setMore appends to it in place, so notifyDataSetChanged shows
     * the new rows without a new adapter.
     */
    private List<ResBrandProductBean.ResultBean.ProductsBean> products;
    private Brandbrand3Adapter productAdapter;

    @Override
    public void initView() {
        setTitleText("品牌馆详情");
        // Later pages load only when the user pulls the footer, which calls onLoadMore.
        smart.setEnableAutoLoadMore(false);
        initEventBus(this);
    }

    @Override
    protected void initListener() {
        smart.setOnRefreshLoadMoreListener(this);
        gv.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // bean must be non-null here and must carry a ResBrandsBean.ResultBean, or the cast throws
        // ClassCastException.
        brand = (ResBrandsBean.ResultBean) bean.getObject();
        bid = bean.getTag();
        title.setText(brand.getTb_brand_name());
        desc.setText(brand.getTb_brand_name());
        content.setText(brand.getIntroduce());
        glide(brand.getBrand_logo(), logo);
        Brandbrand2Adapter itemAdapter = new Brandbrand2Adapter(this, brand.getItem(), R.layout.brand_item2);
        gv.setAdapter(itemAdapter);
        // page is still 1 here. The "list" tag sends the reply to setData.
        sHttpManager.getSingleBrand(this, bid, page, "list", this);
    }

    /**
     * Receives sticky EventBean posts and keeps the latest one in bean, which initData reads.
     */
    @Subscribe(sticky = true)
    public void info(EventBean bean) {
        this.bean = bean;
    }

    @Override
    public void response(Object o, String tag) {
        // A tag other than these two changes no data, but the header or footer is still closed
        // below.
        switch (tag) {
            case "list":
                setData(o);
                break;
            case "more_list":
                setMore(o);
                break;
        }
        // Closes whichever of refresh or load-more is running, after either tag, including after a
        // non-200 reply.
        smart.closeHeaderOrFooter();
    }

    /**
     * Builds the product grid from a first page. A non-200 code only shows the message. A null or
     * empty product list leaves the previous adapter and rows on screen.
     */
    private void setData(Object o) {
        ResBrandProductBean brandBean = gson(o, ResBrandProductBean.class);
        if (!brandBean.getCode().equals("200")) {
            toast(brandBean.getMsg());
            return;
        }
        List<ResBrandProductBean.ResultBean.ProductsBean> result = brandBean.getResult().getProducts();
        if (result != null && result.size() > 0) {
            products = result;
            // A fresh adapter for each first page, so a refresh drops appended pages. For example,
            // after pages 1 to 3 are shown, a refresh returning 10 products shows just those 10.
            productAdapter = new Brandbrand3Adapter(this, products, R.layout.brand_item3);
            gv2.setAdapter(productAdapter);
            // Reads the tapped product through parent.getItemAtPosition, so it follows whatever
            // list the adapter currently holds.
            gv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    ResBrandProductBean.ResultBean.ProductsBean bean = (ResBrandProductBean.ResultBean.ProductsBean) parent.getItemAtPosition(position);
                    // itemid is turned into a String by concatenation before it is posted.
                    postSticky(bean.getItemshorttitle(), bean.getItemid() + "", "1");
                    goTo(AppShopDetailActivity.class);
                }
            });
        }
    }

    /**
     * Appends one page. It uses the products list and productAdapter that setData created; before
     * setData has shown products, the page is set up as the first one.
     */
    private void setMore(Object o) {
        ResBrandProductBean brandBean = gson(o, ResBrandProductBean.class);
        if (!brandBean.getCode().equals("200")) {
            // A non-200 reply takes page back by one, as error does, so the next pull asks for the
            // same page.
            page--;
            toast(brandBean.getMsg());
            return;
        }
        if (productAdapter == null) {
            setData(o);
            return;
        }
        // This local shadows the field; this.products is the list held by productAdapter.
        List<ResBrandProductBean.ResultBean.ProductsBean> products = brandBean.getResult().getProducts();
        if (products != null && products.size() > 0) {
            this.products.addAll(products);
            productAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void error(String msg) {
        // isLoading is true only while a load-more runs, so only a failed "more_list" request
        // steps page back. For example, a failed request for page 3 leaves page at 2, and the next
        // pull asks for 3 again. A failed refresh leaves page at 1.
        if (smart.isLoading()) page--;
        smart.closeHeaderOrFooter();
        toast(msg);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page advances before the reply arrives. An error takes it back, so the next pull asks
        // for the same page; an empty page leaves it advanced.
        page++;
        sHttpManager.getSingleBrand(this, bid, page, "more_list", this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh starts over at page 1 and uses the "list" tag, so setData replaces the grid.
        page = 1;
        sHttpManager.getSingleBrand(this, bid, page, "list", this);
    }

    /**
     * 1-based number of the last page asked for. onLoadMore raises it before sending the request,
     * error and a non-200 setMore lower it, and onRefresh resets it.
     */
    int page = 1;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes brand.getItem(), the same list given to gv's adapter.
        ResBrandsBean.ResultBean.ItemBean bean = brand.getItem().get(position);
        // This item's id is posted as it is, with the same "1" as the product grid's listener.
        postSticky(bean.getItemshorttitle(), bean.getItemid(), "1");
        goTo(AppShopDetailActivity.class);
    }
}
