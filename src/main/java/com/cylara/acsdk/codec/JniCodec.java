/*
 * Base for codec objects backed by a native encoder or decoder. The constructor allocates one for
 * a thread index and keeps its handle. The public native methods open, feed and close it.
 * Subclasses can override the empty onStream and onFrame hooks.
 */
package com.cylara.acsdk.codec;

import com.cylara.acsdk.core.FrameSample;
import com.cylara.acsdk.core.MediaInfo;
import com.cylara.acsdk.core.StreamSample;

public abstract class JniCodec {

    /**
     * Comes from nativeEncAlloc or nativeDecAlloc, chosen by the constructor's isEncode, and is
     * fixed for the object's lifetime.
     */
    private final long mNativeHandle;

    public JniCodec(int threadId, boolean isEncode) {
        mNativeHandle = isEncode ? nativeEncAlloc(threadId) : nativeDecAlloc(threadId);
    }

    protected void onStream(StreamSample sa) {
    }

    protected void onFrame(FrameSample fr) {
    }

    public native boolean nativeDecDecode(StreamSample sa);

    public native void nativeDecClose();

    public native boolean nativeDecOpen(MediaInfo vi, MediaInfo ai, int vmode);

    public native boolean nativeEncSetInput(MediaInfo pf);

    public native boolean nativeEncEncode(FrameSample fr);

    public native void nativeEncClose();

    public native boolean nativeEncOpen(MediaInfo vi, MediaInfo ai, int vmode);

    public native boolean nativeEncReqIframe();

    public native boolean nativeEncChangeProfile(MediaInfo pf);

    /********************************************
     * Native functions
     ********************************************/
    private static native long nativeDecAlloc(int index);

    private static native long nativeEncAlloc(int index);

    public static native void nativeClassInit();
}
