/*
 * Runs a task on the main thread after a fixed one-second delay, through one shared main-looper
 * Handler.
 */
package com.bridador.base.utils;

import android.os.Handler;
import android.os.Looper;

public class HandlerUtils {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 延时 1 秒在主线程执行（启动页）
     */
    public static void postDelayed(Runnable runnable) {
        handler.postDelayed(runnable, 1000);
    }
}
