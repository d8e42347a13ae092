/*
 * Robolectric tests that set or remove login_status in "ssqSharedPreference", build
 * SplashActivity, then take the intent it started and check that it finished. Signed out, the
 * intent is fed to LoginActivity to check that both sign-in fields show. Signed in, the intent
 * must target AssessmentsActivity and carry a PROPERTIES parcelable titled "Assessments".
 */
package com.dalnelio.cabincrewaudit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dalnelio.cabincrewaudit.activity.AssessmentsActivity;
import com.dalnelio.cabincrewaudit.activity.LoginActivity;
import com.dalnelio.cabincrewaudit.activity.SplashActivity;
import com.dalnelio.cabincrewaudit.datamodel.BaseControllerPropertiesModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Start: the splash screen opens the sign-in screen, or the assessments when someone is signed in. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void signedOutOpensLoginWithUserNameAndPassword() {
        // The key is removed rather than set to false, so this covers the flag being absent.
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("ssqSharedPreference", Context.MODE_PRIVATE)
                .edit().remove("login_status").commit();

        // The intent is read right after setup with no idle, so the next screen must be started
        // during setup itself.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("SplashActivity started nothing", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue("SplashActivity should finish", splash.isFinishing());

        // Building LoginActivity with the splash's own intent checks the screen as the splash
        // actually opens it.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        EditText userName = login.findViewById(R.id.username);
        EditText password = login.findViewById(R.id.password);
        assertNotNull(userName);
        assertNotNull(password);
        assertEquals(View.VISIBLE, userName.getVisibility());
        assertEquals(View.VISIBLE, password.getVisibility());
        assertFalse(login.isFinishing());
    }

    @Test
    public void signedInOpensAssessments() {
        RuntimeEnvironment.getApplication().getSharedPreferences("ssqSharedPreference", Context.MODE_PRIVATE)
                .edit().putBoolean("login_status", true).putString("user_name", "asha.menon").commit();

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("SplashActivity started nothing", next);
        assertEquals(AssessmentsActivity.class.getName(), next.getComponent().getClassName());
        // Expects "Assessments", not the "Audit Assessments" toolbar text seen on the home screen.
        BaseControllerPropertiesModel properties = next.getParcelableExtra("PROPERTIES");
        assertEquals("Assessments", properties.getScreenTitle());
        assertTrue("SplashActivity should finish", splash.isFinishing());
    }
}
