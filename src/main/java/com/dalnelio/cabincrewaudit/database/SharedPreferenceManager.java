package com.dalnelio.cabincrewaudit.database;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Thin wrappers over one private SharedPreferences file. A null context makes setters do nothing
 * and getters return the default. The overload is chosen by the type of value or default passed.
 */
public class SharedPreferenceManager {

    /**
     * Not final: reassigning it sends every later read and write to a different preferences file.
     */
    public static String SharedPreference = "ssqSharedPreference";

    public static final String NAME = "NAME";
    public static final String ECN = "ECN";
    public static final String BASE = "BASE";
    public static final String COMMENT = "COMMENT";
    public static final String DATE = "DATE";
    public static final String FILE_PATH = "FILE_PATH";
    public static final String NCR_JSON = "ncrJson";
    public static final String LAST_LOGGED_IN_USER = "lastLoggedIn";
    public static final String USER_ECN = "user_ecn";
    public static final String USER_NAME = "user_name";
    public static final String LOGIN_STATUS = "login_status";
    public static final String ASSESSMENT_ID_JSON = "assessmentJson";
    public static final String BASE_CODE = "BASECode";
    public static final String FLIGHT_NO = "flightNo";
    public static final String DEPARTMENTS_JSON = "departmentsJson";
    public static final String TOKEN = "token";
    public static final String USER_PASSWORD = "userPassword";


    /**
     * Sets app preference.
     *
     * @param context the context
     * @param key     the key
     * @param value   the value
     */
    public static void setAppPreference(Context context, String key, String value) {
        if (context != null) {
            SharedPreferences.Editor editor = context.getSharedPreferences(SharedPreference, Context.MODE_PRIVATE).edit();
            editor.putString(key, value);
            // commit() writes synchronously on the calling thread, and its success flag is
            // ignored.
            editor.commit();
        }
    }

    /**
     * Gets app preference.
     *
     * @param context      the context
     * @param key          the key
     * @param defaultValue the default value
     * @return the app preference
     */
    public static String getAppPreference(Context context, String key, String defaultValue) {
        String rv = defaultValue;
        if (context != null) {
            // A key stored with another type, such as an int, makes getString throw
            // ClassCastException, so each key must keep one type.
            rv = context.getSharedPreferences(SharedPreference, Context.MODE_PRIVATE).getString(key, defaultValue);
        }
        return rv;
    }

    /**
     * Sets app preference.
     *
     * @param context the context
     * @param key     the key
     * @param value   the value
     */
    public static void setAppPreference(Context context, String key, boolean value) {
        if (context != null) {
            SharedPreferences.Editor editor = context.getSharedPreferences(SharedPreference, Context.MODE_PRIVATE).edit();
            editor.putBoolean(key, value);
            editor.commit();
        }
    }

    /**
     * Gets app preference.
     *
     * @param context      the context
     * @param key          the key
     * @param defaultValue the default value
     * @return the app preference
     */
    public static boolean getAppPreference(Context context, String key, boolean defaultValue) {
        boolean rv = defaultValue;
        if (context != null) {
            rv = context.getSharedPreferences(SharedPreference, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
        }
        return rv;
    }

    /**
     * Sets app preference.
     *
     * @param context the context
     * @param key     the key
     * @param value   the value
     */
    public static void setAppPreference(Context context, String key, int value) {
        if (context != null) {
            SharedPreferences.Editor editor = context.getSharedPreferences(SharedPreference, Context.MODE_PRIVATE).edit();
            editor.putInt(key, value);
            editor.commit();
        }
    }

    /**
     * Clears all app preference data; the key and value are not used.
     *
     * @param context the context
     * @param key     the key
     * @param value   the value
     */
    public static void deleteAppPreferenceData(Context context, String key, String value) {
        if (context != null) {
            SharedPreferences.Editor editor = context.getSharedPreferences(SharedPreference, Context.MODE_PRIVATE).edit();
            editor.clear();
            // Synchronous, unlike clearAppPreference.
            editor.commit();
        }
    }

    /**
     * Gets app preference.
     *
     * @param context      the context
     * @param key          the key
     * @param defaultValue the default value
     * @return the app preference
     */
    public static int getAppPreference(Context context, String key, int defaultValue) {
        int rv = defaultValue;
        if (context != null) {
            rv = context.getSharedPreferences(SharedPreference, Context.MODE_PRIVATE).getInt(key, defaultValue);
        }
        return rv;
    }

    /**
     * Same effect as deleteAppPreferenceData, but apply() updates memory at once and writes to
     * disk in the background, so the clear may not yet be on disk when this returns.
     */
    public static void clearAppPreference(Context context) {
        if (context != null) {
            SharedPreferences.Editor editor = context.getSharedPreferences(SharedPreference, Context.MODE_PRIVATE).edit();
            editor.clear();
            editor.apply();
        }
    }
}
