package com.cylara.acsdk.media;

/**
 * End of a chain whose output goes nowhere: it takes every frame and keeps a count.
 */
public final class OutputSink extends BaseFilter {
    private long frames;

    public OutputSink(int type) {
        super("OutputSink", type, null);
    }

    @Override
    public boolean accept(Object data) {
        frames++;
        return true;
    }

    public long getFrames() {
        return frames;
    }
}
