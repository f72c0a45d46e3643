/*
 * Holds frame pacing values derived from a target frame rate, together with the time they were
 * set.
 */
package com.cylara.acsdk.media;

import android.os.SystemClock;

public final class FrameTimer {
   private long frameIntervalMs;
   private long highThreshold;
   private long lastTimeMs;
   private long lowThreshold;
   private long fps;
   
   public void setFps(int value) {
      // Rates below 1 are clamped to 1. For 30 fps, the low threshold is 27, the high threshold is
      // 31, and the interval is 1000/30 = 33 ms after integer division.
      long k = (value < 1) ? 1 : value;
      this.fps = k;
      this.lowThreshold = k - 3L;
      this.highThreshold = 1L + k;
      this.frameIntervalMs = 1000L / k;
      this.lastTimeMs = SystemClock.uptimeMillis();
   }
}
