/*
 * Holds a sign-in reply whose result gives the day count as a string and a list of rewards, each
 * carrying one money amount.
 */
package com.veldelia.hhshplus.bean;

import java.util.List;

/**
 * Sign-in reply: days signed and the reward of each day.
 */
public class ResSignBean {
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
         * day is a string; parse it before using it as a count or an index, e.g. "3" to 3.
         */
        private String day;
        /**
         * Entries keep the order the reply gives; nothing here ties an entry to a day number.
         */
        private List<RewardBean> reward;

        public String getDay() {
            return day;
        }

        public List<RewardBean> getReward() {
            return reward;
        }

        public static class RewardBean {
            private String nmoney;

            public String getNmoney() {
                return nmoney;
            }
        }
    }
}
