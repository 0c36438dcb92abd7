/*
 * Holds a list of recommendation entries that each carry only a picture URL, next to the usual
 * string code and message.
 */
package com.veldelia.hhshplus.bean;

import java.util.List;

/**
 * Platform recommendation pictures.
 */
public class ResCommonRecommendBean {
    private String code;
    private String msg;
    private List<ResultBean> result;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Fields left unset stay null, so an entry with no picture yields null here.
         */
        private String pic_url;

        public String getPic_url() {
            return pic_url;
        }
    }
}
