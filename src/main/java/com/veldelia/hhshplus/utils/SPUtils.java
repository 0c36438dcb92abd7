/*
 * Static helpers that read and write login values by key. Each call builds a new SPHelper from
 * MyApp's instance, so no helper is kept. TOKEN and IS_LOGIN are the keys AppLoginActivity writes
 * through s.
 */
package com.veldelia.hhshplus.utils;

import com.bridador.base.utils.SPHelper;
import com.veldelia.hhshplus.base.MyApp;

/**
 * 登录信息，与 BaseActivity 的 s 是同一份存储
 */
public class SPUtils {

    private static SPHelper sp() {
        return new SPHelper(MyApp.getInstance());
    }

    public static String getToken() {
        return sp().getString("TOKEN");
    }

    public static void saveToken(String token) {
        sp().putString("TOKEN", token);
    }

    public static boolean isLogin() {
        return sp().getBoolean("IS_LOGIN");
    }

    public static void saveAccessToken(String accessToken) {
        sp().putString("ACCESS_TOKEN", accessToken);
    }

    public static void savePhone(String phone) {
        sp().putString("PHONE", phone);
    }
}
