/*
 * Runs a MediaCodec encoder as a filter whose work is driven by messages posted to its handler,
 * and hands encoded output to the owner filter in one reused StreamSample. configure reads whether
 * to run synchronously and posts a flush, and start posts the codec start. In synchronous mode the
 * start fetches the buffer arrays and begins a drain loop that polls for output and reposts itself
 * until paused or stopped. In asynchronous mode a callback is installed before the codec is
 * configured or started. Codec-config output is kept in inputBuffer and resent until the owner
 * accepts it, and only then are frames delivered.
 */
package com.cylara.acsdk.media.codec;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Message;

import com.cylara.acsdk.adapter.AcsConfigEx;
import com.cylara.acsdk.adapter.AcsFeature;
import com.cylara.acsdk.core.AcsStatistic;
import com.cylara.acsdk.core.Clock;
import com.cylara.acsdk.core.MediaInfo;
import com.cylara.acsdk.core.StreamSample;
import com.cylara.acsdk.media.CodecConfigurator;
import com.cylara.acsdk.media.CodecFilter;
import com.cylara.acsdk.media.Filter;
import com.cylara.utils.FileDumper;
import com.cylara.utils.Logger;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public abstract class BaseCodecEncoder extends CodecFilter {

    /**
     * One object is reset and refilled for every output and config frame, so the owner gets the
     * same instance each time and its contents change on the next frame.
     */
    protected final StreamSample sample;
    protected final FileDumper dumper;
    /**
     * Free input indices; queuePendingInput takes from the head, and flush and resetState empty
     * it.
     */
    protected final BlockingQueue<Integer> pendingInputIndices;
    /**
     * Filled only by a synchronous-mode startCodec and set back to null by resetState;
     * queueInputFrame does nothing while it is null.
     */
    protected ByteBuffer[] inputBuffers;
    protected ByteBuffer[] outputBuffers;
    private final MediaCodec.BufferInfo bufferInfo;
    protected boolean started;
    protected boolean syncMode;
    /**
     * Becomes true only when the owner accepts a config frame; until then each output frame
     * triggers a config resend instead of being delivered.
     */
    protected boolean outputReady;
    protected Clock clock;

    public BaseCodecEncoder(String tag, int type, Filter owner) {
        super(tag, type, owner);
        sample = new StreamSample();
        dumper = new FileDumper();
        pendingInputIndices = new LinkedBlockingQueue<>();
        bufferInfo = new MediaCodec.BufferInfo();
        sample.trackId = this.type;
    }

    @Override
    protected void close() {
        // The codec is stopped and its state emptied before it is released and the reference
        // cleared.
        resetState();
        CodecFilter.releaseCodec(tag, codec);
        dumper.close();
        codec = null;
    }

    @Override
    public boolean accept(Object data) {
        return false;
    }

    protected final MediaCodec.Callback getCodecCallback() {
        return new CodecCallback(this);
    }

    protected void resetState() {
        // Setting paused and stopped first keeps drainOutput from posting itself again.
        started = false;
        paused = stopped = true;
        ((Buffer) inputBuffer).position(0).limit(0);
        pendingInputIndices.clear();
        CodecFilter.flushCodec(tag, codec);
        CodecFilter.stopCodec(tag, codec);
        // With the arrays gone, queueInputFrame does nothing until the next synchronous start.
        inputBuffers = outputBuffers = null;
    }

    protected abstract void resetCodec();

    protected void requestSync() {
        Bundle param = new Bundle();
        // Asks the running encoder to produce a sync frame soon.
        param.putInt(MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME, 0);
        CodecFilter.setCodecParameters(tag, codec, param);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // A failure inside a handler is logged and the message still counts as handled; only
        // unknown codes return false.
        try {
            switch (msg.what) {
                case 100:
                    flush();
                    break;
                case 101:
                    resetState();
                    break;
                case 110:
                    drainOutput(codec);
                    break;
                case 102:
                    startCodec();
                    break;
                case 103:
                    resetCodec();
                    break;
                default:
                    return false;
            }
        } catch (Exception e) {
            Logger.error(tag, e.toString());
            e.printStackTrace();
        }
        return true;
    }

    protected boolean flush() {
        pendingInputIndices.clear();
        // Clearing paused and stopped lets the drain loop keep reposting, and clearing outputReady
        // makes the next output resend the config frame first.
        stopped = paused = false;
        outputReady = false;
        return true;
    }

    protected void startCodec() {
        started = true;
        // track is closed here and opened again when the next valid output sample is queued.
        track.close();
        // A fresh synced clock per start; fillPerfTicks removes its offset from output timestamps.
        clock = Clock.createSynced();
        CodecFilter.startCodec(tag, codec);

        if (syncMode) {
            inputBuffers = codec.getInputBuffers();
            outputBuffers = codec.getOutputBuffers();
            // Posting 110 starts the drainOutput polling loop; 109 is not one of the codes handled
            // above.
            postWhat(109);
            postWhat(110);
        }
    }

    @Override
    public final void release() {
        // Marked stopped before the superclass release so that a pending drainOutput does not post
        // again.
        stopped = paused = true;
        super.release();
    }

    @Override
    public final void start() {
        postWhat(102);
    }

    @Override
    public void configure(Bundle config) {
        super.configure(config);
        // A missing key reads as false, so asynchronous mode is the default.
        syncMode = this.config.getBoolean("mediaCodecForceSyncMode");
        postWhat(100);
        AcsConfigEx.nativeSetEncodeType(type, MediaCodec.class.getSimpleName() + (syncMode ? "-sync" : "-async"));
    }

    protected abstract void feedInputBuffer(int index, ByteBuffer buffer, byte[] input, int inputLen);

    protected abstract void queueInputIndex(MediaCodec codec, int index);

    protected final void queueInputFrame(byte[] input, int inputLen) {
        if (inputBuffers != null && input.length > 0) {
            // Waits up to 2,000,000 µs (2 s) for a free buffer; a negative result fails the range
            // check below and the frame is dropped.
            int index = codec.dequeueInputBuffer(2000000L);
            if (index >= 0 && index < inputBuffers.length) {
                feedInputBuffer(index, inputBuffers[index], input, inputLen);
            }
        }
    }

    @Override
    protected void open() {
        codec = CodecFilter.createEncoder(getMimeType());
    }

    // Pick a color format that is supported by the codec.
    protected int selectColorFormat(String mime) {
        MediaCodecInfo.CodecCapabilities capabilities = CodecFilter.findCodecCapabilities(mime, true);
        if (capabilities != null) {
            StringBuilder info = new StringBuilder("colorFormats = ");
            // Every format is logged, and the substring drops the trailing comma and space.
            for (int i = 0; i < capabilities.colorFormats.length; i++) {
                info.append(capabilities.colorFormats[i]).append(", ");
            }
            Logger.info(tag, info.substring(0, info.length() - 2));

            // @formatter:off
            for (int i = 0; i < capabilities.colorFormats.length; i++) {
                if (capabilities.colorFormats[i] == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar ||
                    capabilities.colorFormats[i] == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar) {
                    return capabilities.colorFormats[i];
                }
            }
            // @formatter:on
        }
        // Used when no capabilities are found or neither format is listed.
        return MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar;
    }

    protected final void queuePendingInput(byte[] input, int inputLen) {
        // Needs a queued free index and a non-empty frame; otherwise the frame is dropped without
        // waiting.
        if (!pendingInputIndices.isEmpty() && inputLen > 0) {
            int index = pendingInputIndices.poll();
            ByteBuffer buffer = codec.getInputBuffer(index);
            feedInputBuffer(index, buffer, input, inputLen);
        }
    }

    protected final boolean startEncoding(MediaInfo info, Bundle config) {
        // The callback is installed before CodecConfigurator touches the codec, since MediaCodec
        // needs it set before configure for asynchronous use.
        if (!syncMode) {
            CodecFilter.setCodecCallback(tag, codec, getCodecCallback());
        }
        return CodecConfigurator.start(codec, info, config);
    }

    protected final void drainOutput(MediaCodec codec) {
        // Waits up to 100,000 µs (100 ms) for output.
        int index = codec.dequeueOutputBuffer(bufferInfo, 100000L);
        // On success, the index of an output buffer.
        if (index != MediaCodec.INFO_TRY_AGAIN_LATER) {
            if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                MediaFormat outputFormat = this.codec.getOutputFormat();
                Logger.info(tag, label + "INFO_OUTPUT_FORMAT_CHANGED: " + outputFormat);
                owner.setProperty("onOutputFormatChanged", outputFormat);
            } else if (index == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                // The cached array must be refreshed here or later indices would address stale
                // buffers.
                outputBuffers = codec.getOutputBuffers();
            } else if (index >= 0) {
                handleOutputBuffer(bufferInfo, outputBuffers[index]);
                // The buffer goes back to the codec right after handleOutputBuffer, so sample.data
                // is only usable during the owner's accept call.
                codec.releaseOutputBuffer(index, false);
            }
        }

        // Reposts itself, so polling goes on until paused or stopped is set.
        if (!paused && !stopped) {
            postWhat(110);
        }
    }

    protected final boolean startEncodingFromBundle(Bundle config) {
        return startEncoding(new MediaInfo().readBundle(type, config), config);
    }

    protected final boolean configureEncoding(MediaInfo info, Bundle config) {
        if (!syncMode) {
            CodecFilter.setCodecCallback(tag, codec, getCodecCallback());
        }
        return CodecConfigurator.configure(codec, info, config);
    }

    protected final void handleOutputBuffer(MediaCodec.BufferInfo info, ByteBuffer buffer) {
        ((Buffer) buffer).position(info.offset).limit(info.offset + info.size);

        if (dumper.isOpen()) {
            dumper.write(buffer);
        }

        // Subtype 3 is handled as codec-config data and 1 as a key frame by the branches below.
        int subtype = CodecFilter.toCapabilityFlags(info.flags);
        if (subtype == 3) {
            // The config bytes are copied into inputBuffer and flipped to be readable from 0, so
            // they outlive the codec buffer and can be resent; mark and reset restore the position
            // that put advances.
            Logger.info(tag, "CONFIG_FRAME=" + buffer.remaining());
            ((Buffer) inputBuffer).clear();
            ((Buffer) buffer).mark();
            ((Buffer) inputBuffer.put(buffer)).flip();
            ((Buffer) buffer).reset();
            sendConfigFrame(info);
            // Config frames never go out as ordinary samples.
            return;
        } else if (subtype == 1) {
            Logger.info(tag, "KEY_FRAME=" + buffer.remaining());
        }

        // Until the owner accepts a config, the stored config is resent and this frame is dropped.
        if (!outputReady) {
            sendConfigFrame(info);
        } else if (!paused) {
            // Reset the shared StreamSample & fill buffer data
            sample.reset();
            // Passed by reference, limited to the range from info.offset to offset plus size.
            sample.data = buffer;
            sample.subtype = subtype;
            fillPerfTicks(sample.perf, info);

            // Only valid samples are queued on track, but the owner receives every sample.
            if (sample.isValid()) {
                track.open();
                track.queue(sample);
            }
            owner.accept(sample);
        }
    }

    protected final void sendConfigFrame(MediaCodec.BufferInfo info) {
        sample.reset();
        // Sends whatever inputBuffer holds; after resetState that is zero bytes.
        sample.data = inputBuffer;
        sample.subtype = 3;
        if (info.presentationTimeUs > 0) {
            fillPerfTicks(sample.perf, info);
        } else {
            sample.perf.ticks[0] = Clock.wallClockMillis();
            AcsFeature.getInstance().recordPerf(sample.perf, 1);
            AcsFeature.getInstance().recordPerf(sample.perf, 2);
        }

        // This answer decides whether later frames are delivered or keep triggering config
        // resends.
        outputReady = owner.accept(sample);
        if (!outputReady) {
            Logger.error(tag, "AcsPlayer.send(CONFIG_FRAME) failed");
        }
    }

    protected final void fillPerfTicks(AcsStatistic.AcsPerf perf, final MediaCodec.BufferInfo info) {
        final long timeUs = info.presentationTimeUs;
        if (timeUs > 0) {
            // Microseconds to milliseconds: 33,366,000 µs becomes 33,366 ms, before the synced
            // clock's offset is removed.
            long ts = timeUs / 1000;
            perf.ticks[0] = Clock.wallClockMillis();
            perf.ticks[1] = clock.removeOffset(ts);
            AcsFeature.getInstance().recordPerf(perf, 2);
        } else {
            perf.ticks[0] = Clock.wallClockMillis();
            AcsFeature.getInstance().recordPerf(perf, 1);
            AcsFeature.getInstance().recordPerf(perf, 2);
        }
    }
}
