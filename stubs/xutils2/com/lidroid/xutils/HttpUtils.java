// Stand-in for xUtils 2 (com.lidroid.xutils.HttpUtils): starts file downloads over OkHttp on a
// background thread pool.
package com.lidroid.xutils;

import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpUtils {

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    /**
     * Downloads url into the file target. With autoResume an existing partial file is continued
     * with a Range request; with autoRename the file takes the name the server gives it.
     */
    public HttpHandler<File> download(String url, String target, boolean autoResume, boolean autoRename,
                                      RequestCallBack<File> callback) {
        HttpHandler<File> handler = new HttpHandler<>(client, url, target, autoResume, autoRename, callback);
        EXECUTOR.execute(handler);
        return handler;
    }
}
