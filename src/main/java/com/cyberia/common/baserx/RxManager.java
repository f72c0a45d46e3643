package com.cyberia.common.baserx;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds the subscriptions a screen or presenter starts, so they can be cancelled together.
 */
public class RxManager {
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    /**
     * Subscribes on the io scheduler and delivers results on the Android main thread.
     */
    public <T> void addSubscription(Observable<T> observable, Subscriber<? super T> subscriber) {
        if (mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }

    public void clear() {
        mCompositeSubscription.unsubscribe();
    }
}
