/*
 * Keeps the running Application reachable statically and hands it to KernelContext at startup,
 * while closing every page is handed on to the shared activity manager.
 */
package com.veldelia.hhshplus.base;

import android.app.Application;
import android.content.Context;

import com.ali.auth.third.core.context.KernelContext;
import com.bridador.base.manager.AppActivityManager;

public class MyApp extends Application {
    /**
     * Set only in onCreate, so getInstance returns null until the process has created the
     * Application.
     */
    private static MyApp instance;
    /**
     * 是否手机号登录
     */
    public static boolean isPhone;

    public static MyApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        KernelContext.context = this;
    }

    /**
     * 关闭所有页面
     */
    public void AppExit(Context context, boolean isBackground) {
        AppActivityManager.getInstance().AppExit();
    }
}
