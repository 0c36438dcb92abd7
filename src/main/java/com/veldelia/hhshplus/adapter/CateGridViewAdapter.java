/*
 * Binds category grid cells, each showing a title and a picture loaded with Glide. A tap on the
 * cell is reported to an optional listener as the cell's position with the type "cate". The caller
 * registers the listener through the setter; until then, taps do nothing.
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
import com.veldelia.hhshplus.bean.HomeGridInfo;

import java.util.List;

public class CateGridViewAdapter extends BaseListAdapter<HomeGridInfo> {

    /**
     * Shadows the base adapter's context field with the same value passed to the constructor, and
     * is used for the Glide request.
     */
    private Context context;
    /**
     * Null until set, and read at click time, so setting it after binding still takes effect for
     * rows already bound.
     */
    private Api.OnAppItemWithTypeClickListener listener;

    public void setOnAppItemWithTypeClickListener(Api.OnAppItemWithTypeClickListener listener) {
        this.listener = listener;
    }

    public CateGridViewAdapter(Context context, List<HomeGridInfo> list, int resource) {
        super(context, list, resource);
        this.context = context;
    }


    @Override
    public void convert(BaseHolder holder, HomeGridInfo bean, int position) {
        LinearLayout all = (LinearLayout) holder.getView(R.id.all);
        TextView tvCateName = (TextView) holder.getView(R.id.tvCateName);
        ImageView ivPic = (ImageView) holder.getView(R.id.ivPic);

        tvCateName.setText(bean.getTitle());
        Glide.with(context).load(bean.getUrl()).into(ivPic);

        all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Reports the bound position, not the bean, so the receiver maps it back to an
                    // item itself.
                    listener.onAppItemClick(position,"cate");
                }
            }
        });
    }
}
