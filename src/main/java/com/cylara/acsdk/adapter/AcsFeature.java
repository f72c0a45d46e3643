/*
 * Defines the operations the player layer calls for playback, input, capture and performance
 * tracking, and selects which implementation is active. Both implementations are singletons in
 * holder classes, so each is created the first time its holder's instance field is read. initAll
 * and deinitAll act on both singletons, while setFeature picks one as current and records its
 * index, which getInstance and applyMediaMode then rely on. setFeature has to run before
 * getInstance is used, since current is null until a valid index is set.
 */
package com.cylara.acsdk.adapter;

import android.os.Bundle;
import android.os.Handler;

import com.cylara.acsdk.core.AcsInput;
import com.cylara.acsdk.core.AcsStatistic;
import com.cylara.acsdk.core.MediaInfo;
import com.cylara.acsdk.core.Slot;
import com.cylara.acsdk.core.StreamSample;
import com.cylara.acsdk.media.FilterManager;

@SuppressWarnings("unused")
public abstract class AcsFeature {
    /**
     * Active implementation; null until setFeature succeeds, and null again after it is given an
     * invalid index.
     */
    private static AcsFeature current;
    /**
     * Last index passed to setFeature, kept even when that index was rejected.
     */
    private static int featureType;

    public abstract void deinit();

    public abstract void setWindowSize(int width, int height);

    public abstract void handleTextInput(String ch);

    public abstract void setProfileGroup(int groupIndex);

    public abstract void init();

    public abstract void requestProfile();

    public abstract void quit();

    public abstract void requestIframe();

    public abstract Slot getSlotInfo();

    public abstract boolean launch(Bundle intent, Handler handler);

    public abstract void handleSensorEvent(AcsInput.SensorSample sample);

    public abstract void addPerfWithId(int trackId, AcsStatistic.AcsPerf perf, int perfType);

    public abstract void stop(int trackId, String extra);

    public abstract void sendPerfWithId(int trackId, AcsStatistic.AcsPerf perf, int perfType);

    public abstract void pause(boolean pause);

    public abstract void setCtrlCallback(AcsPlayer.CtrlCallback callback);

    public abstract void setPlayCallback(AcsPlayer.PlayCallback callback);

    public abstract void setRecordCallback(AcsPlayer.RecordCallback callback);

    public abstract MediaInfo readProfile(int index);

    public abstract void extend(String extra);

    public abstract int submitFile(int dir, String displayName, String filePath, int size);

    public abstract int microphoneOpen(MediaInfo info);

    public abstract int cameraOpen(int profileGroup, MediaInfo out);

    public abstract int sendStream(int trackId, StreamSample sample);

    public abstract void handleInputEvent(byte[] bytes, int size);

    public abstract void handleKeyEvent(AcsInput.KeySample s);

    public abstract void handleTouchEvent(AcsInput.TouchSample s);

    public abstract void handleLocationEvent(AcsInput.SensorSample s);

    public abstract void recordPerf(AcsStatistic.AcsPerf perf, int flag);

    /**
     * Synchronized on the class; reading each holder's instance creates that singleton if needed,
     * so both are initialized whichever feature is current.
     */
    public static final synchronized void initAll() {
        NativeFeatureHolder.instance.init();
        SecondaryFeatureHolder.instance.init();
    }

    public static final synchronized void deinitAll() {
        NativeFeatureHolder.instance.deinit();
        SecondaryFeatureHolder.instance.deinit();
    }

    /**
     * Not synchronized, unlike initAll and deinitAll. Index 0 selects the native implementation
     * and 1 the secondary one.
     */
    public static final void setFeature(int index) {
        featureType = index;
        switch (index) {
            case 0:
                current = NativeFeatureHolder.instance;
                break;
            case 1:
                current = SecondaryFeatureHolder.instance;
                break;
            // Any other index, e.g. 2, clears current before throwing, so later getInstance calls
            // return null.
            default:
                current = null;
                throw new RuntimeException("Invalid Feature");
        }
    }

    public static final int getFeatureType(){
        return featureType;
    }

    public static final AcsFeature getInstance() {
        return current;
    }

    /**
     * Passes 105 to FilterManager when featureType is 1 and 100 otherwise, including before
     * setFeature has run, when featureType is still 0.
     */
    public static void applyMediaMode() {
        int mode = featureType == 1 ? 105 : 100;
        FilterManager.setAudioPlayFeature(mode);
    }

    /**
     * Initialization-on-demand holder: the JVM creates the instance once, on first access, under
     * its thread-safe class initialization.
     */
    static class NativeFeatureHolder {
        final static AcsFeature instance = new NativeAcsFeature();
    }

    static class SecondaryFeatureHolder {
        final static AcsFeature instance = new NullAdapter();
    }
}
