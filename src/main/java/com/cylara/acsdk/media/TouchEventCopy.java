/*
 * Pairs a view with a pooled copy of a touch event so the copy outlives the original; recycle
 * returns it.
 */
package com.cylara.acsdk.media;

import android.view.MotionEvent;
import android.view.View;

public final class TouchEventCopy {
  public final View view;
  public final MotionEvent event;

  public TouchEventCopy(View view, MotionEvent event) {
    this.view = view;
    this.event = MotionEvent.obtain(event);
  }

  public void recycle() {
    event.recycle();
  }
}
