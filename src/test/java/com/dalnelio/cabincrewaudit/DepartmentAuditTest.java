/*
 * Drives the department audit screen in Robolectric through its real views and checks what its
 * submit button does or refuses. Each test opens MainDrawerActivity with an INIT_DATA bundle built
 * from a crew audit search. It then saves the flight details in section 0 and rates the questions
 * of sections 1 to 5. Last, it uses section 6, which holds the auditor remarks box and the submit
 * button. The helpers rely on that section order and on every section row being a laid-out child
 * of the sections list, which the tall screen qualifier allows. signIn runs before each test, so
 * every test starts signed in.
 */
package com.dalnelio.cabincrewaudit;

import static com.dalnelio.cabincrewaudit.CrewAuditTest.alertText;
import static com.dalnelio.cabincrewaudit.CrewAuditTest.ok;
import static com.dalnelio.cabincrewaudit.CrewAuditTest.select;
import static com.dalnelio.cabincrewaudit.CrewAuditTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnelio.cabincrewaudit.activity.MainDrawerActivity;
import com.dalnelio.cabincrewaudit.adapters.QuestionsExpandableListAdapter;
import com.dalnelio.cabincrewaudit.fragments.QuestionsFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The department audit screen (job 12), started by the host with its INIT_DATA bundle. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w900dp-h3000dp")
public class DepartmentAuditTest {

    @Before
    public void signIn() throws Exception {
        // Set before any screen is built, so the spinner selections made in saveFlight go through
        // Robolectric's real selection handling.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        // The server must be running before signIn can reach it.
        TestServer.start();
        TestServer.signIn();
    }

    @Test
    public void flightCrewAndSmileyRatingsAreSubmitted() throws Exception {
        MainDrawerActivity drawer = openDrawer();
        // Saving the flight is what sets the toolbar title checked next.
        saveFlight(drawer);
        assertEquals("SG 101 - Flight Details", ((TextView) drawer.findViewById(R.id.toolbar_title)).getText().toString());
        // Rates from section 1, so the first question there is Average with a remark and every
        // other question is Excellent.
        rateAll(drawer, 1, "Demonstration rushed");

        RecyclerView sections = drawer.findViewById(R.id.sectionsRecyclerView);
        // Child 6 is the remarks and submit section; it needs settle() before its views can be
        // found.
        sections.getChildAt(6).performClick();
        settle();
        ((EditText) drawer.findViewById(R.id.addRemarksEditText)).setText("Good crew");
        // Counting the audits the server already holds makes get(before) the one this submit
        // sends, whatever earlier tests submitted.
        int before = TestServer.start().crewAudits().size();
        drawer.findViewById(R.id.submit_button).performClick();
        // The submit runs asynchronously, so this waits for the alert that carries the new
        // assessment id.
        TestServer.waitFor("the audit id", () -> alertText().contains("Assessment ID is : CA-"));
        JsonObject sent = TestServer.start().crewAudits().get(before).getAsJsonObject("audit");
        assertEquals("SG 101", sent.get("Flight_No").getAsString());
        assertEquals("Good crew", sent.get("AuditorRemarks").getAsString());
        // The pax load typed in saveFlight travels as a string.
        assertEquals("120", sent.get("Pax_SSR_Load").getAsString());
        JsonArray audit = sent.getAsJsonArray("Audit");
        // The questions of sections 1 to 5 add up to 14 answers, one for each smiley tapped in
        // rateAll.
        assertEquals(14, audit.size());
        // The Average smiley arrives as rating "3", with the remark typed beside it.
        assertEquals("3", audit.get(0).getAsJsonObject().get("rating").getAsString());
        assertEquals("Demonstration rushed", audit.get(0).getAsJsonObject().get("remarks").getAsString());
        // An answer without a remark still carries the field, as an empty string.
        assertEquals("", audit.get(1).getAsJsonObject().get("remarks").getAsString());
        // Four staff, one for each crew row picked in saveFlight.
        assertEquals(4, sent.getAsJsonArray("Staff").size());
        ok();
        // Dismissing the id alert closes the drawer.
        assertTrue(drawer.isFinishing());
    }

    @Test
    public void submitNeedsRemarksFlightRatingsAndRemarksOnLowRatings() {
        MainDrawerActivity drawer = openDrawer();
        RecyclerView sections = drawer.findViewById(R.id.sectionsRecyclerView);
        sections.getChildAt(6).performClick();
        settle();
        drawer.findViewById(R.id.submit_button).performClick();
        assertEquals(drawer.getString(R.string.auditor_remarks), alertText());
        ok();
        ((EditText) drawer.findViewById(R.id.addRemarksEditText)).setText("Good crew");
        drawer.findViewById(R.id.submit_button).performClick();
        assertEquals(drawer.getString(R.string.flight_details_validation), alertText());
        ok();

        // Flight details live in section 0; it has to be opened before saveFlight can find its
        // fields.
        sections.getChildAt(0).performClick();
        settle();
        saveFlight(drawer);
        sections.getChildAt(6).performClick();
        settle();
        drawer.findViewById(R.id.submit_button).performClick();
        assertEquals(drawer.getString(R.string.ratings_mandatory), alertText());
        ok();

        // With no remark, the Average rating on the first question of section 1 is left
        // unexplained.
        rateAll(drawer, 1, null);
        sections.getChildAt(6).performClick();
        settle();
        drawer.findViewById(R.id.submit_button).performClick();
        assertEquals(drawer.getString(R.string.remarks_mandatory), alertText());
        ok();
        // Settling after the alert lets the section rows redraw their unfilled markers before they
        // are read.
        settle();
        // The section holding the low rating without a remark is flagged.
        assertEquals(View.VISIBLE, sections.getChildAt(1).findViewById(R.id.unfilledicon).getVisibility());
        assertEquals(View.GONE, sections.getChildAt(2).findViewById(R.id.unfilledicon).getVisibility());
    }

    @Test
    public void aSavedRemarkReopensWithoutCountingAsAnEdit() {
        MainDrawerActivity drawer = openDrawer();
        RecyclerView sections = drawer.findViewById(R.id.sectionsRecyclerView);
        // Section 1, group 0 is where the remark is saved.
        sections.getChildAt(1).performClick();
        settle();
        View answer = expand(drawer, 0);
        answer.findViewById(R.id.averageSmiley).performClick();
        ((EditText) answer.findViewById(R.id.remarks)).setText("Demonstration rushed");
        drawer.findViewById(R.id.save_button).performClick();
        ok();

        // Leaving for section 2 and coming back makes the questions list rebind from saved data.
        sections.getChildAt(2).performClick();
        settle();
        sections.getChildAt(1).performClick();
        settle();
        // Expands groups 2, 1 and 0 in turn, so group 0's answer row is bound again after the
        // others and is the one kept.
        for (int group = 2; group >= 0; group--) {
            answer = expand(drawer, group);
        }
        EditText remarks = answer.findViewById(R.id.remarks);
        assertEquals("Demonstration rushed", remarks.getText().toString());
        // Filling the box from the saved remark did not count as an edit.
        assertTrue(QuestionsFragment.isDataSaved);
        // However often the row was bound, one watcher of the adapter's listens to the box.
        assertEquals(1, shadowOf(remarks).getWatchers().stream()
                .filter(watcher -> watcher.getClass().getEnclosingClass() == QuestionsExpandableListAdapter.class).count());
    }

    @Test
    public void aQuestionLeftUnratedIsRefusedAfterItsSectionIsSavedAgain() {
        MainDrawerActivity drawer = openDrawer();
        RecyclerView sections = drawer.findViewById(R.id.sectionsRecyclerView);
        // Section 1 first, only its first question rated, saved twice; then the other sections.
        sections.getChildAt(1).performClick();
        settle();
        // Only group 0 of section 1 gets a rating, so the other questions there stay unrated.
        expand(drawer, 0).findViewById(R.id.excellentSmiley).performClick();
        for (int save = 0; save < 2; save++) {
            drawer.findViewById(R.id.save_button).performClick();
            ok();
        }
        // Starts at section 2, leaving section 1 as it was saved.
        rateAll(drawer, 2, null);
        sections.getChildAt(0).performClick();
        settle();
        saveFlight(drawer);
        sections.getChildAt(6).performClick();
        settle();
        ((EditText) drawer.findViewById(R.id.addRemarksEditText)).setText("Good crew");
        drawer.findViewById(R.id.submit_button).performClick();
        // Everything else is filled in, so the refusal can only come from section 1's unrated
        // questions.
        assertEquals(drawer.getString(R.string.ratings_mandatory), alertText());
    }

    /** Started as the host starts it: the question sets the app fetched, in INIT_DATA. */
    private static MainDrawerActivity openDrawer() {
        // CrewAuditTest.startAudit gives the intent the app itself built for an audit; its extras
        // are repacked as the host would pass them.
        Intent search = CrewAuditTest.startAudit();
        Bundle init = new Bundle();
        init.putParcelable("questionsParcelData", search.getParcelableExtra("questionsParcelData"));
        // Falls back to 0 if the search carries no assessment number.
        init.putLong("assessmentNoIntent", search.getLongExtra("assessmentNoIntent", 0));
        // false opens the audit as not yet submitted.
        init.putBoolean("isDataSubmittedIntent", false);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MainDrawerActivity.class).putExtra("INIT_DATA", init);
        // setup() runs the create, start and resume steps and visible() attaches the window, so
        // clicks and child views work.
        MainDrawerActivity drawer = Robolectric.buildActivity(MainDrawerActivity.class, start).setup().visible().get();
        settle();
        return drawer;
    }

    /** Taps question "group" of the open section; gives its answer row, just below it. */
    private static View expand(MainDrawerActivity drawer, int group) {
        ExpandableListView questions = drawer.findViewById(R.id.questionsExpandableListView);
        // The group's position in the flattened list of questions and answer rows.
        int flat = questions.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group));
        // The id passed is the group index, as the list itself would report for a group row.
        questions.performItemClick(questions.getChildAt(flat), flat, group);
        settle();
        // The flat position is recomputed after the click, because expanding or collapsing rows
        // shifts it; the answer row sits at flat + 1.
        return questions.getChildAt(questions.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group)) + 1);
    }

    /** Flight details: today's SG 101, crew at R1, L2, R2, R4, pax 120, seat 12C, saved. */
    private static void saveFlight(MainDrawerActivity drawer) {
        ((EditText) drawer.findViewById(R.id.flightNumber)).append("101");
        drawer.findViewById(R.id.fetchData).performClick();
        // Fetching runs in the background; the crew layout only shows once the flight data has
        // arrived.
        TestServer.waitFor("the flight", () -> drawer.findViewById(R.id.crewlayout).getVisibility() == View.VISIBLE);
        settle();
        RecyclerView crew = drawer.findViewById(R.id.crewRecyclerView);
        assertEquals(4, crew.getChildCount());
        for (int i = 0; i < crew.getChildCount(); i++) {
            // Each crew spinner takes position i + 1, which skips position 0 and gives each row a
            // different entry.
            select(crew.getChildAt(i).findViewById(R.id.crewSpinner), i + 1);
        }
        ((EditText) drawer.findViewById(R.id.paxLoad)).setText("120");
        ((EditText) drawer.findViewById(R.id.seatNo)).setText("12C");
        drawer.findViewById(R.id.save_button).performClick();
        // A save that fails validation would show a different alert and stop the test here.
        assertEquals(drawer.getString(R.string.database_success_save), alertText());
        ok();
    }

    /** Sections from the given one: the first question "Average" (with the remark, if any), the rest "Excellent"; saved. */
    private static void rateAll(MainDrawerActivity drawer, int from, String firstRemark) {
        RecyclerView sections = drawer.findViewById(R.id.sectionsRecyclerView);
        // Sections from the given one up to 5 inclusive; section 6 is left alone.
        for (int section = from; section <= 5; section++) {
            sections.getChildAt(section).performClick();
            settle();
            ExpandableListView questions = drawer.findViewById(R.id.questionsExpandableListView);
            // The group count is read again for each section, since sections hold different
            // numbers of questions.
            for (int group = 0; group < questions.getExpandableListAdapter().getGroupCount(); group++) {
                // A tap on the question opens its answer row just below it (and closes the one before).
                long packed = ExpandableListView.getPackedPositionForGroup(group);
                int flat = questions.getFlatListPosition(packed);
                questions.performItemClick(questions.getChildAt(flat), flat, group);
                settle();
                // Recomputed after the click for the same reason as in expand: expansion shifts
                // the flat positions.
                View answer = questions.getChildAt(questions.getFlatListPosition(packed) + 1);
                // Only section 1, group 0 gets Average, so a call starting past section 1 rates
                // everything Excellent.
                if (section == 1 && group == 0) {
                    answer.findViewById(R.id.averageSmiley).performClick();
                    if (firstRemark != null) {
                        ((EditText) answer.findViewById(R.id.remarks)).setText(firstRemark);
                    }
                } else {
                    answer.findViewById(R.id.excellentSmiley).performClick();
                }
            }
            // Each section is saved before the next is opened, and a failed save stops the test.
            drawer.findViewById(R.id.save_button).performClick();
            assertEquals(drawer.getString(R.string.database_success_save), alertText());
            ok();
        }
    }
}
