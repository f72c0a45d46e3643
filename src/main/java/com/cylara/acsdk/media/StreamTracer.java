package com.cylara.acsdk.media;

import android.os.SystemClock;

import com.cylara.utils.Logger;

/**
 * Counts what passes through one codec stage (packets in, frames out) and logs a summary line
 * every five seconds.
 */
public final class StreamTracer {
    private final String tag;
    private final int type;
    private long inputs, outputs, queued, bytes;
    private long windowStart = SystemClock.uptimeMillis();
    private boolean open;

    public StreamTracer(String tag, int type) {
        this.tag = tag;
        this.type = type;
    }

    public synchronized void reset() {
        inputs = outputs = queued = bytes = 0;
        windowStart = SystemClock.uptimeMillis();
    }

    public void resetTrace() {
        reset();
    }

    public synchronized void trace(Object packet) {
        inputs++;
        if (packet instanceof com.cylara.acsdk.core.StreamSample) {
            java.nio.ByteBuffer data = ((com.cylara.acsdk.core.StreamSample) packet).data;
            if (data != null) bytes += data.remaining();
        }
    }

    public synchronized void queue(Object sample) {
        queued++;
        trace(sample);
    }

    public synchronized void markInput() {
        inputs++;
        flushTrace();
    }

    public synchronized void markOutput() {
        outputs++;
    }

    public synchronized void open() {
        open = true;
    }

    public synchronized void start() {
        open = true;
        markInput();
    }

    public synchronized void close() {
        open = false;
        flushTrace();
    }

    public synchronized void flushTrace() {
        long now = SystemClock.uptimeMillis();
        if (now - windowStart >= 5000) {
            Logger.infoFormatted(tag, "[%d] in=%d out=%d queued=%d bytes=%d open=%b",
                    type, inputs, outputs, queued, bytes, open);
            reset();
        }
    }
}
