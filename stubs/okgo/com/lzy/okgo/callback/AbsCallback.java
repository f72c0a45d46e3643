// Stand-in for OkGo 3 (com.lzy.okgo.callback.AbsCallback): a Callback with empty defaults.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class AbsCallback<T> implements Callback<T> {

    @Override
    public void onStart(Request<T, ? extends Request> request) {
    }

    @Override
    public void onError(Response<T> response) {
        Throwable t = response.getException();
        if (t != null) t.printStackTrace();
    }

    @Override
    public void onFinish() {
    }
}
