/*
 * Holds an avatar upload reply: a string code and a result whose only field is the avatar value.
 */
package com.veldelia.hhshplus.bean;

/**
 * Avatar upload reply.
 */
public class ResUpImageBean {
    private String code;
    private ResultBean result;

    public String getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String avatar;

        public String getAvatar() {
            return avatar;
        }
    }
}
