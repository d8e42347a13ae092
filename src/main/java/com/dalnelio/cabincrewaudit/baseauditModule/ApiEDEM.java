package com.dalnelio.cabincrewaudit.baseauditModule;

import android.os.Handler;
import android.os.Looper;

import com.dalnelio.cabincrewaudit.utils.ServiceURLProvider;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Retrofit client for the employee service (ApiInterface): the token request and the ECN lookup,
 * at ServiceURLProvider.BASE_URL + "edem/", read on every call.
 */
public class ApiEDEM {

    public static Retrofit getClient() {
        return new Retrofit.Builder()
                .baseUrl(ServiceURLProvider.BASE_URL + "edem/")
                // Order matters: the replies are read as raw Strings, which the scalars converter
                // handles; it declines the TokenBody and JsonObject request bodies, which then go
                // to Gson.
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                // The callers update views and show toasts, so callbacks run on the main thread.
                .callbackExecutor(r -> new Handler(Looper.getMainLooper()).post(r))
                .build();
    }
}
