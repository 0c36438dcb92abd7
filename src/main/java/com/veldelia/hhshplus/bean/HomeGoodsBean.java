/*
 * Wraps a goods list reply in two levels: the result object holds the products array, and each
 * product carries only a short title and an item id.
 */
package com.veldelia.hhshplus.bean;

import java.util.List;

/**
 * Home goods list reply (read by Retrofit's Gson converter).
 */
public class HomeGoodsBean {
    private String code;
    /**
     * Null when the reply lacks a result key, so getResult().getProducts() needs a null check at
     * both steps.
     */
    private ResultBean result;

    public String getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<ProductsBean> products;

        public List<ProductsBean> getProducts() {
            return products;
        }

        public static class ProductsBean {
            private String itemshorttitle;
            private String itemid;

            public String getItemshorttitle() {
                return itemshorttitle;
            }

            public String getItemid() {
                return itemid;
            }
        }
    }
}
