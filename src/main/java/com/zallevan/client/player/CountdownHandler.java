/*
 * Ticks the queue dialog's countdown once per second, updating the confirm button text each time
 * and giving up the queue turn when it reaches zero.
 */
package com.zallevan.client.player;

import android.os.Handler;
import android.os.Message;

import com.cylara.acsdk.android.R;

class CountdownHandler extends Handler {

    final AcsQueueDialogActivity activity;

    CountdownHandler(AcsQueueDialogActivity acsQueueDialogActivity) {
        this.activity = acsQueueDialogActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // obj must hold an Integer count. Starting from 3, the button shows 2 and 2 is posted 1 s
        // later. When 1 arrives the count hits 0: pending ticks are cleared, the dialog closes,
        // and the turn is refused and the queue quit. The label shows 0 on that last tick.
        int countdown = (Integer) msg.obj;
        countdown = countdown - 1;
        if (countdown == 0) {
            removeCallbacksAndMessages(null);
            activity.finish();
            activity.refuseQueue();
            activity.quitQueue();
        } else {
            Message nextMsg = this.obtainMessage(0, countdown);
            sendMessageDelayed(nextMsg, 1000);
        }
        activity.confirmButton.setText(String.format(activity.getString(R.string.enter_game), countdown));
    }
}
