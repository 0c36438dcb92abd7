/*
 * Caches the child views of one item by id so repeated binds skip findViewById, and the setters
 * return the holder for chaining.
 */
package com.bridador.base.recycler;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 用于更新View，避免重复findViewById()查找
 */


public class XRecyclerHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> views;

    public XRecyclerHolder(@NonNull View itemView) {
        super(itemView);
        views = new SparseArray<>();
    }

    /**
     * Looks up an id once and caches the result; the unchecked cast means a wrong target type
     * fails with ClassCastException at the caller. A missing view caches null and is searched
     * again next time.
     */
    @SuppressWarnings("all")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public XRecyclerHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public XRecyclerHolder setImage(int viewId, int resId) {
        ImageView iv = getView(viewId);
        iv.setImageResource(resId);
        return this;
    }

}
