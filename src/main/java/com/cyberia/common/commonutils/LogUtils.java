package com.cyberia.common.commonutils;

import android.util.Log;

/**
 * Log output under one tag.
 */
public class LogUtils {
    private static final String TAG = "GameBox";

    public static void loge(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void logi(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
