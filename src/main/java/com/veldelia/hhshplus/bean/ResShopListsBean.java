/*
 * Holds one page of goods: an int code, a message, the page number and the rows, each with item
 * id, title, picture, an int goods type, final price, coupon price, coupon amount and monthly
 * sales.
 */
package com.veldelia.hhshplus.bean;

import java.util.List;

/**
 * Goods list page.
 */
public class ResShopListsBean {
    private int code;
    private String msg;
    /**
     * The page number comes back with the rows, so a caller paging forward can read which page it
     * received.
     */
    private int page;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getPage() {
        return page;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * ResGoodsDetailBean uses this same class for its item, so a field added here also appears in
     * the detail reply.
     */
    public static class ResultBean {
        private String num_iid;
        private String title;
        private String pict_url;
        /**
         * goods_type is the only int in a row; an unset value reads 0, not null.
         */
        private int goods_type;
        private String zk_final_price;
        private String coupon_price;
        private String coupon_money;
        private String month_sales;

        public String getNum_iid() {
            return num_iid;
        }

        public String getTitle() {
            return title;
        }

        public String getPict_url() {
            return pict_url;
        }

        public int getGoods_type() {
            return goods_type;
        }

        public String getZk_final_price() {
            return zk_final_price;
        }

        public String getCoupon_price() {
            return coupon_price;
        }

        public String getCoupon_money() {
            return coupon_money;
        }

        public String getMonth_sales() {
            return month_sales;
        }
    }
}
