package com.cylara.acsdk.media.player;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Bundle;

import com.cylara.acsdk.adapter.AcsConfigEx;
import com.cylara.acsdk.core.FrameSample;
import com.cylara.acsdk.media.BaseAudioFilter;
import com.cylara.acsdk.media.PerfPool;
import com.cylara.utils.Logger;

import java.nio.ByteBuffer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.perf.FrameDropper;
import lombok.SneakyThrows;

/**
 * Plays decoded PCM through an AudioTrack. accept copies each frame into a queue, and onLoop
 * drains it on the loop thread.
 */
public final class AudioTrackPlayer extends BaseAudioFilter implements Runnable {

    private AudioTrack audioTrack = null;
    private byte[] writeBuffer = null;

    private int warmupSamples;
    private int frameBytes;
    boolean muted = false;
    private final BlockingQueue<FrameSample> frameQueue =
            new LinkedBlockingQueue<>();
    private final FrameDropper frameSelector = new FrameDropper();

    public AudioTrackPlayer() {
        super("AudioTrackPlayer", 1, null);
        registerCallbacks();
    }

    private void registerCallbacks() {
        this.callbacks.put("setMute", new AudioMuteCallback(this));
    }

    @Override
    public void onStart() {
        audioTrack = createAudioTrack(config);
        if (null != audioTrack) {
            audioTrack.play();
        }
    }

    @Override
    public void onStop() {
        if (null != audioTrack) {
            Logger.info(tag, "mAudioTrack.stop()");
            audioTrack.stop();
            Logger.info(tag, "mAudioTrack.release()");
            audioTrack.release();
            audioTrack = null;
        }
        // Frames still queued at stop are returned to the pool, both the buffer and the sample, so
        // nothing leaks.
        if (!frameQueue.isEmpty()) {
            int count = 0;
            for (FrameSample frame = null;
                 (frame = frameQueue.poll()) != null;
                 count++) {
                if (null != frame.data) {
                    PerfPool.recycleBuffer(frame.data);
                    frame.data = null;
                }
                PerfPool.recycleSample(frame);
            }
            Logger.infoFormatted(
                    tag,
                    "there are still %d entries in queue that not presented.",
                    count);
        }
        writeBuffer = null;
    }

    @Override
    @SneakyThrows
    protected void onLoop() {
        // The 100 ms poll timeout lets the loop wake up and see a stop even while no audio is
        // arriving.
        FrameSample frame = frameQueue.poll(100, TimeUnit.MILLISECONDS);
        if (null != frame && null != audioTrack) {
            boolean toRender = false;
            final boolean accepted =
                    !paused && !muted && !frameSelector.shouldDrop(frame, frameQueue.size());
            // For the first sampleRate samples, roughly one second, frames are dropped so the
            // track can warm up. After that each frame follows the pause, mute and frame-selector
            // checks.
            int oldSamples = warmupSamples;
            if (oldSamples > 0) {
                if (frame.samples > 0) {
                    // Prefer the number of samples in the frame if known
                    warmupSamples = oldSamples - frame.samples;
                } else {
                    // Otherwise estimate it from the buffer size
                    warmupSamples = oldSamples - frame.data.remaining() / frameBytes;
                }
                // The frame that crosses the warm-up limit is the first one that can be rendered.
                if (warmupSamples <= 0) {
                    toRender = accepted;
                }
            } else {
                toRender = accepted;
            }
            if (toRender) {
                writeFrame(frame);
            } else {
                dropFrame(frame);
            }
        }
    }

    @Override
    public void configure(Bundle config) {
        super.configure(config);
        // Reports the AudioTrack renderer type to native code for this stream type.
        AcsConfigEx.nativeSetRenderType(
                type, AudioTrack.class.getSimpleName());
    }

    private AudioTrack createAudioTrack(Bundle params) {
        int sampleRate = params.getInt("sampleRate");
        int channels = params.getInt("channels");
        // Any channel count other than 1 is played as stereo.
        int channelConfig =
                channels == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;

        int minBufferSize =
                AudioTrack.getMinBufferSize(
                        sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT);

        // create write buffer when audio track created
        writeBuffer = new byte[minBufferSize];

        // warm up for about one second of samples
        warmupSamples = sampleRate;

        // bytes per frame of 16-bit PCM
        frameBytes = channels << 1;

        Logger.infoFormatted(
                tag, "createAudioTrack sampleRate:%d, channels:%d", sampleRate, channels);

        return new AudioTrack(
                AudioManager.STREAM_MUSIC,
                sampleRate,
                channelConfig,
                AudioFormat.ENCODING_PCM_16BIT,
                minBufferSize,
                AudioTrack.MODE_STREAM);
    }

    @Override
    public boolean accept(Object data) {

        // The frame and its data are copied into pooled objects because the caller's buffer may be
        // reused once accept returns.
        FrameSample frame = (FrameSample) data;
        final FrameSample snapshot = PerfPool.obtainSample(type);
        snapshot.copyFrom(frame);
        final ByteBuffer buffer = PerfPool.obtainBuffer(snapshot.data.remaining());
        // Mark and reset leave the source buffer's position unchanged after the copy.
        snapshot.data.mark();
        buffer.put(snapshot.data).flip();
        snapshot.data.reset();
        snapshot.data = buffer;

        // The queue is unbounded, so offer always succeeds.
        return frameQueue.offer(snapshot);
    }

    private void writeFrame(FrameSample sample) {
        int size = sample.data.remaining();
        sample.data.mark();
        if (!paused && !muted) {
            // Before Lollipop there is no ByteBuffer write, so data goes through writeBuffer and
            // anything past minBufferSize is cut off.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                audioTrack.write(
                        sample.data, size, AudioTrack.WRITE_BLOCKING);
            } else {
                if (size > writeBuffer.length) size = writeBuffer.length;
                sample.data.get(writeBuffer, 0, size);
                audioTrack.write(writeBuffer, 0, size);
            }
        }
        // The position is restored before recycling, whatever the write consumed.
        sample.data.reset();
        PerfPool.recycleBuffer(sample.data);
        sample.data = null;
        PerfPool.recycleSample(sample);
    }

    private void dropFrame(FrameSample sample) {
        PerfPool.recycleBuffer(sample.data);
        sample.data = null;
        PerfPool.recycleSample(sample);
    }
}
