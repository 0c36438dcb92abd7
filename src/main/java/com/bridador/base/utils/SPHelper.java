/*
 * Reads and writes typed values in the private SharedPreferences file named by
 * AppConstant.SP_NAME. Missing keys give false, 0 or "". Writes use apply, which saves to disk
 * asynchronously.
 */
package com.bridador.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bridador.base.AppConstant;

/**
 * 本地存储（登录状态、token 等）
 */
public class SPHelper {
    private final SharedPreferences sp;

    public SPHelper(Context context) {
        // Uses the application context, so the helper does not keep an Activity alive.
        sp = context.getApplicationContext().getSharedPreferences(AppConstant.SP_NAME, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public int getInt(String key) {
        return sp.getInt(key, 0);
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }
}
