/*
 * Pads each RecyclerView item by one fixed offset.
 */
package com.bridador.base.recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 最简单的线性分割线
 */

public class XRecyclerDivider extends RecyclerView.ItemDecoration {


    private int space;

    public XRecyclerDivider(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;

        // Only the first item gets a top gap; the others rely on the bottom gap above them, so
        // gaps are never doubled.
        if (parent.getChildPosition(view) == 0) {
            outRect.top = space;
        }
    }

}
