/*
 * Fills a brand product row from a product bean: the picture through the base adapter's glide
 * helper, then the title, final price, original price, monthly sales and the coupon amount, with
 * the original price struck through. It differs from the brand item row binder only in the extra
 * coupon text and the bean type it reads.
 */
package com.veldelia.hhshplus.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridador.base.base.BaseHolder;
import com.bridador.base.base.BaseListAdapter;
import com.veldelia.hhshplus.R;
import com.veldelia.hhshplus.bean.ResBrandProductBean;

import java.util.List;

public class Brandbrand3Adapter extends BaseListAdapter<ResBrandProductBean.ResultBean.ProductsBean> {

    public Brandbrand3Adapter(Context context, List<ResBrandProductBean.ResultBean.ProductsBean> list, int resource) {
        super(context, list, resource);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void convert(BaseHolder holder, ResBrandProductBean.ResultBean.ProductsBean bean, int position) {
        ImageView iv = (ImageView) holder.getView(R.id.iv);
        TextView title = (TextView) holder.getView(R.id.title);
        TextView price = (TextView) holder.getView(R.id.price);
        TextView oldPrice = (TextView) holder.getView(R.id.old_price);
        TextView sale = (TextView) holder.getView(R.id.xl);
        TextView quan = (TextView) holder.getView(R.id.quan);

        glide(context, bean.getItempic(), iv);
        title.setText(bean.getItemshorttitle());
        price.setText("¥" + bean.getItemendprice());
        oldPrice.setText("¥" + bean.getItemprice());
        sale.setText("月销：" + bean.getItemsale());
        // For a coupon amount of 5 the label reads "抵用：5元", with the value inserted as the bean
        // returns it.
        quan.setText("抵用：" + bean.getCouponmoney() + "元");
        // OR-ing into the existing flags keeps the paint flags already set, and repeating it on a
        // recycled view has no further effect.
        oldPrice.getPaint().setFlags(oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
