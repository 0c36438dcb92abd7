/*
 * Generic adapter for ListView and GridView: every row inflates the same layout, recycled rows
 * reuse the BaseHolder tagged on them, and subclasses fill rows in convert. The list is kept by
 * reference, so changes made to it show up after notifyDataSetChanged.
 */
package com.bridador.base.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bridador.base.utils.XUtils;

import java.util.List;

/**
 * ListView / GridView 通用适配器
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected Context context;
    private final List<T> list;
    private final int resource;

    public BaseListAdapter(Context context, List<T> list, int resource) {
        this.context = context;
        this.list = list;
        this.resource = resource;
    }

    @Override
    public int getCount() {
        // A null list shows as zero rows instead of throwing.
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        // The AdapterView asks only for positions below getCount, so the index stays within the
        // list.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change when items shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseHolder holder;
        if (convertView == null) {
            // attachToRoot is false because AdapterView adds row views itself.
            convertView = LayoutInflater.from(context).inflate(resource, parent, false);
            holder = new BaseHolder(convertView);
        } else {
            // Every row this adapter hands out was made above with a BaseHolder tag, so the cast
            // holds for recycled rows.
            holder = (BaseHolder) convertView.getTag();
        }
        // convert runs for fresh and recycled rows alike, so it must set every view it uses, or a
        // recycled row keeps its old content.
        convert(holder, getItem(position), position);
        return convertView;
    }

    public abstract void convert(BaseHolder holder, T bean, int position);

    protected void glide(String url, ImageView view) {
        XUtils.glide(context, url, view);
    }

    /**
     * Lets a subclass load with a context other than the adapter's own.
     */
    protected void glide(Context context, String url, ImageView view) {
        XUtils.glide(context, url, view);
    }
}
