/*
 * Binds each goods card from a ResShopListsBean.ResultBean and passes card taps, with the row
 * position, to an optional Api.OnAppItemClickListener. NewListAdapter extends this class, so
 * changes to the binding apply there too.
 */
package com.veldelia.hhshplus.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridador.base.interfaces.Api;
import com.bridador.base.recycler.XRecyclerAdapter;
import com.bridador.base.recycler.XRecyclerHolder;
import com.veldelia.hhshplus.R;
import com.veldelia.hhshplus.bean.ResShopListsBean;

import java.util.List;

/**
 * Goods card: picture, title, coupon, price, old price and monthly sales. Clicks report only the
 * position.
 */
public class ShopCommonAdapter extends XRecyclerAdapter<ResShopListsBean.ResultBean> {

    /**
     * Read at tap time, so a listener set after binding still receives taps; while it is null,
     * taps are ignored.
     */
    private Api.OnAppItemClickListener onAppItemClickListener;

    public void setOnAppItemClickListener(Api.OnAppItemClickListener onAppItemClickListener) {
        this.onAppItemClickListener = onAppItemClickListener;
    }

    public ShopCommonAdapter(Context context, List<ResShopListsBean.ResultBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void bind(XRecyclerHolder holder, ResShopListsBean.ResultBean data, final int position) {
        View all = holder.getView(R.id.all);
        ImageView sdvPic = holder.getView(R.id.sdvPic);
        TextView title = holder.getView(R.id.title);
        TextView tvQuan = holder.getView(R.id.tvQuan);
        TextView tvPrice = holder.getView(R.id.tvPrice);
        TextView tvOldPrice = holder.getView(R.id.tvOldPrice);
        TextView tvXL = holder.getView(R.id.tvXL);

        glide(data.getPict_url(), sdvPic);

        title.setText(data.getTitle());
        // Prices are shown as raw text after a ¥ sign; for example, coupon_price "9.9" shows
        // "¥9.9" with no reformatting.
        tvPrice.setText("¥" + data.getCoupon_price());
        tvOldPrice.setText("¥" + data.getZk_final_price());
        // setFlags replaces every paint flag with strike-through plus anti-alias, and this runs
        // again on each bind of a recycled row.
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvXL.setText("月销量 " + data.getMonth_sales());

        // No coupon (empty or "0") hides the badge.
        if (TextUtils.isEmpty(data.getCoupon_money()) || data.getCoupon_money().equals("0")) {
            // The test is a text match: "5" shows "券5元", and any non-empty text other than "0"
            // also shows the badge.
            tvQuan.setVisibility(View.GONE);
        } else {
            tvQuan.setVisibility(View.VISIBLE);
            tvQuan.setText("券" + data.getCoupon_money() + "元");
        }

        all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onAppItemClickListener != null) {
                    // The position is the one captured when this row was bound.
                    onAppItemClickListener.onAppItemClick(position);
                }
            }
        });
    }
}
