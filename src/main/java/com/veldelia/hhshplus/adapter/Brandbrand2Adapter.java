/*
 * Binds each brand item bean into a list row. It loads the item picture through the base adapter's
 * glide helper, then fills the title, final price, original price and monthly sales, and strikes
 * through the original price. All list state lives in the base list adapter; this class only maps
 * bean fields to views found by id.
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
import com.veldelia.hhshplus.bean.ResBrandsBean;

import java.util.List;

public class Brandbrand2Adapter extends BaseListAdapter<ResBrandsBean.ResultBean.ItemBean> {

    public Brandbrand2Adapter(Context context, List<ResBrandsBean.ResultBean.ItemBean> list, int resource) {
        super(context, list, resource);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void convert(BaseHolder holder, ResBrandsBean.ResultBean.ItemBean bean, int position) {
        ImageView iv = (ImageView) holder.getView(R.id.iv);
        glide(context, bean.getItempic(), iv);
        TextView title = (TextView) holder.getView(R.id.title);
        TextView price = (TextView) holder.getView(R.id.price);
        TextView oldPrice = (TextView) holder.getView(R.id.old_price);
        TextView sale = (TextView) holder.getView(R.id.xl);

        title.setText(bean.getItemshorttitle());
        // Prices show as a yen sign followed by the bean's value as returned, with no rounding or
        // formatting here.
        price.setText("¥" + bean.getItemendprice());
        oldPrice.setText("¥" + bean.getItemprice());
        sale.setText("月销：" + bean.getItemsale());
        // The strike-through flag is OR-ed into the current paint flags, so flags already set stay
        // set, and applying it again to a recycled view changes nothing.
        oldPrice.getPaint().setFlags(oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
