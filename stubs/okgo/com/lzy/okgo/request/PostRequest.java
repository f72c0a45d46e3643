// Stand-in for OkGo 3 (com.lzy.okgo.request.PostRequest): a POST with params as a form body.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {

    private static final long serialVersionUID = 1L;

    public PostRequest(String url) {
        super(url);
    }

    @Override
    public okhttp3.Request generateRequest() {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, List<String>> e : params.entrySet()) {
            for (String value : e.getValue()) {
                body.add(e.getKey(), value);
            }
        }
        return new okhttp3.Request.Builder()
                .url(url)
                .headers(buildHeaders())
                .tag(tag)
                .post(body.build())
                .build();
    }
}
