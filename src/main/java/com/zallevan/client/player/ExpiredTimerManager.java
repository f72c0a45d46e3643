/*
 * Tracks a session's trial-time limit and runs a one-minute keep-alive loop. startTimer re-arms
 * the keep-alive message and applies the maxTrialTime extra through a countdown; stop tears both
 * down. The countdown shares expiredSeconds and elapsedMillis with ExpiredCountDownTimer, so
 * raising the limit resumes from the time already used.
 */
package com.zallevan.client.player;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;

import com.cylara.utils.Logger;

public final class ExpiredTimerManager {
    private static volatile ExpiredTimerManager instance;

    private CountDownTimer expiredTimer;
    Handler keepAliveHandler;
    /**
     * -1 means no limit is active.
     */
    int expiredSeconds = -1;
    long elapsedMillis = 0;

    private ExpiredTimerManager() {
    }

    /**
     * The handler is created by the thread that first calls startTimer and dispatches on that
     * thread's looper.
     */
    private void ensureHandler() {
        if (keepAliveHandler != null) {
            return;
        }
        keepAliveHandler = new KeepAliveHandler(this);
    }

    private void reset() {
        expiredSeconds = -1;
        elapsedMillis = 0;
        AcsPlayerService.getInstance().stop();
        if (expiredTimer != null) {
            expiredTimer.cancel();
            expiredTimer = null;
        }
    }

    public static ExpiredTimerManager getInstance() {
        if (null == instance) {
            synchronized (ExpiredTimerManager.class) {
                if (null == instance) {
                    instance = new ExpiredTimerManager();
                }
            }
        }
        return instance;
    }

    void startTimer(Bundle extras) {
        ensureHandler();
        if (keepAliveHandler != null) {
            // Cleared first so repeated startTimer calls never leave two keep-alive chains
            // running.
            keepAliveHandler.removeMessages(5010);
        }
        scheduleExpiry(extras);
        if (keepAliveHandler != null) {
            keepAliveHandler.sendEmptyMessageDelayed(5010, 60 * 1000);
        }
    }

    private void scheduleExpiry(Bundle extras) {
        Logger.info("AcsExpiredTimer", "initExpiredTimer");
        if (extras == null) {
            return;
        }
        int expiredTime = extras.getInt("maxTrialTime", -1);
        Logger.info("AcsExpiredTimer", "expiredTime == " + expiredTime);
        // A missing or negative limit clears the countdown and stops the service, while the
        // keep-alive loop keeps running.
        if (expiredTime < 0) {
            this.reset();
            return;
        }

        // Zero means the time is already used up: everything is stopped and expiry is reported at
        // once.
        if (expiredTime == 0) {
            this.stop();
            AcsPlayerService.getInstance().notifyExpired();
            return;
        }
        // Only an increase restarts the timer; an equal or smaller value is ignored.
        if (expiredSeconds > 0 && expiredSeconds >= expiredTime) {
            return;
        }
        expiredSeconds = expiredTime;
        if (expiredTimer != null) {
            expiredTimer.cancel();
        }
        // Example: with a 60 s limit and 15,000 ms used, a new value of 120 starts a countdown of
        // 105,000 ms.
        long expiredMillis = this.expiredSeconds * 1000 - this.elapsedMillis;
        Logger.info("AcsExpiredTimer", "receive expired time is " + expiredMillis + " start timer");
        expiredTimer = new ExpiredCountDownTimer(this, expiredMillis, 1000);
        expiredTimer.start();
    }

    void stop() {
        this.reset();
        if (keepAliveHandler != null) {
            keepAliveHandler.removeCallbacksAndMessages(null);
            // Set to null so the next startTimer builds a fresh handler.
            keepAliveHandler = null;
        }
    }

}
