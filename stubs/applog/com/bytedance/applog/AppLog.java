// Stand-in for ByteDance AppLog (com.bytedance.applog.AppLog), an analytics SDK. Plain stand-in:
// events are written to the log and nothing is sent.
package com.bytedance.applog;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class AppLog {

    private static final String TAG = "AppLog";

    private static InitConfig config;
    private static boolean started;
    private static String userUniqueId;

    private AppLog() {
    }

    public static void init(Context context, InitConfig initConfig, Activity activity) {
        config = initConfig;
        if (initConfig.autoStart()) start();
    }

    public static void start() {
        started = true;
    }

    public static void setEncryptAndCompress(boolean enable) {
    }

    public static void setUserUniqueID(String id) {
        userUniqueId = id;
    }

    public static String getUserUniqueID() {
        return userUniqueId;
    }

    public static void onEventV3(String event, JSONObject params) {
        if (started) Log.d(TAG, "event " + event + " " + params);
    }
}
