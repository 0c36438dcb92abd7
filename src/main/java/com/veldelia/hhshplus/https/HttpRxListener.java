package com.veldelia.hhshplus.https;

public interface HttpRxListener {
    /**
     * @param response  成功时为解析好的 bean，失败时为错误信息
     * @param isSuccess 是否成功
     * @param reqType   请求类型
     */
    void httpResponse(Object response, boolean isSuccess, int reqType);
}
