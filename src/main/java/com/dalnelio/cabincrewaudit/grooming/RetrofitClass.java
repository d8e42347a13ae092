package com.dalnelio.cabincrewaudit.grooming;

import android.os.Handler;
import android.os.Looper;

import com.dalnelio.cabincrewaudit.utils.ServiceURLProvider;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client for the grooming endpoints (ApiInterfaceGrooming). The base URL is
 * ServiceURLProvider.BASE_URL, read on every call: the instance is rebuilt whenever that setting
 * has changed since the last build, so a new server address takes effect without a restart.
 */
public class RetrofitClass {
    private static Retrofit retrofit;
    /**
     * The base URL the cached instance was built for.
     */
    private static String builtForUrl;

    public static synchronized Retrofit getClient() {
        String baseUrl = ServiceURLProvider.BASE_URL;
        // Retrofit resolves the relative paths ("Grooming/...") against the last "/" of the base
        // URL, so a base without a trailing slash would drop its last segment.
        if (!baseUrl.endsWith("/")) {
            baseUrl = baseUrl + "/";
        }
        if (retrofit == null || !baseUrl.equals(builtForUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    // A plain Gson: every field of the request and response classes is mapped,
                    // including those without @Expose (for example ParamterRemark's criteria and
                    // parameter_name).
                    .addConverterFactory(GsonConverterFactory.create())
                    // Callbacks touch views, toasts and handlers, so they are always delivered on
                    // the main thread.
                    .callbackExecutor(r -> new Handler(Looper.getMainLooper()).post(r))
                    .build();
            builtForUrl = baseUrl;
        }
        return retrofit;
    }
}
