/*
 * Payload sent through EventBus: an object, plus an optional tag and flag that receivers can use
 * to tell events apart. There are no setters, so values are fixed at construction.
 */
package com.bridador.base.bean;

/**
 * 页面之间通过 EventBus 传递的数据
 */
public class EventBean {
    private Object object;
    private String tag;
    private String flag;

    public EventBean(Object object) {
        this.object = object;
    }

    public EventBean(Object object, String tag) {
        // The constructors chain, so any tag or flag not given stays null.
        this(object);
        this.tag = tag;
    }

    public EventBean(Object object, String tag, String flag) {
        this(object, tag);
        this.flag = flag;
    }

    public Object getObject() {
        return object;
    }

    public String getTag() {
        return tag;
    }

    public String getFlag() {
        return flag;
    }
}
