/*
 * Native codec callback for JniDecoder: each decoded frame is recorded with perf id 7, passed to
 * the decoder's owner, then reported with id 8 after that downstream accept returns.
 */
package com.cylara.acsdk.media.codec;

import com.cylara.acsdk.adapter.AcsFeature;
import com.cylara.acsdk.codec.JniCodec;
import com.cylara.acsdk.core.FrameSample;

class NativeFrameCodec extends JniCodec {
  final JniDecoder owner;

  NativeFrameCodec(JniDecoder owner, int type, boolean longName) {
    super(type, longName);
    this.owner = owner;
  }

  @Override
  protected void onFrame(FrameSample frame) {
    AcsFeature.getInstance().recordPerf(frame.perf, 7);
    owner.owner.accept(frame);
    AcsFeature.getInstance().sendPerfWithId(owner.type, frame.perf, 8);
  }
}
