/*
 * Runs the keep-alive loop: each 5010 message asks the service to update and re-posts itself one
 * minute later, until the owner removes it.
 */
package com.zallevan.client.player;

import android.os.Handler;
import android.os.Message;

class KeepAliveHandler extends Handler {
    final ExpiredTimerManager owner;

    KeepAliveHandler(ExpiredTimerManager owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 5010) {
            AcsPlayerService.getInstance().scheduleUpdate();
            owner.keepAliveHandler.sendEmptyMessageDelayed(5010, 60 * 1000);
        }
    }
}
