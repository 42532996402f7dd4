package com.melmerix.photocafe.API;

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
     * Builds a new client on each call; timeouts are 120 seconds for connect, read and write.
     */
    public static Retrofit buildRetrofit() {

        OkHttpClient client = new OkHttpClient().newBuilder()
                .connectTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .build();

        return new retrofit2.Retrofit.Builder()
                .client(client)
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
