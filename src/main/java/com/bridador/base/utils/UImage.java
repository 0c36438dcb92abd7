/*
 * Picks a single image with EasyPhotos and crops images through the system crop intent at a 1:1
 * ratio. start_crop stores the output path in a static field, and dispatch_crop falls back to that
 * field once the REQUEST_CROP result arrives. Only the most recent crop path is remembered.
 */
package com.bridador.base.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;

import com.bridador.base.interfaces.UImageCallBack;
import com.bridador.base.manager.GlideManager;
import com.huantansheng.easyphotos.EasyPhotos;

import java.io.File;

/**
 * 选图和裁剪
 */
public class UImage {
    public static final int REQUEST_CROP = 69;
    private static String cropPath;

    /**
     * 选一张图片
     */
    public static void start(Activity activity, UImageCallBack callBack) {
        // The activity must be a FragmentActivity, or this cast throws a ClassCastException.
        EasyPhotos.createAlbum((FragmentActivity) activity, false, GlideManager.getInstance())
                .setCount(1)
                .start(callBack);
    }

    /**
     * 系统裁剪，结果在 onActivityResult 的 69 里
     */
    public static void start_crop(Activity activity, Uri uri) {
        // A timestamped name in the cache directory puts each crop in a new file.
        File out = new File(activity.getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        cropPath = out.getAbsolutePath();
        Intent intent = new Intent("com.android.camera.action.CROP")
                .setDataAndType(uri, "image/*")
                .putExtra("crop", "true")
                .putExtra("aspectX", 1)
                .putExtra("aspectY", 1)
                .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(out))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    /**
     * 裁剪后的图片路径，没有则返回 null
     */
    public static String dispatch_crop(Intent data) {
        // A file URI returned in the result takes priority; otherwise the stored path is used only
        // if that file now exists.
        if (data != null && data.getData() != null && "file".equals(data.getData().getScheme())) {
            return data.getData().getPath();
        }
        return cropPath != null && new File(cropPath).exists() ? cropPath : null;
    }
}
