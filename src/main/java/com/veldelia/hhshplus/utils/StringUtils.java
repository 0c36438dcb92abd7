/*
 * Reads an EditText's text trimmed, so input made only of whitespace comes back empty.
 */
package com.veldelia.hhshplus.utils;

import android.widget.EditText;

public class StringUtils {
    /**
     * 输入框的文字（去掉首尾空格）
     */
    public static String getText(EditText editText) {
        return editText.getText().toString().trim();
    }
}
