package com.cyberia.game.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Strings saved for the charge screens (e.g. "dgpayway"); get gives null for a missing key.
 */
public class SaveUserInfoManager {

    private static SaveUserInfoManager instance;
    private final SharedPreferences sp;

    private SaveUserInfoManager(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("user_info", Context.MODE_PRIVATE);
    }

    public static synchronized SaveUserInfoManager getInstance(Context context) {
        if (instance == null) {
            instance = new SaveUserInfoManager(context);
        }
        return instance;
    }

    public String get(String key) {
        return sp.getString(key, null);
    }
}
