package com.cylara.utils;

import android.os.IBinder;

import aidl.remote.api.IPrimaryInterface;

final class NullBinderA implements IPrimaryInterface {

    @Override
    public IBinder asBinder() {
        return null;
    }
}
