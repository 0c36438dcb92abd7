/*
 * Holds only the page-click callback, which XBanner calls with the tapped page's position.
 */
package com.bridador.base.banner;

/**
 * 轮播图的点击回调
 */
public interface XBannerView {
    interface OnBannerClickListener {
        void onBannerClick(int position);
    }
}
