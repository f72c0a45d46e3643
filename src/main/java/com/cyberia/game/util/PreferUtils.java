package com.cyberia.game.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyberia.game.xutils.x;

/**
 * App preferences without a context at hand (e.g. aoYouDeviceId).
 */
public class PreferUtils {

    private static final String NAME = "prefer";

    private static SharedPreferences sp() {
        return x.app().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }
}
