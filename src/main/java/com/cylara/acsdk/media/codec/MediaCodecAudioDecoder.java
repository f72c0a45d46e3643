/*
 * Audio (type 1) MediaCodec decoder that configures its codec straight from the bundle. In sync
 * mode, unpausing restarts the output drain loop with message 104.
 */
package com.cylara.acsdk.media.codec;

import android.os.Bundle;

import com.cylara.acsdk.media.Filter;

public final class MediaCodecAudioDecoder extends MediaCodecDecoder {
  public MediaCodecAudioDecoder(Filter owner) {
    super("MCAudioDecoder", 1, owner);
  }

  @Override
  public void setPaused(boolean paused) {
    super.setPaused(paused);
    if (!paused && syncMode) {
      // start audio 'drain-loops'
      postWhat(104);
    }
  }

  @Override
  protected boolean configureCodec(Bundle config) {
    inSetup = true;
    return configureFromBundle(config);
  }
}
