/*
 * Binds one privilege category per row: its name goes into sTitle, and its xiaji sub-items go into
 * a nested GridView. Taps in that grid go to an optional VipCateItemAdapter.AppItemClickListener.
 */
package com.veldelia.hhshplus.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.bridador.base.recycler.XRecyclerAdapter;
import com.bridador.base.recycler.XRecyclerHolder;
import com.veldelia.hhshplus.R;
import com.veldelia.hhshplus.bean.ResVipCateBean;

import java.util.List;

/**
 * Privilege categories: a title and a grid of the category's sub-items. A tap on a sub-item
 * reports the category position, the sub-item position and the sub-item id.
 */
public class VipCateAdapter extends XRecyclerAdapter<ResVipCateBean.ResultBean> {

    private VipCateItemAdapter.AppItemClickListener listener;

    public void setAppItemClickListener(VipCateItemAdapter.AppItemClickListener listener) {
        this.listener = listener;
    }

    public VipCateAdapter(Context context, List<ResVipCateBean.ResultBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void bind(XRecyclerHolder holder, final ResVipCateBean.ResultBean item, final int position) {
        TextView sTitle = holder.getView(R.id.sTitle);
        GridView sGrid = holder.getView(R.id.sGrid);

        sTitle.setText(item.getName());
        // A new sub-item adapter on each bind keeps a recycled row from showing the previous
        // category's sub-items.
        sGrid.setAdapter(new VipCateItemAdapter(mContext, item.getXiaji(), R.layout.item_vip_cate_item_layout));
        sGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int itemPosition, long id) {
                if (listener != null) {
                    // The id is read from item.getXiaji() at tap time by grid position; for
                    // example, category 2, sub-item 0 reports (2, 0, that sub-item's id).
                    listener.appItemClick(position, itemPosition, item.getXiaji().get(itemPosition).getId());
                }
            }
        });
    }
}
