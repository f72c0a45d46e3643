// Stand-in for xUtils 2 (com.lidroid.xutils.util.LogUtils): logging through android.util.Log.
package com.lidroid.xutils.util;

import android.util.Log;

public class LogUtils {

    public static String customTagPrefix = "";

    private LogUtils() {
    }

    private static String tag() {
        StackTraceElement caller = new Throwable().getStackTrace()[2];
        String name = caller.getClassName();
        name = name.substring(name.lastIndexOf('.') + 1);
        String tag = name + "." + caller.getMethodName() + "(L:" + caller.getLineNumber() + ")";
        return customTagPrefix.isEmpty() ? tag : customTagPrefix + ":" + tag;
    }

    public static void d(String content) {
        Log.d(tag(), content);
    }

    public static void e(String content) {
        Log.e(tag(), content);
    }

    public static void e(String content, Throwable tr) {
        Log.e(tag(), content, tr);
    }

    public static void i(String content) {
        Log.i(tag(), content);
    }
}
