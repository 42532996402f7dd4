package com.melmerix.photocafe.API;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestClient {
    /**
     * Retrofit requires the base URL to end with "/"; the relative paths in APIService resolve
     * against it.
     */
    private static final String BASE_URL = "https://api.example/v1.1/api/";

    /**
     * A system property of this name, when set, replaces BASE_URL (a server on this machine, say).
     */
    public static final String BASE_URL_PROPERTY = "photocafe.baseUrl";

    /**
     * Builds a new client on each call; timeouts are 120 seconds for connect, read and write.
     */
    public static Retrofit buildRetrofit() {

        OkHttpClient client = new OkHttpClient().newBuilder()
                .connectTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .build();

        // Callbacks run on the main looper, so delegates can update views directly.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        return new retrofit2.Retrofit.Builder()
                .client(client)
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, BASE_URL))
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        mainHandler.post(command);
                    }
                })
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
