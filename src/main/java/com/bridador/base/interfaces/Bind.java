/*
 * Marks a class with one layout resource id; RUNTIME retention keeps it readable by reflection,
 * and TYPE limits it to classes.
 */
package com.bridador.base.interfaces;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 页面布局：BaseActivity 读取 layoutId 作为内容布局
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Bind {
    int layoutId();
}
