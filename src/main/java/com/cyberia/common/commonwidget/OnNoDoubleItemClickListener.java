package com.cyberia.common.commonwidget;

import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;

/**
 * Item click listener that ignores an item click coming within MIN_CLICK_DELAY_TIME of the last
 * one it passed on.
 */
public abstract class OnNoDoubleItemClickListener implements AdapterView.OnItemClickListener {
    public static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = -1;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        long currentTime = SystemClock.elapsedRealtime();
        if (lastClickTime < 0 || currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(parent, view, position, id);
        }
    }

    protected abstract void onNoDoubleClick(AdapterView<?> parent, View view, int position, long id);
}
