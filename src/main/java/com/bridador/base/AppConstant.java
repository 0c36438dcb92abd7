/*
 * Shared constants: storage permissions, the preferences file name, and the server root for the
 * Retrofit client.
 */
package com.bridador.base;

import android.Manifest;

public class AppConstant {
    /**
     * 存储权限（下载安装包）
     */
    public static final String[] WRITE_REQUEST_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * 本地存储文件名
     */
    public static final String SP_NAME = "app_config";

    /**
     * 接口地址：系统属性 hhshplus.base_url 可以改，默认本机
     */
    public static String getBaseUrl() {
        // RxJavaManager reads this once, when its singleton is built. Retrofit rejects a base URL
        // that does not end in a slash, so any override must keep the trailing one.
        return System.getProperty("hhshplus.base_url", "http://127.0.0.1:8080/");
    }
}
