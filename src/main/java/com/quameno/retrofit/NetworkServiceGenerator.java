package com.quameno.retrofit;

import android.os.Handler;
import android.os.Looper;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services. The backend base URL is a setting: the system property
 * {@value #BASE_URL_PROPERTY}, read each time a service is created, else {@value #DEFAULT_BASE_URL}.
 */
public class NetworkServiceGenerator {

    public static final String BASE_URL_PROPERTY = "quameno.api.url";
    public static final String DEFAULT_BASE_URL = "http://localhost:8080/api/v2/";

    private static InternetConnectionListener internetConnectionListener;

    public static String getBaseUrl() {
        return System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
    }

    /**
     * The listener (usually the visible screen) is told on the main thread whenever a call cannot
     * reach the backend. The call itself still fails with its exception.
     */
    public static void setInternetConnectionListener(InternetConnectionListener listener) {
        internetConnectionListener = listener;
    }

    public static <T> T createService(Class<T> serviceClass) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    try {
                        return chain.proceed(chain.request());
                    } catch (ConnectException | UnknownHostException | SocketTimeoutException e) {
                        notifyInternetUnavailable();
                        throw e;
                    }
                })
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(serviceClass);
    }

    private static void notifyInternetUnavailable() {
        final InternetConnectionListener listener = internetConnectionListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::onInternetUnavailable);
        }
    }

    public interface InternetConnectionListener {
        void onInternetUnavailable();
    }
}
