/*
 * Holds recommended categories, each with a title, image and introduction; unlike most replies
 * here it has no code or message field, so success cannot be checked from this object.
 */
package com.veldelia.hhshplus.bean;

import java.util.List;

/**
 * Recommended categories.
 */
public class ResRecommendCateBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String title;
        private String img;
        private String introduction;

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getIntroduction() {
            return introduction;
        }
    }
}
