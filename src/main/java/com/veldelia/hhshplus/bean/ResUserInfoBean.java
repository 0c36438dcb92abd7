/*
 * Holds the user info reply: a code, a message and a result with contact, display, account, token,
 * user id and level fields, all strings.
 */
package com.veldelia.hhshplus.bean;

/**
 * User info.
 */
public class ResUserInfoBean {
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
        private String phone;
        private String nick_name;
        private String avatar;
        private String ali_account;
        private String name;
        /**
         * The token travels in the same object as the profile fields, so logging or persisting the
         * whole bean also writes the token.
         */
        private String token;
        private String user_id;
        /**
         * level is a string; compare it with equals or parse it, since as text "10" sorts before
         * "9".
         */
        private String level;

        public String getPhone() {
            return phone;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getAli_account() {
            return ali_account;
        }

        public String getName() {
            return name;
        }

        public String getToken() {
            return token;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getLevel() {
            return level;
        }
    }
}
