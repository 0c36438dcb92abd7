/*
 * View holder for BaseListAdapter rows. It tags itself onto the row view so a recycled row gives
 * back its holder, and it caches view lookups by id.
 */
package com.bridador.base.base;

import android.util.SparseArray;
import android.view.View;

/**
 * BaseListAdapter 的 ViewHolder
 */
public class BaseHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    public BaseHolder(View convertView) {
        this.convertView = convertView;
        // BaseListAdapter gets the holder back from this tag when the row is recycled.
        convertView.setTag(this);
    }

    public View getView(int viewId) {
        View view = views.get(viewId);
        // A null result is not stored, so an id missing from the row is looked up again on every
        // call.
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }
}
