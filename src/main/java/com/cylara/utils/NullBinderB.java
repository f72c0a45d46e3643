package com.cylara.utils;

import android.os.IBinder;

import aidl.remote.api.ISecondaryInterface;

final class NullBinderB implements ISecondaryInterface {

    @Override
    public IBinder asBinder() {
        return null;
    }
}
