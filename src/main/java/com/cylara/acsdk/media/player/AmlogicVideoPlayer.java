package com.cylara.acsdk.media.player;

import android.os.Bundle;

import com.cylara.acsdk.codec.Amlogic;
import com.cylara.acsdk.core.StreamSample;
import com.cylara.acsdk.media.BaseFilter;
import com.cylara.acsdk.media.StreamTracer;

/**
 * Injects video packets into the Amlogic decoder unchanged and traces each one first.
 */
public final class AmlogicVideoPlayer extends BaseFilter {

    private final StreamTracer pipeline;

    public AmlogicVideoPlayer() {
        super("AmlogicVideoPlayer", 2, null);
        pipeline = new StreamTracer(tag, type);
    }

    @Override
    public void configure(Bundle config) {
        super.configure(config);
        // The tracer is cleared on every configure, so stats start fresh for each new stream.
        pipeline.reset();
        Amlogic.init();
    }

    @Override
    public void release() {
        Amlogic.release();
    }

    @Override
    public boolean accept(Object data) {
        StreamSample packet = (StreamSample) data;
        pipeline.trace(packet);
        return Amlogic.inject(packet);
    }
}
