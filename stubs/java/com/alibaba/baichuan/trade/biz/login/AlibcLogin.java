// Stand-in for the Alibaba Baichuan sign-in SDK (not served by the registries here): AlibcLogin.
// The sign-in service is not rebuilt: showLogin succeeds at once with a new session.
package com.alibaba.baichuan.trade.biz.login;

import com.ali.auth.third.core.model.Session;

import java.util.UUID;

public class AlibcLogin {

    private static final AlibcLogin INSTANCE = new AlibcLogin();

    private Session session;

    private AlibcLogin() {
    }

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public void showLogin(AlibcLoginCallback callback) {
        session = new Session();
        session.topAccessToken = UUID.randomUUID().toString();
        callback.onSuccess(0, "", "");
    }

    public void logout(AlibcLoginCallback callback) {
        session = null;
        callback.onSuccess(0, "", "");
    }

    /**
     * The current session, or null when not signed in.
     */
    public Session getSession() {
        return session;
    }
}
