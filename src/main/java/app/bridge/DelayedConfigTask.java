/*
 * Background task, queued by PlayerHelper.scheduleDelayedConfig, that loads the init URL entry
 * with a timeout of 2000.
 */
package app.bridge;

import com.cylara.acsdk.adapter.AcsConfigEx;

import app.AppServices;

final class DelayedConfigTask implements Runnable {

    DelayedConfigTask() {
    }

    @Override
    public void run() {
        AcsConfigEx.loadEntry(AppServices.getInitUrl(), 2000);
    }
}
