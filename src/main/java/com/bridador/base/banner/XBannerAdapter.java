/*
 * Base for banner page factories: subclasses give the page count and build each page from the
 * stored context and item list. Helpers supply an ImageView and load an image through XUtils.
 */
package com.bridador.base.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bridador.base.utils.XUtils;

import java.util.List;

/**
 * 轮播图适配器：每页一个 View
 */
public abstract class XBannerAdapter {
    protected Context mContext;
    protected List<?> mList;

    public XBannerAdapter(Context context, List<?> list) {
        this.mContext = context;
        this.mList = list;
    }

    protected ImageView getImageView(View convertView) {
        // Reuses the given view only if it is an ImageView. XBanner always passes null, so a new
        // one is made there.
        return convertView instanceof ImageView ? (ImageView) convertView : new ImageView(mContext);
    }

    protected void glide(String url, ImageView view) {
        XUtils.glide(mContext, url, view);
    }

    public abstract View getView(int position, View convertView);

    public abstract int getCount();
}
