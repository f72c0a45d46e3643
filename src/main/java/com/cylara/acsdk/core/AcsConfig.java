package com.cylara.acsdk.core;

import android.os.Build;

import com.cylara.utils.AppContext;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The player engine's configuration store: numbered sections of named int and string fields,
 * plus a string cache for values fetched at run time (platform, env, resUrl). The engine and the
 * Java side read and write the same store.
 * Sections used: 0 device, 3 network, 4 video, 5 performance, 6 connectivity, 11 playback.
 */
public class AcsConfig {
    private static final String VERSION = "3.2.0";
    private static final Map<String, Integer> ints = new ConcurrentHashMap<>();
    private static final Map<String, String> strings = new ConcurrentHashMap<>();
    private static final Map<String, String> cache = new ConcurrentHashMap<>();

    protected AcsConfig() {
    }

    private static String key(int section, String name) {
        return section + "/" + name;
    }

    public static void nativeWriteInt(int section, String name, int value) {
        ints.put(key(section, name), value);
    }

    public static int nativeReadInt(int section, String name) {
        Integer v = ints.get(key(section, name));
        return v == null ? -1 : v;
    }

    public static void nativeWriteString(int section, String name, String value) {
        if (value == null) {
            strings.remove(key(section, name));
        } else {
            strings.put(key(section, name), value);
        }
    }

    public static String nativeReadString(int section, String name) {
        return strings.get(key(section, name));
    }

    public static void nativeCacheSet(String name, String value) {
        if (value != null) cache.put(name, value);
    }

    public static String nativeCacheGet(String name) {
        return cache.get(name);
    }

    /** The engine's own version. */
    public static String getVersion() {
        return VERSION;
    }

    /** The Android release the engine runs on. */
    public static String getSdkVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * The folder for logs, profiles and perf statistics, under the app's files folder.
     */
    public static String getDataDir() {
        File dir = new File(AppContext.getContext().getFilesDir(), "acsdk");
        if (!dir.exists()) dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
