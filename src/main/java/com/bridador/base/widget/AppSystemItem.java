/*
 * A row inflated from base_system_item. The title is read once from the XML android:text
 * attribute, and the right-hand content is set in code through setTitleContent. Only the XML
 * constructor exists, so this row is created by layout inflation.
 */
package com.bridador.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridador.base.R;

/**
 * 设置页的一行：左边标题（android:text），右边内容
 */
public class AppSystemItem extends LinearLayout {
    private final TextView content;

    public AppSystemItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.base_system_item, this, true);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        ((TextView) findViewById(R.id.item_title)).setText(a.getText(0));
        // Returns the TypedArray for reuse; it must not be read after this call.
        a.recycle();
        content = findViewById(R.id.item_content);
    }

    public void setTitleContent(String text) {
        content.setText(text);
    }
}
