package com.cyberia.game.xutils;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cyberia.game.xutils.common.Callback;
import com.cyberia.game.xutils.http.RequestParams;
import com.cyberia.game.xutils.view.annotation.ViewInject;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app's small toolbox: the application (x.app()), HTTP requests over OkHttp (x.http()),
 * image loading (x.image()) and field injection of views (x.view()). x.Ext.init(application)
 * must be called first, in Application.onCreate.
 */
public final class x {

    private x() {
    }

    public static Application app() {
        return Ext.app;
    }

    public static HttpManager http() {
        return HttpManager.INSTANCE;
    }

    public static ImageManager image() {
        return ImageManager.INSTANCE;
    }

    public static ViewInjector view() {
        return ViewInjector.INSTANCE;
    }

    public static class Ext {
        private static Application app;

        public static void init(Application application) {
            app = application;
        }
    }

    /**
     * Requests run on OkHttp's threads; the callback is called on the main thread.
     */
    public static class HttpManager {
        private static final HttpManager INSTANCE = new HttpManager();
        private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        private static final MediaType TEXT = MediaType.parse("text/plain; charset=utf-8");
        private final OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        public Callback.Cancelable post(RequestParams params, final Callback.CommonCallback<String> callback) {
            String body = params.getBodyContent() == null ? "" : params.getBodyContent();
            String trimmed = body.trim();
            MediaType type = trimmed.startsWith("{") || trimmed.startsWith("[") ? JSON : TEXT;
            Request request = new Request.Builder()
                    .url(params.getUri())
                    .post(RequestBody.create(type, body))
                    .build();
            final Call call = client.newCall(request);
            final AtomicBoolean delivered = new AtomicBoolean();
            final Callback.Cancelable cancelable = new Callback.Cancelable() {
                private volatile boolean cancelled;

                @Override
                public void cancel() {
                    if (!cancelled) {
                        cancelled = true;
                        call.cancel();
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (delivered.getAndSet(true)) {
                                    return;
                                }
                                callback.onCancelled(new Callback.CancelledException("cancelled by user"));
                                callback.onFinished();
                            }
                        });
                    }
                }

                @Override
                public boolean isCancelled() {
                    return cancelled;
                }
            };
            call.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call c, final IOException e) {
                    if (cancelable.isCancelled()) {
                        return;
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (cancelable.isCancelled() || delivered.getAndSet(true)) {
                                return;
                            }
                            callback.onError(e, false);
                            callback.onFinished();
                        }
                    });
                }

                @Override
                public void onResponse(Call c, Response response) throws IOException {
                    if (cancelable.isCancelled()) {
                        response.close();
                        return;
                    }
                    final int code = response.code();
                    final String result;
                    try {
                        result = response.body() != null ? response.body().string() : "";
                    } catch (IOException e) {
                        onFailure(c, e);
                        return;
                    }
                    response.close();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (cancelable.isCancelled() || delivered.getAndSet(true)) {
                                return;
                            }
                            if (code < 200 || code >= 300) {
                                callback.onError(new IOException("HTTP " + code + ": " + result), false);
                            } else {
                                try {
                                    callback.onSuccess(result);
                                } catch (Throwable ex) {
                                    callback.onError(ex, true);
                                }
                            }
                            callback.onFinished();
                        }
                    });
                }
            });
            return cancelable;
        }
    }

    public static class ImageManager {
        private static final ImageManager INSTANCE = new ImageManager();

        public void bind(ImageView view, String url) {
            Glide.with(view.getContext()).load(url).into(view);
        }
    }

    /**
     * Sets every field marked with @ViewInject (in the class and its superclasses) to the view
     * with that id under the given root.
     */
    public static class ViewInjector {
        private static final ViewInjector INSTANCE = new ViewInjector();

        public void inject(Object handler, View view) {
            Class<?> cls = handler.getClass();
            while (cls != null && cls != Object.class) {
                for (Field field : cls.getDeclaredFields()) {
                    ViewInject inject = field.getAnnotation(ViewInject.class);
                    if (inject != null) {
                        View found = view.findViewById(inject.value());
                        if (found != null) {
                            try {
                                field.setAccessible(true);
                                field.set(handler, found);
                            } catch (IllegalAccessException e) {
                                throw new RuntimeException(e);
                            }
                        }
                    }
                }
                cls = cls.getSuperclass();
            }
        }
    }
}
