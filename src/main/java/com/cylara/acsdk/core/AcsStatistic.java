/*
 * Records per-sample timing in AcsPerf: nine ntpNow tick slots plus index, stream type, data
 * length and a drop marker. stampTick sets a single slot. reportPerf fills the remaining slots and
 * hands the record to native code. recycle records the drop point, fills the rest and clears the
 * record for reuse.
 */
package com.cylara.acsdk.core;

public final class AcsStatistic {
    public static final class AcsPerf {
        public int index = 0;
        public int streamType = 0;
        public int dropTab = 0;
        public int datalen = 0;
        /**
         * Nine slots. fillTicks writes from its start index up to 8, so a start above 8 fills
         * nothing.
         */
        public long[] ticks = new long[9];

        public void clear() {
            index = 0;
            streamType = 0;
            dropTab = 0;
            datalen = 0;
            for (int i = 0; i < ticks.length; ++i) {
                ticks[i] = 0;
            }
        }

        /**
         * The output order differs from field order: datalen comes before the ticks, and dropTab
         * comes last.
         */
        public String toString() {
            return String.format("%d,%d,%d,%d,%d,%d,%d,%d,%d,%d,%d,%d,%d",
                    index, streamType, datalen, ticks[0], ticks[1], ticks[2], ticks[3],
                    ticks[4], ticks[5], ticks[6], ticks[7], ticks[8], dropTab);
        }

        public void copyFrom(AcsPerf src) {
            index = src.index;
            streamType = src.streamType;
            dropTab = src.dropTab;
            datalen = src.datalen;
            for (int i = 0; i < ticks.length; ++i) {
                ticks[i] = src.ticks[i];
            }
        }
    }

    public static void stampTick(AcsPerf stats, int tick) {
        stats.ticks[tick] = Clock.ntpNow();
    }

    /**
     * dropTab takes the tick index passed in, and slots from there to 8 get the current time. The
     * closing clear zeroes the whole record, leaving it empty for the next sample.
     */
    public static void recycle(int slot, AcsPerf stats, int tick) {
        stats.dropTab = tick;
        fillTicks(stats, tick);
        stats.clear();
    }

    /**
     * All slots from tick through 8 get one shared timestamp. With tick 6, slots 6, 7 and 8 come
     * out equal.
     */
    public static void reportPerf(int slot, AcsPerf stats, int tick) {
        fillTicks(stats, tick);
        nativeReport(slot, stats);
    }

    public static void nativeClassInit() { com.cylara.acsdk.adapter.AcsNative.acsStatisticClassInit(); }

    // Native methods
    public static int nativeGetLines(int line) { return com.cylara.acsdk.adapter.AcsNative.acsStatisticGetLines(line); }

    public static void nativeReport(int slot, AcsPerf stats) { com.cylara.acsdk.adapter.AcsNative.acsStatisticReport(slot, stats); }

    // Private parts
    private static void fillTicks(AcsPerf stats, int from) {
        long n = Clock.ntpNow();
        for (int i = from; i < 9; ++i) {
            stats.ticks[i] = n;
        }
    }
}
