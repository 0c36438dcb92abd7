/*
 * Creates XDialog instances that either fill the screen or fit their content. Nothing is shown
 * until the caller calls show().
 */
package com.bridador.base.dialog;

import android.content.Context;

/**
 * 创建对话框
 */
public class DialogManager {

    /**
     * 铺满屏幕的对话框（布局自己居中内容）
     */
    public XDialog dialogFullScreen(Context context, int layoutId) {
        return new XDialog(context, layoutId, true);
    }

    /**
     * 居中显示的对话框
     */
    public XDialog dialogFromCenter(Context context, int layoutId) {
        return new XDialog(context, layoutId, false);
    }
}
