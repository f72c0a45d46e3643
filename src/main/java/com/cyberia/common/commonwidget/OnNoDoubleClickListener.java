package com.cyberia.common.commonwidget;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that ignores a click coming within MIN_CLICK_DELAY_TIME of the last one it
 * passed on, so a double tap does not open a screen or send a request twice.
 */
public abstract class OnNoDoubleClickListener implements View.OnClickListener {
    public static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = -1;

    @Override
    public void onClick(View v) {
        long currentTime = SystemClock.elapsedRealtime();
        if (lastClickTime < 0 || currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);
}
