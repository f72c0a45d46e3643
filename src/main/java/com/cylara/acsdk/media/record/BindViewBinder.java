package com.cylara.acsdk.media.record;

import android.view.View;

import com.cylara.acsdk.media.Action;

/**
 * Binds the view passed to "bindCameraView"; any non-View argument unbinds the current one.
 */
class BindViewBinder implements Action {
  final CameraViewInput owner;

  BindViewBinder(CameraViewInput owner) {
    this.owner = owner;
  }

  @Override
  public void apply(Object arg) {
    if (arg instanceof View) {
      owner.bindView((View) arg);
    } else {
      owner.bindView(null);
    }
  }
}
