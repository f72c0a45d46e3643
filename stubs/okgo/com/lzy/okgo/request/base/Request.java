// Stand-in for OkGo 3 (com.lzy.okgo.request.base.Request): a request description (url, headers,
// params, tag) that builds an OkHttp request and runs it with a Callback on the main thread.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Headers;

public abstract class Request<T, R extends Request> implements Serializable {

    private static final long serialVersionUID = 1L;

    protected String url;
    protected LinkedHashMap<String, String> headers = new LinkedHashMap<>();
    protected LinkedHashMap<String, List<String>> params = new LinkedHashMap<>();
    protected transient Object tag;

    public Request(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public Object getTag() {
        return tag;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public Map<String, List<String>> getParams() {
        return params;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        if (key != null && value != null) headers.put(key, value);
        return (R) this;
    }

    /** Adds a parameter; with isReplace true (the default) it replaces earlier values of the key. */
    @SuppressWarnings("unchecked")
    public R params(String key, String value, boolean... isReplace) {
        if (key == null || value == null) return (R) this;
        boolean replace = isReplace.length == 0 || isReplace[0];
        List<String> values = params.get(key);
        if (values == null || replace) {
            values = new ArrayList<>();
            params.put(key, values);
        }
        values.add(value);
        return (R) this;
    }

    protected Headers buildHeaders() {
        Headers.Builder builder = new Headers.Builder();
        for (Map.Entry<String, String> e : headers.entrySet()) {
            builder.add(e.getKey(), e.getValue());
        }
        return builder.build();
    }

    /** The OkHttp request this description stands for. */
    public abstract okhttp3.Request generateRequest();

    public Call getRawCall() {
        return OkGo.getInstance().getOkHttpClient().newCall(generateRequest());
    }

    /** Runs the request asynchronously; the callback is called on the main thread. */
    public void execute(final Callback<T> callback) {
        OkGo.getInstance().getDelivery().post(() -> callback.onStart(this));
        Call call = getRawCall();
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(callback, call, null, e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                if (!response.isSuccessful()) {
                    response.close();
                    deliverError(callback, call, response,
                            new IOException("HTTP " + response.code() + " " + response.message()));
                    return;
                }
                try {
                    T body = callback.convertResponse(response);
                    Response<T> result = Response.success(false, body, call, response);
                    OkGo.getInstance().getDelivery().post(() -> {
                        callback.onSuccess(result);
                        callback.onFinish();
                    });
                } catch (Throwable t) {
                    deliverError(callback, call, response, t);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void deliverError(Callback<T> callback, Call call, okhttp3.Response raw, Throwable t) {
        Response<T> result = Response.error(false, call, raw, t);
        OkGo.getInstance().getDelivery().post(() -> {
            callback.onError(result);
            callback.onFinish();
        });
    }
}
