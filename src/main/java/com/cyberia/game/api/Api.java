package com.cyberia.game.api;

import android.content.Context;

import com.cyberia.game.R;
import com.cyberia.game.app.GameApplication;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;
import com.cyberia.game.util.PreferUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one ApiService of the app: Retrofit over OkHttp against R.string.api_server, answers
 * parsed with Gson and delivered as RxJava Observables. Every request carries the same device and
 * login headers the app's web pages send.
 */
public class Api {

    private static final int TIMEOUT_SECONDS = 15;

    private static ApiService apiService;

    public static synchronized ApiService getDefault() {
        if (apiService == null) {
            Context context = GameApplication.getAppContext();
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .addInterceptor(new HeaderInterceptor())
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(context.getString(R.string.api_server))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            apiService = retrofit.create(ApiService.class);
        }
        return apiService;
    }

    /**
     * Adds the channel, device and login token headers to every request.
     */
    private static class HeaderInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Context context = GameApplication.getAppContext();
            Request request = chain.request().newBuilder()
                    .header("agent", value(DeviceUtil.getChannel(context)))
                    .header("device-type", "2")
                    .header("packagename", context.getPackageName())
                    .header("device-version", value(DeviceUtil.getPhoneModel()))
                    .header("device-name", value(DeviceUtil.getPhoneBrand() + " " + DeviceUtil.getPhoneModel()))
                    .header("app-version", value(DeviceUtil.getVersion(context)))
                    .header("token", value(DataUtil.getToken(context)))
                    .header("device-id", value(PreferUtils.getString("aoYouDeviceId", "")))
                    .build();
            return chain.proceed(request);
        }

        /**
         * OkHttp refuses a null header value; an unknown value is sent empty, as the web pages do.
         */
        private static String value(String value) {
            return value == null ? "" : value;
        }
    }
}
