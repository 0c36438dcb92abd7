/*
 * Callback that receives the list of image paths after compression.
 */
package com.bridador.base.interfaces;

import java.util.List;

/**
 * 图片压缩回调
 */
public interface LuBanListener {
    void image(List<String> images);
}
