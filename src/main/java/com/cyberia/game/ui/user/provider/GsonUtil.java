/*
 * Shares one Gson instance, created at class load, with every caller.
 */
package com.cyberia.game.ui.user.provider;

import com.google.gson.Gson;

public class GsonUtil {
    private static Gson gson = new Gson();

    private GsonUtil() {
    }

    public static Gson get() {
        return gson;
    }

}
