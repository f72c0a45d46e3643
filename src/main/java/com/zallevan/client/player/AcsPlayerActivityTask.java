/*
 * Wraps the activity's initPlayer call in a Runnable so it can be posted or scheduled to run
 * later.
 */
package com.zallevan.client.player;

class AcsPlayerActivityTask implements Runnable {
    final AcsPlayerActivity activity;

    AcsPlayerActivityTask(AcsPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.initPlayer();
    }
}
