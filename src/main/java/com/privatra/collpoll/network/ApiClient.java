package com.privatra.collpoll.network;

import com.privatra.collpoll.CollPollApplication;

import okhttp3.HttpUrl;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    private static Retrofit retrofit = null;

    public static Retrofit getClient() {
        // Read on every call, so a change of college (root URL) builds a new client.
        String BASE_URL = CollPollApplication.getInstance().getRootUrl();
        if (retrofit == null || !retrofit.baseUrl().equals(HttpUrl.get(BASE_URL))) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

}
