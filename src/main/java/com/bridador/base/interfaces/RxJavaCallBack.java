package com.bridador.base.interfaces;

public interface RxJavaCallBack {
    /**
     * 请求成功
     *
     * @param t   返回数据
     * @param tag 请求标记
     */
    void response(Object t, String tag);

    /**
     * 请求失败
     */
    void error(String msg);
}
