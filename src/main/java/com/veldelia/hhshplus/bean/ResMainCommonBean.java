/*
 * Holds a category detail reply: one top image plus a list of entries, each with a title, an
 * image, a third id, a type id and a configuration flag.
 */
package com.veldelia.hhshplus.bean;

import java.util.List;

/**
 * Main category detail: top picture and entries.
 */
public class ResMainCommonBean {
    private String code;
    private String msg;
    private ResultBean result;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * The top image and each entry's image share the key name img at different depths.
         */
        private String img;
        private List<DataBean> data;

        public String getImg() {
            return img;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String title;
            private String img;
            private String thirdid;
            /**
             * type_id and is_confing are strings here, while ResVipCateBean.XiajiBean holds the
             * same keys as ints, so code handling both must convert one side, e.g. "1" against 1.
             */
            private String type_id;
            /**
             * The field keeps the spelling is_confing so that a name-based parser still fills it.
             */
            private String is_confing;

            public String getTitle() {
                return title;
            }

            public String getImg() {
                return img;
            }

            public String getThirdid() {
                return thirdid;
            }

            public String getType_id() {
                return type_id;
            }

            public String getIs_confing() {
                return is_confing;
            }
        }
    }
}
