/*
 * Holds the home picture rows, each with a name, an image, a type string and a URL.
 */
package com.veldelia.hhshplus.bean;

import java.util.List;

/**
 * Home picture rows.
 */
public class ResHomePicBean {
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
        private String img;
        /**
         * Same type-plus-url pair as HomeBanner.DataBean, but here the image key is img and the
         * reply's code is a string rather than an int.
         */
        private String type;
        private String url;

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }
    }
}
