/*
 * Shows one product's detail from a sticky EventBean. When the event object is a goods row it is
 * drawn at once; otherwise the object is taken as the title text and the detail is requested with
 * the event's tag and flag, and a "detail" reply is drawn by the same setDetail. The sticky
 * subscriber stores the event in bean, which initData then reads.
 */
package com.veldelia.hhshplus.ui.home;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.bean.EventBean;
import com.bridador.base.interfaces.Bind;
import com.bridador.base.interfaces.RxJavaCallBack;
import com.veldelia.hhshplus.R;
import com.veldelia.hhshplus.bean.ResGoodsDetailBean;
import com.veldelia.hhshplus.bean.ResShopListsBean;

import org.greenrobot.eventbus.Subscribe;

/**
 * 商品详情。粘性事件为 (标题, num_iid, goods_type) 时向后台请求详情；
 * 京东商品（类型 6）直接带来整条 ResShopListsBean.ResultBean，直接显示。
 */
@Bind(layoutId = R.layout.app_shop_detail_activity)
public class AppShopDetailActivity extends BaseActivity implements RxJavaCallBack {

    private ImageView sPic;
    private TextView sTitle;
    private TextView sPrice;
    private TextView sOldPrice;
    private TextView sQuan;
    private TextView sSales;

    @Override
    protected void initView() {
        setTitleText("商品详情");
        sPic = findViewById(R.id.sPic);
        sTitle = findViewById(R.id.sTitle);
        sPrice = findViewById(R.id.sPrice);
        sOldPrice = findViewById(R.id.sOldPrice);
        sQuan = findViewById(R.id.sQuan);
        sSales = findViewById(R.id.sSales);
        // setFlags replaces every paint flag with these two, so the original price gets a
        // strike-through line and keeps anti-aliasing.
        sOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // initData reads bean, so the sticky EventBean must have reached info by then; with
        // EventBus a sticky event is delivered when the subscriber registers.
        initEventBus(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // A goods row needs no request; any other object is cast to String, so an object of
        // another type would throw ClassCastException here.
        if (bean.getObject() instanceof ResShopListsBean.ResultBean) {
            setDetail((ResShopListsBean.ResultBean) bean.getObject());
        } else {
            sTitle.setText((String) bean.getObject());
            // response draws the result only when its tag is "detail".
            sHttpManager.getGoodsDetail(this, TOKEN, bean.getTag(), bean.getFlag(), this);
        }
    }

    @Subscribe(sticky = true)
    public void info(EventBean bean) {
        this.bean = bean;
    }

    private void setDetail(ResShopListsBean.ResultBean item) {
        glide(item.getPict_url(), sPic);
        sTitle.setText(item.getTitle());
        // Example: a coupon price "19.9" and a final price "29.9" show as 券后价 ¥19.9 and 原价 ¥29.9.
        sPrice.setText("券后价 ¥" + item.getCoupon_price());
        sOldPrice.setText("原价 ¥" + item.getZk_final_price());
        sQuan.setText("券 " + item.getCoupon_money() + " 元");
        // The coupon label is hidden only for the exact string "0"; any other text, such as
        // "0.00", keeps it visible.
        sQuan.setVisibility("0".equals(item.getCoupon_money()) ? View.GONE : View.VISIBLE);
        sSales.setText("月销量 " + item.getMonth_sales());
    }

    @Override
    public void response(Object data, String tag) {
        // Any other tag falls through the switch and is ignored.
        switch (tag) {
            case "detail":
                ResGoodsDetailBean detail = gson(data, ResGoodsDetailBean.class);
                // On an error code the message is shown as a toast and the screen keeps the title
                // set in initData.
                if (codeError(detail.getCode())) {
                    toast(detail.getMsg());
                    return;
                }
                setDetail(detail.getResult());
                break;
        }
    }

    @Override
    public void error(String msg) {
        // Failures only show a toast; the views keep whatever initData set.
        toast(msg);
    }
}
