package com.cylara.acsdk.media.player;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Message;
import android.view.Surface;

import com.cylara.acsdk.adapter.AcsFeature;
import com.cylara.acsdk.core.AcsStatistic;
import com.cylara.acsdk.core.MediaInfo;
import com.cylara.acsdk.media.Filter;
import com.cylara.acsdk.media.MediaHelper;
import com.cylara.acsdk.media.PerfPool;
import com.cylara.acsdk.media.codec.BaseVideoCodec;
import com.cylara.acsdk.widget.PlayerFragment;
import com.cylara.utils.Logger;

import java.nio.ByteBuffer;

import app.render.SurfaceRenderer;

/**
 * A video codec that renders through a SurfaceRenderer; subclasses provide a view surface using
 * message 105.
 */
abstract class BaseVideoPlayer extends BaseVideoCodec {

    int renderRotation;
    private SurfaceRenderer renderer;

    public BaseVideoPlayer(String tag, Filter owner) {
        super(tag, owner);
        // setOrientation is registered once here; subclasses' registerCallbacks re-send their
        // surface instead.
        registerOrientationCallback();
    }

    private void registerOrientationCallback() {
        this.callbacks.put("setOrientation", new PlayerOrientationCallback(this));
    }

    abstract void registerCallbacks();

    @Override
    public boolean handleMessage(Message msg) {
        // 105: attach a surface, 106: flush the renderer
        switch (msg.what) {
            case 105:
                try {
                    attachSurface((Surface) msg.obj, msg.arg1, msg.arg2);
                } catch (Exception ex) {
                    Logger.infoFormatted(tag, ex.toString());
                    ex.printStackTrace();
                    // Any failure while attaching or flushing resets the codec, rather than
                    // leaving it half set up.
                    reset();
                }
                return true;
            case 106:
                try {
                    flushRenderer();
                } catch (Exception ex) {
                    Logger.infoFormatted(tag, ex.toString());
                    ex.printStackTrace();
                    reset();
                }
                return true;
            default:
                return super.handleMessage(msg);
        }
    }

    @Override
    protected Surface getSurface() {
        // The config's width and height are made to match the rotation before the codec gets its
        // surface.
        applyOrientation(config, rotation);
        return renderer.getSurface();
    }

    protected void flushRenderer() {
        if (null != renderer) {
            renderer.flush();
        }
    }

    @Override
    protected void open() {
        super.open();
        renderer = new SurfaceRenderer();

        MediaInfo mediaInfo = new MediaInfo();
        mediaInfo.orientation = rotation;
        mediaInfo.frameOrientation = frameOrientation;
        renderRotation = MediaHelper
                .computeRotation(mediaInfo, PlayerFragment.activityAutoRotate());
        // Re-sends the current view surface, so a renderer created in open gets attached.
        registerCallbacks();
    }

    @Override
    protected void close() {
        // The renderer is released before super.close, while the codec still exists.
        renderer.release();
        super.close();
    }

    @Override
    protected void emitFrame(ByteBuffer output, MediaCodec.BufferInfo info) {

        final AcsStatistic.AcsPerf stats;
        // Perf stats are recorded only for frames with a queued perf entry; either way the frame
        // is rendered once.
        if ((stats = perfQueue.poll()) != null) {
            AcsFeature.getInstance()
                    .recordPerf(
                            stats, 6);
            AcsFeature.getInstance()
                    .recordPerf(
                            stats,
                            7);
            renderer.render(renderRotation);

            AcsFeature.getInstance()
                    .sendPerfWithId(
                            type,
                            stats,
                            8);
            PerfPool.recyclePerf(stats);
        } else {
            renderer.render(renderRotation);
        }
    }

    private static int getFormatInt(MediaFormat format, String name) {
        // Keys missing from the format read as 0, so the crop and stride checks below just skip.
        return format.containsKey(name) ? format.getInteger(name) : 0;
    }

    @Override
    protected void onFormatChanged(MediaFormat format) {
        super.onFormatChanged(format);
        final int fmt = getFormatInt(format, MediaFormat.KEY_COLOR_FORMAT);
        final int left = getFormatInt(format, MediaFormat.KEY_CROP_LEFT);
        final int top = getFormatInt(format, MediaFormat.KEY_CROP_TOP);
        final int right = getFormatInt(format, MediaFormat.KEY_CROP_RIGHT);
        final int bottom = getFormatInt(format, MediaFormat.KEY_CROP_BOTTOM);
        int width = getFormatInt(format, MediaFormat.KEY_WIDTH);
        int height = getFormatInt(format, MediaFormat.KEY_HEIGHT);
        final int stride = getFormatInt(format, MediaFormat.KEY_STRIDE);
        final int sliceH = getFormatInt(format, MediaFormat.KEY_SLICE_HEIGHT);
        // Crop bounds are inclusive: left 0 and right 1279 give a width of 1280, capped at the
        // reported width.
        if (right > left) width = Math.min(right - left + 1, width);
        if (bottom > top) height = Math.min(bottom - top + 1, height);
        // The renderer is configured only for color formats 17 through 29; other formats leave the
        // earlier setup in place.
        if (fmt >= 17 && fmt <= 29) {
            renderer.configure(
                    frameOrientation, width, height, stride, sliceH);
        }
    }

    protected void attachSurface(Surface s, int w, int h) {
        // Nothing happens until open has created the renderer, or when the surface is no longer
        // valid.
        if (null != renderer && s.isValid()) renderer.attach(s, w, h);
    }

    private static void applyOrientation(Bundle config, int rotation) {
        // A rotation of 0 or less, or a null config, leaves the config untouched.
        if (rotation > 0 && null != config) {
            config.putInt("orientation", rotation);
            final int w = config.getInt("width");
            final int h = config.getInt("height");
            if (rotation == 2) {
                // landscape: width is the longer side
                config.putInt("width", Math.max(w, h));
                config.putInt("height", Math.min(w, h));
            } else if (rotation == 1) {
                // portrait: height is the longer side
                config.putInt("width", Math.min(w, h));
                config.putInt("height", Math.max(w, h));
            }
        }
    }

}
