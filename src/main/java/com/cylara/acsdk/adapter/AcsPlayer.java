/*
 * Connects the native player to application callbacks. nativeInit passes this instance to native
 * code, and the protected methods receive media setup, frames, teardown, status and control events
 * for it, handing each to the matching PlayCallback, RecordCallback or CtrlCallback stored through
 * the setters. The static native methods are plain forwards to AcsNative, and the three public
 * static helpers at the end check their arguments before calling them. Exceptions from callbacks
 * are logged and swallowed, except where noted below.
 */
package com.cylara.acsdk.adapter;

import android.os.Bundle;
import android.text.TextUtils;

import com.cylara.acsdk.core.AcsInput;
import com.cylara.acsdk.core.MediaInfo;
import com.cylara.acsdk.core.Slot;
import com.cylara.acsdk.core.StreamSample;
import com.cylara.utils.Logger;

import org.json.JSONObject;

@SuppressWarnings("unused")
public final class AcsPlayer
{
    /**
     * Generic argument bundle passed with status callbacks; nothing here gives code, value, data
     * or msg a fixed meaning.
     */
    public static class AcsArgs {
        public int code;
        public int value;
        public Object data;
        public String msg;

        @Override
        public String toString() {
            // Comma-joined, e.g. 2,0,null,ok for code 2, value 0, no data and msg ok.
            return code + "," + value + "," + data + "," + msg;
        }

        /**
         * Shallow copy: data refers to the same object as in the original.
         */
        @Override
        public AcsArgs clone() {
            AcsArgs ret = new AcsArgs();
            ret.code = this.code;
            ret.value = this.value;
            ret.data = this.data;
            ret.msg = this.msg;
            return ret;
        }
    }

    public interface PlayCallback {
        void onInit(int id, MediaInfo info);

        void onProcess(int id, StreamSample sample);

        void onDeinit(int id);

        void onStatus(int id, int status, AcsArgs arg);
    }

    public interface CtrlCallback {
        void onKeyEvent2(AcsInput.KeySample s);

        void onTouchEvent2(AcsInput.TouchSample s);
    }

    public interface RecordCallback {
        void onOutInit(int id, JSONObject options);

        void onOutDeinit(int id);

        void onOutStart(int id);
    }

    private static final String TAG = "AcsPlayer";
    /**
     * Log prefix indexed by the feature argument of statusCallback, so feature must be 0, 1 or 2.
     */
    private final static String[] trackPrefixes = {"", "a", "v"};
    /**
     * Each callback is set independently and may be null; only the ctrl and record paths check for
     * null before use.
     */
    private CtrlCallback ctrlCallback;
    private PlayCallback playCallback;
    private RecordCallback recordCallback;

    public static String nativeString(int i) { return AcsNative.acsPlayerString(i); }

    /**
     * Passes this instance to native code; NativeAcsFeature.init calls it and deinit calls
     * nativeDeinit.
     */
    void nativeInit() { AcsNative.acsPlayerInit(this); }

    void nativeDeinit() { AcsNative.acsPlayerDeinit(this); }

    static boolean nativeLaunch(Bundle intent) { return AcsNative.acsPlayerLaunch(intent); }

    static void nativeQuit() { AcsNative.acsPlayerQuit(); }

    static void nativePause(boolean pause) { AcsNative.acsPlayerPause(pause); }

    static void nativeReqProfile(int perf) { AcsNative.acsPlayerReqProfile(perf); }

    static void nativeRequestIframe() { AcsNative.acsPlayerRequestIframe(); }

    static void nativeStop(int trackId, String extra) { AcsNative.acsPlayerStop(trackId, extra); }

    static int nativeMicrophoneOpen(MediaInfo info) { return AcsNative.acsPlayerMicrophoneOpen(info); }

    static int nativeCameraOpen(int trackId, MediaInfo info) { return AcsNative.acsPlayerCameraOpen(trackId, info); }

    static int nativeCameraClose() { return AcsNative.acsPlayerCameraClose(); }

    static int nativeMicrophoneClose() { return AcsNative.acsPlayerMicrophoneClose(); }

    static int nativeSendStream(int trackId, StreamSample sample) { return AcsNative.acsPlayerSendStream(trackId, sample); }

    static int nativeSubmitFile(int dir, String displayName, String filePath, int size) { return AcsNative.acsPlayerSubmitFile(dir, displayName, filePath, size); }

    static void nativeSetWndsize(int w, int h) { AcsNative.acsPlayerSetWndsize(w, h); }

    static void nativeSetmtu(int mtu) { AcsNative.acsPlayerSetmtu(mtu); }

    static void nativeExtend2(String extra) { AcsNative.acsPlayerExtend2(extra); }

    static Slot nativeSlotinfo() { return AcsNative.acsPlayerSlotinfo(); }

    static StreamSample nativeMakeFakeStream() { return AcsNative.acsPlayerMakeFakeStream(); }

    public static void nativePlayTracks(int tracks) { AcsNative.acsPlayerPlayTracks(tracks); }

    public static void nativeRecordTracks(int tracks) { AcsNative.acsPlayerRecordTracks(tracks); }

    public static boolean nativeIs32bit() { return AcsNative.acsPlayerIs32bit(); }

    public static void nativeRoomChatText(String content) { AcsNative.acsPlayerRoomChatText(content); }
    public static void nativeRoomTransferAdmin(boolean autoGrant) { AcsNative.acsPlayerRoomTransferAdmin(autoGrant); }
    public static void nativeRoomGrantCtrl(int[] userIds) { AcsNative.acsPlayerRoomGrantCtrl(userIds); }
    public static void nativeRoomKickOut(int[] userIds) { AcsNative.acsPlayerRoomKickOut(userIds); }
    public static void nativeRoomAcquireCtrl() { AcsNative.acsPlayerRoomAcquireCtrl(); }

    public void setCtrlCallback(CtrlCallback callback) {
        this.ctrlCallback = callback;
    }

    public void setRecordCallback(RecordCallback callback) {
        this.recordCallback = callback;
    }

    public void setPlayCallback(PlayCallback callback) {
        this.playCallback = callback;
    }

    /**
     * Skipped when no record callback is set, and any exception it throws is logged and swallowed
     * rather than propagated.
     */
    protected void outmediaDeinit(int trackId) {
        try {
            if (recordCallback != null) {
                recordCallback.onOutDeinit(trackId);
            }
        } catch (Exception e) {
            Logger.info(TAG, e.toString());
            e.printStackTrace();
        }
    }

    /**
     * options must be JSON object text; if parsing fails the callback is not called and the error
     * is only logged.
     */
    protected void outmediaInit(int trackId, String options) {
        try {
            if (recordCallback != null) {
                recordCallback.onOutInit(trackId, new JSONObject(options));
            }
        } catch (Exception e) {
            Logger.info(TAG, e.toString());
            e.printStackTrace();
        }
    }

    protected void outmediaStart(int trackId) {
        try {
            if (recordCallback != null) {
                recordCallback.onOutStart(trackId);
            }
        } catch (Exception e) {
            Logger.info(TAG, e.toString());
            e.printStackTrace();
        }
    }

    /**
     * playCallback is not null-checked, so a missing callback shows up here as a caught
     * NullPointerException.
     */
    protected void inmediaProcess(int trackId, StreamSample sample) {
        try {
            playCallback.onProcess(trackId, sample);
        } catch (Exception e) {
            Logger.info(TAG, e.toString());
            e.printStackTrace();
            // On failure the sample's perf record goes back through addPerfWithId with type 5,
            // which the native feature routes to AcsStatistic.recycle.
            AcsFeature.getInstance().addPerfWithId(trackId, sample.perf, 5);
        }
    }

    protected void inmediaDeinit(int trackId) {
        try {
            playCallback.onDeinit(trackId);
        } catch (Exception e) {
            Logger.info(TAG, e.toString());
            e.printStackTrace();
        }
    }

    protected void inmediaInit(int trackId, MediaInfo info) {
        try {
            playCallback.onInit(trackId, info);
        } catch (Exception e) {
            Logger.info(TAG, e.toString());
            e.printStackTrace();
        }
    }

    protected void onKeyEvent(AcsInput.KeySample s) {
        if (ctrlCallback != null) {
            ctrlCallback.onKeyEvent2(s);
        }
    }

    protected void onTouchEvent(AcsInput.TouchSample s) {
        if (ctrlCallback != null) {
            ctrlCallback.onTouchEvent2(s);
        }
    }

    /**
     * arg must be non-null and feature in 0..2: both are used for the log line before the try, so
     * a failure there is not caught.
     */
    protected void statusCallback(int trackId, int feature, AcsPlayer.AcsArgs arg) {
        Logger.infoFormatted(TAG, "[%s], id:%d, args:%s",
                trackPrefixes[feature], trackId, arg.toString());
        try {
            playCallback.onStatus(trackId, feature, arg);
        } catch (Exception e) {
            Logger.info(TAG, e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Always requests with the fixed argument 3.
     */
    public static void requestProfile() {
        nativeReqProfile(3);
    }

    /**
     * Values of 28 or less are dropped: 28 is ignored, while 1400 reaches native code.
     */
    public static void setMtu(int mtu) {
        if (mtu > 28) nativeSetmtu(mtu);
    }

    /**
     * Null or empty strings are not forwarded.
     */
    public static void extend(String extra) {
        if (!TextUtils.isEmpty(extra)) nativeExtend2(extra);
    }
}
