/*
 * Binds message rows by copying the bean's title, creation time and description into three text
 * views, with no formatting.
 */
package com.veldelia.hhshplus.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bridador.base.base.BaseHolder;
import com.bridador.base.base.BaseListAdapter;
import com.veldelia.hhshplus.R;
import com.veldelia.hhshplus.bean.HomeMsg;

import java.util.List;

public class HomeMsgAdapter extends BaseListAdapter<HomeMsg.ResultBean> {

    public HomeMsgAdapter(Context context, List<HomeMsg.ResultBean> list, int resource) {
        super(context, list, resource);
    }


    @Override
    public void convert(BaseHolder holder, HomeMsg.ResultBean bean, int position) {
        TextView title = (TextView) holder.getView(R.id.title);
        TextView time = (TextView) holder.getView(R.id.time);
        TextView content = (TextView) holder.getView(R.id.content);

        title.setText(bean.getTitle());
        // The creation time is shown exactly as the bean returns it; no date parsing happens here.
        time.setText(bean.getCreatetime());
        content.setText(bean.getDescription());
    }
}
