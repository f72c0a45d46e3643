package com.cylara.acsdk.media;

import com.cylara.acsdk.core.AcsStatistic;
import com.cylara.acsdk.core.FrameSample;

import java.nio.ByteBuffer;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Pools of perf records, frame samples and direct buffers, reused across frames.
 */
public final class PerfPool {
    private static final Queue<AcsStatistic.AcsPerf> perfs = new ConcurrentLinkedQueue<>();
    private static final Queue<FrameSample> samples = new ConcurrentLinkedQueue<>();
    private static final Queue<ByteBuffer> buffers = new ConcurrentLinkedQueue<>();
    private static final int MAX = 64;

    private PerfPool() {
    }

    public static AcsStatistic.AcsPerf obtain() {
        AcsStatistic.AcsPerf perf = perfs.poll();
        return perf != null ? perf : new AcsStatistic.AcsPerf();
    }

    public static void recycle(AcsStatistic.AcsPerf perf) {
        if (perf == null || perfs.size() >= MAX) return;
        perf.clear();
        perfs.offer(perf);
    }

    public static void recyclePerf(AcsStatistic.AcsPerf perf) {
        recycle(perf);
    }

    public static void recycleAll(Queue<AcsStatistic.AcsPerf> queue) {
        AcsStatistic.AcsPerf perf;
        while ((perf = queue.poll()) != null) {
            recycle(perf);
        }
    }

    public static FrameSample obtainSample(int type) {
        FrameSample sample = samples.poll();
        if (sample == null) sample = new FrameSample();
        sample.type = type;
        return sample;
    }

    public static void recycleSample(FrameSample sample) {
        if (sample != null && samples.size() < MAX) samples.offer(sample);
    }

    /** A direct buffer with at least size bytes, cleared and limited to size. */
    public static ByteBuffer obtainBuffer(int size) {
        for (ByteBuffer b : buffers) {
            if (b.capacity() >= size && buffers.remove(b)) {
                b.clear();
                b.limit(size);
                return b;
            }
        }
        ByteBuffer b = ByteBuffer.allocateDirect(size);
        return b;
    }

    public static void recycleBuffer(ByteBuffer buffer) {
        if (buffer != null && buffer.isDirect() && buffers.size() < MAX) buffers.offer(buffer);
    }
}
