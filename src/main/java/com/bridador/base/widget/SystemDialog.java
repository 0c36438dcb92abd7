/*
 * An AlertDialog whose Builder creates the dialog at once and applies each setter directly to it.
 * create returns that same instance without showing it, so repeated create calls give one dialog
 * and the caller must call show.
 */
package com.bridador.base.widget;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * 系统样式的提示框：标题（hint）、内容和两个按钮
 */
public class SystemDialog extends AlertDialog {

    protected SystemDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final SystemDialog dialog;

        public Builder(Context context) {
            dialog = new SystemDialog(context);
        }

        public Builder setHint(String hint) {
            dialog.setTitle(hint);
            return this;
        }

        public Builder setMessage(String message) {
            dialog.setMessage(message);
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            // Setting the same button again replaces its text and listener.
            dialog.setButton(BUTTON_NEGATIVE, text, listener);
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_POSITIVE, text, listener);
            return this;
        }

        public SystemDialog create() {
            return dialog;
        }
    }
}
