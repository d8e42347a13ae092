/*
 * Robolectric tests that drive LoginActivity, AssessmentsActivity and PrimaryDetailsActivity, then
 * check three things: the activity each one starts next, the dialogs it shows, and the
 * "ssqSharedPreference" preferences. Tests that need network replies call TestServer.start before
 * building a screen, which points ServiceURLProvider.BASE_URL at the in-process server. Tests that
 * begin signed in call TestServer.signIn first, so the preferences already hold the session when
 * the screen reads them. The helpers are shared by all tests. signIn types and clicks, idle drains
 * the main looper, insert writes rows through the app's database helper, and prefs reads the
 * preference file the app and TestServer.signIn use.
 */
package com.dalnelio.cabincrewaudit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.Menu;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dalnelio.cabincrewaudit.activity.AssessmentsActivity;
import com.dalnelio.cabincrewaudit.activity.LoginActivity;
import com.dalnelio.cabincrewaudit.application.CabinCrewAuditApp;
import com.dalnelio.cabincrewaudit.grooming.PrimaryDetailsActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPowerManager;

/** Sign in, sign out and the home screen, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInOutHomeTest {

    /**
     * Signs in through the screen with the seeded account and waits for the reply to start an
     * activity. The checks then cover what sign-in stores: the flag, the user name, ECN 510101 and
     * a non-empty token.
     */
    @Test
    public void signInStoresTheSessionAndOpensAssessments() throws Exception {
        // start sets BASE_URL, so it runs before the request is sent.
        TestServer.start();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        signIn(login, "asha.menon", "Audit@123");
        // The reply reaches the activity through the main looper, so one idle is not enough;
        // waitFor idles and polls every 20 ms for up to 15 seconds. peek leaves the intent queued
        // for startedBy below.
        TestServer.waitFor("the next screen", () -> shadowOf(login).peekNextStartedActivity() != null);

        assertEquals(AssessmentsActivity.class.getName(), startedBy(login));
        assertTrue(login.isFinishing());
        assertTrue(prefs().getBoolean("login_status", false));
        assertEquals("asha.menon", prefs().getString("user_name", null));
        assertEquals("510101", prefs().getString("user_ecn", null));
        // The default "" makes a missing token fail the assertion instead of throwing on isEmpty.
        assertFalse(prefs().getString("token", "").isEmpty());
    }

    /**
     * No server is started: both refusals must come from the field checks alone. The second
     * attempt also asserts that the user-name error is cleared, so each click re-checks every
     * field.
     */
    @Test
    public void anEmptyUserNameOrPasswordIsRefusedOnTheField() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextInputLayout userNameLayout = login.findViewById(R.id.input_layout_username);
        TextInputLayout passwordLayout = login.findViewById(R.id.input_layout_password);

        signIn(login, "", "Audit@123");
        // String.valueOf turns a null error into "null", which fails the comparison instead of
        // throwing.
        assertEquals(login.getString(R.string.err_msg_username), String.valueOf(userNameLayout.getError()));

        signIn(login, "asha.menon", "");
        assertNull(userNameLayout.getError());
        assertEquals(login.getString(R.string.err_msg_password), String.valueOf(passwordLayout.getError()));

        // Nothing was sent: no progress dialog, no next screen, nobody signed in.
        assertNull(ShadowDialog.getLatestDialog());
        // A null intent here means no activity was started at all.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(prefs().getBoolean("login_status", false));
    }

    /**
     * Waits for a real alert. The ProgressDialog shown during the request is excluded because
     * ProgressDialog extends AlertDialog and would otherwise match the wait first.
     */
    @Test
    public void aRefusedPasswordIsAlertedAndNobodyIsSignedIn() throws Exception {
        TestServer.start();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        signIn(login, "asha.menon", "wrong");
        TestServer.waitFor("an alert", () -> {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            return dialog != null && !(dialog instanceof ProgressDialog) && dialog.isShowing();
        });

        assertEquals(login.getString(R.string.response_null),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertFalse(prefs().getBoolean("login_status", false));
        // A null default proves no token was written at all, not even an empty one.
        assertNull(prefs().getString("token", null));
        // The test expects the sign-in to have created a wake lock and released it after the
        // refusal.
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    /**
     * Runs the menu action twice. The first time it declines the confirmation and checks that
     * nothing started and the user stays signed in; the second time it accepts.
     */
    @Test
    public void signOutFromTheMenuAsksFirstThenOpensLoginSignedOut() throws Exception {
        TestServer.start();
        // Preferences are written before the activity is built, so the menu shows "asha.menon".
        TestServer.signIn();
        AssessmentsActivity home = Robolectric.buildActivity(AssessmentsActivity.class).setup().get();
        // menuOf idles the main looper first, so work the activity posted during setup has run
        // before the menu is read.
        Menu menu = menuOf(home.mToolbar);
        assertEquals("asha.menon", menu.findItem(R.id.userName).getTitle().toString());

        menu.performIdentifierAction(R.id.logOut, 0);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Confirm", shadowOf(confirm).getTitle().toString());
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling lets the button's click handling finish before the checks.
        idle();
        assertNull(shadowOf(home).getNextStartedActivity());
        assertTrue(prefs().getBoolean("login_status", false));

        menu.performIdentifierAction(R.id.logOut, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The flag is tested as a bit, so other flags on the intent do not matter.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(prefs().getBoolean("login_status", true));
        // Sign-out sets user_name to "" rather than removing it, and keeps the name in
        // lastLoggedIn.
        assertEquals("", prefs().getString("user_name", null));
        assertEquals("asha.menon", prefs().getString("lastLoggedIn", null));
    }

    /**
     * Unlike the home screen, the grooming menu signs out at once. There is no dialog and no idle
     * before the intent is read, and every preference is cleared, lastLoggedIn included.
     */
    @Test
    public void signOutFromTheGroomingMenuClearsThePrefsAndOpensLogin() throws Exception {
        TestServer.start();
        TestServer.signIn();
        PrimaryDetailsActivity grooming = Robolectric.buildActivity(PrimaryDetailsActivity.class).setup().get();
        Menu menu = menuOf(grooming.findViewById(R.id.toolbar));
        assertEquals("asha.menon", menu.findItem(R.id.userName).getTitle().toString());

        menu.performIdentifierAction(R.id.logOut, 0);

        Intent next = shadowOf(grooming).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(grooming.isFinishing());
        assertTrue(prefs().getAll().isEmpty());
    }

    /**
     * Row counts: crew has 2 rows, of which only assessment 11 is unsubmitted, giving (1). Base
     * has 2 rows marked "no", giving (2). Grooming has G1 to G4, of which G1 to G3 are "false",
     * giving (3).
     */
    @Test
    public void homeShowsSavedAndSubmittedTabsWithTheDraftCountsOfEachKind() throws Exception {
        TestServer.start();
        TestServer.signIn();
        // Drafts stored the way the screens store them: one crew audit (plus a submitted one),
        // two base audits, three grooming checks (plus a submitted one).
        insert("tableData", "assessmentNo", 11, "isSubmitted", "false", "auditorName", "asha.menon");
        insert("tableData", "assessmentNo", 12, "isSubmitted", "true", "auditorName", "asha.menon");
        for (int i = 1; i <= 2; i++) {
            // ECNs come out as "510101" and "510102".
            insert("baseAuditDrafts", "assessmentNo", "B" + i, "ECN", "51010" + i, "BaseFormSubmitted", "no");
        }
        for (int i = 1; i <= 4; i++) {
            // i <= 3 gives "false" for G1 to G3; G4 gets "true".
            insert("grooming_primary_details", "assessmentNo", "G" + i, "groomingEcn", "51020" + i,
                    "grooming_submit", i <= 3 ? "false" : "true");
        }

        // Rows are inserted before the activity is built, and the counts are read straight after
        // setup, with no idle.
        AssessmentsActivity home = Robolectric.buildActivity(AssessmentsActivity.class).setup().get();

        assertEquals("Audit Assessments", text(home, R.id.toolbar_title));
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Saved", tabs.getTabAt(0).getText().toString());
        assertEquals("Submitted", tabs.getTabAt(1).getText().toString());
        assertEquals("(1)", text(home, R.id.crewDraftCount));
        assertEquals("(2)", text(home, R.id.baseDraftCount));
        assertEquals("(3)", text(home, R.id.groomingDraftCount));

        // Selecting the tab only queues the switch; idle runs it before the buttons are looked up.
        tabs.getTabAt(1).select();
        idle();
        assertNotNull(home.findViewById(R.id.viewCrewAuditButton));
        assertNotNull(home.findViewById(R.id.viewButton));
    }

    /**
     * No idle follows the click, so callers that expect a reply wait on their own.
     */
    private static void signIn(LoginActivity login, String userName, String password) {
        ((EditText) login.findViewById(R.id.username)).setText(userName);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.login_button).performClick();
    }

    private static Menu menuOf(Toolbar toolbar) {
        idle();
        return toolbar.getMenu();
    }

    /**
     * Takes alternating column and value arguments; every value is stored as a string, so 11
     * becomes "11". An odd count of arguments throws at i + 1. insertValues must return a positive
     * result.
     */
    private static void insert(String table, Object... columnsAndValues) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < columnsAndValues.length; i += 2) {
            values.put((String) columnsAndValues[i], String.valueOf(columnsAndValues[i + 1]));
        }
        assertTrue(CabinCrewAuditApp.sqliteOpenDBHelper.insertValues(values, table) > 0);
    }

    /**
     * getNextStartedActivity removes the intent from the queue and is null when nothing started,
     * so this helper consumes the intent and needs one to be there.
     */
    private static String startedBy(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Same file name as TestServer.signIn writes to.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("ssqSharedPreference", Context.MODE_PRIVATE);
    }

    /**
     * Runs only what is already queued on the main looper; replies still in flight need waitFor.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
