// Stand-in for OkGo 3 (com.lzy.okgo.callback.Callback): what a request reports back.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface Callback<T> {

    /** Main thread, before the request is sent. */
    void onStart(Request<T, ? extends Request> request);

    /** Main thread. */
    void onSuccess(Response<T> response);

    /** Main thread. */
    void onError(Response<T> response);

    /** Main thread, after onSuccess or onError. */
    void onFinish();

    /** Worker thread: turns the raw response into the body. */
    T convertResponse(okhttp3.Response response) throws Throwable;
}
