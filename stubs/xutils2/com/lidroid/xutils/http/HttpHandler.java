// Stand-in for xUtils 2 (com.lidroid.xutils.http.HttpHandler): a running download over OkHttp on a
// background thread, with its callbacks posted to the main thread; cancel() stops it.
package com.lidroid.xutils.http;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpHandler<T> implements Runnable {

    private static final long LOADING_INTERVAL_MS = 300;

    private final OkHttpClient client;
    private final String url;
    private final String target;
    private final boolean autoResume;
    private final boolean autoRename;
    private final RequestCallBack<T> callBack;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean cancelled;
    private volatile Call call;

    public HttpHandler(OkHttpClient client, String url, String target, boolean autoResume,
                       boolean autoRename, RequestCallBack<T> callBack) {
        this.client = client;
        this.url = url;
        this.target = target;
        this.autoResume = autoResume;
        this.autoRename = autoRename;
        this.callBack = callBack;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /** Stops the download; the callback then hears only onCancelled. */
    public void cancel() {
        cancelled = true;
        Call running = call;
        if (running != null) running.cancel();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        post(callBack::onStart);
        try {
            File file = new File(target);
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) parent.mkdirs();
            long start = autoResume && file.exists() ? file.length() : 0;

            Request.Builder builder = new Request.Builder().url(url);
            if (start > 0) builder.header("Range", "bytes=" + start + "-");
            Call newCall = client.newCall(builder.build());
            call = newCall;
            if (cancelled) newCall.cancel();

            try (Response response = newCall.execute()) {
                if (response.code() == 416 && start > 0) {
                    // The file is already complete.
                    finish((T) file, response.code());
                    return;
                }
                if (!response.isSuccessful()) {
                    throw new HttpException(response.code(), response.message());
                }
                if (start > 0 && response.code() != 206) start = 0;
                ResponseBody body = response.body();
                if (body == null) throw new HttpException(response.code(), "empty response body");
                long length = body.contentLength();
                final long total = length < 0 ? -1 : start + length;
                long current = start;
                try (InputStream in = body.byteStream(); RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                    out.setLength(start);
                    out.seek(start);
                    byte[] buffer = new byte[8192];
                    long last = 0;
                    int read;
                    while (!cancelled && (read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        current += read;
                        long now = SystemClock.elapsedRealtime();
                        if (now - last >= LOADING_INTERVAL_MS) {
                            last = now;
                            final long loaded = current;
                            post(() -> callBack.onLoading(total, loaded, false));
                        }
                    }
                }
                if (cancelled) {
                    post(callBack::onCancelled);
                    return;
                }
                final long loaded = current;
                post(() -> callBack.onLoading(total < 0 ? loaded : total, loaded, false));
                if (autoRename) {
                    String name = fileNameOf(response.header("Content-Disposition"));
                    if (name != null) {
                        File renamed = new File(file.getParentFile(), name);
                        if (file.renameTo(renamed)) file = renamed;
                    }
                }
                finish((T) file, response.code());
            }
        } catch (HttpException e) {
            fail(e);
        } catch (IOException e) {
            if (cancelled) {
                post(callBack::onCancelled);
            } else {
                fail(new HttpException(e.getMessage(), e));
            }
        } finally {
            call = null;
        }
    }

    private void finish(T result, int code) {
        final ResponseInfo<T> info = new ResponseInfo<>(result, code, false);
        post(() -> callBack.onSuccess(info));
    }

    private void fail(final HttpException e) {
        post(() -> callBack.onFailure(e, e.getMessage()));
    }

    private static String fileNameOf(String disposition) {
        if (disposition == null) return null;
        Matcher m = Pattern.compile("filename=\"?([^\";]+)\"?", Pattern.CASE_INSENSITIVE).matcher(disposition);
        return m.find() ? m.group(1).trim() : null;
    }

    private void post(Runnable r) {
        mainHandler.post(r);
    }
}
