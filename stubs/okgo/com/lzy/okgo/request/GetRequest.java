// Stand-in for OkGo 3 (com.lzy.okgo.request.GetRequest): a GET with params in the query string.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    private static final long serialVersionUID = 1L;

    public GetRequest(String url) {
        super(url);
    }

    @Override
    public okhttp3.Request generateRequest() {
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, List<String>> e : params.entrySet()) {
            for (String value : e.getValue()) {
                urlBuilder.addQueryParameter(e.getKey(), value);
            }
        }
        return new okhttp3.Request.Builder()
                .url(urlBuilder.build())
                .headers(buildHeaders())
                .tag(tag)
                .get()
                .build();
    }
}
