package com.cylara.acsdk.media.player;

import com.cylara.acsdk.core.StreamSample;
import com.cylara.acsdk.media.BaseFilter;
import com.cylara.acsdk.media.Filter;

/**
 * Video stage in front of a UiSource: it takes the track's packets while running and counts the
 * frames handed to the UI.
 */
public final class UiConsumer extends BaseFilter {
    private long frames;

    public UiConsumer(Filter owner) {
        super("UiConsumer", 2, owner);
    }

    @Override
    public boolean accept(Object data) {
        if (stopped || paused || !(data instanceof StreamSample)) {
            return false;
        }
        frames++;
        owner.accept(data);
        return true;
    }

    public long getFrames() {
        return frames;
    }
}
