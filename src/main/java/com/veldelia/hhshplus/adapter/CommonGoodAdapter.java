/*
 * Binds goods cards in a recycler list: the picture, title, monthly sales, coupon price, a rebate
 * badge and a coupon badge. A tap on the card is reported to an optional listener as its position.
 * Each badge is hidden when its amount is "0" and shown otherwise. Every bind sets visibility both
 * ways, so a recycled card never keeps the previous item's badge state.
 */
package com.veldelia.hhshplus.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bridador.base.interfaces.Api;
import com.bridador.base.recycler.XRecyclerAdapter;
import com.bridador.base.recycler.XRecyclerHolder;
import com.veldelia.hhshplus.R;
import com.veldelia.hhshplus.bean.ResCommonGoodBean;

import java.util.List;

public class CommonGoodAdapter extends XRecyclerAdapter<ResCommonGoodBean.ResultBean> {

    private Api.OnAppItemClickListener onAppItemClickListener;

    public void setOnAppItemClickListener(Api.OnAppItemClickListener onAppItemClickListener) {
        this.onAppItemClickListener = onAppItemClickListener;
    }

    public CommonGoodAdapter(Context context, List<ResCommonGoodBean.ResultBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void bind(XRecyclerHolder holder, ResCommonGoodBean.ResultBean data, final int position) {
        CardView all = holder.getView(R.id.all);
        TextView title = holder.getView(R.id.title);
        TextView tvXL = holder.getView(R.id.tvXL);
        TextView tvQuan = holder.getView(R.id.tvQuan);
        TextView tvFanLi = holder.getView(R.id.tvFanLi);
        TextView tvPrice = holder.getView(R.id.tvPrice);
        ImageView sdvPic = holder.getView(R.id.sdvPic);

        glide(data.getPict_url(), sdvPic);

        title.setText(data.getTitle());
        tvXL.setText("月销量 " + data.getMonth_sales());
        tvPrice.setText("¥"+data.getCoupon_price());

        // The rebate is turned into text and compared against the exact string "0", so any other
        // text still shows the badge. For example, a rebate of 2.5 shows "赚2.5元".
        String fanli = String.valueOf(data.getFanli_money());
        if (!TextUtils.isEmpty(fanli) && fanli.equals("0")) {
            tvFanLi.setVisibility(View.GONE);
        } else {
            tvFanLi.setVisibility(View.VISIBLE);
            tvFanLi.setText("赚"+data.getFanli_money()+"元");
        }

        // Coupon money is a string compared with "0"; it must be non-null, because equals is
        // called on it directly.
        if (data.getCoupon_money().equals("0")) {
            tvQuan.setVisibility(View.GONE);
        } else {
            tvQuan.setVisibility(View.VISIBLE);
            // A trailing ".00" is cut off, so "5.00" becomes "券5元" while "5.50" stays "券5.50元".
            if (data.getCoupon_money().endsWith(".00")) {
                tvQuan.setText("券"+data.getCoupon_money().substring(0, data.getCoupon_money().length() - 3)+"元");
            } else {
                tvQuan.setText("券"+data.getCoupon_money()+"元");
            }
        }

        // The click reports the final position captured by this bind, and the listener is looked
        // up only when the tap happens.
        all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onAppItemClickListener != null) {
                    onAppItemClickListener.onAppItemClick(position);
                }
            }
        });
    }
}
