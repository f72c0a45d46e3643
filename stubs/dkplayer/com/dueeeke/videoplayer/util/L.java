// Stand-in for DKPlayer 3 (com.dueeeke.videoplayer.util.L): the player's logging, through
// android.util.Log under the tag "DKPlayer".
package com.dueeeke.videoplayer.util;

import android.util.Log;

public final class L {

    private static final String TAG = "DKPlayer";

    private static boolean isDebug = true;

    private L() {
    }

    public static void setDebug(boolean debug) {
        isDebug = debug;
    }

    public static void d(String msg) {
        if (isDebug) Log.d(TAG, msg);
    }

    public static void e(String msg) {
        if (isDebug) Log.e(TAG, msg);
    }

    public static void i(String msg) {
        if (isDebug) Log.i(TAG, msg);
    }

    public static void w(String msg) {
        if (isDebug) Log.w(TAG, msg);
    }
}
