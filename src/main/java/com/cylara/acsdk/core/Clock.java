/*
 * Supplies time readings and a per-instance offset. ntpNow reads a native clock, and uptimeMillis
 * and wallClockMillis read the Android and Java clocks. An instance shifts values between time
 * bases by adding or subtracting its offset. createSynced sets the offset to uptime minus ntpNow,
 * so removeOffset maps uptime values into the ntpNow base and plusOffset maps them back.
 */
package com.cylara.acsdk.core;

import android.os.SystemClock;

public final class Clock {
    // Public parts
    public static Clock createSynced() {
        Clock clock = new Clock();
        clock.setOffset(uptimeMillis() - ntpNow());
        return clock;
    }

    public static long ntpNow() {
        return nativeNtpTime();
    }

    public static long uptimeMillis() {
        return SystemClock.uptimeMillis();
    }

    public static long wallClockMillis() {
        return System.currentTimeMillis();
    }

    public void setOffset(long delta) {
        offset = delta;
    }

    public long getOffset() {
        return offset;
    }

    /**
     * Same arithmetic as plusOffset; both add the offset.
     */
    public long shiftForward(long eventTime) {
        return eventTime + offset;
    }

    public long plusOffset(long utcTime) {
        return utcTime + offset;
    }

    public long removeOffset(long utcTime) {
        return utcTime - offset;
    }

    public static long nativeNtpTime() { return com.cylara.acsdk.adapter.AcsNative.clockNtpTime(); }

    public static long nativeCurTick2UtcTime(long curTick) { return com.cylara.acsdk.adapter.AcsNative.clockCurTick2UtcTime(curTick); }

    public static long nativeUtcTime2CurTick(long utcTime) { return com.cylara.acsdk.adapter.AcsNative.clockUtcTime2CurTick(utcTime); }

    public static long nativeUtcTime() { return com.cylara.acsdk.adapter.AcsNative.clockUtcTime(); }

    // Private parts
    private long offset;
}
