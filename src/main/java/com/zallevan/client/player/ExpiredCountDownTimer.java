/*
 * Counts down the remaining trial time in one-second ticks, keeps the owner's elapsed time current
 * and tells the service when time runs out.
 */
package com.zallevan.client.player;

import android.os.CountDownTimer;

import com.cylara.utils.Logger;

class ExpiredCountDownTimer extends CountDownTimer {
    final ExpiredTimerManager owner;

    ExpiredCountDownTimer(ExpiredTimerManager owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    public void onFinish() {
        Logger.info("AcsExpiredTimer", "ExpiredTimer: onFinish  ");
        this.cancel();
        AcsPlayerService.getInstance().notifyExpired();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Example: a 60 s limit with 45,000 ms left gives 15,000 ms elapsed, which a later
        // extension subtracts from the new limit.
        owner.elapsedMillis = owner.expiredSeconds * 1000 - millisUntilFinished;
        AcsPlayerService.getInstance().setPlaybackPosition(millisUntilFinished);
    }
}
