/*
 * Asynchronous MediaCodec callback for MediaCodecDecoder. An input buffer index is either used at
 * once to inject the decoder's stored config bytes, or parked in availableInputs for queueAsync to
 * poll. Output buffers go to emitFrame and are released, and they are rendered to the surface only
 * for type 2. The first video output after open notifies the ready listener, and format changes go
 * to onFormatChanged.
 */
package com.cylara.acsdk.media.codec;

import android.media.MediaCodec;
import android.media.MediaFormat;

import com.cylara.acsdk.core.TrackComponent;
import com.cylara.utils.Logger;

import java.nio.ByteBuffer;

class DecoderCodecCallback extends MediaCodec.Callback {
  final MediaCodecDecoder decoder;

  DecoderCodecCallback(MediaCodecDecoder decoder) {
    super();
    this.decoder = decoder;
  }

  @Override
  public void onError(MediaCodec codec,
      MediaCodec.CodecException e) {
    Logger.info(decoder.tag, decoder.label + "onError: " + e.toString());
  }

  @Override
  public void onInputBufferAvailable(MediaCodec codec, int index) {
    try {
      // While mode bit 2 is clear and inputBuffer holds config bytes, this index carries them with
      // BUFFER_FLAG_CODEC_CONFIG and sets bit 2, which lets later audio samples pass canQueue; any
      // other index is kept for queueAsync.
      if (!decoder.hasConfigFrame() && decoder.inputBuffer.remaining() > 0) {
        ByteBuffer input = decoder.codec.getInputBuffer(index);
        input.clear();
        input.put(decoder.inputBuffer);
        // After put consumed inputBuffer, flip sets position back to 0 with the same limit, so the
        // same config bytes can be injected again after a later setup.
        decoder.inputBuffer.flip();
        int size = input.position();
        decoder.mode |= 2;
        Logger.info(decoder.tag, decoder.label + "injectConfigFrame " + size);
        decoder.codec.queueInputBuffer(index, 0, size, 0, MediaCodec.BUFFER_FLAG_CODEC_CONFIG);
      } else {
        decoder.availableInputs.add(index);
      }
    } catch (Exception e) {
      Logger.error(decoder.tag, e.toString());
      e.printStackTrace();
    }
  }

  @Override
  public void onOutputBufferAvailable(MediaCodec codec, int index,
      MediaCodec.BufferInfo info) {
    try {
      if (!decoder.stopped) {
        ByteBuffer output = codec.getOutputBuffer(index);
        decoder.track.markOutput();
        decoder.emitFrame(output, info);
        boolean render = decoder.type == 2;
        codec.releaseOutputBuffer(index, render);
        // readyNotified limits onPausedChanged(true) to the first output frame; open sets it back
        // to false.
        if (!decoder.readyNotified
            && TrackComponent.isVideoType(decoder.type)
            && decoder.readyListener != null) {
          decoder.readyNotified = true;
          decoder.readyListener.onPausedChanged(true);
        }
      }
    } catch (Exception e) {
      Logger.error(decoder.tag, e.toString());
      e.printStackTrace();
    }
  }

  @Override
  public void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
    Logger.info(decoder.tag, decoder.label + "INFO_OUTPUT_FORMAT_CHANGED: " + format);
    decoder.onFormatChanged(format);
  }
}
