package com.veldelia.hhshplus.bean;

/**
 * Product detail: the item has the fields of a goods list row.
 */
public class ResGoodsDetailBean {
    private String code;
    private String msg;
    private ResShopListsBean.ResultBean result;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ResShopListsBean.ResultBean getResult() {
        return result;
    }
}
