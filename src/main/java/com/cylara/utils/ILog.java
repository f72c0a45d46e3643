package com.cylara.utils;

/**
 * A log sink with the four levels the SDK writes at.
 */
public interface ILog {

    void debug(String tag, String msg);

    void error(String tag, String msg);

    void info(String tag, String msg);

    void warn(String tag, String msg);
}
