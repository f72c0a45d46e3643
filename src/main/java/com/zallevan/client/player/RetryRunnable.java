package com.zallevan.client.player;

/**
 * Runs the delayed relaunch that scheduleRetry posts.
 */
final class RetryRunnable implements Runnable {
    final AcsPlayerService owner;

    RetryRunnable(AcsPlayerService owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.retry();
    }
}
