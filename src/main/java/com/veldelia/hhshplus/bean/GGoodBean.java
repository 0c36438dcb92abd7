/*
 * Holds a list reply of goods entries, each with a name, a content text and a picture URL, which
 * Retrofit's Gson converter fills from JSON keys of the same names.
 */
package com.veldelia.hhshplus.bean;

import java.util.List;

/**
 * 有好货 grid reply.
 */
public class GGoodBean {
    /**
     * Left null when the reply has no result key.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String name;
        private String content;
        private String pic_url;

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public String getPic_url() {
            return pic_url;
        }
    }
}
