package com.cyberia.game.api;

import android.app.Activity;
import android.content.Context;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.common.commonwidget.LoadingDialog;

import rx.Subscriber;

/**
 * Subscriber for ApiService calls. It receives the whole BaseResponse: a response whose
 * status.succeed is 1 goes to _onNext, any other to _onError with the server's
 * error_description, and a failed request to _onError with a network message. When asked, a
 * loading dialog is shown while the request runs.
 */
public abstract class RxSubscriber<T> extends Subscriber<T> {

    private static final String DEFAULT_LOADING_MSG = "加载中...";
    private static final String NET_ERROR_MSG = "网络异常，请检查网络后重试";

    private final Context mContext;
    private final String msg;
    private final boolean showDialog;

    public RxSubscriber(Context context, String msg, boolean showDialog) {
        this.mContext = context;
        this.msg = msg;
        this.showDialog = showDialog;
    }

    public RxSubscriber(Context context) {
        this(context, DEFAULT_LOADING_MSG, true);
    }

    public RxSubscriber(Context context, boolean showDialog) {
        this(context, DEFAULT_LOADING_MSG, showDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (showDialog && mContext instanceof Activity) {
            LoadingDialog.showDialogForLoading((Activity) mContext, msg, true);
        }
    }

    @Override
    public void onCompleted() {
        cancelLoading();
    }

    @Override
    public void onNext(T t) {
        cancelLoading();
        BaseResponse<?> response = (BaseResponse<?>) t;
        if (response != null && response.success()) {
            _onNext(t);
        } else {
            _onError(response != null && response.status != null ? response.status.error_description : NET_ERROR_MSG);
        }
    }

    @Override
    public void onError(Throwable e) {
        cancelLoading();
        e.printStackTrace();
        _onError(NET_ERROR_MSG);
    }

    private void cancelLoading() {
        if (showDialog && mContext instanceof Activity) {
            LoadingDialog.cancelDialogForLoading();
        }
    }

    protected abstract void _onNext(T t);

    protected abstract void _onError(String message);
}
