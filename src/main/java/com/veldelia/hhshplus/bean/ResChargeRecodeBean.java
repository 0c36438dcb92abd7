/*
 * Holds a list of recharge records; each record carries its total type, recharge type, money, card
 * number, add time, paid amount and status, all as strings.
 */
package com.veldelia.hhshplus.bean;

import java.util.List;

/**
 * Recharge records.
 */
public class ResChargeRecodeBean {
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
        private String totaltype;
        private String rechargetype;
        /**
         * Amounts stay as strings; parse them before comparing money with paymoney, since as text
         * "10" orders before "9".
         */
        private String money;
        private String cardnum;
        private String addtime;
        private String paymoney;
        /**
         * Status is an opaque string; any meaning of its values lives with the caller.
         */
        private String status;

        public String getTotaltype() {
            return totaltype;
        }

        public String getRechargetype() {
            return rechargetype;
        }

        public String getMoney() {
            return money;
        }

        public String getCardnum() {
            return cardnum;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getPaymoney() {
            return paymoney;
        }

        public String getStatus() {
            return status;
        }
    }
}
