/*
 * Holds the article list reply: a string code, a message and a list of entries with title,
 * creation time, description and video URL, filled by Gson from matching JSON keys.
 */
package com.veldelia.hhshplus.bean;

import java.util.List;

/**
 * Article (notice) list reply (read by Retrofit's Gson converter).
 */
public class HomeMsg {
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
        private String title;
        /**
         * Kept as the raw string from the reply; nothing here parses it into a date.
         */
        private String createtime;
        private String description;
        private String video_url;

        public String getTitle() {
            return title;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getDescription() {
            return description;
        }

        public String getVideo_url() {
            return video_url;
        }
    }
}
