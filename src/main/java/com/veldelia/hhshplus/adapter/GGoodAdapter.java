/*
 * Binds goods rows in a plain list view adapter: it sets the name and content text through the
 * holder's setText and loads the picture with Glide.
 */
package com.veldelia.hhshplus.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.veldelia.hhshplus.R;
import com.veldelia.hhshplus.bean.GGoodBean;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class GGoodAdapter extends CommonAdapter<GGoodBean.ResultBean> {

    /**
     * Held for the Glide request, because the convert callback receives no context.
     */
    private final Context context;

    public GGoodAdapter(Context context, int layoutId, List<GGoodBean.ResultBean> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, GGoodBean.ResultBean t, int position) {
        holder.setText(R.id.title,t.getName());
        holder.setText(R.id.desc,t.getContent());
        ImageView iv = holder.getView(R.id.iv);
        Glide.with(context).load(t.getPic_url()).into(iv);
    }
}
