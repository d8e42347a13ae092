package com.dalnelio.cabincrewaudit.baseauditModule;

import android.os.Handler;
import android.os.Looper;

import com.dalnelio.cabincrewaudit.utils.ServiceURLProvider;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client for the base audit service (Utitlity.Api): master data, report upload and the
 * submitted-report lookups, at ServiceURLProvider.BASE_URL + "baseaudit/", read on every call.
 */
public class ApiBaseAudit {

    public static Retrofit getClient() {
        return new Retrofit.Builder()
                .baseUrl(ServiceURLProvider.BASE_URL + "baseaudit/")
                .addConverterFactory(GsonConverterFactory.create())
                // The callers update views and show toasts, so callbacks run on the main thread.
                .callbackExecutor(r -> new Handler(Looper.getMainLooper()).post(r))
                .build();
    }
}
