/*
 * Holds one audio or video frame: shared type and track fields, audio fields, video plane
 * geometry, a data buffer or SurfaceTexture, and an AcsPerf timing record. toString treats trackId
 * 1 as audio and 2 as video, the same split MediaInfo uses. copyFrom shares the buffer and texture
 * references, while fillData copies bytes into the existing buffer.
 */
package com.cylara.acsdk.core;

import android.graphics.SurfaceTexture;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class FrameSample {
    public static final int HDRLEN = 72;
    public int type = 0;
    public int trackId = 0;

    // Audio parts
    public int channels = 0;
    public int samples = 0;
    public int sampleRate = 0;

    // Video parts
    public int width = 0;
    public int height = 0;
    public int planeWidth = 0;
    public int planeHeight = 0;
    public int planeSize = 0;
    public ByteBuffer data = null;

    public SurfaceTexture surfaceTexture = null;

    // For statistics
    public AcsStatistic.AcsPerf perf = new AcsStatistic.AcsPerf();

    public static void nativeClassInit() { com.cylara.acsdk.adapter.AcsNative.frameSampleClassInit(); }

    /**
     * Zeroes every field and drops the buffer and texture references. perf is cleared in place,
     * not replaced.
     */
    public void reset2() {
        type = trackId = samples = sampleRate = channels = width = height = 0;
        planeWidth = planeHeight = planeSize = 0;
        data = null;
        surfaceTexture = null;
        perf.clear();
    }

    /**
     * data must be non-null, since every branch calls data.remaining().
     */
    @Override
    public String toString() {
        if (trackId == 1) {
            return "a," + perf.index + "," + perf.ticks[0] + "," + samples + "," + data.remaining();
        } else if (trackId == 2) {
            return "v," + perf.index + "," + perf.ticks[0] + "," + width + "," + height + "," + data.remaining();
        } else {
            return "?," + perf.index + "," + perf.ticks[0] + "," + data.remaining();
        }
    }

    /**
     * data and surfaceTexture become shared references, so writes through one sample's buffer show
     * in the other. perf is copied value by value into this sample's own record.
     */
    public void copyFrom(FrameSample src) {
        type = src.type;
        trackId = src.trackId;
        channels = src.channels;
        samples = src.samples;
        sampleRate = src.sampleRate;
        width = src.width;
        height = src.height;
        planeWidth = src.planeWidth;
        planeHeight = src.planeHeight;
        planeSize = src.planeSize;
        data = src.data;
        surfaceTexture = src.surfaceTexture;
        perf.copyFrom(src.perf);
    }

    /**
     * Copies b's remaining bytes into data without moving b. data is cleared, limited to
     * b.remaining(), filled and flipped, while mark and reset restore b's position. data's
     * capacity must be at least b.remaining(), or limit throws. The casts call the Buffer-declared
     * methods, which avoids the covariant ByteBuffer overrides added in later Java versions.
     */
    public void fillData(ByteBuffer b) {
        ((Buffer) data).clear().limit(b.remaining());
        ((Buffer) b).mark();
        ((Buffer) data.put(b)).flip();
        ((Buffer) b).reset();
    }
}
