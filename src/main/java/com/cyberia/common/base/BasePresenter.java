package com.cyberia.common.base;

import android.content.Context;

import com.cyberia.common.baserx.RxManager;

/**
 * Presenter base. The hosting screen sets mContext and then calls setVM with itself, after which
 * mView is the screen and mRxManage collects the presenter's requests.
 */
public abstract class BasePresenter<V> {
    public Context mContext;
    public V mView;
    public RxManager mRxManage = new RxManager();

    public void setVM(V v) {
        this.mView = v;
        this.onStart();
    }

    public void onStart() {
    }

    public void onDestroy() {
        mRxManage.clear();
    }
}
