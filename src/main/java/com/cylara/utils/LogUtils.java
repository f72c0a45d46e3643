package com.cylara.utils;

/**
 * Short form for widget code: logs at info level through Logger.
 */
public final class LogUtils {

    private LogUtils() {
    }

    public static void log(String tag, String msg) {
        Logger.info(tag, msg);
    }
}
