/*
 * Dialog built from a layout resource, with no title and a transparent window background, sized to
 * fill the screen or to fit its content. Helpers look up views by id to set text or click
 * listeners.
 */
package com.bridador.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

/**
 * 按布局创建的对话框
 */
public class XDialog extends Dialog {

    public XDialog(Context context, int layoutId, boolean fullScreen) {
        super(context);
        // The no-title feature must be requested before setContentView; Android throws if it is
        // requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutId);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background means only the layout's own background is drawn.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Both dimensions follow the same choice: MATCH_PARENT for full screen, otherwise
            // WRAP_CONTENT.
            window.setLayout(fullScreen ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                    fullScreen ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public View getView(int id) {
        return findViewById(id);
    }

    /**
     * The id must name a TextView in this dialog's layout, or the cast or the call throws.
     */
    public void setText(int id, CharSequence text) {
        ((TextView) findViewById(id)).setText(text);
    }

    public void setOnClickListener(int id, View.OnClickListener listener) {
        // The id must exist in the layout; a missing one makes findViewById return null and this
        // call throw.
        findViewById(id).setOnClickListener(listener);
    }
}
