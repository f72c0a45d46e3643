/*
 * Forwards asynchronous MediaCodec callbacks for an encoder to its BaseCodecEncoder. Input buffer
 * indexes go to queueInputIndex, and output buffers go to handleOutputBuffer and are then
 * released. Format changes are published to the encoder's owner as the "onOutputFormatChanged"
 * property.
 */
package com.cylara.acsdk.media.codec;

import android.media.MediaCodec;
import android.media.MediaFormat;

import com.cylara.utils.Logger;

import java.nio.ByteBuffer;

class CodecCallback extends MediaCodec.Callback {
  final BaseCodecEncoder owner;

  CodecCallback(BaseCodecEncoder owner) {
    super();
    this.owner = owner;
  }

  @Override
  public void onError(MediaCodec codec,
      MediaCodec.CodecException e) {
    Logger.error(owner.tag, e.toString());
  }

  @Override
  public void onInputBufferAvailable(MediaCodec codec, int index) {
    try {
      // After the owner is stopped, indexes and buffers are ignored; exceptions are logged here
      // rather than thrown into the codec's callback thread.
      if (!owner.stopped) {
        owner.queueInputIndex(codec, index);
      }
    } catch (Exception e) {
      Logger.error(owner.tag, e.toString());
      e.printStackTrace();
    }
  }

  @Override
  public void onOutputBufferAvailable(MediaCodec codec, int index,
      MediaCodec.BufferInfo info) {
    try {
      if (!owner.stopped) {
        ByteBuffer outputBuffer = codec.getOutputBuffer(index);
        owner.handleOutputBuffer(info, outputBuffer);
        // The buffer goes back to the codec only after handleOutputBuffer returns, so the handler
        // has to be done with it by then.
        codec.releaseOutputBuffer(index, false);
      }
    } catch (Exception e) {
      Logger.error(owner.tag, e.toString());
      e.printStackTrace();
    }
  }

  @Override
  public void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
    Logger.info(owner.tag, "onOutputFormatChanged() " + format);
    owner.owner.setProperty("onOutputFormatChanged", format);
  }
}
