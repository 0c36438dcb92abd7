/*
 * Holds a list of goods, each with an item id, title, picture URL, monthly sales, coupon price,
 * coupon amount and a rebate amount, all strings.
 */
package com.veldelia.hhshplus.bean;

import java.util.List;

/**
 * Shop list goods (CommonGoodAdapter rows).
 */
public class ResCommonGoodBean {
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
        private String num_iid;
        private String title;
        private String pict_url;
        /**
         * Every numeric value here is a string, so a field left unset reads null rather than 0 and
         * any formatting must allow for that.
         */
        private String month_sales;
        private String coupon_price;
        private String coupon_money;
        /**
         * fanli_money is the only field here absent from ResShopListsBean.ResultBean; the two row
         * types otherwise share id, title, picture, sales and coupon fields.
         */
        private String fanli_money;

        public String getNum_iid() {
            return num_iid;
        }

        public String getTitle() {
            return title;
        }

        public String getPict_url() {
            return pict_url;
        }

        public String getMonth_sales() {
            return month_sales;
        }

        public String getCoupon_price() {
            return coupon_price;
        }

        public String getCoupon_money() {
            return coupon_money;
        }

        public String getFanli_money() {
            return fanli_money;
        }
    }
}
