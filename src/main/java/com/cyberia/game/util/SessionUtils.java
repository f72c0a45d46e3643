package com.cyberia.game.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyberia.game.xutils.x;

/**
 * Values kept between launches: the cached splash ad, whether to show it, the package tag, and
 * whether guests may download (guest_downloadable from the server).
 */
public class SessionUtils {

    private static final String NAME = "session";
    private static final String KEY_ADV_STRING = "adv_string";
    private static final String KEY_ADV_TAG = "adv_tag";
    private static final String KEY_PACKAGE_TAG = "package_tag";
    private static final String KEY_DOWNLOAD_STATE = "download_state";

    private static SharedPreferences sp() {
        return x.app().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putAdvString(String adv) {
        sp().edit().putString(KEY_ADV_STRING, adv).apply();
    }

    public static String getAdvString() {
        return sp().getString(KEY_ADV_STRING, "");
    }

    public static void putAdvTag(boolean tag) {
        sp().edit().putBoolean(KEY_ADV_TAG, tag).apply();
    }

    public static boolean getAdvTag() {
        return sp().getBoolean(KEY_ADV_TAG, false);
    }

    public static void putPackageTagString(String tag) {
        sp().edit().putString(KEY_PACKAGE_TAG, tag).apply();
    }

    public static void putDownLoadState(boolean state) {
        sp().edit().putBoolean(KEY_DOWNLOAD_STATE, state).apply();
    }

    public static boolean getDownLoadState() {
        return sp().getBoolean(KEY_DOWNLOAD_STATE, false);
    }
}
