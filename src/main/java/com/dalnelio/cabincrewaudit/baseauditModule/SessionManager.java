/*
 * Persists the login session and app state for the audit module in the private shared-preferences
 * file "sg_docs": login flags, user and employee details, device id, token, sync and time markers,
 * baggage entries and the cabin checklist. A single editor created in the constructor is reused by
 * every setter, and each setter calls commit, which writes to disk synchronously before returning.
 * Getters read straight from the preferences, so a value set through any instance is visible to
 * the others. getInstance caches the first instance it builds, while the constructor can still be
 * called directly.
 */
package com.dalnelio.cabincrewaudit.baseauditModule;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public class SessionManager {
    // Sharedpref File name
    public static final String PREF_NAME = "sg_docs";
    /**
     * Appended to the force-logout key, so that key ends in "_19"; raising it to 20 makes
     * getForceLogout ignore the flag stored under the old key and return false until
     * setForceLogout is called again.
     */
    public static final int KEY_Version = 19;

    //user info
    public static final String KEY_USERNAME = "com.dalnelio.sgdocs.util.KEY_USERNAME";
    private static final  String KEY_DEPARTMENT = "com.dalnelio.sgdocs.util.KEY_DEPARTMENT";

    private static final String KEY_LAST_SYNC_DATE = "com.dalnelio.sgdocs.util.KEY_LAST_SYNC_DATE";
    private static final String KEY_TOKEN = "com.dalnelio.sgdocs.util.Token";
    private static final String KEY_LAST_TIME = "com.dalnelio.sgdocs.util.KEY_LAST_TIME";
    private static final String KEY_CABIN_INSPECTION ="com.dalnelio.sgdocs.util.cabin_list";
    private  static final String KEY_DEPARTMENTS = "com.dalnelio.sgdocs.util.KEY_DEPARTMENTS";
    private static final String KEY_BASE = "com.dalnelio.sgdocs.util.KEY_BASE";
    public static final String KEY_EMPLOYEE_ID = "com.dalnelio.sgdocs.util.KEY_EMPLOYEE_ID";
    private static final String KEY_EMPLOYEE_NAME = "com.dalnelio.sgdocs.util.KEY_EMPLOYEE_NAME";

    private  static final  String KEY_EMPLOYEE_DESIGNATION = "com.dalnelio.sgdocs.util.KEY_EMPLOYEE_DESIGNATION";

    private static final String KEY_FORCE_LOGOUT = "com.dalnelio.sgdocs.util.KEY_FORCELOGOUT_"+KEY_Version;

    private static final String KEY_BAGGAGE_TIME = "com.dalnelio.sgdocs.util.KEY_BAGGAGE_TIME";
    private static final String KEY_BAGGAGE_DATE = "com.dalnelio.sgdocs.util.KEY_BAGGAGE_DATE";
    private static final String KEY_IND_CUR = "com.dalnelio.sgdocs.util.KEY_IND_CUR";
    private static final String KEY_FOR_CUR = "com.dalnelio.sgdocs.util.KEY_FOR_CUR";
    private static final String KEY_BAGGAGE_PENDING = "com.dalnelio.sgdocs.util.KEY_BAGGAGE_PENDING";

    private static final  String KEY_Cabin_Form = "com.dalnelio.sgdocs.util.KEY_Cabin_Form";
    private  static final  String KEY_SSC_Form = "com.dalnelio.sgdocs.util.KEY_SSC_FORM";

    public static final String KEY_USERID = "com.dalnelio.sgdocs.util.KEY_USERID";

    public static final String KEY_DEPARTMENTID = "com.dalnelio.sgdocs.util.KEY_DEPARTMENTID";
    // Shared Preferences
    SharedPreferences pref;
    // Editor for Shared preferences
    SharedPreferences.Editor editor;
    // Context
    Context _context;
    public static final String KEY_DEVICEID = "com.dalnelio.sgdocs.util.KEY_DEVICEID";
    public static final String IS_LOGIN = "IsLoggedIn";
    public static SessionManager instance;

    public SessionManager(Context context) {
        try {
            this._context = context;
            pref = _context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            editor = pref.edit();
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Keeps the context of the first call; later calls return the same object whatever context
     * they pass.
     */
    public static SessionManager getInstance(Context context) {
        if (instance == null)
            instance = new SessionManager(context);
        return instance;
    }

    /**
     * Returns the stored login status.
     */
    public boolean isLoggedIn() {
        return pref.getBoolean(IS_LOGIN, false);
    }

    public void setIsLogin(boolean isLogin) {
        editor.putBoolean(IS_LOGIN, isLogin);
        editor.commit();
    }

    public void setForceLogout(boolean b) {
        editor.putBoolean(KEY_FORCE_LOGOUT, b);
        editor.commit();
    }

    public boolean getForceLogout() {
        return pref.getBoolean(KEY_FORCE_LOGOUT, false);
    }

    /**
     * Writes every user field in one commit and also sets the login flag to true, so a separate
     * setIsLogin(true) is not needed after it.
     */
    public void setUser(String username, String userid, String department, String departmentId, String bases,String empId,String empName,String empDesignation){
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(KEY_USERNAME, username);
        editor.putString(KEY_USERID, userid);
        editor.putString(KEY_DEPARTMENT, department);
        editor.putString(KEY_DEPARTMENTID, departmentId);
        editor.putString(KEY_BASE, bases);
        editor.putString(KEY_EMPLOYEE_ID,empId);
        editor.putString(KEY_EMPLOYEE_NAME,empName);
        editor.putString(KEY_EMPLOYEE_DESIGNATION,empDesignation);
        editor.commit();
    }

    public void setDeviceId(String deviceId) {
        editor.putString(KEY_DEVICEID, deviceId);
        editor.commit();
    }

    /**
     * Resets only the login flag and the user and department ids; username, token, device id, base
     * and employee fields stay stored. The department key is first set to an empty string and then
     * to null in the same editor; the later put wins and a null put removes the key, so afterwards
     * getDepartment returns "" and getDepartments returns null.
     */
    public void clearPreferences() {
        editor.putBoolean(IS_LOGIN, false);
        editor.putString(KEY_USERID, "");
        editor.putString(KEY_DEPARTMENT, "");
        editor.putString(KEY_DEPARTMENTID, "");
        editor.putString(KEY_LAST_SYNC_DATE, null);
        editor.putString(KEY_DEPARTMENT, null);
        editor.commit();
    }
    /**
     * Only clears the pending flag; the baggage date, time and currency values stay readable
     * through their getters.
     */
    public void clearBaggagePreferences() {
        editor.putBoolean(KEY_BAGGAGE_PENDING, false);

        editor.commit();
    }

    public void SetBaggagePreferences(String date, String time, String Indcur, String forCur,boolean pending) {
        editor.putString(KEY_BAGGAGE_DATE, date);
        editor.putString(KEY_BAGGAGE_TIME, time);
        editor.putString(KEY_IND_CUR, Indcur);
        editor.putString(KEY_FOR_CUR, forCur);
        editor.putBoolean(KEY_BAGGAGE_PENDING, pending);

        editor.commit();
    }

    public String getUsername() {
        return pref.getString(KEY_USERNAME, "");
    }

    public String getUserId() {
        return pref.getString(KEY_USERID, "");
    }

    public String getDeviceId() {
        return pref.getString(KEY_DEVICEID, "");
    }
    public String getDepartment() {
        return pref.getString(KEY_DEPARTMENT, "");
    }

    public String getDepartmentId() {
        return pref.getString(KEY_DEPARTMENTID, "");
    }

    /**
     * Stored as a string; getLastSyncDate returns null until this is called, and again after
     * clearPreferences removes it.
     */
    public void setLastSyncDate(String timeInMillis) {
        editor.putString(KEY_LAST_SYNC_DATE, timeInMillis);
        editor.commit();
    }
    public void setToken(String token) {
        editor.putString(KEY_TOKEN, token);
        editor.commit();
    }
    /**
     * Defaults to an empty string, not null, when no token has been stored.
     */
    public String getToken() {
        return pref.getString(KEY_TOKEN, "");
    }

    public String getLastSyncDate() {
        return pref.getString(KEY_LAST_SYNC_DATE, null);
    }

    public void setDepartments(String mDepartment){
        editor.putString(KEY_DEPARTMENT,mDepartment);
        editor.commit();
    }

    public void setKeyLastTime(String timeInMillis) {
        editor.putString(KEY_LAST_TIME, timeInMillis);
        editor.commit();
    }

    public void setKeyCabinList(String list) {
        editor.putString(KEY_CABIN_INSPECTION, list);
        editor.commit();
    }

    public String getkeyCabinList() {
        return pref.getString(KEY_CABIN_INSPECTION, null);
    }

    public String getKeyLastTime() {
        return pref.getString(KEY_LAST_TIME, null);
    }

    /**
     * Reads the same key that getDepartment reads and setDepartments writes, but defaults to null
     * where getDepartment defaults to an empty string.
     */
    public String getDepartments()
    {
        return pref.getString(KEY_DEPARTMENT,null);
    }
    public String getKeyBase()
    {
        return pref.getString(KEY_BASE,null);
    }
    public String getKeyEmployeeId()
    {
        return pref.getString(KEY_EMPLOYEE_ID,null);
    }
    public String getKeyEmployeeName()
    {
        return pref.getString(KEY_EMPLOYEE_NAME,null);
    }
    public String getKeyEmployeeDesignation()
    {
        return pref.getString(KEY_EMPLOYEE_DESIGNATION,null);
    }
    public String getKeyBaggageTime()
    {
        return pref.getString(KEY_BAGGAGE_TIME,null);
    }

    public String getKeyBaggageDate()
    {
        return pref.getString(KEY_BAGGAGE_DATE,null);
    }
    public String getKeyIndCur()
    {
        return pref.getString(KEY_IND_CUR,null);
    }
    public String getKeyForCur()
    {
        return pref.getString(KEY_FOR_CUR,null);    }

    public boolean getKeyBaggagePending() {
        return pref.getBoolean(KEY_BAGGAGE_PENDING, false);
    }
    /**
     * Copies the given set into a new HashSet before storing it, so the editor holds a different
     * set object from the caller's; an empty set is stored as empty, unlike clearCabinPreferences,
     * which removes the key.
     */
    public void SetCabinCheckList(Set<String> data){
        Set<String> list = new HashSet<>();
        list.addAll(data);
        editor.putStringSet(KEY_Cabin_Form,list);
        editor.commit();
    }
    /**
     * Returns null when nothing is stored, including after clearCabinPreferences.
     */
    public Set<String> getCabinCheckList(){
        return pref.getStringSet(KEY_Cabin_Form,null);
    }
    public void clearCabinPreferences(){
        // A null value removes the key rather than storing an empty set.
        editor.putStringSet(KEY_Cabin_Form,null);
        editor.commit();
    }
}
