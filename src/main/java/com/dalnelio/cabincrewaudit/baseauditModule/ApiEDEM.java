package com.dalnelio.cabincrewaudit.baseauditModule;

import android.os.Handler;
import android.os.Looper;

import com.dalnelio.cabincrewaudit.utils.ServiceURLProvider;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Retrofit client for the employee service (ApiInterface): the token request and the ECN lookup.
 * Its base URL is ServiceURLProvider.BASE_URL + "edem/", read on every call; the instance is
 * rebuilt when that address has changed.
 */
public class ApiEDEM {
    private static final String PATH = "edem/";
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
                    // Order matters: the replies are read as raw Strings, which the scalars
                    // converter handles; it declines the TokenBody and JsonObject request bodies,
                    // which then go to Gson.
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(r -> new Handler(Looper.getMainLooper()).post(r))
                    .build();
            builtForUrl = baseUrl;
        }
        return retrofit;
    }
}
