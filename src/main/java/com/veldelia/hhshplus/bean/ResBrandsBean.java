/*
 * Holds a list of brands, each with an id, two brand names, a logo, an introduction and a nested
 * list of its items with price and sales fields; with no constructors or setters the fields can be
 * filled only reflectively, such as by a JSON parser.
 */
package com.veldelia.hhshplus.bean;

import java.util.List;

/**
 * Brand list with each brand's items.
 */
public class ResBrandsBean {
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
        private String id;
        /**
         * Two separate brand names are carried side by side; which one a screen shows is up to the
         * caller.
         */
        private String fq_brand_name;
        private String tb_brand_name;
        private String brand_logo;
        private String introduce;
        /**
         * The key is the singular item though it holds a list; renaming the field would stop a
         * name-based parser from filling it.
         */
        private List<ItemBean> item;

        public String getId() {
            return id;
        }

        public String getFq_brand_name() {
            return fq_brand_name;
        }

        public String getTb_brand_name() {
            return tb_brand_name;
        }

        public String getBrand_logo() {
            return brand_logo;
        }

        public String getIntroduce() {
            return introduce;
        }

        public List<ItemBean> getItem() {
            return item;
        }

        /**
         * Also the base of ResBrandProductBean's products, so adding or renaming a field here
         * changes both replies.
         */
        public static class ItemBean {
            private String itemid;
            private String itemshorttitle;
            private String itempic;
            /**
             * Prices and the sales count are strings, so arithmetic needs parsing first and a
             * non-numeric value fails there.
             */
            private String itemprice;
            private String itemendprice;
            private String itemsale;

            public String getItemid() {
                return itemid;
            }

            public String getItemshorttitle() {
                return itemshorttitle;
            }

            public String getItempic() {
                return itempic;
            }

            public String getItemprice() {
                return itemprice;
            }

            public String getItemendprice() {
                return itemendprice;
            }

            public String getItemsale() {
                return itemsale;
            }
        }
    }
}
