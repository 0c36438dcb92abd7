/*
 * Holds a list of media products of one type, each with an id, a title and a price.
 */
package com.veldelia.hhshplus.bean;

import java.util.List;

/**
 * Media (video member) products of one type.
 */
public class ResMediaProductBean {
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
        private String id;
        private String title;
        /**
         * The price is a string; parse it before any arithmetic, e.g. "15.00" to 15.0.
         */
        private String price;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }
    }
}
