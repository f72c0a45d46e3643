/*
 * Loads the native libraries and sets up native class bindings. loadNativeLibraries first loads
 * libesplayer, preferring the system copy and otherwise extracting the one for the device ABI from
 * assets, then loads the bundled libraries by name in a fixed sequence. initClasses calls
 * nativeClassInit on each listed class, ending with this one, and the remaining methods forward to
 * AcsNative.
 */
package com.cylara.acsdk.adapter;

import android.content.Context;
import android.os.Build;

import com.cylara.acsdk.core.AcsInput;
import com.cylara.acsdk.core.AcsStatistic;
import com.cylara.acsdk.core.MediaInfo;
import com.cylara.acsdk.core.Slot;
import com.cylara.acsdk.core.StreamSample;
import com.cylara.acsdk.media.MediaHelper;
import com.cylara.utils.AppContext;
import com.cylara.utils.FileHelper;
import com.cylara.utils.Logger;

import java.io.File;

@SuppressWarnings("unused")
public final class JniNative {
    /**
     * Static utility; never instantiated.
     */
    private JniNative() {
    }

    /**
     * Copies the asset at libraryName into the app-private lib directory and returns the copy's
     * path, named by the asset's last path segment: lib/arm64-v8a/libesplayer.so becomes <lib
     * dir>/libesplayer.so.
     */
    private static File extractLibrary(Context context, String libraryName) {
        File dir = context.getDir("lib", Context.MODE_PRIVATE);
        FileHelper.copyAssetFile(context, libraryName, dir.getAbsolutePath());
        File source = new File(libraryName);
        return new File(dir, source.getName());
    }

    /**
     * Logs the ABI, then loads libesplayer before the five bundled libraries, in the order
     * written.
     */
    public static void loadNativeLibraries() {
        Logger.info("JniNative", "CPU_ABI=" + Build.CPU_ABI);
        Context context = AppContext.getContext();
        loadEsPlayer(context);
        System.loadLibrary("yuv");
        System.loadLibrary("acsdk-framework");
        System.loadLibrary("acsdk-consumer");
        System.loadLibrary("acsdk-shared");
        System.loadLibrary("acsplayer");
    }

    private static void loadEsPlayer(Context context) {
        // Any ABI containing "64", such as arm64-v8a or x86_64, checks /system/lib64; all others
        // check /system/lib.
        File system = new File((Build.CPU_ABI.contains("64") ? "/system/lib64" : "/system/lib") + "/libesplayer.so");
        if (system.exists()) {
            System.load(system.getAbsolutePath());
        } else {
            // Fallback when no system copy exists: extract from assets under lib/<ABI>/ and load
            // it by absolute path.
            File path = extractLibrary(context, "lib/" + Build.CPU_ABI + "/libesplayer.so");
            System.load(path.getAbsolutePath());
        }
    }

    public static void initClasses() {
        AcsStatistic.nativeClassInit();
        MediaInfo.nativeClassInit();
        AcsInput.nativeClassInit();
        MediaHelper.nativeClassInit();
        Slot.nativeClassInit();
        StreamSample.nativeClassInit();
        JniNative.nativeClassInit();
    }

    private static void nativeClassInit() { AcsNative.jniNativeClassInit(); }

    public static void nativeDebug(String msg) { AcsNative.jniNativeDebug(msg); }

    public static void nativeDeinit() { AcsNative.jniNativeDeinit(); }

    public static void nativeInit(String license, String platform) { AcsNative.jniNativeInit(license, platform); }

    public static void nativeRelease() { AcsNative.jniNativeRelease(); }
}
