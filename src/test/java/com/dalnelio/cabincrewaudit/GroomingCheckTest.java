/*
 * Exercises the grooming check through its real activities against TestServer, from crew lookup
 * through checklist, submission, drafts and submitted records, and also covers the validation,
 * colour and offline paths. The helpers chain: openNewCheck, fillDetails, openChecklist, answer or
 * choose, toSubmission and submit. Each one builds the next activity from the intent the previous
 * one started, so every hop can be checked. The server is made unreachable by changing the static
 * ServiceURLProvider.BASE_URL, and the network is cut by clearing the active network info. Both
 * stay that way for the rest of the test. The helpers assume a checklist of 10 rows whose spinners
 * read "Select" until answered.
 */
package com.dalnelio.cabincrewaudit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnelio.cabincrewaudit.activity.AssessmentsActivity;
import com.dalnelio.cabincrewaudit.grooming.CheckListActivity;
import com.dalnelio.cabincrewaudit.grooming.GroomingDraftActvity;
import com.dalnelio.cabincrewaudit.grooming.GroomingSubmissionActivity;
import com.dalnelio.cabincrewaudit.grooming.PrimaryDetailsActivity;
import com.dalnelio.cabincrewaudit.grooming.ShowSubmitDataActivity;
import com.dalnelio.cabincrewaudit.grooming.SubmitRecordActivity;
import com.dalnelio.cabincrewaudit.utils.ServiceURLProvider;

import java.net.ServerSocket;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 13-17, the grooming check, through the real screens against the stand-in, and the rules
 * and error paths they rest on. Each test uses its own crew member, since the stand-in keeps
 * every submitted check.
 */
@RunWith(RobolectricTestRunner.class)
public class GroomingCheckTest {

    /**
     * The expected text colours of a checklist item's name, compared against its current text
     * colour.
     */
    private static final int BLACK = Color.parseColor("#000000");
    private static final int AMBER = Color.parseColor("#FFC107");
    private static final int RED = Color.parseColor("#FF0000");
    /**
     * Loopback port 1, so requests to it fail to connect.
     */
    private static final String UNREACHABLE = "http://127.0.0.1:1/";

    @Before
    public void signIn() throws Exception {
        // The server must be running before signIn can reach it.
        TestServer.start();
        TestServer.signIn();
    }

    /** Job 13: Saved tab → primary details; ECN lookup, the server's lists (SQLite without it; Back before them) → checklist. */
    @Test
    public void newCheckLooksUpTheCrewMemberAndOpensTheChecklist() throws Exception {
        PrimaryDetailsActivity details = openNewCheck();
        fillDetails(details, "310245", "FLT", "Aircraft");
        // The name, base and BO fields are filled from the ECN lookup.
        assertEquals("Meera Nair", text(details, R.id.crew_name));
        assertEquals("DEL", text(details, R.id.crew_base));
        assertEquals("Asha Menon", text(details, R.id.bo_name));
        // After choosing FLT, the flight box holds only the prefix, which the user completes.
        assertEquals("SG ", text(details, R.id.sg_flt));
        ((EditText) details.findViewById(R.id.sg_flt)).setText("SG 101");

        details.findViewById(R.id.btn_save).performClick();
        // Saving starts the checklist with the ECN and the gender from the lookup, then closes the
        // details screen.
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals(CheckListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("310245", next.getStringExtra("ecn"));
        assertEquals("Female", next.getStringExtra("gender"));
        assertTrue(details.isFinishing());

        // With the server unreachable, the duty and location lists come from the device database
        // instead.
        ServiceURLProvider.BASE_URL = UNREACHABLE;
        PrimaryDetailsActivity offline = openNewCheck();
        Spinner duty = offline.findViewById(R.id.crew_duty);
        assertEquals(5, duty.getCount());
        // Position 1 is FLT, the same order the online list gave.
        assertEquals("FLT", duty.getItemAtPosition(1).toString());
        assertEquals(5, ((Spinner) offline.findViewById(R.id.spinner_stations)).getCount());

        // Port 0 picks a free port; the socket accepts the connection but never replies, so the
        // list request hangs.
        ServerSocket silent = new ServerSocket(0); // takes the request and never answers
        ServiceURLProvider.BASE_URL = "http://127.0.0.1:" + silent.getLocalPort() + "/";
        PrimaryDetailsActivity waiting = Robolectric.buildActivity(PrimaryDetailsActivity.class).setup().get();
        // Back is pressed while the lists are still loading.
        waiting.onBackPressed(); // before the lists arrive
        assertTrue(waiting.isFinishing());
        // Closing the socket ends the hung request.
        silent.close();
        // Waits until the late reply has reached the finished screen, so it is handled before the
        // test ends.
        TestServer.waitFor("lists", () -> ((Spinner) waiting.findViewById(R.id.crew_duty)).getAdapter() != null);
    }

    /** Job 14: an answer per item with remarks → score; the last two checks and their unsatisfactory items. */
    @Test
    public void checklistShowsTheLastTwoChecksAndGivesTheScore() {
        // The older check has row 2 Unsatisfactory (9/10) and the newer has none (10/10).
        submit(toSubmission("310537", 2), "Uniform creased");
        submit(toSubmission("310537"), "All in order");
        CheckListActivity checklist = openChecklist("310537");
        // date_second holds the older check and date_first the newer one; the server's answer
        // arrives asynchronously.
        TestServer.waitFor("latest checks", () -> text(checklist, R.id.date_second).contains("9/10"));
        assertTrue(text(checklist, R.id.date_first).contains(" : 10/10"));

        checklist.findViewById(R.id.view_details).performClick();
        // The newer check has nothing to list, so a plain alert says so.
        assertEquals("No Unsatisfactory parameter", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        checklist.findViewById(R.id.view_details1).performClick();
        // The older check's details load into a custom dialog, which is awaited.
        TestServer.waitFor("details", () -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_score) != null);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("9/10", ((TextView) dialog.findViewById(R.id.dialog_score)).getText().toString());
        RecyclerView items = dialog.findViewById(R.id.recyclerview);
        assertEquals(1, items.getAdapter().getItemCount());
        TestServer.waitFor("item", () -> items.getChildCount() == 1);
        // Row 2's item, with the remark toSubmission gave it.
        assertEquals("Uniform", ((TextView) items.getChildAt(0).findViewById(R.id.qestv)).getText().toString());
        assertEquals("Needs attention", ((TextView) items.getChildAt(0).findViewById(R.id.remark)).getText().toString());

        // Rows 3 and 7 Unsatisfactory, the other 8 Satisfactory, gives 8/10.
        answer(checklist, "Untidy", 3, 7);
        checklist.findViewById(R.id.btn_save).performClick();
        Intent next = shadowOf(checklist).getNextStartedActivity();
        assertEquals(GroomingSubmissionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("8/10", next.getStringExtra("score"));
        // Each Unsatisfactory item travels as JSON under the keys shown, spelled as the app sends
        // them.
        assertTrue(next.getStringExtra("remarkListJson").contains(
                "\"paramter_id\":\"14\",\"parameter_status\":\"Unsatisfactory\",\"parameter_remark\":\"Untidy\""));
    }

    /** Job 15: BO remark required; score and remark go to the server, the draft goes, home opens. */
    @Test
    public void submitSendsTheCheckAndRemovesTheDraft() {
        // One Unsatisfactory row out of 10 gives 9/10.
        GroomingSubmissionActivity submission = toSubmission("310318", 2);
        assertEquals("9/10", text(submission, R.id.overall_score));
        // Without a BO remark the toast is shown and no confirmation dialog opens.
        submission.findViewById(R.id.btn_submit).performClick();
        assertEquals("Kindly add the mandatory BO remarks to successfully submit the check",
                ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);

        Intent home = submit(submission, "Shave needed");
        assertEquals("The check has been submitted successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(AssessmentsActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(submission.isFinishing());
        // After the submit, the home screen counts no grooming drafts.
        assertEquals("(0)", text(Robolectric.buildActivity(AssessmentsActivity.class, home).setup().get(),
                R.id.groomingDraftCount));
    }

    /** Job 15 without the server, then without a network: the draft is kept; offline, home opens. */
    @Test
    public void submitWithoutServerOrNetworkKeepsTheDraft() {
        GroomingSubmissionActivity submission = toSubmission("420115");
        ServiceURLProvider.BASE_URL = UNREACHABLE;
        // With the server unreachable, no screen opens and the error toast starts with the text
        // checked.
        assertNull(submit(submission, "Neat"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("The check could not be saved"));

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app treat the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Intent home = submit(submission, "Neat");
        assertEquals("No Internet Connection, Assessment saved as draft", ShadowToast.getTextOfLatestToast());
        assertEquals(AssessmentsActivity.class.getName(), home.getComponent().getClassName());
        // Both failed attempts leave one draft, not two.
        assertEquals("(1)", text(Robolectric.buildActivity(AssessmentsActivity.class, home).setup().get(),
                R.id.groomingDraftCount));
    }

    /** Job 16: a checklist left half done is listed as a draft, resumed with its answers, deleted (a double tap). */
    @Test
    public void groomingDraftsListResumeAndDelete() {
        CheckListActivity checklist = openChecklist("310863");
        // Only the first two rows are answered, so the check is left half done.
        choose(checklist, 0, "Unsatisfactory", "Chipped polish");
        choose(checklist, 1, "Satisfactory", null);
        // Scrolling makes the rows below reuse the answered rows' views; the resumed check later
        // shows those rows unanswered, so no answer leaked.
        for (int i = 2; i < 10; i++) {
            row(checklist, i); // looks through the rest, whose rows reuse the answered ones
        }
        // Back on an unfinished checklist keeps it as a draft.
        checklist.onBackPressed();

        AssessmentsActivity home = Robolectric.buildActivity(AssessmentsActivity.class).setup().get();
        assertEquals("(1)", text(home, R.id.groomingDraftCount));
        home.findViewById(R.id.draftButtonGrooming).performClick();
        GroomingDraftActvity drafts = Robolectric.buildActivity(GroomingDraftActvity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView list = drafts.findViewById(R.id.draftsRecyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        View card = list.getChildAt(0);
        assertEquals("310863", ((TextView) card.findViewById(R.id.ecn)).getText().toString());
        assertEquals("Sneha Pillai", ((TextView) card.findViewById(R.id.name)).getText().toString());

        // Tapping the card reopens the primary details for that draft.
        card.performClick();
        PrimaryDetailsActivity details = Robolectric.buildActivity(PrimaryDetailsActivity.class,
                shadowOf(drafts).getNextStartedActivity()).setup().get();
        Spinner duty = details.findViewById(R.id.crew_duty);
        TestServer.waitFor("duties", () -> duty.getCount() > 1);
        // Advances the main looper 300 ms, so work the screen posted with a delay runs before the
        // selections are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // A resumed draft's ECN cannot be changed.
        assertFalse(details.findViewById(R.id.ecn).isEnabled());
        assertEquals("Standby", duty.getSelectedItem().toString());
        assertEquals("Crew Lounge", ((Spinner) details.findViewById(R.id.spinner_stations)).getSelectedItem().toString());
        details.findViewById(R.id.btn_save).performClick();
        CheckListActivity resumed = Robolectric.buildActivity(CheckListActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        View first = row(resumed, 0);
        assertEquals("Unsatisfactory", ((Spinner) first.findViewById(R.id.spinner_item)).getSelectedItem());
        assertEquals("Chipped polish", ((EditText) first.findViewById(R.id.remark)).getText().toString());
        assertEquals("Satisfactory", ((Spinner) row(resumed, 1).findViewById(R.id.spinner_item)).getSelectedItem());
        for (int i = 2; i < 10; i++) {
            assertEquals("row " + i, "Select", ((Spinner) row(resumed, i).findViewById(R.id.spinner_item)).getSelectedItem());
        }

        // The card and its delete icon are the views found before the resume; the same draft
        // screen is still showing.
        View delete = card.findViewById(R.id.deleteIcon);
        delete.performClick();
        delete.performClick(); // a double tap, and a tap on the card on its way out
        card.performClick();
        assertEquals("Draft deleted", ShadowToast.getTextOfLatestToast());
        // The draft is removed once, whatever the extra taps do.
        assertEquals(0, list.getAdapter().getItemCount());
        // The tap on the card after deletion opens nothing.
        assertNull(shadowOf(drafts).getNextStartedActivity());
    }

    /** Job 16: a checklist left with Back comes back with its answers in the next check, online; offline, once. */
    @Test
    public void checklistLeftWithBackComesBackInTheNextCheck() {
        CheckListActivity first = openChecklist("310245");
        choose(first, 0, "Unsatisfactory", "Loose strands");
        choose(first, 1, "Satisfactory", null);
        // Back stores the two answers for this ECN.
        first.onBackPressed();

        // A new check for the same ECN, online, restores the stored answers.
        CheckListActivity again = openChecklist("310245");
        View hair = row(again, 0);
        assertEquals("Unsatisfactory", ((Spinner) hair.findViewById(R.id.spinner_item)).getSelectedItem());
        assertEquals("Loose strands", ((EditText) hair.findViewById(R.id.remark)).getText().toString());
        assertEquals("Satisfactory", ((Spinner) row(again, 1).findViewById(R.id.spinner_item)).getSelectedItem());
        again.onBackPressed();

        CheckListActivity offline = openChecklistOffline("310245");
        // Offline, the third check for the same ECN still loads the full 10 items.
        assertEquals(10, ((RecyclerView) offline.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }

    /** Offline after the lookup, a crew member new to the device gets the checklist held for the gender, unanswered. */
    @Test
    public void offlineChecklistIsCopiedFromOneOfTheSameGender() {
        // Opening a checklist online first leaves one on the device to copy from.
        openChecklist("310863");
        // A new ECN, looked up online, with its checklist opened offline.
        CheckListActivity checklist = openChecklistOffline("310422");
        choose(checklist, 0, "Unsatisfactory", "Chipped polish");
        for (int i = 1; i < 10; i++) {
            // Rows 1 to 9 show no answers, so only the items were copied.
            assertEquals("row " + i, "Select", ((Spinner) row(checklist, i).findViewById(R.id.spinner_item)).getSelectedItem());
        }
    }

    /** Job 17: Submitted tab → my checks from the server → one check's details. */
    @Test
    public void submittedChecksListMineAndOpenOne() {
        // Row 5 Unsatisfactory, the rest Satisfactory, gives 9/10.
        submit(toSubmission("310756", 5), "Shoes unpolished");
        AssessmentsActivity home = Robolectric.buildActivity(AssessmentsActivity.class).setup().get();
        home.findViewById(R.id.viewButton).performClick();
        SubmitRecordActivity records = Robolectric.buildActivity(SubmitRecordActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView grid = records.findViewById(R.id.draftsRecyclerView);
        // The records load asynchronously; the first card is this submission.
        TestServer.waitFor("records", () -> grid.getChildCount() > 0);
        View card = grid.getChildAt(0);
        assertEquals("310756", ((TextView) card.findViewById(R.id.ecn)).getText().toString());
        assertEquals("Vikram Joshi", ((TextView) card.findViewById(R.id.name)).getText().toString());

        card.performClick();
        ShowSubmitDataActivity shown = Robolectric.buildActivity(ShowSubmitDataActivity.class,
                shadowOf(records).getNextStartedActivity()).setup().get();
        assertEquals("Vikram Joshi", text(shown, R.id.crew_name));
        assertEquals("Standby", text(shown, R.id.crew_duty));
        assertEquals("9/10", text(shown, R.id.score));
        assertEquals("Shoes unpolished", text(shown, R.id.bo_remarks));
        RecyclerView items = shown.findViewById(R.id.recyclerview);
        assertEquals(10, items.getAdapter().getItemCount());
        // Scrolling is needed before row 5 has a view holder.
        items.scrollToPosition(5);
        TestServer.waitFor("item", () -> items.findViewHolderForAdapterPosition(5) != null);
        View item = items.findViewHolderForAdapterPosition(5).itemView;
        assertEquals("Nails", ((TextView) item.findViewById(R.id.qestv)).getText().toString());
        assertEquals("Unsatisfactory", ((TextView) item.findViewById(R.id.status)).getText().toString());
    }

    /** Primary details: a short or unknown ECN, a missing duty or location, a bare flight prefix. */
    @Test
    public void primaryDetailsRefuseIncompleteInput() {
        PrimaryDetailsActivity details = openNewCheck();
        EditText ecn = details.findViewById(R.id.ecn);
        // Five digits fail the length check before any lookup.
        ecn.setText("31024");
        details.findViewById(R.id.btn_save).performClick();
        assertEquals("ECN must be at least 6 digits", ecn.getError().toString());

        lookUp(details, "999999");
        // An unknown ECN leaves the name empty and shows a toast.
        TestServer.waitFor("lookup", () -> "Please enter a valid ECN".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(details, R.id.crew_name));
        details.findViewById(R.id.btn_save).performClick();
        // The save then stops at the empty crew name.
        assertEquals("Crew Name is required", ((EditText) details.findViewById(R.id.crew_name)).getError().toString());

        lookUp(details, "310245");
        TestServer.waitFor("crew name", () -> !text(details, R.id.crew_name).isEmpty());
        // With a name in place, both missing selections are reported on one save.
        details.findViewById(R.id.btn_save).performClick();
        assertEquals("Please select a Crew Duty", text(details, R.id.tvCrewDutyError));
        assertEquals(View.VISIBLE, details.findViewById(R.id.tvCrewDutyError).getVisibility());
        assertEquals("Please select a Location", text(details, R.id.tvLocationError));
        assertEquals(View.VISIBLE, details.findViewById(R.id.tvLocationError).getVisibility());

        select(details.findViewById(R.id.crew_duty), "FLT");
        select(details.findViewById(R.id.spinner_stations), "Aircraft");
        details.findViewById(R.id.btn_save).performClick();
        // With FLT chosen, the flight box still holds only the prefix, so it is refused.
        assertEquals("Valid Flight Number is required",
                ((EditText) details.findViewById(R.id.sg_flt)).getError().toString());
        assertNull(shadowOf(details).getNextStartedActivity());
    }

    /** Checklist: an unanswered item, an Unsatisfactory item without a remark. */
    @Test
    public void checklistRefusesUnansweredItemsAndMissingRemarks() {
        CheckListActivity checklist = openChecklist("310422");
        checklist.findViewById(R.id.btn_save).performClick();
        // Nothing answered yet.
        assertEquals("Please select an option for item ", ShadowToast.getTextOfLatestToast());

        // An empty remark on row 4 leaves an Unsatisfactory item without a remark; every other row
        // is Satisfactory.
        answer(checklist, "", 4);
        checklist.findViewById(R.id.btn_save).performClick();
        assertEquals("Please fill remark for Unsatisfactory item.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(checklist).getNextStartedActivity());

        // A draft whose checklist never loaded, resumed: every item is unanswered.
        PrimaryDetailsActivity details = openNewCheck();
        fillDetails(details, "310245", "Standby", "Crew Lounge");
        details.findViewById(R.id.btn_save).performClick();
        // The checklist intent is taken from the queue but never built, so that checklist never
        // loads.
        shadowOf(details).getNextStartedActivity(); // the checklist, which never opens
        PrimaryDetailsActivity resumed = Robolectric.buildActivity(PrimaryDetailsActivity.class,
                new Intent(details, PrimaryDetailsActivity.class).putExtra("ecn", "310245").putExtra("fromDraft", true)).setup().get();
        Spinner duty = resumed.findViewById(R.id.crew_duty);
        TestServer.waitFor("duties", () -> duty.getCount() > 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        resumed.findViewById(R.id.btn_save).performClick();
        CheckListActivity draft = Robolectric.buildActivity(CheckListActivity.class,
                shadowOf(resumed).getNextStartedActivity()).setup().get();
        draft.findViewById(R.id.btn_save).performClick();
        // The resumed draft's items all start unanswered, so it is refused.
        assertEquals("Please select an option for item ", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(draft).getNextStartedActivity());
    }

    /** An item's colour from its previous results: amber after one Unsatisfactory, red after two. */
    @Test
    public void itemColourFollowsItsPreviousResults() {
        // The first check has row 0 Unsatisfactory.
        submit(toSubmission("310641", 0), "Hair loose");
        CheckListActivity second = openChecklist("310641");
        // One earlier Unsatisfactory makes row 0 amber; row 1 has none and stays black.
        assertEquals(AMBER, colour(row(second, 0)));
        assertEquals(BLACK, colour(row(second, 1)));
        // Choosing Unsatisfactory again counts the current answer, giving two, and turns the row
        // red.
        assertEquals(RED, colour(choose(second, 0, "Unsatisfactory", "Hair loose again")));
        // Row 1 has no history, so the current Unsatisfactory alone makes it amber.
        assertEquals(AMBER, colour(choose(second, 1, "Unsatisfactory", "Make-up heavy")));
        assertEquals(BLACK, colour(choose(second, 2, "Satisfactory", null)));
        // Fills rows 3 to 9 so the check can be saved.
        answerFrom(second, 3);
        second.findViewById(R.id.btn_save).performClick();
        submit(Robolectric.buildActivity(GroomingSubmissionActivity.class,
                shadowOf(second).getNextStartedActivity()).setup().get(), "Two items");

        CheckListActivity third = openChecklist("310641");
        // Row 0 now has two Unsatisfactory results and row 1 has one; row 2 has none.
        assertEquals(RED, colour(row(third, 0)));
        assertEquals(AMBER, colour(row(third, 1)));
        assertEquals(BLACK, colour(row(third, 2)));
    }

    // ---- helpers: the real screens, driven as a user would ----

    private static PrimaryDetailsActivity openNewCheck() {
        AssessmentsActivity home = Robolectric.buildActivity(AssessmentsActivity.class).setup().get();
        // The Saved tab's new-check button starts the primary details screen.
        home.findViewById(R.id.initiateButtonGrooming).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(PrimaryDetailsActivity.class.getName(), next.getComponent().getClassName());
        PrimaryDetailsActivity details = Robolectric.buildActivity(PrimaryDetailsActivity.class, next).setup().get();
        Spinner duty = details.findViewById(R.id.crew_duty);
        // The duty list must have arrived, with more than one entry, before the screen is handed
        // back.
        TestServer.waitFor("duties", () -> duty.getAdapter() != null && duty.getCount() > 1);
        return details;
    }

    /** Types the ECN and leaves the field, which starts the lookup. */
    private static void lookUp(PrimaryDetailsActivity details, String ecn) {
        EditText field = details.findViewById(R.id.ecn);
        // The field takes focus first, so moving focus to crew_base is a focus loss on the ECN
        // field.
        field.requestFocus();
        field.setText(ecn);
        details.findViewById(R.id.crew_base).requestFocus();
    }

    private static void fillDetails(PrimaryDetailsActivity details, String ecn, String duty, String location) {
        lookUp(details, ecn);
        // The lookup is asynchronous; a filled crew name shows it has finished.
        TestServer.waitFor("crew name", () -> !text(details, R.id.crew_name).isEmpty());
        // Duty and location are chosen only after the lookup has completed.
        select(details.findViewById(R.id.crew_duty), duty);
        select(details.findViewById(R.id.spinner_stations), location);
    }

    private static CheckListActivity openChecklist(String ecn) {
        PrimaryDetailsActivity details = openNewCheck();
        fillDetails(details, ecn, "Standby", "Crew Lounge");
        details.findViewById(R.id.btn_save).performClick();
        CheckListActivity checklist = Robolectric.buildActivity(CheckListActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        RecyclerView rows = checklist.findViewById(R.id.recyclerview);
        // The checklist is ready once its adapter holds all 10 items.
        TestServer.waitFor("checklist", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 10);
        return checklist;
    }

    /** Primary details looked up online, then the checklist opened without a network. */
    private static CheckListActivity openChecklistOffline(String ecn) {
        PrimaryDetailsActivity details = openNewCheck();
        fillDetails(details, ecn, "Standby", "Crew Lounge");
        details.findViewById(R.id.btn_save).performClick();
        // The network is cut after the save but before the checklist is built, so only the
        // checklist's own loading runs offline.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        return Robolectric.buildActivity(CheckListActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
    }

    /** The checklist saved with Unsatisfactory (and the remark) at the given rows, Satisfactory elsewhere. */
    private static GroomingSubmissionActivity toSubmission(String ecn, int... unsatisfactory) {
        CheckListActivity checklist = openChecklist(ecn);
        // With no rows given, every row is Satisfactory.
        answer(checklist, "Needs attention", unsatisfactory);
        checklist.findViewById(R.id.btn_save).performClick();
        return Robolectric.buildActivity(GroomingSubmissionActivity.class,
                shadowOf(checklist).getNextStartedActivity()).setup().get();
    }

    /** Types the BO remark, submits, confirms; returns the screen it opened (null if none). */
    private static Intent submit(GroomingSubmissionActivity submission, String remark) {
        ((EditText) submission.findViewById(R.id.bo_remarks)).setText(remark);
        submission.findViewById(R.id.btn_submit).performClick();
        // The toast count before the confirmation, so the wait below catches the toast this submit
        // shows.
        int toasts = ShadowToast.shownToastCount();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.waitFor("submit", () -> ShadowToast.shownToastCount() > toasts);
        // getNextStartedActivity removes the intent from the queue, so a second call would not
        // return it.
        return shadowOf(submission).getNextStartedActivity();
    }

    private static void answer(CheckListActivity checklist, String remark, int... unsatisfactory) {
        for (int u : unsatisfactory) {
            // The Unsatisfactory rows are answered first.
            choose(checklist, u, "Unsatisfactory", remark);
        }
        // answerFrom then skips the Unsatisfactory rows, since they no longer read "Select".
        answerFrom(checklist, 0);
    }

    /** Answers Satisfactory every row from the given one that is still unanswered. */
    private static void answerFrom(CheckListActivity checklist, int from) {
        for (int i = from; i < 10; i++) {
            // Only unanswered rows are changed, so earlier answers stay.
            if ("Select".equals(((Spinner) row(checklist, i).findViewById(R.id.spinner_item)).getSelectedItem())) {
                choose(checklist, i, "Satisfactory", null);
            }
        }
    }

    private static View choose(CheckListActivity checklist, int position, String option, String remark) {
        View row = row(checklist, position);
        select(row.findViewById(R.id.spinner_item), option);
        // A null remark leaves the remark box as it was.
        if (remark != null) {
            ((EditText) row.findViewById(R.id.remark)).setText(remark);
        }
        return row;
    }

    /** The row at the position, scrolled into view. */
    private static View row(CheckListActivity checklist, int position) {
        RecyclerView rows = checklist.findViewById(R.id.recyclerview);
        rows.scrollToPosition(position);
        // The view holder appears only after the scroll has been laid out, so this waits for it.
        TestServer.waitFor("row " + position, () -> rows.findViewHolderForAdapterPosition(position) != null);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int colour(View row) {
        return ((TextView) row.findViewById(R.id.qestv)).getCurrentTextColor();
    }

    private static void select(Spinner spinner, String label) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equals(label)) {
                spinner.setSelection(i);
                // Idling the main looper lets the spinner's selection listener run before the
                // caller reads the row.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // A missing label fails the test here instead of leaving the spinner unchanged.
        throw new AssertionError("no " + label + " to select");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
