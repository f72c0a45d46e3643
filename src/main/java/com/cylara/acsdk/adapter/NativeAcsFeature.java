/*
 * Implements AcsFeature for feature index 0 by forwarding each call to the static native wrappers
 * in AcsPlayer, AcsInputEx and AcsConfigEx, or to AcsStatistic. It owns a single AcsPlayer, its
 * only per-instance state: init and deinit call that player's native init and deinit, and the
 * three callback setters store the application callbacks on it. Most methods add no logic of their
 * own; launch resets input state first, and requestProfile and extend go through AcsPlayer helpers
 * that fix or filter the argument.
 */
package com.cylara.acsdk.adapter;

import android.os.Bundle;
import android.os.Handler;

import com.cylara.acsdk.core.AcsInput;
import com.cylara.acsdk.core.AcsStatistic;
import com.cylara.acsdk.core.MediaInfo;
import com.cylara.acsdk.core.Slot;
import com.cylara.acsdk.core.StreamSample;

final class NativeAcsFeature extends AcsFeature {
    /**
     * Created with the feature singleton; callbacks set through this feature are stored on this
     * player.
     */
    private final AcsPlayer player = new AcsPlayer();

    @Override
    public void deinit() {
        player.nativeDeinit();
    }

    @Override
    public void handleTextInput(String ch) {
        AcsInputEx.nativeHandleTextInput(ch);
    }

    @Override
    public void setProfileGroup(int groupIndex) {
        // The boolean result from native code is discarded.
        AcsConfigEx.nativeSetProfileGroup(groupIndex);
    }

    @Override
    public void init() {
        player.nativeInit();
    }

    @Override
    public void requestProfile() {
        // Uses the fixed request argument chosen in AcsPlayer.requestProfile.
        AcsPlayer.requestProfile();
    }

    @Override
    public void quit() {
        AcsPlayer.nativeQuit();
    }

    @Override
    public void requestIframe() {
        AcsPlayer.nativeRequestIframe();
    }

    @Override
    public Slot getSlotInfo() {
        return AcsPlayer.nativeSlotinfo();
    }

    /**
     * Resets native input state before each launch, then returns the native launch result.
     */
    @Override
    public boolean launch(Bundle intent, Handler handler) {
        AcsInputEx.nativeReset();
        return AcsPlayer.nativeLaunch(intent);
    }

    @Override
    public void handleSensorEvent(AcsInput.SensorSample s) {
        AcsInputEx.nativeHandleSensorEvent(s);
    }

    /**
     * The three perf methods map to different AcsStatistic calls: this one reports the record,
     * addPerfWithId recycles it, and recordPerf stamps a tick on it.
     */
    @Override
    public void sendPerfWithId(int trackId, AcsStatistic.AcsPerf perf, int perfType) {
        AcsStatistic.reportPerf(trackId, perf, perfType);
    }

    @Override
    public void stop(int trackId, String extra) {
        AcsPlayer.nativeStop(trackId, extra);
    }

    @Override
    public void pause(boolean pause) {
        AcsPlayer.nativePause(pause);
    }

    @Override
    public void setCtrlCallback(AcsPlayer.CtrlCallback callback) {
        player.setCtrlCallback(callback);
    }

    @Override
    public void setPlayCallback(AcsPlayer.PlayCallback callback) {
        player.setPlayCallback(callback);
    }

    @Override
    public void setRecordCallback(AcsPlayer.RecordCallback callback) {
        player.setRecordCallback(callback);
    }

    @Override
    public MediaInfo readProfile(int index) {
        return AcsConfigEx.nativeReadProfile(index);
    }

    @Override
    public void setWindowSize(int width, int height) {
        AcsPlayer.nativeSetWndsize(width, height);
    }

    /**
     * Goes through AcsPlayer.extend, so null or empty strings are dropped.
     */
    @Override
    public void extend(String extra) {
        AcsPlayer.extend(extra);
    }

    @Override
    public int submitFile(int trackId, String displayName, String filePath, int size) {
        return AcsPlayer.nativeSubmitFile(trackId, displayName, filePath, size);
    }

    @Override
    public int microphoneOpen(MediaInfo info) {
        return AcsPlayer.nativeMicrophoneOpen(info);
    }

    @Override
    public int cameraOpen(int profileGroup, MediaInfo out) {
        return AcsPlayer.nativeCameraOpen(profileGroup, out);
    }

    @Override
    public int sendStream(int trackId, StreamSample sample) {
        return AcsPlayer.nativeSendStream(trackId, sample);
    }

    @Override
    public void handleInputEvent(byte[] bytes, int size) {
        AcsInputEx.nativeHandleInputEvent(bytes, size);
    }

    @Override
    public void handleKeyEvent(AcsInput.KeySample s) {
        AcsInputEx.nativeHandleKeyEvent(s);
    }

    @Override
    public void handleTouchEvent(AcsInput.TouchSample s) {
        AcsInputEx.nativeHandleTouchEvent(s);
    }

    @Override
    public void handleLocationEvent(AcsInput.SensorSample s) {
        AcsInputEx.nativeHandleLocationEvent(s);
    }

    @Override
    public void recordPerf(AcsStatistic.AcsPerf perf, int flag) {
        AcsStatistic.stampTick(perf, flag);
    }

    @Override
    public void addPerfWithId(int trackId, AcsStatistic.AcsPerf perf, int perfType) {
        AcsStatistic.recycle(trackId, perf, perfType);
    }
}
