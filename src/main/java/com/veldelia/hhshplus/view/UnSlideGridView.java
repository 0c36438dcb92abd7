/*
 * Subclasses XGridView with only the (Context, AttributeSet) constructor, which layout inflation
 * needs to create it from XML.
 */
package com.veldelia.hhshplus.view;

import android.content.Context;
import android.util.AttributeSet;

import com.bridador.base.widget.XGridView;

/**
 * 首页“有好货”网格：在 ScrollView 里按全部条目的高度测量，自身不滑动。
 */
public class UnSlideGridView extends XGridView {

    public UnSlideGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
