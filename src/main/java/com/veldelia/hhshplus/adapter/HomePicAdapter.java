/*
 * Binds picture tiles, each an XImageView loaded through the base adapter's context-taking glide
 * helper. A tap on a picture goes to an optional listener as the tile position with the type
 * "pic". A listener shared with other lists can use that type to tell which list the tap came
 * from.
 */
package com.veldelia.hhshplus.adapter;

import android.content.Context;
import android.view.View;

import com.bridador.base.base.BaseHolder;
import com.bridador.base.base.BaseListAdapter;
import com.bridador.base.interfaces.Api;
import com.bridador.base.widget.XImageView;
import com.veldelia.hhshplus.R;
import com.veldelia.hhshplus.bean.ResHomePicBean;

import java.util.List;

public class HomePicAdapter extends BaseListAdapter<ResHomePicBean.ResultBean> {

    /**
     * Null until set and checked on every tap, so registering late still covers rows already
     * bound.
     */
    private Api.OnAppItemWithTypeClickListener onAppItemWithTypeClickListener;

    public void setOnAppItemWithTypeClickListener(Api.OnAppItemWithTypeClickListener onAppItemWithTypeClickListener) {
        this.onAppItemWithTypeClickListener = onAppItemWithTypeClickListener;
    }

    public HomePicAdapter(Context context, List<ResHomePicBean.ResultBean> list, int resource) {
        super(context, list, resource);
    }

    @Override
    public void convert(BaseHolder holder, ResHomePicBean.ResultBean bean, int position) {
        XImageView mPic = (XImageView) holder.getView(R.id.mPic);
        glide(context, bean.getImg(), mPic);

        mPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onAppItemWithTypeClickListener != null) {
                    onAppItemWithTypeClickListener.onAppItemClick(position, "pic");
                }
            }
        });
    }
}
