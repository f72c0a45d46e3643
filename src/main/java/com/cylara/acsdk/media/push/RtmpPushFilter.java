package com.cylara.acsdk.media.push;

import android.os.Bundle;

import com.cylara.acsdk.core.StreamSample;
import com.cylara.acsdk.media.BaseFilter;
import com.cylara.acsdk.media.Filter;
import com.cylara.utils.Logger;

/**
 * End of an uplink chain bound for the "rtmp_push_url" of its config. The RTMP session belongs to
 * the native engine; this stage keeps the address and counts what it is given for it.
 */
public final class RtmpPushFilter extends BaseFilter {
    private String url;
    private long packets, bytes;

    public RtmpPushFilter(int type, Filter owner) {
        super("RtmpPushFilter", type, owner);
    }

    @Override
    public void configure(Bundle bundle) {
        super.configure(bundle);
        url = bundle.getString("rtmp_push_url");
        Logger.info(tag, label + "push to " + url);
    }

    @Override
    public boolean accept(Object data) {
        if (stopped || paused || !(data instanceof StreamSample)) {
            return false;
        }
        StreamSample sample = (StreamSample) data;
        packets++;
        if (sample.data != null) bytes += sample.data.remaining();
        return true;
    }

    @Override
    public void release() {
        Logger.info(tag, label + url + " packets=" + packets + " bytes=" + bytes);
    }
}
