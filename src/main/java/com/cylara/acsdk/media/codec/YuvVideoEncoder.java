/*
 * Encodes raw YUV frames as AVC: each frame is converted and rotated into the encoder's chosen
 * color format and fed through a free input index. flush configures and starts the encoder from
 * the config bundle and sets up the converter before the base flush. startCodec runs once per
 * started state and never fetches buffer arrays or posts drain messages, whatever syncMode is.
 */
package com.cylara.acsdk.media.codec;

import android.media.MediaCodec;

import com.cylara.acsdk.core.Clock;
import com.cylara.acsdk.libyuv.LibYUV;
import com.cylara.acsdk.libyuv.YuvConverter;
import com.cylara.acsdk.media.CodecFilter;
import com.cylara.acsdk.media.Filter;
import com.cylara.utils.Logger;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public final class YuvVideoEncoder extends BaseCodecEncoder {
    /**
     * Filled by queueInputIndex; accept feeds a frame only while it is non-empty.
     */
    private final Queue<Integer> pendingInputs;
    private final YuvConverter yuvConverter;
    private int rotation;

    public YuvVideoEncoder(Filter owner) {
        super("MCVideoEncoder", 2, owner);
        pendingInputs = new LinkedBlockingQueue<>();
        yuvConverter = new YuvConverter();
        rotation = 0;
        sample.id = 1;
    }

    @Override
    public boolean accept(Object data) {
        try {
            // Frames that arrive while stopped or with no free index are dropped; a frame is read
            // from the start of its backing array for remaining() bytes, and a buffer without one,
            // or a non-ByteBuffer, fails and is logged.
            if (!stopped && !pendingInputs.isEmpty()) {
                ByteBuffer inputData = (ByteBuffer) data;
                queuePendingInput(inputData.array(), inputData.remaining());
            }
        } catch (Exception e) {
            Logger.error(tag, e.toString());
            e.printStackTrace();
        }
        return false;
    }

    @Override
    protected boolean flush() {
        final int srcFormat = config.getInt("src_format");
        final int srcWidth = config.getInt("src_width");
        final int srcHeight = config.getInt("src_height");
        final int width = config.getInt("width");
        final int height = config.getInt("height");

        // Stored in config so startEncodingFromBundle sets up the encoder with this format.
        int colorFormat = selectColorFormat("video/avc");
        config.putInt("colorFormat", colorFormat);

        if (!startEncodingFromBundle(config)) {
            // On failure the base flush is skipped, leaving the pending indices, paused and
            // stopped unchanged.
            return false;
        }

        rotation = config.getInt("rotation");
        // The converter writes the codec's own color format, going from the source size to the
        // target size.
        int dstFormat = YuvConverter.fromColorFormat(colorFormat);
        yuvConverter.setSource(srcFormat, srcWidth, srcHeight);
        yuvConverter.setDestination(dstFormat, width, height);
        Logger.infoFormatted(tag, "YUVHelper: %s(%dx%d) -> %s(%dx%d)", LibYUV.formatName(srcFormat), srcWidth, srcHeight, LibYUV.formatName(dstFormat), width, height);

        return super.flush();
    }

    @Override
    protected void startCodec() {
        // Runs once until resetState clears started.
        if (started) {
            return;
        }
        started = true;
        track.close();
        clock = Clock.createSynced();
        CodecFilter.startCodec(tag, codec);
    }

    @Override
    protected void resetCodec() {}

    @Override
    protected void queueInputIndex(MediaCodec codec, int index) {
        pendingInputs.add(index);
    }

    @Override
    protected void feedInputBuffer(int index, ByteBuffer buffer, byte[] data, int length) {
        ((Buffer) buffer).clear();
        yuvConverter.convert(ByteBuffer.wrap(data, 0, length), buffer, rotation);
        track.start();
        // Timestamp in microseconds from uptime: 5,000 ms becomes 5,000,000 µs; the size is
        // whatever limit the converter left on the buffer.
        codec.queueInputBuffer(index, 0, buffer.limit(), Clock.uptimeMillis() * 1000, 0);
    }
}
