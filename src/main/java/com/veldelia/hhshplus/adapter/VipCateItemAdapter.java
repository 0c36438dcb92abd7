package com.veldelia.hhshplus.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridador.base.base.BaseHolder;
import com.bridador.base.base.BaseListAdapter;
import com.veldelia.hhshplus.R;
import com.veldelia.hhshplus.bean.ResVipCateBean;

import java.util.List;

/**
 * Sub-items (xiaji) of one privilege category, shown in that category's grid.
 */
public class VipCateItemAdapter extends BaseListAdapter<ResVipCateBean.ResultBean.XiajiBean> {

    /**
     * category indexes the category list, item the sub-item in it, id is the sub-item's id.
     */
    public interface AppItemClickListener {
        void appItemClick(int category, int item, String id);
    }

    public VipCateItemAdapter(Context context, List<ResVipCateBean.ResultBean.XiajiBean> list, int resource) {
        super(context, list, resource);
    }

    @Override
    public void convert(BaseHolder holder, ResVipCateBean.ResultBean.XiajiBean bean, int position) {
        ImageView sImg = (ImageView) holder.getView(R.id.sImg);
        TextView sTitle = (TextView) holder.getView(R.id.sTitle);

        sTitle.setText(bean.getName());
        glide(bean.getImg(), sImg);
    }
}
