package com.veldelia.hhshplus;

public class Constant {
    /**
     * 是否已上线（版本接口的 tag 不是 "1"）
     */
    public static final String ON_LINE = "ON_LINE";
}
