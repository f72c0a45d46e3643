package com.cyberia.game.ui.user.provider;

import com.google.gson.reflect.TypeToken;

/**
 * Gson helpers for the provider side.
 */
public class JSONUtils {

    public static <T> T fromJson(String json, TypeToken<T> typeToken) {
        return GsonUtil.get().fromJson(json, typeToken.getType());
    }
}
