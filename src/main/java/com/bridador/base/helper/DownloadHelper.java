/*
 * Path helpers for downloads: the Downloads folder on external storage, and the file name at the
 * end of a URL.
 */
package com.bridador.base.helper;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

public class DownloadHelper {
    /**
     * 下载目录
     */
    public static String getDownloadParentFilePath() {
        File dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS);
        // mkdirs also returns false when the folder already exists, so the path is returned either
        // way.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * 地址里的文件名，例如 http://host/a/b.apk?x=1 得到 b.apk
     */
    public static String getUrlFileName(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // The query is cut off first, so a slash inside it cannot be taken as the name boundary.
        int end = url.indexOf('?');
        String path = end < 0 ? url : url.substring(0, end);
        // With no slash, lastIndexOf gives -1 and the whole path is returned. A URL ending in '/'
        // gives an empty name.
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
