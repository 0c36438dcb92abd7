package com.bridador.base.interfaces;

public interface OnDownloadListener {
    /**
     * 下载完成
     */
    void onSuccess();

    /**
     * 正在下载
     *
     * @param progress 下载进度
     */
    void onProgress(int progress);

    /**
     * 下载失败
     */
    void onFailed();


    /**
     * 暂停
     */
    void onPaused();

    /**
     * 取消
     */
    void onCanceled();

    /**
     * 异常
     */
    void onException();
}
