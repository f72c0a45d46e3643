package com.cylara.acsdk.media.record;

import app.perf.TouchKeyListener;
import com.cylara.acsdk.media.Action;

/**
 * Stores the touch and key listener passed to "setUICallback"; any other argument clears it.
 */
class UiCallbackBinder implements Action {
  final CameraViewInput owner;

  UiCallbackBinder(CameraViewInput owner) {
    this.owner = owner;
  }

  @Override
  public void apply(Object arg) {
    if (arg instanceof TouchKeyListener) {
      owner.uiCallback = (TouchKeyListener) arg;
    } else {
      owner.uiCallback = null;
    }
  }
}
