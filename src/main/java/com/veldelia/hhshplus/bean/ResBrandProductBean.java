/*
 * Holds one brand's product reply, whose result object wraps a products list.
 */
package com.veldelia.hhshplus.bean;

import java.util.List;

/**
 * Products of one brand.
 */
public class ResBrandProductBean {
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

    /**
     * The products list sits one level below the reply, under result, so reaching it takes two
     * getters.
     */
    public static class ResultBean {
        private List<ProductsBean> products;

        public List<ProductsBean> getProducts() {
            return products;
        }

        /**
         * A brand item with its coupon.
         */
        public static class ProductsBean extends ResBrandsBean.ResultBean.ItemBean {
            /**
             * Each product inherits the six item fields of ResBrandsBean.ResultBean.ItemBean, id,
             * short title, picture, price, end price and sales, and adds only this coupon amount,
             * kept as a string.
             */
            private String couponmoney;

            public String getCouponmoney() {
                return couponmoney;
            }
        }
    }
}
