/*
 * With adjustViewBounds and FIT_CENTER, a full-width image gets a height that keeps the picture's
 * aspect ratio.
 */
package com.bridador.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 首页图片行：宽度铺满，高度按图片比例
 */
public class XImageView extends AppCompatImageView {

    public XImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdjustViewBounds(true);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
