/*
 * Binds recommended-category rows with an image, a title and introduction text. A tap on the whole
 * row goes to an optional listener as the row position plus the type "cate". The listener is read
 * when the tap happens, so it may be registered before or after the list is shown.
 */
package com.veldelia.hhshplus.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridador.base.base.BaseHolder;
import com.bridador.base.base.BaseListAdapter;
import com.bridador.base.interfaces.Api;
import com.veldelia.hhshplus.R;
import com.veldelia.hhshplus.bean.ResRecommendCateBean;

import java.util.List;

public class CateListAdapter extends BaseListAdapter<ResRecommendCateBean.ResultBean> {

    /**
     * Stays null until setOnAppItemWithTypeClickListener is called; taps are ignored while it is
     * null.
     */
    private Api.OnAppItemWithTypeClickListener listener;

    public void setOnAppItemWithTypeClickListener(Api.OnAppItemWithTypeClickListener listener) {
        this.listener = listener;
    }

    public CateListAdapter(Context context, List<ResRecommendCateBean.ResultBean> list, int resource) {
        super(context, list, resource);
    }

    @Override
    public void convert(BaseHolder holder, ResRecommendCateBean.ResultBean bean, int position) {
        LinearLayout sItem = (LinearLayout) holder.getView(R.id.sItem);
        ImageView sImg = (ImageView) holder.getView(R.id.sImg);
        TextView sTitle = (TextView) holder.getView(R.id.sTitle);
        TextView sDesc = (TextView) holder.getView(R.id.sDesc);

        // Uses the context-taking glide helper with the context the base adapter keeps from the
        // constructor.
        glide(context, bean.getImg(), sImg);

        sTitle.setText(bean.getTitle());
        sDesc.setText(bean.getIntroduction());
        sItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onAppItemClick(position,"cate");
                }
            }
        });
    }
}
