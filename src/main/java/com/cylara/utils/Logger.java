package com.cylara.utils;

import android.util.Log;

/**
 * Static logging front of the SDK: every call goes to the installed ILog, or to logcat while none
 * is set, and lines below the level are dropped.
 */
public final class Logger {
    private static volatile ILog logger;
    private static volatile int level = Log.DEBUG;

    private Logger() {
    }

    public static ILog getLogger() {
        return logger;
    }

    public static void setLogger(ILog log) {
        logger = log;
    }

    public static void setLevel(int lvl) {
        level = lvl;
    }

    public static void debug(String tag, String msg) {
        if (level > Log.DEBUG) return;
        ILog log = logger;
        if (log != null) log.debug(tag, msg);
        else Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        if (level > Log.INFO) return;
        ILog log = logger;
        if (log != null) log.info(tag, msg);
        else Log.i(tag, String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        if (level > Log.WARN) return;
        ILog log = logger;
        if (log != null) log.warn(tag, msg);
        else Log.w(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        ILog log = logger;
        if (log != null) log.error(tag, msg);
        else Log.e(tag, String.valueOf(msg));
    }

    public static void error(String tag, String format, Object... args) {
        error(tag, String.format(format, args));
    }

    public static void infoFormatted(String tag, String format, Object... args) {
        if (level > Log.INFO) return;
        info(tag, String.format(format, args));
    }
}
