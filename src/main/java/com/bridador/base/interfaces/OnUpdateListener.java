package com.bridador.base.interfaces;

/**
 * Description:
 * 版本更新回调
 */
public interface OnUpdateListener {

    /**
     * 下载开始
     */
    void on_start();

    /**
     * @param status 更新状态： 0-异常  1-暂停 2-失败  3-取消
     */
    void on_exception(int status);

    /**
     * @param progress 下载进度
     */
    void on_progress(int progress);

    /**
     * 下载成功
     *
     * @param absoluteFilePath apk绝对路径
     */
    void on_complete(String absoluteFilePath);
}
