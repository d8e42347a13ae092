/*
 * Routes app start to LoginActivity or AssessmentsActivity based on the stored login_status flag,
 * which defaults to false when it is unset. Each branch fills in a BaseControllerPropertiesModel,
 * pushes the next screen through AbstractVolleyMediator and then calls popScreen on this activity.
 */
package com.dalnelio.cabincrewaudit.activity;

import android.os.Bundle;

import com.dalnelio.cabincrewaudit.database.SharedPreferenceManager;
import com.dalnelio.cabincrewaudit.datamodel.BaseControllerPropertiesModel;
import com.dalnelio.cabincrewaudit.mediators.AbstractVolleyMediator;
import com.dalnelio.cabincrewaudit.utils.BaseActivityTypeEnum;

public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!SharedPreferenceManager.getAppPreference(this, "login_status", false)) {
            BaseControllerPropertiesModel baseControllerPropertiesModel = new BaseControllerPropertiesModel();
            baseControllerPropertiesModel.setScreenType(BaseActivityTypeEnum.DEFAULT);
            // The login screen is pushed with its back button hidden, while the assessments screen
            // keeps the default setting and gets a title.
            baseControllerPropertiesModel.setBackButtonVisible(false);
            AbstractVolleyMediator.pushScreen(this, LoginActivity.class, baseControllerPropertiesModel, null);
            AbstractVolleyMediator.popScreen(this);

        } else {
            BaseControllerPropertiesModel baseControllerPropertiesModel = new BaseControllerPropertiesModel();
            baseControllerPropertiesModel.setScreenTitle("Assessments");
            baseControllerPropertiesModel.setScreenType(BaseActivityTypeEnum.DEFAULT);
            AbstractVolleyMediator.pushScreen(this, AssessmentsActivity.class, baseControllerPropertiesModel, null);
            AbstractVolleyMediator.popScreen(this);
        }
    }
}
