/*
 * Binds recommendation tiles that each show only an image, loaded with the base adapter's glide
 * helper. A tap on the image goes to an optional listener as the tile position and the type
 * "recommend". This lets one listener tell these taps apart from lists that send "cate" or "pic".
 */
package com.veldelia.hhshplus.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bridador.base.base.BaseHolder;
import com.bridador.base.base.BaseListAdapter;
import com.bridador.base.interfaces.Api;
import com.veldelia.hhshplus.R;
import com.veldelia.hhshplus.bean.ResCommonRecommendBean;

import java.util.List;

public class CommonRecommendAdapter extends BaseListAdapter<ResCommonRecommendBean.ResultBean> {

    /**
     * Null until set and read on each tap, so taps before registration are dropped.
     */
    private Api.OnAppItemWithTypeClickListener onAppItemWithTypeClickListener;

    public void setOnAppItemWithTypeClickListener(Api.OnAppItemWithTypeClickListener onAppItemWithTypeClickListener) {
        this.onAppItemWithTypeClickListener = onAppItemWithTypeClickListener;
    }

    public CommonRecommendAdapter(Context context, List<ResCommonRecommendBean.ResultBean> list, int resource) {
        super(context, list, resource);
    }

    @Override
    public void convert(BaseHolder holder, ResCommonRecommendBean.ResultBean bean, int position) {
        ImageView iv = (ImageView) holder.getView(R.id.mImage);
        glide(bean.getPic_url(), iv);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onAppItemWithTypeClickListener != null) {
                    onAppItemWithTypeClickListener.onAppItemClick(position,"recommend");
                }
            }
        });
    }
}
