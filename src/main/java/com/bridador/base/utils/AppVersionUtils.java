/*
 * Reads the app's own versionName from PackageManager, and returns an empty string if the package
 * lookup fails.
 */
package com.bridador.base.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppVersionUtils {
    /**
     * 当前版本名
     */
    public static String getVerName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
