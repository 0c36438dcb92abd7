/*
 * Holds member privilege groups; each group has a name and a xiaji list of entries with a string
 * id, name, image and two int fields, is_confing and type_id.
 */
package com.veldelia.hhshplus.bean;

import java.util.List;

/**
 * Member privilege categories with their sub-items.
 */
public class ResVipCateBean {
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
         * The nested list is read from the key xiaji; keep the field name as it is so that
         * name-based parsing still fills it.
         */
        private List<XiajiBean> xiaji;

        public String getName() {
            return name;
        }

        public List<XiajiBean> getXiaji() {
            return xiaji;
        }

        public static class XiajiBean {
            private String id;
            private String name;
            private String img;
            /**
             * These two are ints here but strings in ResMainCommonBean.DataBean; an unset value
             * reads 0, and a parser such as Gson rejects a non-numeric string for them.
             */
            private int is_confing;
            private int type_id;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public int getIs_confing() {
                return is_confing;
            }

            public int getType_id() {
                return type_id;
            }
        }
    }
}
