/*
 * Holds a list of goods categories, each with a string id, a display name and a picture URL.
 */
package com.veldelia.hhshplus.bean;

import java.util.List;

/**
 * Platform goods categories.
 */
public class ResCommonTypeBean {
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
         * The id is kept as a string even when numeric, so comparing two ids needs equals, not ==.
         */
        private String id;
        private String category_name;
        private String pict_url;

        public String getId() {
            return id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public String getPict_url() {
            return pict_url;
        }
    }
}
