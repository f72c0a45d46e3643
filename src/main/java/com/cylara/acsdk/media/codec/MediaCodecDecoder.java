/*
 * Base MediaCodec decoder filter that runs the codec lifecycle on its handler thread and feeds
 * samples in sync or async mode. configure posts 100, whose handleSetup configures and starts the
 * codec; 103 resets, 101 releases, and 104 drains output in sync mode, reposting itself while
 * running. accept routes to queueSync or queueAsync, which gate samples through canQueue and
 * record config and key frames in the mode bits. They also queue one perf record per frame, which
 * attachPerf pairs with outputs in order before emitFrame hands frames to the owner.
 */
package com.cylara.acsdk.media.codec;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Message;
import android.view.Surface;

import com.cylara.acsdk.adapter.AcsConfigEx;
import com.cylara.acsdk.adapter.AcsFeature;
import com.cylara.acsdk.core.AcsStatistic;
import com.cylara.acsdk.core.FrameSample;
import com.cylara.acsdk.core.MediaInfo;
import com.cylara.acsdk.core.StreamSample;
import com.cylara.acsdk.core.TrackComponent;
import com.cylara.acsdk.media.CodecConfigurator;
import com.cylara.acsdk.media.CodecFilter;
import com.cylara.acsdk.media.Filter;
import com.cylara.acsdk.media.PerfPool;
import com.cylara.utils.Logger;

import java.nio.ByteBuffer;
import java.util.Queue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public abstract class MediaCodecDecoder extends CodecFilter {
  /**
   * Lets queueSync wait for handleSetup to fetch the sync-mode input buffers; waitingForLock tells
   * handleSetup whether a notify is needed.
   */
  private final Object lock = new Object();
  protected boolean readyNotified;
  protected app.perf.PlayerListener readyListener;
  private ByteBuffer[] inputBuffers;
  private ByteBuffer[] outputBuffers;
  protected boolean inSetup, resetting, keyFramePending;
  private boolean waitingForLock;
  protected boolean syncMode;
  protected final FrameSample frameSample = new FrameSample();
  private final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
  /**
   * Filled by recordPerf with one entry per queued non-config sample and emptied in FIFO order by
   * attachPerf, so outputs are matched to inputs by order alone.
   */
  protected final Queue<AcsStatistic.AcsPerf> perfQueue = new LinkedBlockingQueue<>();
  /**
   * Input indexes handed over by DecoderCodecCallback in async mode and taken by queueAsync;
   * cleared on setup and release because indexes from an old codec session are invalid.
   */
  final BlockingQueue<Integer> availableInputs = new LinkedBlockingQueue<>();

  public MediaCodecDecoder(String tag, int type, Filter owner) {
    super(tag, type, owner);
  }

  @Override public boolean handleMessage(Message msg) {
    switch (msg.what) {
      case 103:
        try {
          handleReset();
        } catch (Exception e) {
          Logger.error(tag, e.toString());
          e.printStackTrace();
          // requestReset(true) schedules another reset even while paused or while a reset is
          // already pending.
          requestReset(true);
        }
        return true;
      case 100:
        try {
          if (!handleSetup()) {
            // A failed setup falls back to reset(), which schedules 103 only when not paused.
            reset();
          }
        } catch (Exception e) {
          Logger.error(tag, e.toString());
          e.printStackTrace();
          reset();
        }
        return true;
      case 104:
        try {
          drainOutput(codec);
        } catch (Exception e) {
          Logger.error(tag, e.toString());
          e.printStackTrace();
          reset();
        }
        return true;
      case 101:
        try {
          handleRelease();
        } catch (Exception e) {
          Logger.error(tag, e.toString());
          e.printStackTrace();
        }
        return true;
      default:
        return false;
    }
  }

  @Override public final void release() {
    // Setting paused and stopped first makes accept return false and keeps drainOutput from
    // reposting 104.
    paused = true;
    stopped = true;
    super.release();
  }

  protected boolean handleSetup() {
    // Clears the previous session's indexes and mode bits, so canQueue again demands a fresh
    // config or key frame.
    availableInputs.clear();
    track.resetTrace();
    mode = 0;
    inSetup = false;
    boolean result = configureCodec(config) && CodecFilter.startCodec(tag, codec);
    if (result) {
      if (type == 2) {
        // A restarted video decoder rejects delta frames until a key frame arrives (canQueue), so
        // an I-frame is requested right away.
        AcsFeature.getInstance().requestIframe();
      }
      if (syncMode) {
        inputBuffers = codec.getInputBuffers();
        outputBuffers = codec.getOutputBuffers();
        postWhat(104);
        // Wakes a queueSync caller that is blocked because inputBuffers was still null.
        if (waitingForLock) {
          synchronized (lock) {
            Logger.info(tag, "mLock.notify()");
            lock.notify();
          }
        }
      }
    }
    Logger.info(tag, label + "[handleSetup] leave, result=" + result);
    return result;
  }

  protected boolean hasConfigFrame() {
    // Bit 2 of mode is set once a config frame has been queued, by a sample or by injection.
    return (mode & 2) == 2;
  }

  protected boolean hasKeyFrame() {
    // Bit 1 of mode is set once a key frame has been queued.
    return (mode & 1) == 1;
  }

  protected final void requestReset(boolean immediately) {
    // A normal reset is skipped while paused; an immediate one needs only that the filter is not
    // stopped.
    if (!stopped && (immediately || !paused)) {
      if (resetting && !immediately) {
        Logger.warn(tag, "--- already reseting ---");
      } else {
        int delayMillis = 100;
        // Because enqueueDelayed replaces a pending 103, repeated requests push the reset back by
        // 100 ms instead of stacking; resetting is false if the handler thread is gone and nothing
        // was queued.
        postDelayed(103, delayMillis);
        resetting = hasMessage(103);
      }
    }
  }

  public final void reset() {
    requestReset(false);
  }

  @Override protected void open() {
    // Up to three tries, with a GC and a one-second sleep after each failure, stopping early if
    // the thread is interrupted.
    for (int i = 0; i < 3 && !Thread.interrupted(); ++i) {
      codec = createDecoder(getMimeType());
      if (codec != null) {
        break;
      }
      try {
        Logger.info(tag, " -- System.gc() --");
        System.gc();
        Thread.sleep(1000);
      } catch (Exception e) {
        // ignore
      }
    }
    if (codec == null) {
      // With no codec, the filter stays paused and stopped, so accept refuses every sample.
      paused = true;
      stopped = true;
    } else if (TrackComponent.isVideoType(type) && readyListener != null) {
      readyNotified = false;
      readyListener.onPausedChanged(false);
    }
  }

  @Override protected void close() {
    handleRelease();
    PerfPool.recycleAll(perfQueue);
    CodecFilter.releaseCodec(tag, codec);
    codec = null;
  }

  protected abstract boolean configureCodec(Bundle config);

  @Override public final void configure(Bundle config) {
    super.configure(config);
    // Empties inputBuffer so neither injection path sees config bytes left from an earlier
    // configuration.
    inputBuffer.position(0).limit(0);
    syncMode = this.config.getBoolean("mediaCodecForceSyncMode");
    // Setup runs later on the handler thread; samples arriving before it finishes meet the sync
    // wait or the async poll timeout.
    postWhat(100);
    String type = MediaCodec.class.getSimpleName() + (syncMode ? "-sync" : "-async");
    AcsConfigEx.nativeSetDecodeType(this.type, type);
    AcsConfigEx.nativeSetRenderType(this.type, tag);
  }

  /**
   * Does nothing here: the codec is started by handleSetup after message 100.
   */
  @Override public final void start() {
  }

  protected boolean canQueue(StreamSample sample) {
    // For video, a delta frame right after setup fails until a key frame has been queued, so it
    // takes the asyncInputError-1 or syncInputError-1 path. Audio instead needs a config frame,
    // and other types always pass.
    if (type == 2) {
      return hasKeyFrame() || sample.isConfigFrame() || sample.isKeyFrame();
    } else if (type == 1) {
      return hasConfigFrame() || sample.isConfigFrame();
    }
    return true;
  }

  protected void onInputError(String msg, StreamSample sample) {
  }

  protected final void recordPerf(StreamSample sample) {
    if (sample.isConfigFrame()) {
      // Config frames only report their perf; every other frame also gets a pooled copy queued for
      // attachPerf to pair with its output.
      AcsFeature.getInstance().addPerfWithId(type, sample.perf, 5);
    } else {
      AcsStatistic.AcsPerf perf = PerfPool.obtain();
      perf.copyFrom(sample.perf);
      AcsFeature.getInstance().recordPerf(perf, 5);
      perfQueue.offer(perf);
    }
  }

  protected final boolean queueAsync(StreamSample sample) {
    if (sample.isConfigFrame()) {
      // Done before the paused and stopped checks, so a config sample is given inputBuffer even
      // when it is then refused.
      sample.setBuffer(inputBuffer);
    }
    if (paused || stopped) {
      return false;
    } else if (!canQueue(sample)) {
      onInputError("asyncInputError-1:", sample);
      return false;
    }
    Integer index;
    try {
      // Blocks the caller for up to 2 s waiting for DecoderCodecCallback to supply an index; a
      // timeout returns false with asyncInputError-2.
      index = availableInputs.poll(2000, TimeUnit.MILLISECONDS);
      if (index == null) {
        onInputError("asyncInputError-2:", sample);
        return false;
      }
    } catch (Exception ex) {
      onInputError("asyncInputError-3:", sample);
      return false;
    }
    if (sample.isConfigFrame()) {
      mode |= 2;
      Logger.info(tag, label + "CONFIG_FRAME=" + sample.data.remaining());
    } else if (sample.isKeyFrame()) {
      keyFramePending = false;
      mode |= 1;
      Logger.info(tag, label + "KEY_FRAME=" + sample.data.remaining());
    }
    if (!sample.isConfigFrame()) {
      track.trace(sample);
      track.flushTrace();
    }
    ByteBuffer target = codec.getInputBuffer(index);
    sample.setBuffer(target);
    recordPerf(sample);
    int flags = CodecFilter.toCodecType(sample.subtype);
    // The queued size is target.remaining() after setBuffer, so setBuffer has to leave the
    // sample's bytes between the buffer's position and limit.
    codec.queueInputBuffer(index, 0, target.remaining(), 0, flags);
    return true;
  }

  protected final boolean queueSync(StreamSample sample) {
    int index;
    if (sample.isConfigFrame()) {
      sample.setBuffer(inputBuffer);
    }
    if (paused || stopped) {
      return false;
    }
    if (inputBuffers == null) {
      // Waits up to 1000 ms for handleSetup's notify; inputBuffers is checked again inside the
      // lock, and if it is still null after the timeout, the sample fails with syncInputError-1.
      synchronized (lock) {
        if (inputBuffers == null) {
          try {
            waitingForLock = true;
            Logger.info(tag, "mLock.wait()");
            lock.wait(1000);
          } catch (Exception ex) {
            // ignore
          } finally {
            waitingForLock = false;
          }
        }
      }
    }
    if (!canQueue(sample) || inputBuffers == null) {
      onInputError("syncInputError-1:", sample);
      return false;
    }
    try {
      // The timeout is in microseconds: 2,000,000 µs is 2 s.
      index = codec.dequeueInputBuffer(2000000);
      if (index < 0) {
        onInputError("syncInputError-2:", sample);
        return false;
      }
    } catch (Exception ex) {
      onInputError("syncInputError-3:", sample);
      return false;
    }
    if (sample.isConfigFrame()) {
      mode |= 2;
      Logger.info(tag, label + "CONFIG_FRAME=" + sample.data.remaining());
    } else if (sample.isKeyFrame()) {
      keyFramePending = false;
      mode |= 1;
      Logger.info(tag, label + "KEY_FRAME=" + sample.data.remaining());
    }
    if (!sample.isConfigFrame()) {
      track.trace(sample);
      track.flushTrace();
    }
    ByteBuffer target = inputBuffers[index];
    // This is the usual path, taken once a config frame is queued or when this sample is the
    // config frame.
    if (hasConfigFrame() || sample.isConfigFrame()) {
      sample.setBuffer(target);
      recordPerf(sample);
      int flags = CodecFilter.toCodecType(sample.subtype);
      codec.queueInputBuffer(index, 0, target.remaining(), 0, flags);
      return true;
    }
    // Otherwise the stored config bytes are queued first with BUFFER_FLAG_CODEC_CONFIG, bit 2 is
    // set, and accept runs again so the sample itself takes a fresh input index.
    target.clear();
    target.put(inputBuffer);
    inputBuffer.flip();
    int size = target.position();
    mode |= 2;
    Logger.info(tag, label + "injectConfigFrame " + size);
    codec.queueInputBuffer(index, 0, size, 0, MediaCodec.BUFFER_FLAG_CODEC_CONFIG);
    return accept(sample);
  }

  @Override public boolean accept(Object sample) {
    StreamSample streamSample = (StreamSample) sample;
    if (syncMode) {
      return queueSync(streamSample);
    }
    return queueAsync(streamSample);
  }

  protected void handleReset() {
  }

  protected final boolean configureFromBundle(Bundle config) {
    MediaInfo info = new MediaInfo().readBundle(type, config);
    return configure(info, config);
  }

  protected final void drainOutput(MediaCodec codec) {
    // Waits at most 100,000 µs (100 ms) for an output buffer.
    int index = codec.dequeueOutputBuffer(bufferInfo, 100000);
    if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
      // ignore
    } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
      MediaFormat format = this.codec.getOutputFormat();
      Logger.info(tag, label + "INFO_OUTPUT_FORMAT_CHANGED: " + format);
      onFormatChanged(format);
    } else if (index == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
      // The buffer array is refreshed because later indexes refer to the new array.
      outputBuffers = codec.getOutputBuffers();
    } else if (index >= 0) {
      ByteBuffer target = null;
      // The buffer is still released below when stopped or when the arrays are gone, so the codec
      // gets its output buffer back.
      if (!stopped && outputBuffers != null) {
        target = outputBuffers[index];
        track.markOutput();
        emitFrame(target, bufferInfo);
      }
      boolean render = type == 2;
      codec.releaseOutputBuffer(index, render);
      if (!readyNotified && TrackComponent.isVideoType(type) && readyListener != null) {
        readyNotified = true;
        readyListener.onPausedChanged(true);
      }
    }
    // 104 reposts itself only while running; once paused, the loop ends until something posts 104
    // again, such as MediaCodecAudioDecoder.setPaused.
    if (!paused && !stopped) {
      postWhat(104);
    }
  }

  protected void emitFrame(ByteBuffer buffer, MediaCodec.BufferInfo bufferInfo) {
    // A perf entry is consumed for every output buffer, even a null one, so perfQueue stays in
    // step with output order.
    attachPerf(frameSample);
    if (buffer != null) {
      // For example, offset 0 and size 4096 expose bytes 0 to 4095; the single frameSample is
      // overwritten for every frame.
      buffer.position(bufferInfo.offset).limit(bufferInfo.offset + bufferInfo.size);
      frameSample.data = buffer;
      owner.accept(frameSample);
    }
  }

  protected void onFormatChanged(MediaFormat format) {
    frameSample.trackId = type;
    // Audio frames get type 101 with sample rate and channel count. Video uses the reported stride
    // as planeWidth, falling back to the width.
    if (type == 1) {
      frameSample.type = 101;
      frameSample.sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
      frameSample.channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
    } else if (type == 2) {
      frameSample.width = format.getInteger(MediaFormat.KEY_WIDTH);
      frameSample.height = format.getInteger(MediaFormat.KEY_HEIGHT);
      if (format.containsKey(MediaFormat.KEY_STRIDE)) {
        frameSample.planeWidth = format.getInteger(MediaFormat.KEY_STRIDE);
      } else {
        frameSample.planeWidth = frameSample.width;
      }
      codec.setVideoScalingMode(MediaCodec.VIDEO_SCALING_MODE_SCALE_TO_FIT);
    }
    owner.setProperty("onOutputFormatChanged", format);
  }

  protected final void attachPerf(FrameSample frame) {
    // With no queued entry, a warning is logged and the frame keeps the perf values copied for the
    // previous frame.
    AcsStatistic.AcsPerf perf = perfQueue.poll();
    if (perf != null) {
      AcsFeature.getInstance().sendPerfWithId(type, perf, 6);
      frame.perf.copyFrom(perf);
      PerfPool.recycle(perf);
    } else {
      Logger.warn(tag, "mPerfQueue.poll() = null");
    }
  }

  protected final MediaCodec.Callback createCallback() {
    return new DecoderCodecCallback(this);
  }

  protected final boolean configure(MediaInfo info, Bundle config) {
    if (!syncMode) {
      // MediaCodec requires the callback to be set before configure; sync mode sets none and polls
      // with dequeue calls instead.
      CodecFilter.setCodecCallback(tag, codec, createCallback());
    }
    return CodecConfigurator.configure(codec, info, config);
  }

  protected final boolean configureWithSurface(Surface surface, MediaInfo info, Bundle config) {
    if (!syncMode) {
      CodecFilter.setCodecCallback(tag, codec, createCallback());
    }
    return CodecConfigurator.configureWithSurface(codec, surface, info, config);
  }

  protected final boolean configureSurface(Surface surface, Bundle config) {
    MediaInfo info = new MediaInfo().readBundle(type, config);
    return configureWithSurface(surface, info, config);
  }

  protected void handleRelease() {
    Logger.info(tag, label + "[handleRelease] enter");
    availableInputs.clear();
    mode = 0;
    // Nulling the arrays makes queueSync wait again until the next handleSetup fetches new ones.
    outputBuffers = inputBuffers = null;
    CodecFilter.flushCodec(tag, codec);
    CodecFilter.stopCodec(tag, codec);
    // Leftover perf records for frames that never came out are reported and returned to the pool.
    drainPerfs();
    Logger.info(tag, label + "[handleRelease] leave");
  }

  protected final void drainPerfs() {
    // Loops until poll returns null, reporting each remaining entry with id 5 before recycling it.
    for (; ; ) {
      AcsStatistic.AcsPerf perf = perfQueue.poll();
      if (perf != null) {
        AcsFeature.getInstance().addPerfWithId(type, perf, 5);
        PerfPool.recycle(perf);
      } else {
        break;
      }
    }
  }
}
