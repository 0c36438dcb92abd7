/*
 * Holds the home category grid as a list of cells, each with a short name, a long name, a picture
 * and a type string.
 */
package com.veldelia.hhshplus.bean;

import java.util.List;

/**
 * Home category grid.
 */
public class ResHomeCateBean {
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
        private String name;
        /**
         * name and long_name are independent values; neither is derived from the other here.
         */
        private String long_name;
        private String pic;
        /**
         * type is a string, so any dispatch on it means string comparison.
         */
        private String type;

        public String getName() {
            return name;
        }

        public String getLong_name() {
            return long_name;
        }

        public String getPic() {
            return pic;
        }

        public String getType() {
            return type;
        }
    }
}
