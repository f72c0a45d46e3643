package com.cylara.acsdk.core;

import java.nio.ByteBuffer;

/**
 * One compressed media packet of a track, with its perf record.
 * subtype: 3 codec config, 1 key frame, 0 other frame.
 */
public final class StreamSample {
    public int id = 0;
    public int trackId = 0;
    public int subtype = 0;
    public ByteBuffer data = null;
    public final AcsStatistic.AcsPerf perf = new AcsStatistic.AcsPerf();

    public static void nativeClassInit() {
    }

    public void reset() {
        id = 0;
        trackId = 0;
        subtype = 0;
        data = null;
        perf.clear();
    }

    public boolean isValid() {
        return data != null && data.remaining() > 0;
    }

    public boolean isConfigFrame() {
        return subtype == 3;
    }

    public boolean isCodecConfig() {
        return isConfigFrame();
    }

    public boolean isKeyFrame() {
        return subtype == 1;
    }

    /**
     * Copies the packet into target and makes target the packet's data, ready to read.
     */
    public void setBuffer(ByteBuffer target) {
        if (data == target) {
            return;
        }
        ByteBuffer src = data.duplicate();
        target.clear();
        target.put(src);
        target.flip();
        data = target;
    }
}
