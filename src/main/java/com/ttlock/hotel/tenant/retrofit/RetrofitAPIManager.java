package com.ttlock.hotel.tenant.retrofit;

import android.os.Handler;
import android.os.Looper;

import com.ttlock.hotel.tenant.BuildConfig;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Service on BuildConfig.HT_API, or on the system property hotel.api when set; it is
 * rebuilt when that address changes. Callbacks run on the main thread.
 */
public class RetrofitAPIManager {
    private static Service service;
    private static String baseUrl;

    public static synchronized Service provideClientApi() {
        String url = System.getProperty("hotel.api", BuildConfig.HT_API);
        if (service == null || !url.equals(baseUrl)) {
            Handler handler = new Handler(Looper.getMainLooper());
            service = new Retrofit.Builder().baseUrl(url)
                    .callbackExecutor(handler::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build().create(Service.class);
            baseUrl = url;
        }
        return service;
    }
}
