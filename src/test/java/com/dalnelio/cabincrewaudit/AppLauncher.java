package com.dalnelio.cabincrewaudit;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dalnelio.cabincrewaudit.activity.AssessmentsActivity;
import com.dalnelio.cabincrewaudit.activity.LoginActivity;
import com.dalnelio.cabincrewaudit.activity.SplashActivity;
import com.dalnelio.cabincrewaudit.utils.ServiceURLProvider;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starts the app (README, "Start the app"), not a test of the suite: against the stand-in already
 * running at the app's server setting, it opens SplashActivity, then each screen the app starts,
 * as the device would; on the sign-in screen it types a seeded user's name and password and taps
 * Login. It prints what each screen shows and stops at the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        System.out.println("Server: " + ServiceURLProvider.BASE_URL);
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show(screen);
        while (!(screen instanceof AssessmentsActivity)) {
            if (screen instanceof LoginActivity) {
                ((EditText) screen.findViewById(R.id.username)).setText("asha.menon");
                ((EditText) screen.findViewById(R.id.password)).setText("Audit@123");
                show(screen);
                System.out.println("Tap: Login");
                screen.findViewById(R.id.login_button).performClick();
            }
            Activity current = screen;
            TestServer.waitFor("the screen after " + current.getClass().getSimpleName(),
                    () -> shadowOf(current).peekNextStartedActivity() != null || alert() != null);
            if (alert() != null) {
                throw new AssertionError("Alert: " + shadowOf(alert()).getMessage());
            }
            Intent next = shadowOf(current).getNextStartedActivity();
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            show(screen);
        }
        assertTrue(screen instanceof AssessmentsActivity);
    }

    /** The alert the app is showing, if any (a progress dialog is no alert). */
    private static AlertDialog alert() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.isShowing() && !(dialog instanceof ProgressDialog) ? dialog : null;
    }

    private static void show(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
    }

    /** Prints the texts on screen, fields as "[hint] text" with a password shown as dots. */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getTransformationMethod() == null ? textView.getText()
                    : textView.getTransformationMethod().getTransformation(textView.getText(), textView);
            String hint = view instanceof EditText ? "[" + hintOf(view) + "] " : "";
            if (!hint.isEmpty() || text.length() > 0) {
                System.out.println("  " + hint + text);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** A field's hint, which a TextInputLayout around it takes over. */
    private static CharSequence hintOf(View field) {
        for (View view = field; view != null; view = view.getParent() instanceof View ? (View) view.getParent() : null) {
            if (view instanceof TextInputLayout) {
                return ((TextInputLayout) view).getHint();
            }
        }
        return ((TextView) field).getHint();
    }
}
