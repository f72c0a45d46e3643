package com.cylara.acsdk.media.record;

import app.perf.FrameListener;
import com.cylara.acsdk.media.Action;

/**
 * Stores the frame listener passed to "setRecordCallback"; any other argument clears it.
 */
class RecordCallbackBinder implements Action {
  final MicrophoneRecorder owner;

  RecordCallbackBinder(MicrophoneRecorder owner) {
    this.owner = owner;
  }

  @Override
  public void apply(Object arg) {
    if (arg instanceof FrameListener) {
      owner.recordCallback = (FrameListener) arg;
    } else {
      owner.recordCallback = null;
    }
  }
}
