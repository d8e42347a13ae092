package com.dalnelio.cabincrewaudit.baseauditModule;

import android.os.Handler;
import android.os.Looper;

import com.dalnelio.cabincrewaudit.utils.ServiceURLProvider;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client for the base audit service (Utitlity.Api): master data, report upload and the
 * submitted-report lookups. Its base URL is ServiceURLProvider.BASE_URL + "baseaudit/", read on
 * every call; the instance is rebuilt when that address has changed.
 */
public class ApiBaseAudit {
    private static final String PATH = "baseaudit/";
    private static Retrofit retrofit;
    /**
     * The base URL the cached instance was built for.
     */
    private static String builtForUrl;

    public static synchronized Retrofit getClient() {
        String server = ServiceURLProvider.BASE_URL;
        String baseUrl = (server.endsWith("/") ? server : server + "/") + PATH;
        if (retrofit == null || !baseUrl.equals(builtForUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    // The callers update views and show toasts, so callbacks run on the main
                    // thread.
                    .callbackExecutor(r -> new Handler(Looper.getMainLooper()).post(r))
                    .build();
            builtForUrl = baseUrl;
        }
        return retrofit;
    }
}
