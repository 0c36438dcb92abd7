/*
 * Holds the banner reply as a numeric code plus a list of slides, each carrying an image, a type,
 * a slide name and a URL.
 */
package com.veldelia.hhshplus.bean;

import java.util.List;

/**
 * Home banner reply (read by Retrofit's Gson converter).
 */
public class HomeBanner {
    /**
     * Unlike most replies here this code is an int, so callers compare it as a number rather than
     * as a string.
     */
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String banner;
        private String type;
        private String slide_name;
        private String url;

        public String getBanner() {
            return banner;
        }

        public String getType() {
            return type;
        }

        public String getSlide_name() {
            return slide_name;
        }

        public String getUrl() {
            return url;
        }
    }
}
