/*
 * Downloads one URL to a file on a new thread and reports progress and the final status on the
 * main thread. download returns one of five private status codes, and finish maps that code to the
 * matching OnDownloadListener method and then calls the optional task listener. pauseDownload and
 * cancelDownload only set volatile flags, which the copy loop checks between chunks.
 */
package com.bridador.base.utils;

import android.os.Handler;
import android.os.Looper;

import com.bridador.base.interfaces.OnDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载任务：在子线程下载，进度和结果回到主线程
 */
public class DownloadTask {
    /**
     * Status codes passed from the worker thread to finish; any value other than the first four
     * falls into the default branch as an exception.
     */
    private static final int SUCCESS = 0;
    private static final int FAILED = 1;
    private static final int PAUSED = 2;
    private static final int CANCELED = 3;
    private static final int EXCEPTION = 4;

    public interface OnDownloadTaskListener {
        void onFinished();
    }

    private final OnDownloadListener listener;
    private OnDownloadTaskListener taskListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set from the caller's thread and read by the worker, hence volatile; once set, they stay set
     * for this instance.
     */
    private volatile boolean isPaused;
    private volatile boolean isCanceled;
    /**
     * Starts at -1 so that a first progress of 0 percent is still posted.
     */
    private int lastProgress = -1;

    public DownloadTask(OnDownloadListener listener) {
        this.listener = listener;
    }

    public void setOnDownloadTaskListener(OnDownloadTaskListener taskListener) {
        this.taskListener = taskListener;
    }

    public void execute(String url, String parentPath, String fileName) {
        new Thread(() -> {
            int status = download(url, new File(parentPath, fileName));
            handler.post(() -> finish(status));
        }).start();
    }

    private int download(String url, File file) {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return FAILED;
            }
            long total = body.contentLength();
            // An unknown length (contentLength returns -1) cannot give a percentage, so the
            // download ends as EXCEPTION.
            if (total <= 0) {
                return EXCEPTION;
            }
            long done = 0;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    // Checked after a read but before its write, so the chunk just read is
                    // dropped.
                    if (isCanceled) {
                        return CANCELED;
                    }
                    if (isPaused) {
                        return PAUSED;
                    }
                    out.write(buffer, 0, len);
                    done += len;
                    // Gives an integer percent: total 20000 and done 8192 give 8192*100/20000 =
                    // 40.
                    publishProgress((int) (done * 100 / total));
                }
            }
            // A stream that ends short of the announced length counts as EXCEPTION, not SUCCESS.
            return done == total ? SUCCESS : EXCEPTION;
        } catch (IOException e) {
            // An IOException after cancelDownload is reported as CANCELED; otherwise it is
            // reported as FAILED.
            return isCanceled ? CANCELED : FAILED;
        }
    }

    private void publishProgress(int progress) {
        // Posts only when the whole percent rises, so at most 101 progress posts reach the main
        // thread.
        if (progress > lastProgress) {
            lastProgress = progress;
            handler.post(() -> listener.onProgress(progress));
        }
    }

    private void finish(int status) {
        switch (status) {
            case SUCCESS:
                listener.onSuccess();
                break;
            case FAILED:
                listener.onFailed();
                break;
            case PAUSED:
                listener.onPaused();
                break;
            case CANCELED:
                listener.onCanceled();
                break;
            default:
                listener.onException();
                break;
        }
        if (taskListener != null) {
            taskListener.onFinished();
        }
    }

    public void pauseDownload() {
        isPaused = true;
    }

    public void cancelDownload() {
        isCanceled = true;
    }
}
