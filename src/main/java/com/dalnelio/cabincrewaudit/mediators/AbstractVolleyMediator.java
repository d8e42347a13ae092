/*
 * Base for request mediators: subclasses run one network request while holding a screen-dim wake
 * lock, and two static helpers start or finish screens. The lock is created and acquired in
 * volleyCustomPreExecute and released in volleyCustomPostExecute. Every subclass calls the super
 * versions of both hooks, on the success path and on the error path. pushScreen turns a
 * BaseControllerPropertiesModel into intent flags and extras for the next screen.
 */
package com.dalnelio.cabincrewaudit.mediators;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.os.PowerManager;

import com.dalnelio.cabincrewaudit.activity.BaseActivity;
import com.dalnelio.cabincrewaudit.datamodel.BaseControllerPropertiesModel;
import com.dalnelio.cabincrewaudit.utils.BaseActivityTypeEnum;

import java.util.HashMap;

public abstract class AbstractVolleyMediator {

    /**
     * Must be set through the one-argument constructor before volleyCustomPreExecute runs, because
     * that method reaches the power service through it; the no-argument constructor leaves it
     * null.
     */
    public Context objContext;
    public static final String BUNDLE_DATA_CONTROLLER_PROPERTIES = "PROPERTIES";
    public static final String BUNDLE_DATA_PARCELABLE_DATA = "INIT_DATA";
    public static final String BUNDLE_DATA_REQUEST_CODE = "REQUEST_CODE";
    /**
     * Returned as the live map by getHeadersForVolleyRequest; nothing in this class adds entries,
     * so it stays empty unless a caller fills it.
     */
    HashMap<String, String> headers = new HashMap();
    PowerManager.WakeLock wakeLock;

    public AbstractVolleyMediator() {
    }

    public AbstractVolleyMediator(Context objContext) {
        this.objContext = objContext;
    }

    public HashMap<String, String> getHeadersForVolleyRequest() {
        return this.headers;
    }

    public void volleyCustomPreExecute() {
        PowerManager powerManager = (PowerManager) this.objContext.getSystemService(Context.POWER_SERVICE);
        // The lock is acquired without a timeout, so it stays held until volleyCustomPostExecute
        // releases it.
        wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "mytag:SpiceAwareWakeLock");
        this.wakeLock.acquire();
    }

    public void volleyCustomPostExecute() {
        try {
            // The isHeld check turns a second release, or a release without a prior acquire, into
            // a no-op, and any exception is swallowed so cleanup cannot break the calling
            // callback.
            if (this.wakeLock != null && this.wakeLock.isHeld()) {
                this.wakeLock.release();
            }
        } catch (Exception e) {
        }
    }

    /**
     * baseControllerPropertiesModel is dereferenced and must not be null; parcelableData may be
     * null, as GetTokenMediator passes.
     */
    public static void pushScreen(BaseActivity currentScreen, Class<?> nextScreen, BaseControllerPropertiesModel baseControllerPropertiesModel, Parcelable parcelableData) {

        Intent intentToNextScreen = new Intent(currentScreen, nextScreen);

        // Only the first true option applies, and setFlags replaces flags rather than adding them;
        // for example, clearTask and clearTop both true yields only CLEAR_TASK plus NEW_TASK.
        if (baseControllerPropertiesModel.isClearTask()) {
            intentToNextScreen.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (baseControllerPropertiesModel.isClearTop()) {
            intentToNextScreen.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else if (baseControllerPropertiesModel.isClearTopAndSingleTop()) {
            intentToNextScreen.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        } else if (baseControllerPropertiesModel.isClearFromActivityHistoryStack()) {
            intentToNextScreen
                    .setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        }

        // The next screen reads these two extras back under the keys PROPERTIES and INIT_DATA.
        intentToNextScreen.putExtra(BUNDLE_DATA_PARCELABLE_DATA, parcelableData);
        intentToNextScreen.putExtra(BUNDLE_DATA_CONTROLLER_PROPERTIES,
                baseControllerPropertiesModel);


        // COMPENDIUM screens always go through startActivityForResult, with their request code
        // also stored as an extra; every other type uses plain startActivity whatever
        // isBackAnimation returns.
        if (baseControllerPropertiesModel.isBackAnimation()
                && baseControllerPropertiesModel.getScreenType() != BaseActivityTypeEnum.COMPENDIUM) {
            currentScreen
                    .startActivity(intentToNextScreen);
        } else if (baseControllerPropertiesModel.getScreenType() == BaseActivityTypeEnum.COMPENDIUM) {
            intentToNextScreen.putExtra(
                    BUNDLE_DATA_REQUEST_CODE,
                    baseControllerPropertiesModel
                            .getCompendiumScreenRequestCode());
            currentScreen
                    .startActivityForResult(
                            intentToNextScreen,
                            baseControllerPropertiesModel
                                    .getCompendiumScreenRequestCode());

        } else {
            currentScreen
                    .startActivity(intentToNextScreen);
        }
    }

    /**
     * Null-tolerant, so callers can pass a screen that may be absent.
     */
    public static void popScreen(BaseActivity currentScreen) {
        if (currentScreen != null) {
            currentScreen.finish();
        }
    }

    /**
     * Subclasses build and queue their request here, under the same tag that their cancelMediator
     * cancels.
     */
    public abstract void makeVolleyRequest();

    public abstract void cancelMediator();
}
