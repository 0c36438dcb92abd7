package com.veldelia.hhshplus.bean;

/**
 * Hotel page reply: result is the page url.
 */
public class ResHotelBean {
    private String code;
    private String msg;
    private String result;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getResult() {
        return result;
    }
}
