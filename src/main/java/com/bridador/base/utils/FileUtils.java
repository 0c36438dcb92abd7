/*
 * Deletes a file by path and returns true only when the file existed and File.delete succeeded; a
 * null or empty path gives false.
 */
package com.bridador.base.utils;

import android.text.TextUtils;

import java.io.File;

public class FileUtils {
    /**
     * 删除文件
     */
    public static boolean delFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.exists() && file.delete();
    }
}
