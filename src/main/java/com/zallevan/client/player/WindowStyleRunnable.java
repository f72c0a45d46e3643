/*
 * Runnable that applies immersive mode to the player activity's window each time it runs.
 */
package com.zallevan.client.player;

import app.backup.AppUtils2;

class WindowStyleRunnable implements Runnable {
    final AcsPlayerActivity activity;

    WindowStyleRunnable(AcsPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppUtils2.setImmersive(activity.getWindow());
    }
}
