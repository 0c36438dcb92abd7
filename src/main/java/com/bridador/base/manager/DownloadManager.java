/*
 * Runs at most one file download at a time through DownloadTask and remembers where that file is
 * written. The task field is shared state: it gates new starts and carries pause and cancel, and
 * the task's finish callback clears it. getDownloadFilePath reads the directory and name saved by
 * the latest accepted start.
 */
package com.bridador.base.manager;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bridador.base.base.BaseManager;
import com.bridador.base.helper.DownloadHelper;
import com.bridador.base.interfaces.OnDownloadListener;
import com.bridador.base.utils.DownloadTask;

public class DownloadManager extends BaseManager {
    /**
     * Holds the default directory from construction on, while the name stays null until the first
     * accepted download.
     */
    private String mFileParentPath = DownloadHelper.getDownloadParentFilePath();
    private String mFileName;
    private DownloadTask downloadTask;
    private volatile static DownloadManager manager;

    public static DownloadManager getInstance(Context context) {
        if (manager == null){
            synchronized (DownloadManager.class){
                if (manager == null){
                    manager = new DownloadManager(context);
                }
            }
        }
        return manager;
    }

    public DownloadManager(Context context) {
        super(context);
    }

    public void startDownload(String url, OnDownloadListener listener) {
        startDownload(url, DownloadHelper.getDownloadParentFilePath(), DownloadHelper.getUrlFileName(url), listener);
    }

    public void startDownload(String url, @NonNull String fileName, OnDownloadListener listener) {
        startDownload(url, DownloadHelper.getDownloadParentFilePath(), fileName, listener);
    }

    /**
     * An empty directory or name falls back to the helper defaults. While a task is still running
     * the call is ignored, and its listener never hears back.
     */
    private void startDownload(String url, @NonNull String mFileParentPath, @NonNull String mFileName, OnDownloadListener listener) {
        if (TextUtils.isEmpty(mFileParentPath)) {
            mFileParentPath = DownloadHelper.getDownloadParentFilePath();
        }
        if (TextUtils.isEmpty(mFileName)) {
            mFileName = DownloadHelper.getUrlFileName(url);
        }
        if (downloadTask == null) {
            this.mFileParentPath = mFileParentPath;
            this.mFileName = mFileName;
            downloadTask = new DownloadTask(listener);
            downloadTask.execute(url, mFileParentPath, mFileName);
            downloadTask.setOnDownloadTaskListener(new DownloadTask.OnDownloadTaskListener() {
                @Override
                public void onFinished() {
                    // Freed here so that the next startDownload is accepted.
                    downloadTask = null;
                }
            });
        }
    }

    public void pauseDownload() {
        if (downloadTask != null) {
            downloadTask.pauseDownload();
        }
    }

    public void cancelDownload() {
        if (downloadTask != null) {
            downloadTask.cancelDownload();
        }
    }

    /**
     * For example "/files/dl" plus "app.apk" gives "/files/dl/app.apk"; before any start the name
     * is null, so null is returned.
     */
    public String getDownloadFilePath() {
        if (!TextUtils.isEmpty(mFileParentPath) && !TextUtils.isEmpty(mFileName)) {
            return mFileParentPath + "/" + mFileName;
        }
        return null;
    }

}
