/*
 * Wraps a native audio/video path behind static calls: init brings the native side up once,
 * release tears it down once, and inject hands stream samples to it. A class-level lock and the
 * initialized flag turn repeated init or release calls into no-ops until the other one runs.
 */
package com.cylara.acsdk.codec;

import com.cylara.acsdk.core.StreamSample;
import com.cylara.utils.Logger;

public class Amlogic {
    private static boolean initialized = false;

    public static void init() {
        synchronized (Amlogic.class) {
            if (!initialized) {
                // The flag is set before the native calls, so even a non-zero nativeInit result
                // counts as initialized; return codes are only logged.
                initialized = true;

                int ret;
                ret = nativeInit();
                Logger.info("Amlogic", "nativeInit()=" + ret);
                ret = nativeAudioVideoInit();
                Logger.info("Amlogic", "nativeAudioVideoInit()=" + ret);
            }
        }
    }

    public static void release() {
        synchronized (Amlogic.class) {
            if (initialized) {
                initialized = false;

                int ret;
                ret = nativeStop();
                Logger.info("Amlogic", "nativeStop()=" + ret);
                ret = nativeUninit();
                Logger.info("Amlogic", "nativeUninit()=" + ret);
            }
        }
    }

    /**
     * Zero from the native call counts as success. This call does not consult the initialized
     * flag.
     */
    public static boolean inject(StreamSample sa) {
        return nativeInject(sa) == 0;
    }

    /********************************************
     * Native interfaces
     ********************************************/
    private static native int nativeInit();

    private static native int nativeUninit();

    private static native int nativeAudioVideoInit();

    private static native int nativeStop();

    private static native int nativeInject(StreamSample sa);
}
