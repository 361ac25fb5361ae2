package com.pelvivex.zigongapp.base;

import android.text.TextUtils;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one ApiService of the app and the token of the logged-in user. Every request carries
 * the token in the "token" header while it is not empty.
 */
public class ServiceSingleton {
    /**
     * Token of the logged-in user; "" when nobody is logged in.
     */
    public static String token = "";

    /**
     * Address of the REST backend. A run or a test points it at its server with setBaseUrl.
     */
    private static String baseUrl = "http://localhost:8080/zigong/";

    private static ApiService service;

    private ServiceSingleton() {
    }

    /**
     * Points the app at another backend; the service is built again on the next request.
     */
    public static synchronized void setBaseUrl(String url) {
        baseUrl = url;
        service = null;
    }

    public static synchronized ApiService getService() {
        if (service == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        if (!TextUtils.isEmpty(token)) {
                            request = request.newBuilder().header("token", token).build();
                        }
                        return chain.proceed(request);
                    })
                    .build();
            service = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return service;
    }
}
