/*
 * Supplies banner slides: each page is an image view filled edge to edge with the banner picture
 * at that position, and the page count is the list size.
 */
package com.veldelia.hhshplus.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bridador.base.banner.XBannerAdapter;
import com.veldelia.hhshplus.bean.HomeBanner;

import java.util.List;

public class HomeBannerAdapter extends XBannerAdapter {

    /**
     * The same list passed to the base adapter; getCount and getView both read it, so it must not
     * be null.
     */
    private List<HomeBanner.DataBean> mImages;

    public HomeBannerAdapter(Context appContext, List<HomeBanner.DataBean> list) {
        super(appContext, list);
        this.mImages = list;
    }

    @Override
    public View getView(int position, View convertView) {
        ImageView image = getImageView(convertView);
        // FIT_XY stretches the picture to the slide bounds without keeping its aspect ratio.
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        glide(mImages.get(position).getBanner(), image);
        return image;
    }

    @Override
    public int getCount() {
        return mImages.size();
    }
}
