/*
 * Binds brand rows in a recycler list; each row shows the brand logo and name and a nested grid of
 * that brand's items, bound by BrandbrandAdapter. Tapping a grid item posts a sticky EventBean
 * with the item's short title, id and "1", then opens AppShopDetailActivity with a slide-in
 * animation. The event is posted before the activity starts, and because it is sticky it is still
 * available when the detail screen subscribes.
 */
package com.veldelia.hhshplus.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.bridador.base.bean.EventBean;
import com.bridador.base.recycler.XRecyclerAdapter;
import com.bridador.base.recycler.XRecyclerHolder;
import com.bridador.base.widget.CircleImageView;
import com.veldelia.hhshplus.R;
import com.veldelia.hhshplus.bean.ResBrandsBean;
import com.veldelia.hhshplus.ui.home.AppShopDetailActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeBrandAdapter extends XRecyclerAdapter<ResBrandsBean.ResultBean> {

    public HomeBrandAdapter(Context context, List<ResBrandsBean.ResultBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void bind(XRecyclerHolder holder, final ResBrandsBean.ResultBean data, int position) {
        CircleImageView mLogo = holder.getView(R.id.mLogo);
        TextView mTitle = holder.getView(R.id.mTitle);
        TextView mCheckMore = holder.getView(R.id.mCheckMore);
        GridView mItemGrid = holder.getView(R.id.mItemGrid);

        glide(data.getBrand_logo(), mLogo);

        mTitle.setText(data.getFq_brand_name());

        // With no items the grid is emptied, so a recycled row shows none of another brand's items.
        if (data.getItem() != null) {
            // A new grid adapter is created on every bind, so a recycled row always shows the
            // current brand's items.
            mItemGrid.setAdapter(new BrandbrandAdapter(mContext, data.getItem(), R.layout.brand_item));
            mItemGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int itemPosition, long l) {
                    if (data.getItem() != null) {
                        // Posted sticky, so EventBus keeps the event for subscribers that register
                        // afterwards, such as the detail screen once it starts.
                        EventBus.getDefault().postSticky(new EventBean(
                                data.getItem().get(itemPosition).getItemshorttitle(),
                                data.getItem().get(itemPosition).getItemid(), "1"));
                        // The intent carries no extras; the tapped item reaches the detail screen
                        // only through the sticky event.
                        Intent intent = new Intent(mContext, AppShopDetailActivity.class);
                        mContext.startActivity(intent);
                        ((Activity) mContext).overridePendingTransition(R.anim.from_right_in, R.anim.from_right_out);
                    }
                }
            });
        } else {
            mItemGrid.setAdapter(null);
        }
    }
}
