/*
 * Drives the crew audit through its screens as a user would, under Robolectric, against the local
 * TestServer. The static helpers form a chain: startAudit, searchFlight, assignSeats and
 * answerQuestions each build one activity from the Intent the previous step started, act on it,
 * and return the Intent it starts, and observe builds the last screen. Results are checked three
 * ways: the Intents passed between screens, the JSON rows the app keeps in the SQLite table
 * tableData, and what the test server recorded. alertText, ok and settle handle dialogs and the
 * main looper, and each test signs in again through the @Before method.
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
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnelio.cabincrewaudit.activity.AssessmentsActivity;
import com.dalnelio.cabincrewaudit.activity.CrewDraftActivity;
import com.dalnelio.cabincrewaudit.activity.CrewSubmittedAssessmentsActivity;
import com.dalnelio.cabincrewaudit.activity.DataEntryActivity;
import com.dalnelio.cabincrewaudit.activity.LoginActivity;
import com.dalnelio.cabincrewaudit.activity.ObservationActivity;
import com.dalnelio.cabincrewaudit.activity.SearchFlightActivity;
import com.dalnelio.cabincrewaudit.activity.SeatSelectionActivity;
import com.dalnelio.cabincrewaudit.application.CabinCrewAuditApp;
import com.dalnelio.cabincrewaudit.datamodel.QuestionsParentDataModel;
import com.dalnelio.cabincrewaudit.datamodel.SubmitDataModel;
import com.dalnelio.cabincrewaudit.utils.ServiceURLProvider;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPowerManager;

/** The crew audit (jobs 5 to 11 of the plan) through its screens, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3000dp")
public class CrewAuditTest {

    /**
     * The property is set before any activity is built, so a spinner reports its selection on
     * layout. This is why select settles after setSelection.
     */
    @Before
    public void signIn() throws Exception {
        // Spinners tell their listener once, when laid out, as on a device (not also from setSelection).
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        // Every test starts the server and signs in, so each test begins from a valid token.
        TestServer.start();
        TestServer.signIn();
    }

    @Test
    public void initiateFetchesTheQuestionSetsAndOpensFlightSearch() {
        Intent search = startAudit();
        QuestionsParentDataModel questions = search.getParcelableExtra("questionsParcelData");
        // Five question sets are expected, and the first is the "Pre Take-off" section.
        assertEquals(5, questions.getAuditSectionList().size());
        assertEquals("Pre Take-off", questions.getAuditSectionList().get(0).getType());
        // The assessment number must be positive. It keys the draft row in tableData that later
        // steps look up.
        assertTrue(search.getLongExtra("assessmentNoIntent", 0) > 0);
    }

    @Test
    public void flightSearchSavesTheFlightAndItsCrew() {
        Intent seats = searchFlight(startAudit(), "101");
        // The whole audit travels between screens as JSON in the "CompleteData" extra.
        SubmitDataModel audit = new Gson().fromJson(seats.getStringExtra("CompleteData"), SubmitDataModel.class);
        assertEquals("SG 101", audit.getFlight_No());
        assertEquals("DEL", audit.getDeparture_Station());
        assertEquals("BOM", audit.getArrival_station());
        assertEquals(4, audit.getStaff().size());
        assertNotNull(audit.getStaff().get(0).getName());
        assertEquals(14, audit.getAudit().size());
        assertEquals("Safety demonstration performed clearly and completely", audit.getAudit().get(0).getQuestion());
        // Saving the flight search writes exactly one row, still flagged as not submitted.
        assertEquals(1, rows("isSubmitted = 'false'"));
    }

    @Test
    public void seatSelectionGivesEachCrewMemberAPosition() {
        Intent entry = assignSeats(searchFlight(startAudit(), "101"));
        SubmitDataModel audit = new Gson().fromJson(entry.getStringExtra("CompleteData"), SubmitDataModel.class);
        // assignSeats gives row i position i + 1, so crew 0 gets R1 and crew 2 gets R2.
        assertEquals("R1", audit.getStaff().get(0).getSection());
        assertEquals("R2", audit.getStaff().get(2).getSection());
        assertEquals("120", audit.getPax_SSR_Load());
        assertEquals("12C", audit.getSeatNo());
        assertTrue(entry.hasExtra("isFormEditable"));
    }

    @Test
    public void questionsAreAnsweredAndScored() {
        Intent observation = answerQuestions(assignSeats(searchFlight(startAudit(), "101")));
        // The audit is read back from tableData by its number, which proves the answers were
        // stored and not only passed on.
        SubmitDataModel audit = storedAudit(observation.getLongExtra("assessmentNoIntent", 0));
        assertEquals("No", audit.getAudit().get(0).getRating());
        assertEquals("Door left open", audit.getAudit().get(0).getRemarks());
        // In answerQuestions, the crew option at index 2 is picked for question 1, and it must map
        // to the code of staff index 1.
        assertEquals(audit.getStaff().get(1).getCode(), audit.getAudit().get(0).getCrewIds());
        assertEquals("Yes", audit.getAudit().get(13).getRating());
        assertEquals("Smooth flight", audit.getAuditorRemarks());
        // 13 of the 14 answers are Yes, and 13/14 = 0.92857, which rounds to 92.86.
        assertEquals("92.86", audit.getOverallExp());
    }

    @Test
    public void observationIsSubmittedAndTheServerIdStored() throws Exception {
        ObservationActivity observation = observe(answerQuestions(assignSeats(searchFlight(startAudit(), "101"))));
        LinearLayout crew = observation.findViewById(R.id.li_container);
        // Crew row 1 joins position and name. L2 is the position assignSeats gives the second crew
        // member.
        assertEquals("L2 : " + staffName(observation, 1), ((TextView) crew.getChildAt(1).findViewById(R.id.question)).getText().toString());

        observation.findViewById(R.id.summary_icon).performClick();
        settle();
        // The summary dialog is looked up by its tag after settle, so the fragment transaction has
        // already run.
        DialogFragment summary = (DialogFragment) observation.getSupportFragmentManager().findFragmentByTag("NotificationDialoguePopUp");
        LinearLayout lines = summary.getDialog().findViewById(R.id.li_container);
        assertEquals("92.86 %", ((TextView) lines.getChildAt(0).findViewById(R.id.remarks)).getText().toString());
        summary.dismiss();

        // The count of audits the server holds is taken before submitting, so the new audit is the
        // entry at index before.
        int before = TestServer.start().crewAudits().size();
        remarkEveryone(observation);
        observation.findViewById(R.id.submit_btn).performClick();
        // The success alert carries the server id, taken from "CA-" to the end of the message.
        TestServer.waitFor("the audit id", () -> alertText().contains("Assessment ID is : CA-"));
        String id = alertText().substring(alertText().indexOf("CA-"));
        // The local row is marked submitted and tagged with that same id.
        assertEquals(1, rows("isSubmitted = 'true' AND submittedAssessment = '" + id + "'"));
        JsonObject sent = TestServer.start().crewAudits().get(before).getAsJsonObject("audit");
        // CrewObservation entry 1 is the second crew member. Its first rating is checked as sent.
        JsonObject rated = sent.getAsJsonArray("CrewObservation").get(1).getAsJsonObject();
        assertEquals("Courteous", rated.get("remarks").getAsString());
        assertEquals("3", rated.getAsJsonArray("CrewRatings").get(0).getAsJsonObject().get("SectionRating").getAsString());
        // Confirming the success alert returns to the home screen.
        ok();
        started(observation, AssessmentsActivity.class);
    }

    @Test
    public void backOnTheObservationKeepsTheRemarksAndCloses() {
        ObservationActivity observation = observe(answerQuestions(assignSeats(searchFlight(startAudit(), "101"))));
        remarkEveryone(observation);
        // The back key must finish the screen, but the draft is saved asynchronously, so the table
        // is polled for it.
        back(observation);
        assertTrue(observation.isFinishing());
        TestServer.waitFor("the draft saved", () -> rows("isSubmitted = 'false' AND data LIKE '%Courteous%'") == 1);
    }

    @Test
    public void withoutNetworkTheObservationStaysADraft() {
        ObservationActivity observation = observe(answerQuestions(assignSeats(searchFlight(startAudit(), "101"))));
        remarkEveryone(observation);
        ConnectivityManager connectivity = (ConnectivityManager) observation.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the submit goes offline: the alert appears at once and no request
        // is made.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        observation.findViewById(R.id.submit_btn).performClick();
        assertEquals("All Data successfully saved offline", alertText());
        TestServer.waitFor("the draft saved", () -> rows("isSubmitted = 'false' AND data LIKE '%Courteous%'") == 1);
        ok();
        started(observation, AssessmentsActivity.class);
    }

    @Test
    public void crewDraftsAreListedResumedAndDeleted() {
        Intent seats = searchFlight(startAudit(), "101");
        long number = seats.getLongExtra("assessmentNoIntent", 0);
        // The draft written by searchFlight is the only row, so the list has one child.
        CrewDraftActivity drafts = Robolectric.buildActivity(CrewDraftActivity.class).setup().visible().get();
        settle();
        RecyclerView list = drafts.findViewById(R.id.draftsRecyclerView);
        assertEquals(1, list.getChildCount());
        assertEquals("SG 101", ((TextView) list.getChildAt(0).findViewById(R.id.stationCode)).getText().toString());

        list.getChildAt(0).performClick();
        // Tapping the draft resumes at seat selection, with the same assessment number and flight.
        Intent resumed = started(drafts, SeatSelectionActivity.class);
        assertEquals(number, resumed.getLongExtra("assessmentNoIntent", 0));
        assertEquals("SG 101", new Gson().fromJson(resumed.getStringExtra("CompleteData"), SubmitDataModel.class).getFlight_No());

        // Delete first asks for confirmation. Only after ok must the row leave both the list and
        // the table.
        list.getChildAt(0).findViewById(R.id.deleteIcon).performClick();
        assertEquals("Are you sure want to delete?", alertText());
        ok();
        assertEquals(0, list.getChildCount());
        assertEquals(0, rows("assessmentNo = " + number));
    }

    @Test
    public void submittedAuditsAreListedAndOpenReadOnly() {
        ObservationActivity observation = observe(answerQuestions(assignSeats(searchFlight(startAudit(), "101"))));
        remarkEveryone(observation);
        observation.findViewById(R.id.submit_btn).performClick();
        TestServer.waitFor("the audit id", () -> alertText().contains("CA-"));
        String id = alertText().substring(alertText().indexOf("CA-"));

        // The screen is built visible so its RecyclerView lays out the single submitted audit.
        CrewSubmittedAssessmentsActivity submitted = Robolectric.buildActivity(CrewSubmittedAssessmentsActivity.class).setup().visible().get();
        settle();
        RecyclerView list = submitted.findViewById(R.id.ifsRecyclerView);
        assertEquals(1, list.getChildCount());
        assertEquals(id, ((TextView) list.getChildAt(0).findViewById(R.id.assessmentNo)).getText().toString());
        list.getChildAt(0).performClick();
        Intent open = started(submitted, DataEntryActivity.class);

        DataEntryActivity view = Robolectric.buildActivity(DataEntryActivity.class, open).setup().visible().get();
        LinearLayout questions = view.findViewById(R.id.li_container);
        TestServer.waitFor("the questions", () -> questions.getChildCount() == 14);
        // The audit opens read-only: submit is hidden, and the stored answers show but cannot be
        // changed.
        assertEquals(View.GONE, view.findViewById(R.id.submit_btn).getVisibility());
        assertEquals("12C", ((TextView) view.findViewById(R.id.seatNo)).getText().toString());
        assertEquals(4, ((LinearLayout) view.findViewById(R.id.crew_observation_container)).getChildCount());
        RadioButton no = questions.getChildAt(0).findViewById(R.id.no_btn);
        assertTrue(no.isChecked());
        assertFalse(no.isClickable());
        back(view);
        assertTrue(view.isFinishing());
    }

    @Test
    public void anAuditWithNoStoredRowOpensEmptyReadOnly() {
        // This number has no row in tableData and the audit JSON is empty.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DataEntryActivity.class)
                .putExtra("assessmentNoIntent", 123456L).putExtra("CompleteData", "");
        DataEntryActivity view = Robolectric.buildActivity(DataEntryActivity.class, open).setup().visible().get();
        // The wait ends when the read-only state is applied, and settle lets posted work finish.
        // No questions appear and the screen stays open.
        TestServer.waitFor("the stored audit", () -> view.findViewById(R.id.submit_btn).getVisibility() == View.GONE);
        settle();
        assertEquals(0, ((LinearLayout) view.findViewById(R.id.li_container)).getChildCount());
        assertFalse(view.isFinishing());
    }

    @Test
    public void flightSearchRefusesEmptyUnknownAndClashingInput() {
        SearchFlightActivity search = Robolectric.buildActivity(SearchFlightActivity.class, startAudit()).setup().visible().get();
        // Fetching with an empty flight number and continuing without one raise different
        // messages.
        search.findViewById(R.id.fetch_btn).performClick();
        assertEquals("Invalid flight number", alertText());
        ok();
        search.findViewById(R.id.continue_btn).performClick();
        assertEquals("Flight number is required", alertText());
        ok();
        fetch(search, "404");
        assertEquals("Invalid flight details", alertText());
        ok();

        ((TextView) search.findViewById(R.id.flightNumber)).setText("SG ");
        fetch(search, "303");
        search.findViewById(R.id.continue_btn).performClick();
        // Position 0 of a station spinner is refused as no station, which is also why searchFlight
        // picks position 1.
        assertEquals("Please select a valid Departure Station", alertText());
        ok();
        select(search.findViewById(R.id.originspinner), 2);
        search.findViewById(R.id.continue_btn).performClick();
        assertEquals("Please select a valid Arrival Station", alertText());
        ok();
        Spinner arrival = search.findViewById(R.id.arrivalspinner);
        select(arrival, 1);
        // The clashing arrival is refused, and the spinner is put back to position 0.
        assertEquals("Departure and Arrival cannot be the same.", alertText());
        ok();
        assertEquals(0, arrival.getSelectedItemPosition());

        // SG 404 flies on 15-01-2025 only: the picked date reaches the server.
        search.findViewById(R.id.reset_btn).performClick();
        search.findViewById(R.id.flightDate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2025, 0, 15);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("15-01-2025", ((TextView) search.findViewById(R.id.flightDate)).getText().toString());
        // With the picked date, the same flight number that was refused earlier now loads.
        fetch(search, "404");
        assertEquals(View.VISIBLE, search.findViewById(R.id.fetch_data_container).getVisibility());
    }

    @Test
    public void seatSelectionRefusesTakenPositionsAndMissingEntries() {
        SeatSelectionActivity seats = Robolectric.buildActivity(SeatSelectionActivity.class, searchFlight(startAudit(), "101")).setup().visible().get();
        settle();
        RecyclerView crew = seats.findViewById(R.id.crewRecyclerView);
        select(crew.getChildAt(0).findViewById(R.id.crewSpinner), 1);
        Spinner second = crew.getChildAt(1).findViewById(R.id.crewSpinner);
        // Row 1 asks for the position row 0 already holds, so it is refused and reset to 0.
        select(second, 1);
        assertEquals("R1 is already selected. Please select another value.", alertText());
        ok();
        assertEquals(0, second.getSelectedItemPosition());

        EditText pax = seats.findViewById(R.id.paxLoad);
        // The pax field starts filled, so it is emptied to reach the missing-load check.
        assertEquals("172", pax.getText().toString());
        pax.setText("");
        // The checks run in order: pax load, then seat number, then every crew position. Only row
        // 0 holds one here.
        seats.findViewById(R.id.continue_btn).performClick();
        assertEquals("Please enter PaX load details", alertText());
        ok();
        pax.setText("150");
        seats.findViewById(R.id.continue_btn).performClick();
        assertEquals("Please enter seat no", alertText());
        ok();
        ((EditText) seats.findViewById(R.id.seatNo)).setText("4A");
        seats.findViewById(R.id.continue_btn).performClick();
        assertEquals("Please assign all values", alertText());
        ok();
        // No screen may be started after any of the refusals.
        assertNull(shadowOf(seats).getNextStartedActivity());
    }

    @Test
    public void chosenPositionsSurviveARebindOfTheCrewRows() {
        SeatSelectionActivity seats = Robolectric.buildActivity(SeatSelectionActivity.class, searchFlight(startAudit(), "101")).setup().visible().get();
        settle();
        RecyclerView crew = seats.findViewById(R.id.crewRecyclerView);
        select(crew.getChildAt(0).findViewById(R.id.crewSpinner), 1);
        select(crew.getChildAt(1).findViewById(R.id.crewSpinner), 2);
        // Bound again, the rows reuse holders that showed other crew members.
        crew.getAdapter().notifyDataSetChanged();
        settle();
        assertEquals("", alertText());
        assertEquals("R1", ((Spinner) crew.getChildAt(0).findViewById(R.id.crewSpinner)).getSelectedItem());
        assertEquals("L2", ((Spinner) crew.getChildAt(1).findViewById(R.id.crewSpinner)).getSelectedItem());
    }

    @Test
    public void unansweredQuestionsAndAnIncompleteNoAreRefused() {
        DataEntryActivity entry = Robolectric.buildActivity(DataEntryActivity.class, assignSeats(searchFlight(startAudit(), "101"))).setup().visible().get();
        LinearLayout questions = entry.findViewById(R.id.li_container);
        TestServer.waitFor("the questions", () -> questions.getChildCount() == 14);
        // Only rows 0 to 11 are answered. The pending list reports the one-based numbers 13 and 14
        // for rows 12 and 13.
        for (int i = 0; i < 12; i++) {
            // Each row's parent_layout is clicked before its answer buttons, as answerQuestions
            // also does.
            questions.getChildAt(i).findViewById(R.id.parent_layout).performClick();
            questions.getChildAt(i).findViewById(R.id.yes_btn).performClick();
        }
        entry.findViewById(R.id.submit_btn).performClick();
        assertEquals("Please answer all the questions.Pending Questions - 13,14", alertText());
        ok();

        // NA on the last question needs nothing more. No on question 13 still needs remarks and a
        // crew choice.
        View last = questions.getChildAt(13);
        last.findViewById(R.id.parent_layout).performClick();
        last.findViewById(R.id.na_btn).performClick();
        View no = questions.getChildAt(12);
        no.findViewById(R.id.parent_layout).performClick();
        no.findViewById(R.id.no_btn).performClick();
        entry.findViewById(R.id.submit_btn).performClick();
        String incomplete = "Incomplete questions. Please enter remarks and select respective crew. ";
        assertEquals(incomplete, alertText());
        ok();
        no.findViewById(R.id.parent_layout).performClick();
        ((EditText) no.findViewById(R.id.remarks)).setText("Call bell ignored");
        // Remarks alone leave the No incomplete. The crew pick clears it, and the next check is on
        // auditor remarks.
        entry.findViewById(R.id.submit_btn).performClick();
        assertEquals(incomplete, alertText());
        ok();
        no.findViewById(R.id.parent_layout).performClick();
        ((LinearLayout) no.findViewById(R.id.crew_radio_grp_layout)).getChildAt(0).performClick();
        entry.findViewById(R.id.submit_btn).performClick();
        assertEquals("Auditor Remarks are mandatory", alertText());
        ok();
        assertNull(shadowOf(entry).getNextStartedActivity());
    }

    @Test
    public void observationNeedsEveryRemarkAndAValidSession() {
        ObservationActivity observation = observe(answerQuestions(assignSeats(searchFlight(startAudit(), "101"))));
        LinearLayout crew = observation.findViewById(R.id.li_container);
        // Only three of the four crew get remarks, so submit is refused and the fourth row's
        // unfilled icon shows.
        for (int i = 0; i < 3; i++) {
            ((EditText) crew.getChildAt(i).findViewById(R.id.remarks)).setText("Courteous");
        }
        observation.findViewById(R.id.submit_btn).performClick();
        assertEquals("Please enter remarks", alertText());
        ok();
        assertEquals(View.VISIBLE, crew.getChildAt(3).findViewById(R.id.unfilledicon).getVisibility());

        ((EditText) crew.getChildAt(3).findViewById(R.id.remarks)).setText("Helpful");
        // With the token expired, the submit is refused for the session, yet the draft keeps the
        // new remark, and ok leads to login.
        expireToken();
        observation.findViewById(R.id.submit_btn).performClick();
        TestServer.waitFor("the refusal", () -> alertText().equals(observation.getString(R.string.session_timeout_msg)));
        assertEquals(1, rows("isSubmitted = 'false' AND data LIKE '%Helpful%'"));
        ok();
        started(observation, LoginActivity.class);
    }

    @Test
    public void expiredSessionAndUnreachableServerAreReported() throws Exception {
        // The search Intent is obtained while the token is valid, so the flight search can still
        // be built later.
        Intent searchIntent = startAudit();
        expireToken();
        AssessmentsActivity home = Robolectric.buildActivity(AssessmentsActivity.class).setup().visible().get();
        settle();
        home.findViewById(R.id.initiateButton).performClick();
        TestServer.waitFor("the refusal", () -> alertText().equals(home.getString(R.string.session_timeout_msg)));
        // The wake lock must be released once the refused request ends.
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        ok();
        started(home, LoginActivity.class);
        // The default is true, so a missing login_status key would fail the check. Sign-out must
        // write false.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("ssqSharedPreference", Context.MODE_PRIVATE)
                .getBoolean("login_status", true));

        SearchFlightActivity search = Robolectric.buildActivity(SearchFlightActivity.class, searchIntent).setup().visible().get();
        fetch(search, "101");
        assertEquals(search.getString(R.string.session_timeout_msg), alertText());
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());

        // Signing in again means the next failure comes from the network and not the session.
        // BASE_URL now points where nothing answers.
        TestServer.signIn();
        ServiceURLProvider.BASE_URL = "http://127.0.0.1:1/";
        home.findViewById(R.id.initiateButton).performClick();
        TestServer.waitFor("the failure", () -> alertText().equals(home.getString(R.string.response_null)));
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    // ---- the screens, driven as a user would ----

    /** Saved tab: "initiate" fetches the question sets and opens the flight search. */
    static Intent startAudit() {
        AssessmentsActivity home = Robolectric.buildActivity(AssessmentsActivity.class).setup().visible().get();
        // settle runs the pending layout and fragment work so the initiate button exists before it
        // is clicked.
        settle();
        home.findViewById(R.id.initiateButton).performClick();
        return started(home, SearchFlightActivity.class);
    }

    /** Flight search: today's flight "SG <number>", its first stations, saved; gives the seat screen's intent. */
    static Intent searchFlight(Intent intent, String number) {
        SearchFlightActivity search = Robolectric.buildActivity(SearchFlightActivity.class, intent).setup().visible().get();
        fetch(search, number);
        select(search.findViewById(R.id.originspinner), 1);
        // Departure and arrival both take position 1, the first real station. The confirmation
        // must be accepted before the seat screen starts.
        select(search.findViewById(R.id.arrivalspinner), 1);
        search.findViewById(R.id.continue_btn).performClick();
        assertEquals("Do you want to save this flight search?", alertText());
        ok();
        return started(search, SeatSelectionActivity.class);
    }

    /** Seats: positions R1, L2, R2, R4 in crew order, pax load 120, seat 12C. */
    static Intent assignSeats(Intent intent) {
        SeatSelectionActivity seats = Robolectric.buildActivity(SeatSelectionActivity.class, intent).setup().visible().get();
        settle();
        RecyclerView crew = seats.findViewById(R.id.crewRecyclerView);
        // Row i gets position i + 1. Position 0 is never used, because that counts as unassigned.
        for (int i = 0; i < crew.getChildCount(); i++) {
            select(crew.getChildAt(i).findViewById(R.id.crewSpinner), i + 1);
        }
        ((EditText) seats.findViewById(R.id.paxLoad)).setText("120");
        ((EditText) seats.findViewById(R.id.seatNo)).setText("12C");
        seats.findViewById(R.id.continue_btn).performClick();
        return started(seats, DataEntryActivity.class);
    }

    /** Questions: No for the first (remarks, the second crew member), Yes for the rest, auditor remarks. */
    static Intent answerQuestions(Intent intent) {
        DataEntryActivity entry = Robolectric.buildActivity(DataEntryActivity.class, intent).setup().visible().get();
        LinearLayout questions = entry.findViewById(R.id.li_container);
        // Questions are added asynchronously, so all 14 rows must exist before any is answered.
        TestServer.waitFor("the questions", () -> questions.getChildCount() == 14);
        for (int i = 0; i < questions.getChildCount(); i++) {
            View row = questions.getChildAt(i);
            row.findViewById(R.id.parent_layout).performClick();
            if (i == 0) {
                row.findViewById(R.id.no_btn).performClick();
                ((EditText) row.findViewById(R.id.remarks)).setText("Door left open");
                ((LinearLayout) row.findViewById(R.id.crew_radio_grp_layout)).getChildAt(2).performClick();
            } else {
                row.findViewById(R.id.yes_btn).performClick();
            }
        }
        // The score is checked before submit, after all answers are in.
        assertEquals("92.86 %", ((TextView) entry.findViewById(R.id.score)).getText().toString());
        ((EditText) entry.findViewById(R.id.addRemarksEditText)).setText("Smooth flight");
        entry.findViewById(R.id.submit_btn).performClick();
        return started(entry, ObservationActivity.class);
    }

    static ObservationActivity observe(Intent intent) {
        ObservationActivity observation = Robolectric.buildActivity(ObservationActivity.class, intent).setup().visible().get();
        LinearLayout crew = observation.findViewById(R.id.li_container);
        // Crew rows are added asynchronously. Four match the four staff of flight 101.
        TestServer.waitFor("the crew", () -> crew.getChildCount() == 4);
        return observation;
    }

    static void remarkEveryone(ObservationActivity observation) {
        LinearLayout crew = observation.findViewById(R.id.li_container);
        for (int i = 0; i < crew.getChildCount(); i++) {
            ((EditText) crew.getChildAt(i).findViewById(R.id.remarks)).setText("Courteous");
        }
    }

    static String staffName(ObservationActivity observation, int index) {
        // The name comes from the stored audit row, indexed as the crew list.
        return storedAudit(observation.getIntent().getLongExtra("assessmentNoIntent", 0)).getStaff().get(index).getName();
    }

    static void expireToken() {
        // commit writes synchronously, so the very next request sends the expired token.
        RuntimeEnvironment.getApplication().getSharedPreferences("ssqSharedPreference", Context.MODE_PRIVATE)
                .edit().putString("token", "expired").commit();
    }

    static SubmitDataModel storedAudit(long assessmentNo) {
        try (Cursor cursor = CabinCrewAuditApp.sqliteOpenDBHelper.getReadableDatabase()
                .rawQuery("SELECT data FROM tableData WHERE assessmentNo = " + assessmentNo, null)) {
            assertTrue(cursor.moveToFirst());
            return new Gson().fromJson(cursor.getString(0), SubmitDataModel.class);
        }
    }

    static void fetch(SearchFlightActivity search, String number) {
        ((TextView) search.findViewById(R.id.flightNumber)).append(number);
        search.findViewById(R.id.fetch_btn).performClick();
        // The wait ends either when the flight data shows or when any real alert appears, so
        // refusals do not hang.
        TestServer.waitFor("the flight", () -> search.findViewById(R.id.fetch_data_container).getVisibility() == View.VISIBLE
                || !alertText().isEmpty());
    }

    /** The hardware back key, pressed and released. */
    static void back(Activity activity) {
        // Both key down and key up are dispatched, since back handling may wait for the release.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle();
    }

    static void select(Spinner spinner, int position) {
        // setSelection alone does not reach the listener until the spinner is laid out, so settle
        // follows it.
        spinner.setSelection(position);
        settle();
    }

    static Intent started(Activity from, Class<?> screen) {
        // peekNextStartedActivity does not consume the Intent, so polling is harmless. The get
        // call then removes it for the next lookup.
        TestServer.waitFor(screen.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    static void settle() {
        // This advances the main looper by 500 ms of simulated time, running tasks already posted
        // and those due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    static String alertText() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // ProgressDialog extends AlertDialog, so it is excluded, together with hidden or
        // message-less dialogs. This lets waits ignore the spinner shown during requests.
        return dialog == null || dialog instanceof ProgressDialog || !dialog.isShowing() || shadowOf(dialog).getMessage() == null
                ? "" : shadowOf(dialog).getMessage().toString();
    }

    static void ok() {
        // The positive button of the latest alert is pressed, then settle lets its effects run.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
    }

    static int rows(String where) {
        try (Cursor cursor = CabinCrewAuditApp.sqliteOpenDBHelper.getReadableDatabase()
                .rawQuery("SELECT * FROM tableData WHERE " + where, null)) {
            return cursor.getCount();
        }
    }
}
