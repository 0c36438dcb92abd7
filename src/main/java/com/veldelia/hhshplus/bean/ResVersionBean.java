/*
 * Holds a version check reply whose code, message, tag, new-version flag, description and download
 * link all sit at the top level with no result wrapper.
 */
package com.veldelia.hhshplus.bean;

/**
 * Version check reply.
 */
public class ResVersionBean {
    private String code;
    private String msg;
    private String tag;
    /**
     * has_new is a string flag, not a boolean, so callers test it by string comparison.
     */
    private String has_new;
    private String desc;
    private String down_link;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getTag() {
        return tag;
    }

    public String getHas_new() {
        return has_new;
    }

    public String getDesc() {
        return desc;
    }

    public String getDown_link() {
        return down_link;
    }
}
