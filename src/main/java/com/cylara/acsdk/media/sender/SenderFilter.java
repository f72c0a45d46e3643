package com.cylara.acsdk.media.sender;

import com.cylara.acsdk.adapter.AcsFeature;
import com.cylara.acsdk.core.StreamSample;
import com.cylara.acsdk.media.BaseFilter;

/**
 * Hands each frame to the stream sender and then to the owner, so sending happens before any
 * downstream filter sees the frame.
 */
public final class SenderFilter extends BaseFilter {

    public SenderFilter() {
        super("SenderFilter", 0, null);
    }

    @Override
    public boolean accept(Object data) {
        StreamSample frame = (StreamSample) data;
        // The frame is always forwarded to the owner, even when this send result is zero or
        // negative.
        int result = AcsFeature.getInstance().sendStream(frame.trackId, frame);

        // forward the frame to the owner
        if (null != owner) {
            owner.accept(data);
        }

        // Only a positive send result counts as accepted.
        return result > 0;
    }
}
