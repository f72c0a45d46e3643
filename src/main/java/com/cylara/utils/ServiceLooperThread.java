package com.cylara.utils;

import android.os.HandlerThread;

/**
 * The worker thread of a ServiceEx; setup runs on it before the loop and release after it.
 */
final class ServiceLooperThread extends HandlerThread {
    final ServiceEx owner;

    ServiceLooperThread(ServiceEx owner, String name) {
        super(name);
        this.owner = owner;
    }

    @Override
    protected void onLooperPrepared() {
        owner.handleSetup();
    }

    @Override
    public void run() {
        super.run();
        owner.handleRelease();
    }
}
