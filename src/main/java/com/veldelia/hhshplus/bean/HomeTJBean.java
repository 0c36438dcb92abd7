package com.veldelia.hhshplus.bean;

/**
 * Home recommendation reply (read by Retrofit's Gson converter).
 */
public class HomeTJBean {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
