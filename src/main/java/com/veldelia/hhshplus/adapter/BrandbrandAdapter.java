/*
 * Binds a brand item into a compact grid cell with a picture, short title, final price and
 * original price, using the ids of the brand grid cell layout. HomeBrandAdapter uses it as the
 * adapter of each brand row's grid. Unlike the other brand item binder, it calls the glide helper
 * without a context and adds no strike-through or sales text.
 */
package com.veldelia.hhshplus.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridador.base.base.BaseHolder;
import com.bridador.base.base.BaseListAdapter;
import com.veldelia.hhshplus.R;
import com.veldelia.hhshplus.bean.ResBrandsBean;

import java.util.List;

public class BrandbrandAdapter extends BaseListAdapter<ResBrandsBean.ResultBean.ItemBean> {

    public BrandbrandAdapter(Context context, List<ResBrandsBean.ResultBean.ItemBean> list, int resource) {
        super(context, list, resource);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void convert(BaseHolder holder, ResBrandsBean.ResultBean.ItemBean bean, int position) {
        ImageView iv = (ImageView) holder.getView(R.id.mImage);
        TextView title = (TextView) holder.getView(R.id.mTitle);
        TextView price = (TextView) holder.getView(R.id.mPrice);
        TextView oldPrice = (TextView) holder.getView(R.id.mOldPrice);


        glide(bean.getItempic(), iv);
        title.setText(bean.getItemshorttitle());
        // A space follows the yen sign here, so a price of 9.9 shows as "¥ 9.9".
        price.setText("¥ " + bean.getItemendprice());
        oldPrice.setText("¥ " + bean.getItemprice());
    }
}
