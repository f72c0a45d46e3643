package com.cylara.acsdk.media.player;

import android.os.Bundle;

import com.cylara.acsdk.codec.Amlogic;
import com.cylara.acsdk.core.MediaInfo;
import com.cylara.acsdk.core.StreamSample;
import com.cylara.acsdk.media.BaseFilter;
import com.cylara.acsdk.media.MediaHelper;

import java.nio.ByteBuffer;

/**
 * Injects audio packets into the Amlogic decoder, adding a 7-byte header in front of each payload.
 */
public final class AmlogicAudioPlayer extends BaseFilter {

    private int sampleRate = 0;
    private int channels = 0;
    private final byte[] header = new byte[7];
    private ByteBuffer buffer;

    public AmlogicAudioPlayer() {
        super("AmlogicAudioPlayer", 1, null);
    }

    @Override
    public void configure(Bundle config) {
        super.configure(config);
        // Reads the media info from the stored config, which super.configure has just set.
        MediaInfo mediaInfo = new MediaInfo().readBundle(type, this.config);
        // Keeps the sample-rate index, not the rate in hertz, because that is what the header
        // builder takes.
        sampleRate = MediaHelper.sampleRateIndex(mediaInfo.sampleRate);
        channels = mediaInfo.channels;
        Amlogic.init();
    }

    @Override
    public void release() {
        Amlogic.release();
    }

    @Override
    public boolean accept(Object data) {
        StreamSample packet = (StreamSample) data;
        // Codec-config packets are reported as handled but are never injected.
        if (packet.isCodecConfig()) return true;

        // Prepend a 7-byte header to the payload
        int length = packet.data.remaining();
        // The header length is part of the frame length, so 7 is added to the payload size (a
        // 400-byte payload gives 407).
        length += header.length;
        MediaHelper.fillAudioHeader(header, 1, sampleRate, channels, length);

        // The buffer only grows and is never smaller than 1024 bytes, so small packets reuse one
        // buffer.
        if (null == buffer || buffer.capacity() < length) {
            buffer =
                    ByteBuffer.allocateDirect(
                            Math.max(1024, length));
        }

        // Swap the buffer in the packet then restore it afterwards
        ByteBuffer oldBuffer = packet.data;
        buffer.clear();
        // Copying consumes packet.data's remaining bytes, so the caller's buffer position moves
        // even though the reference is restored.
        buffer.put(header).put(packet.data).flip();
        try {
            packet.data = buffer;
            return Amlogic.inject(packet);
        } finally {
            // The packet gets its own buffer back even if inject throws, so callers never keep the
            // shared scratch buffer.
            packet.data = oldBuffer;
        }
    }
}
