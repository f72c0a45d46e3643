package com.cylara.utils;

import android.content.ComponentName;
import android.os.IInterface;

/**
 * Tells the service, on its worker thread, that a bound interface connected.
 */
final class ServiceConnectedRunnable implements Runnable {
    final ServiceEx owner;
    final ComponentName name;
    final IInterface ii;

    ServiceConnectedRunnable(ServiceEx owner, ComponentName name, IInterface ii) {
        this.owner = owner;
        this.name = name;
        this.ii = ii;
    }

    @Override
    public void run() {
        owner.onInterfaceConnected(name, ii);
    }
}
