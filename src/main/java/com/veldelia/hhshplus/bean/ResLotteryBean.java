/*
 * Holds a draw reply whose result object carries only the drawn entry's name.
 */
package com.veldelia.hhshplus.bean;

/**
 * Lottery draw reply.
 */
public class ResLotteryBean {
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
         * Null when the reply has no result or no name key, so check getResult() first.
         */
        private String name;

        public String getName() {
            return name;
        }
    }
}
