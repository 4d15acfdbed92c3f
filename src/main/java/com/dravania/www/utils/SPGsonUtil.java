/*
 * Shares one Gson instance for all parsing; the result is cast to the caller's T without a check.
 */
package com.dravania.www.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class SPGsonUtil {

    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
