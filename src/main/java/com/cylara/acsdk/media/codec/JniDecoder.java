/*
 * Decoder filter backed by a native codec. configure reads input media info from the bundle,
 * copies it to an output info with codec 101, and opens the native decoder. accept passes
 * direct-buffer samples to it, and NativeFrameCodec returns decoded frames to this filter's owner.
 * release also closes the native decoder.
 */
package com.cylara.acsdk.media.codec;

import android.os.Bundle;

import com.cylara.acsdk.codec.JniCodec;
import com.cylara.acsdk.core.MediaInfo;
import com.cylara.acsdk.core.StreamSample;
import com.cylara.acsdk.media.BaseFilter;
import com.cylara.acsdk.media.Filter;
import com.cylara.utils.Logger;

public final class JniDecoder extends BaseFilter {
  private final JniCodec nativeCodec;

  public JniDecoder(int type, Filter owner) {
    super("JniDecoder", type, owner);
    this.nativeCodec = new NativeFrameCodec(this, this.type, false);
  }

  @Override public void release() {
    super.release();
    nativeCodec.nativeDecClose();
  }

  @Override public void configure(Bundle config) {
    super.configure(config);
    MediaInfo inInfo = new MediaInfo().readBundle(type, this.config);
    MediaInfo outInfo = new MediaInfo().copyFrom(type, inInfo);
    outInfo.codec = 101;
    boolean result = nativeCodec.nativeDecOpen(inInfo, outInfo, 7);
    Logger.info(tag, "nativeDecOpen=" + result);
  }

  @Override public boolean accept(Object sample) {
    StreamSample streamSample = (StreamSample) sample;
    // Heap-backed samples and any sample after stop return false without reaching the native
    // decoder.
    if (!stopped && streamSample.data.isDirect()) {
      return nativeCodec.nativeDecDecode(streamSample);
    }
    return false;
  }
}
