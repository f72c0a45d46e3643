/*
 * Bases video decoders: it registers named actions for a play listener, orientation changes and
 * view binding, and configures decoding onto a surface only when that surface is valid. A reset
 * rebuilds the decoder from scratch, asks the stream for a key frame and schedules another reset
 * if setup fails.
 */
package com.cylara.acsdk.media.codec;

import android.os.Bundle;
import android.view.Surface;
import android.view.View;

import app.perf.PlayerListener;
import com.cylara.acsdk.adapter.AcsFeature;
import com.cylara.acsdk.core.StreamSample;
import com.cylara.acsdk.media.CodecFilter;
import com.cylara.acsdk.media.Filter;
import com.cylara.utils.Logger;

public abstract class BaseVideoCodec extends MediaCodecDecoder {

    /**
     * -1 until open reads the configured values.
     */
    public int rotation = -1;
    public int frameOrientation = -1;
    /**
     * Counts reset attempts since the last successful setup; it is only logged.
     */
    protected int resetCount = 0;

    public BaseVideoCodec(String tag, Filter owner) {
        super(tag, 2, owner);
        registerCallbacks();
    }

    private void registerCallbacks() {
        callbacks.put("setPlayCallback", new PlayCallbackListener(this));
        callbacks.put("setOrientation", new OrientationListener(this));
        callbacks.put("bindVideoView", new ViewBindingListener(this));
    }

    @Override
    protected void handleReset() {
        Logger.info(tag, "[handleResetCodec] enter. times=" + (++resetCount));

        resetting = true;
        PlayerListener listener = readyListener;
        if (listener != null) {
            readyNotified = false;
            listener.onPausedChanged(false);
        }
        // A new decoder cannot use frames that depend on earlier ones, so a key frame is requested
        // before it is rebuilt.
        AcsFeature.getInstance().requestIframe();

        Logger.info(tag, "re-create MediaCodec");
        CodecFilter.releaseCodec(tag, codec);
        codec = CodecFilter.createDecoder(getMimeType());

        if (handleSetup()) {
            resetCount = 0;
        } else {
            // On failure another reset is requested and resetCount keeps growing.
            requestReset(true);
        }
        resetting = false;
        Logger.info(tag, "[handleResetCodec] leave.");
    }

    @Override
    public void setPaused(boolean paused) {
        super.setPaused(paused);
        if (!paused) {
            readyNotified = false;
            if (syncMode) {
                // Message 104 is posted on resume only in synchronous mode.
                postWhat(104);
            }
        }
    }

    @Override
    protected void open() {
        super.open();
        rotation = config.getInt("orientation");
        frameOrientation = config.getInt("frameOrientation");
    }

    @Override
    protected boolean configureCodec(Bundle config) {
        Surface surface = getSurface();
        // A surface that exists but is invalid is treated like none: the decoder gets null and
        // inSetup stays false.
        boolean isValid = surface != null && surface.isValid();
        if (null == surface) {
            Logger.info(tag, "Surface=" + surface);
        } else {
            Logger.info(tag, "Surface=" + surface + ", isValid()=" + isValid);
        }
        inSetup = isValid;
        return configureSurface((!isValid) ? null : surface, config);
    }

    protected abstract void bindView(View view);

    protected abstract Surface getSurface();

    @Override
    protected void onInputError(String tip, StreamSample sample) {
        Logger.warn(tag, tip + sample);
        // Only one key frame request is sent until keyFramePending is cleared.
        if (!keyFramePending) {
            keyFramePending = true;
            AcsFeature.getInstance().requestIframe();
        }
    }
}
