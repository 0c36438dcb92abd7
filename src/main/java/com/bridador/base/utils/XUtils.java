/*
 * Static helpers: MD5 hex hashing and the request signature built on it, Glide image loading, a
 * hint dialog that closes itself, digit grouping, and a check for an installed app.
 */
package com.bridador.base.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridador.base.R;
import com.bumptech.glide.Glide;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class XUtils {

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // BigInteger(1, …) reads the 16 bytes as a positive number, and %032x pads leading
            // zeros, so the result is always 32 hex characters.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 接口签名：md5(前缀 + 时间戳 + arg + 密钥)
     */
    public static String sign(long times, String arg) {
        // The parts are joined with no separators: times 100 and arg "x" put "100x" directly
        // between the two fixed strings before hashing.
        return md5("SIGN_PREFIX_PLACEHOLDER" + times + arg + "SIGN_KEY_PLACEHOLDER");
    }

    public static void glide(Context context, String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }

    public static void glide(Context context, int resId, ImageView view) {
        Glide.with(context).load(resId).into(view);
    }

    /**
     * 提示框，1.5 秒后自动关闭
     *
     * @param type 1-成功（绿色） 2-警告（橙色）
     */
    public static void hintDialog(Activity activity, String text, int type) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.base_hint_dialog);
        if (dialog.getWindow() != null) {
            // A transparent window background lets the rounded corners of the GradientDrawable
            // show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(16);
        // Any type other than 1 gets the orange color, not only type 2; 0xE6 is the alpha byte, so
        // both colors are slightly see-through.
        bg.setColor(type == 1 ? 0xE6388E3C : 0xE6EF6C00);
        dialog.findViewById(R.id.hint_root).setBackground(bg);
        ((TextView) dialog.findViewById(R.id.hint_text)).setText(text);
        dialog.show();
        dialog.getWindow().getDecorView().postDelayed(() -> {
            // The delayed dismiss is skipped if the dialog was already closed or the activity is
            // finishing.
            if (dialog.isShowing() && !activity.isFinishing()) {
                dialog.dismiss();
            }
        }, 1500);
    }

    /**
     * 每四位加一个空格，例如 6228480012345678 得到 6228 4800 1234 5678
     */
    public static String addSpace(String num) {
        if (num == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < num.length(); i++) {
            // A space goes before each index that is a multiple of 4, except 0, so "12345" becomes
            // "1234 5" with no trailing space.
            if (i > 0 && i % 4 == 0) {
                builder.append(' ');
            }
            builder.append(num.charAt(i));
        }
        return builder.toString();
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
