/*
 * Stands in for an AcsFeature that does nothing: launch reports false, the int-returning submit,
 * stream and open calls return 0, readProfile and getSlotInfo return null, and every void method
 * returns at once. The callback setters store nothing and the input handlers drop their samples. A
 * caller can therefore run its whole call sequence against this object without any side effect.
 */
package com.cylara.acsdk.adapter;

import android.os.Bundle;
import android.os.Handler;

import com.cylara.acsdk.core.AcsInput;
import com.cylara.acsdk.core.AcsStatistic;
import com.cylara.acsdk.core.MediaInfo;
import com.cylara.acsdk.core.Slot;
import com.cylara.acsdk.core.StreamSample;

// No-op implementation of AcsFeature
final class NullAdapter extends AcsFeature {

    /**
     * The bundle and handler are ignored, and false is the only result a caller can get here.
     */
    @Override
    public boolean launch(Bundle inbound, Handler handler) {
        return false;
    }

    /**
     * Always 0, whatever slot, path or type is passed, so a caller cannot tell an accepted file
     * from a rejected one.
     */
    @Override
    public int submitFile(int slot, String path, String verify, int type) {
        return 0;
    }

    @Override
    public int sendStream(int spi, StreamSample sample) {
        return 0;
    }

    @Override
    public int cameraOpen(int slot, MediaInfo vi) {
        return 0;
    }

    @Override
    public int microphoneOpen(MediaInfo ai) {
        return 0;
    }

    /**
     * Null rather than an empty MediaInfo, so a caller must null-check before reading any field.
     */
    @Override
    public MediaInfo readProfile(int codec) {
        return null;
    }

    @Override
    public void requestIframe() {

    }

    @Override
    public void setProfileGroup(int group) {

    }

    /**
     * The callback is discarded, so it is never invoked through this object.
     */
    @Override
    public void setPlayCallback(AcsPlayer.PlayCallback callback) {

    }

    @Override
    public void setRecordCallback(AcsPlayer.RecordCallback callback) {

    }

    @Override
    public void setCtrlCallback(AcsPlayer.CtrlCallback callback) {

    }

    @Override
    public void sendPerfWithId(int slot, AcsStatistic.AcsPerf stats, int tab) {

    }

    @Override
    public void addPerfWithId(int slot, AcsStatistic.AcsPerf stats, int tab) {

    }

    @Override
    public void init() {

    }

    @Override
    public void stop(int slot, String method) {

    }

    @Override
    public void pause(boolean state) {

    }

    @Override
    public void quit() {

    }

    @Override
    public void deinit() {

    }

    @Override
    public void setWindowSize(int w, int h) {

    }

    /**
     * Null again; no slot is ever known to this adapter.
     */
    @Override
    public Slot getSlotInfo() {
        return null;
    }

    @Override
    public void requestProfile() {

    }

    @Override
    public void recordPerf(AcsStatistic.AcsPerf stats, int end) {

    }

    @Override
    public void handleTouchEvent(AcsInput.TouchSample input) {

    }

    @Override
    public void handleKeyEvent(AcsInput.KeySample input) {

    }

    @Override
    public void handleSensorEvent(AcsInput.SensorSample input) {

    }

    @Override
    public void handleLocationEvent(AcsInput.SensorSample input) {

    }

    @Override
    public void handleTextInput(String text) {

    }

    @Override
    public void handleInputEvent(byte[] data, int len) {

    }

    @Override
    public void extend(String method) {

    }
}
