package com.dalnelio.cabincrewaudit.application;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.dalnelio.cabincrewaudit.database.SqliteOpenDBHelper;

/**
 * The application object. It owns the shared database helper and the one Volley request queue
 * that every mediator adds its requests to.
 */
public class CabinCrewAuditApp extends Application {

    public static final String TAG = "CabinCrewAuditApp";

    /**
     * Same file name and version as every helper the screens open themselves. A different version
     * here would make one of the two sides upgrade (wipe) or refuse to downgrade the file.
     */
    public static final String DATABASE_NAME = "cabincrewauditdata.db";
    public static final int DATABASE_VERSION = 18;

    /**
     * Shared helper used throughout the app. Not final: the base audit submit screen assigns a new
     * helper on the same file.
     */
    public static SqliteOpenDBHelper sqliteOpenDBHelper;

    private static CabinCrewAuditApp mInstance;

    private RequestQueue mRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        // Creating the helper does not open the file; that happens on its first query.
        sqliteOpenDBHelper = new SqliteOpenDBHelper(this, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * The running application, found from any of its contexts.
     */
    public static synchronized CabinCrewAuditApp getInstance(Context context) {
        if (mInstance == null && context != null && context.getApplicationContext() instanceof CabinCrewAuditApp) {
            mInstance = (CabinCrewAuditApp) context.getApplicationContext();
        }
        if (mInstance == null) {
            throw new IllegalStateException("CabinCrewAuditApp is not the running application; check android:name in the manifest");
        }
        return mInstance;
    }

    /**
     * Created on first use with the application context, so it outlives the screens that use it.
     */
    public synchronized RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }

    /**
     * Tags the request so that getRequestQueue().cancelAll(tag) can cancel it, then queues it. An
     * empty tag falls back to TAG.
     */
    public <T> void addToRequestQueue(Request<T> request, String tag) {
        request.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(request);
    }
}
