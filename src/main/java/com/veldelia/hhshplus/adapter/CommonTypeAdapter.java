/*
 * Binds category-type cells with a category name and a picture loaded through Glide. Taps on the
 * cell go to an optional listener as the position plus the type "cate". The setter is named like
 * the plain item-click setter but takes the typed listener, so callers must pass an
 * OnAppItemWithTypeClickListener.
 */
package com.veldelia.hhshplus.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bridador.base.base.BaseHolder;
import com.bridador.base.base.BaseListAdapter;
import com.bridador.base.interfaces.Api;
import com.veldelia.hhshplus.R;
import com.veldelia.hhshplus.bean.ResCommonTypeBean;

import java.util.List;

public class CommonTypeAdapter extends BaseListAdapter<ResCommonTypeBean.ResultBean> {

    private Api.OnAppItemWithTypeClickListener onAppItemClickListener;

    public void setOnAppItemClickListener(Api.OnAppItemWithTypeClickListener onAppItemClickListener) {
        this.onAppItemClickListener = onAppItemClickListener;
    }

    public CommonTypeAdapter(Context context, List<ResCommonTypeBean.ResultBean> list, int resource) {
        super(context, list, resource);
    }


    @Override
    public void convert(BaseHolder holder, ResCommonTypeBean.ResultBean bean, final int position) {
        LinearLayout all = (LinearLayout) holder.getView(R.id.all);
        TextView tvCateName = (TextView) holder.getView(R.id.tvCateName);
        ImageView ivPic = (ImageView) holder.getView(R.id.ivPic);

        tvCateName.setText(bean.getCategory_name());
        // Loads the category picture with the context held by the base adapter.
        Glide.with(context).load(bean.getPict_url()).into(ivPic);

        all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onAppItemClickListener != null) {
                    // Sends "cate", the same type the category grid and list adapters send, so a
                    // shared listener cannot tell these sources apart by type alone.
                    onAppItemClickListener.onAppItemClick(position,"cate");
                }
            }
        });
    }
}
