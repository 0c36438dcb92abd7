// Stand-in for the Alibaba Baichuan sign-in SDK (not served by the registries here): AlibcLoginCallback.
package com.alibaba.baichuan.trade.biz.login;

public interface AlibcLoginCallback {

    void onSuccess(int code, String userId, String userNick);

    void onFailure(int code, String msg);
}
