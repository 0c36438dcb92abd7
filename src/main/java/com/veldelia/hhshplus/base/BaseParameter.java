/*
 * A request parameter map preset with a timestamp in seconds, is_new "1" and a sign; callers add
 * more entries with put.
 */
package com.veldelia.hhshplus.base;

import com.bridador.base.utils.XUtils;

import java.util.HashMap;

/**
 * RtRxOkHttp 的请求参数：带签名字段，其余参数用 put 加入
 */
public class BaseParameter extends HashMap<String, String> {

    public static BaseParameter getHashMap() {
        long times = System.currentTimeMillis() / 1000;
        BaseParameter map = new BaseParameter();
        map.put("timestamp", String.valueOf(times));
        map.put("is_new", "1");
        // The sign uses the same seconds value as the timestamp field and an empty arg, so entries
        // added later with put are not part of it.
        map.put("sign", XUtils.sign(times, ""));
        return map;
    }
}
