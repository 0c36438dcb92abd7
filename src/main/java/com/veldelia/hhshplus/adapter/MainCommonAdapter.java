/*
 * Fills one grid cell per category entry: the title goes into sTitle, and the image URL goes to
 * sImg through the base class's glide. The layout resource passed in must contain both ids.
 */
package com.veldelia.hhshplus.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridador.base.base.BaseHolder;
import com.bridador.base.base.BaseListAdapter;
import com.veldelia.hhshplus.R;
import com.veldelia.hhshplus.bean.ResMainCommonBean;

import java.util.List;

/**
 * Main category entries (picture and title) for the grid. Clicks go through the grid's
 * OnItemClickListener.
 */
public class MainCommonAdapter extends BaseListAdapter<ResMainCommonBean.ResultBean.DataBean> {

    public MainCommonAdapter(Context context, List<ResMainCommonBean.ResultBean.DataBean> list, int resource) {
        super(context, list, resource);
    }

    @Override
    public void convert(BaseHolder holder, ResMainCommonBean.ResultBean.DataBean bean, int position) {
        ImageView sImg = (ImageView) holder.getView(R.id.sImg);
        TextView sTitle = (TextView) holder.getView(R.id.sTitle);

        // MainCommonAdapter1 reuses this binding with a list layout, so changes here apply to both
        // adapters.
        sTitle.setText(bean.getTitle());
        glide(bean.getImg(), sImg);
    }
}
