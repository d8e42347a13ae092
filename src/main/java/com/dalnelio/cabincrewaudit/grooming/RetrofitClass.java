package com.dalnelio.cabincrewaudit.grooming;

import android.os.Handler;
import android.os.Looper;

import com.dalnelio.cabincrewaudit.utils.ServiceURLProvider;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client for the grooming endpoints (ApiInterfaceGrooming), built on every call from
 * ServiceURLProvider.BASE_URL, so a new server address takes effect at once.
 */
public class RetrofitClass {

    public static Retrofit getClient() {
        return new Retrofit.Builder()
                .baseUrl(ServiceURLProvider.BASE_URL)
                // A plain Gson: every field of the request and response classes is mapped,
                // including those without @Expose (for example ParamterRemark's criteria and
                // parameter_name).
                .addConverterFactory(GsonConverterFactory.create())
                // The callers update views and show toasts, so callbacks run on the main thread.
                .callbackExecutor(r -> new Handler(Looper.getMainLooper()).post(r))
                .build();
    }
}
