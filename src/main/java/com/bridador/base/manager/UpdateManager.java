/*
 * Downloads an update APK through the shared DownloadManager and turns its callbacks into
 * OnUpdateListener events. download_apk picks the file name, announces the start, then forwards
 * progress and completion. Every other outcome becomes one of the four status codes and deletes
 * the file at the manager's current download path, and completion reports that same path as the
 * APK location.
 */
package com.bridador.base.manager;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bridador.base.base.BaseManager;
import com.bridador.base.helper.DownloadHelper;
import com.bridador.base.interfaces.OnDownloadListener;
import com.bridador.base.interfaces.OnUpdateListener;
import com.bridador.base.utils.FileUtils;

public class UpdateManager extends BaseManager {
    /**
     * Status codes passed to on_exception, matching the listener's documented values 0 to 3.
     */
    public static final int FAIL = 2;
    public static final int PAUSE = 1;
    public static final int EXCEPTION = 0;
    public static final int CANCEL = 3;

    private DownloadManager mDownloadManager;

    private UpdateManager(Context context) {
        super(context);
        mDownloadManager = DownloadManager.getInstance(context);
    }

    private volatile static UpdateManager manager;

    public static UpdateManager getInstance(Context context) {
        if (manager == null) {
            synchronized (UpdateManager.class) {
                if (manager == null) {
                    manager = new UpdateManager(context);
                }
            }
        }
        return manager;
    }


    public void download_apk(String apkUrl, OnUpdateListener onUpdateListener) {
        String apkName = getApkName(DownloadHelper.getUrlFileName(apkUrl));
        // Called before startDownload, so it fires even when the manager ignores the request
        // because a download is already running.
        onUpdateListener.on_start();
        mDownloadManager.startDownload(apkUrl, apkName, new OnDownloadListener() {
            @Override
            public void onSuccess() {
                // The path is read at callback time from the shared manager's fields.
                onUpdateListener.on_complete(mDownloadManager.getDownloadFilePath());
            }

            @Override
            public void onProgress(int progress) {
                onUpdateListener.on_progress(progress);
            }

            @Override
            public void onFailed() {
                onUpdateListener.on_exception(FAIL);
                FileUtils.delFile(mDownloadManager.getDownloadFilePath());
            }

            @Override
            public void onPaused() {
                onUpdateListener.on_exception(PAUSE);
                FileUtils.delFile(mDownloadManager.getDownloadFilePath());
            }

            @Override
            public void onCanceled() {
                onUpdateListener.on_exception(CANCEL);
                FileUtils.delFile(mDownloadManager.getDownloadFilePath());
            }

            @Override
            public void onException() {
                onUpdateListener.on_exception(EXCEPTION);
                FileUtils.delFile(mDownloadManager.getDownloadFilePath());
            }
        });


    }

    /**
     * Keeps the text after the last slash up to the first ".apk", then appends ".apk":
     * "update.apk?v=2" gives "update.apk" and "release" gives "release.apk". Null or empty is
     * returned as is, and the manager then falls back to the URL's file name.
     */
    private String getApkName(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return fileName;
        }
        int end = fileName.indexOf(".apk");
        String preName = fileName.substring(fileName.lastIndexOf("/") + 1, end < 0 ? fileName.length() : end);
        String newApkName = preName + ".apk";
        Log.e("tag", "newApkName = " + preName + "_v.apk");
        return newApkName;


    }
}
