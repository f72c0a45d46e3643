package com.cylara.utils;

import android.content.ComponentName;
import android.os.IInterface;

/**
 * Tells the service, on its worker thread, that a bound interface went away.
 */
final class ServiceDisconnectedRunnable implements Runnable {
    final ServiceEx owner;
    final ComponentName name;
    final IInterface ii;

    ServiceDisconnectedRunnable(ServiceEx owner, ComponentName name, IInterface ii) {
        this.owner = owner;
        this.name = name;
        this.ii = ii;
    }

    @Override
    public void run() {
        owner.onInterfaceDisconnected(name, ii);
    }
}
