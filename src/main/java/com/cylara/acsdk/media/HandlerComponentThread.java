package com.cylara.acsdk.media;

import android.os.HandlerThread;

/**
 * The looper thread of a HandlerComponent, named after it.
 */
final class HandlerComponentThread extends HandlerThread {
    final HandlerComponent owner;

    HandlerComponentThread(HandlerComponent owner, String name) {
        super(name);
        this.owner = owner;
    }
}
