package com.cyberia.common.commonutils;

import com.google.gson.Gson;

/**
 * JSON text of objects.
 */
public class JsonUtils {
    private static final Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }
}
