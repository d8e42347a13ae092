/*
 * Drives the base audit form end to end under Robolectric, the way a user would, and checks the
 * results in the form's SQLite tables, shared preferences, toasts, dialogs and the reports held by
 * the test server. Each test opens the home screen, starts the form through its button, and waits
 * on the server's named requests with waitFor before reading what the replies changed. Helpers
 * build on each other: newAudit on startForm, savePrimary on lookUp and selectStation,
 * answerAllPages on answerPages and answer. Nearly every helper idles the main looper, so posted
 * work and fragment changes finish before an assertion reads the screen. setUp clears the static
 * state the form keeps, so each test starts with no shared fragment, menu position or session.
 */
package com.dalnelio.cabincrewaudit;

import static com.dalnelio.cabincrewaudit.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnelio.cabincrewaudit.activity.AssessmentsActivity;
import com.dalnelio.cabincrewaudit.activity.BaseDraftFormActivity;
import com.dalnelio.cabincrewaudit.baseauditModule.CheckFormActivity1;
import com.dalnelio.cabincrewaudit.baseauditModule.GeneralFragment;
import com.dalnelio.cabincrewaudit.baseauditModule.PrimaryDetailsFragment;
import com.dalnelio.cabincrewaudit.baseauditModule.SessionManager;
import com.dalnelio.cabincrewaudit.baseauditModule.ShowDataActivity;
import com.dalnelio.cabincrewaudit.baseauditModule.SubmissionFragment;
import com.dalnelio.cabincrewaudit.baseauditModule.baseAdapters.MenuListAdapter;
import com.dalnelio.cabincrewaudit.utils.ServiceURLProvider;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.picasso.PicassoProvider;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Base audit form (jobs 18-21): a new audit with master data and the ECN lookup, the eleven
 * section pages, attachments and submit, and drafts; then the rules these rest on. The display is
 * tall so every page shows all its rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h4000dp")
public class BaseAuditFormTest {

    /** The section pages in the order their Save buttons chain them, with their headers. */
    private static final String[] PAGES = {"GeneralFragment:General", "PFMCFragment:PFMC",
            "RegulatoryTrainingFragment:Regulatory Trainings",
            "ManualsTrainingCircularsFragment:Manuals and Training Circulars",
            "BaseFacilitiesFragment:Base Facilities", "NoticeBoardFragment:Notice Board Display",
            "FlightReportsFragment:Flight Reports",
            "ManagerialAbsenceBaseHeadFragment:Managerial and Operational Continuity in Absence of Base Head",
            "BriefingDebriefingFragment:Briefing / Debriefing",
            "KnowledgeEnhancementProcessFragment:Knowledge Enhancement Process",
            "SafetyManagementSystemsFragment:Safety Management Systems"};

    /**
     * The Robolectric application, used to reach shared preferences, the database path, file
     * directories and granted permissions.
     */
    private Application app;
    /**
     * Holds the controller of the newest form, so a test can pause, stop and destroy it after
     * backing out; startForm and the draft-resume paths reassign it.
     */
    private ActivityController<CheckFormActivity1> formController;

    @Before
    public void setUp() throws Exception {
        // The server must be running and signed in before any activity is built, since the form
        // sends its requests as soon as it is set up.
        TestServer.start();
        TestServer.signIn();
        app = RuntimeEnvironment.getApplication();
        // The form keeps these in statics, which outlive a test in the shared sandbox.
        Field fragment = PrimaryDetailsFragment.class.getDeclaredField("fragment");
        // The field is private, so access has to be opened; the null target in the next line works
        // because the field is static.
        fragment.setAccessible(true);
        fragment.set(null, null);
        // Must start false: the ECN test checks that a refused save of the primary details leaves
        // it false.
        CheckFormActivity1.menuFlag = false;
        MenuListAdapter.activity = null;
        // Tests assert 1 after the primary details and 12 after the last page, so a value left by
        // an earlier test would mislead them.
        MenuListAdapter.clickpos = 0;
        MenuListAdapter.assessmentNo = "";
        // Clears the static session; newAudit waits for a non-empty token, which a session left
        // from an earlier test could already hold.
        SessionManager.instance = null;
        // FileProvider caches its roots, which are this test's own directories.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // The cached map is cleared through the raw Map type, so pickFile's getUriForFile reads
        // the roots of this test's application again.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // A device creates the manifest's providers when the process starts; Robolectric only on
        // first use. Picasso.get() needs its provider to have been created.
        Robolectric.buildContentProvider(PicassoProvider.class).create();
    }

    /**
     * A new audit shows the master data and today's date; saving the primary details after the ECN
     * lookup opens the first section page and writes a draft and preferences.
     */
    @Test
    public void newAuditLoadsMasterDataAndSavesPrimaryDetailsWithEcnLookup() {
        CheckFormActivity1 form = newAudit();
        // Before any answer, each of the 18 question rows holds its option list in the options
        // column; an answer replaces it.
        assertEquals(18, count("SELECT COUNT(*) FROM baseAuditEntries WHERE options = 'N/A,YES,NO'"));
        assertEquals("Delhi", text("SELECT stationName FROM baseAuditStationEntries WHERE stationCode = 'DEL'"));
        // The date field is expected to show today's date as day/month/year with a four-digit
        // year.
        assertEquals(new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date()),
                ((TextView) form.findViewById(R.id.et_3)).getText().toString());

        savePrimary(form, "420115", "DEL");

        assertTrue(page(form) instanceof GeneralFragment);
        // The three columns are joined with || so that one assertion checks the whole draft row.
        assertEquals("420115|Sunita Bhatt|DEL", text("SELECT ECN || '|' || BaseHeadName || '|' || stationCode FROM baseAuditDrafts"));
        // The draft and the question rows carry the same assessment number; LIMIT 1 takes any one
        // entry row.
        assertEquals(text("SELECT assessmentNo FROM baseAuditEntries LIMIT 1"), text("SELECT assessmentNo FROM baseAuditDrafts"));
        // The station's name, its code and the looked-up employee name are all kept in the form's
        // shared preferences.
        assertEquals("Delhi", pref("BASE"));
        assertEquals("DEL", pref("BASECode"));
        assertEquals("Sunita Bhatt", pref("NAME"));
        // Row 0 of the menu is the primary details, so 1 means the menu now marks the first
        // section page.
        assertEquals(1, MenuListAdapter.clickpos);
    }

    /**
     * Answers all eleven pages through their Save buttons, then opens each page from the menu and
     * checks that Base Facilities kept its answers.
     */
    @Test
    public void sectionPagesAreAnsweredInTurnAndReachedThroughTheMenu() {
        CheckFormActivity1 form = newAudit();
        savePrimary(form, "420230", "BOM");
        answerAllPages(form);

        // After the eleventh page the chain ends on the submission page, which is menu row 12.
        assertTrue(page(form) instanceof SubmissionFragment);
        assertEquals(12, MenuListAdapter.clickpos);
        // No row still holds its option list or any value other than the two answers.
        assertEquals(0, count("SELECT COUNT(*) FROM baseAuditEntries WHERE options NOT IN ('Yes', 'No')"));
        // 11 because answerPages answers the first row of each of the 11 pages with "No" and this
        // remark.
        assertEquals(11, count("SELECT COUNT(*) FROM baseAuditEntries WHERE options = 'No' AND remarks = 'Not seen on the day'"));

        // Through the menu: every row opens its page; Base Facilities shows its saved answers.
        for (int row = 1; row <= PAGES.length; row++) {
            // Menu rows 1 to 11 map to PAGES[0] to PAGES[10], checked by class name and header
            // text.
            tapMenu(form, row);
            assertEquals(PAGES[row - 1], page(form).getClass().getSimpleName() + ":"
                    + ((TextView) page(form).getView().findViewById(R.id.tv_header)).getText());
        }
        tapMenu(form, 12);
        assertTrue(page(form) instanceof SubmissionFragment);
        // Row 5 is Base Facilities, the fifth entry of PAGES.
        tapMenu(form, 5);
        assertEquals(5, MenuListAdapter.clickpos);
        // The first row was answered "No" with a remark and the second "Yes", as answerPages left
        // them.
        RecyclerView rows = page(form).getView().findViewById(R.id.rvQuestions);
        assertEquals("No", ((Spinner) rows.getChildAt(0).findViewById(R.id.sp_ques1)).getSelectedItem());
        assertEquals("Yes", ((Spinner) rows.getChildAt(1).findViewById(R.id.sp_ques1)).getSelectedItem());
        assertEquals("Not seen on the day", ((EditText) rows.getChildAt(0).findViewById(R.id.et_remark1)).getText().toString());
        // Saving a page reached from the menu still moves on to the next page in the chain, here
        // Notice Board Display.
        page(form).getView().findViewById(R.id.btn_save).performClick();
        idle();
        assertEquals("NoticeBoardFragment", page(form).getClass().getSimpleName());
    }

    /**
     * Fills three attachment slots, one from the camera and two from files, submits, and checks
     * the stored report and each file's media type.
     */
    @Test
    public void attachmentsFromCameraAndFolderAreSubmittedWithTheReport() throws Exception {
        CheckFormActivity1 form = newAudit();
        savePrimary(form, "420115", "DEL");
        answerAllPages(form);
        View submission = page(form).getView();
        // Granted before the camera item is chosen; the next started activity is then expected to
        // be the capture intent.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);

        // Slot 1 from the camera: it writes the photo to EXTRA_OUTPUT, then returns.
        ((EditText) submission.findViewById(R.id.ed_att_1_name)).setText("Crew room");
        // Item 0 of the source dialog is the camera; pickFile uses item 1 for the folder.
        chooseSource(submission, R.id.select_file, 0);
        ShadowActivity.IntentForResult capture = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes the bytes into the app's external Pictures directory under the output URI's last
        // path segment, where the form is expected to read the photo back from.
        Files.write(new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment()).toPath(),
                new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        // The result carries no data intent, because the capture result is the file written at
        // EXTRA_OUTPUT.
        shadowOf(form).receiveResult(capture.intent, Activity.RESULT_OK, null);
        idle();
        String photo = ((TextView) submission.findViewById(R.id.select_file)).getText().toString();
        // The label text is passed as the message, so a failure shows what the slot actually
        // displayed.
        assertTrue(photo, photo.endsWith(".jpg"));

        // Slot 2 from a folder.
        ((EditText) submission.findViewById(R.id.ed_att_2_name)).setText("Duty roster");
        pickFile(form, submission, R.id.select_file2, "roster.pdf", "%PDF-1.4 roster".getBytes());
        assertTrue(((TextView) submission.findViewById(R.id.select_file2)).getText().toString().endsWith("roster.pdf"));
        ((EditText) submission.findViewById(R.id.ed_att_3_name)).setText("Lockers");
        // Slot 3 gets a HEIC file, whose media type is checked once the report is stored.
        pickFile(form, submission, R.id.select_file3, "lockers.heic", "ftypheic lockers".getBytes());

        ((EditText) submission.findViewById(R.id.et_remarks)).setText("Base in good order");
        // Saving opens a confirmation dialog; the positive button confirms the submit.
        submission.findViewById(R.id.btn_save).performClick();
        idle();
        confirm(AlertDialog.BUTTON_POSITIVE);

        // Waits on the SaveReport request until the success toast has shown.
        waitFor("SaveReport", () -> ShadowToast.showedToast("Data saved successfully"));
        // On success the form opens ShowDataActivity and removes both the draft row and all its
        // question rows.
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(ShowDataActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, count("SELECT COUNT(*) FROM baseAuditDrafts"));
        assertEquals(0, count("SELECT COUNT(*) FROM baseAuditEntries"));

        // What the stand-in stored: the newest report of this user.
        JsonObject brief = postJson("baseaudit/GetAuditedBriefDetail", "{\"userName\":\"asha.menon\"}");
        String reportNumber = brief.getAsJsonObject("Data").getAsJsonArray("_briefDetail").get(0)
                .getAsJsonObject().get("ReportNumber").getAsString();
        JsonObject report = postJson("baseaudit/GetWebAuditedData", "{\"reportNumber\":\"" + reportNumber + "\"}")
                .getAsJsonObject("Data");
        // All 18 answers reach the server, together with the remark and station in its other
        // details.
        assertEquals(18, report.getAsJsonArray("_BaseWebAuditedQuestionsSubmission").size());
        JsonObject details = report.getAsJsonArray("_BaseWebAuditedOtherDetails").get(0).getAsJsonObject();
        assertEquals("Base in good order", details.get("AppComment").getAsString());
        assertEquals("Delhi", details.get("StationName").getAsString());
        JsonArray docs = report.getAsJsonArray("_BaseAppUploadedDocs");
        // The three documents come back in slot order: photo, PDF, HEIC.
        assertEquals(3, docs.size());
        assertTrue(docs.get(0).getAsJsonObject().get("AppUploadedDocs").getAsString().endsWith(".jpg"));
        assertTrue(docs.get(1).getAsJsonObject().get("AppUploadedDocs").getAsString().endsWith("roster.pdf"));
        // Each part carries its media type, which the stand-in serves the file with.
        assertEquals("image/jpeg", contentType(docs.get(0).getAsJsonObject().get("AppUploadedDocs").getAsString()));
        assertEquals("image/heic", contentType(docs.get(2).getAsJsonObject().get("AppUploadedDocs").getAsString()));
    }

    /**
     * Backs out of a half-answered audit to save a draft, finds it counted and listed on the home
     * and draft screens, resumes it, and deletes it.
     */
    @Test
    public void draftIsCountedListedResumedAndDeleted() {
        CheckFormActivity1 form = newAudit();
        savePrimary(form, "420115", "DEL");
        answerPages(form, 1);
        // Back opens a dialog; its positive button keeps the draft and finishes the form.
        form.findViewById(R.id.btn_back).performClick();
        idle();
        confirm(AlertDialog.BUTTON_POSITIVE);
        assertTrue(form.isFinishing());
        // The finished form is taken through the rest of its lifecycle before the home screen is
        // built.
        formController.pause().stop().destroy();
        // The number is read after the form is gone, to match it against the listed draft and the
        // rows deleted later.
        String assessmentNo = text("SELECT assessmentNo FROM baseAuditDrafts");

        AssessmentsActivity home = Robolectric.buildActivity(AssessmentsActivity.class).setup().get();
        // The draft count is shown in brackets next to the base audit buttons.
        assertEquals("(1)", ((TextView) home.findViewById(R.id.baseDraftCount)).getText().toString());
        home.findViewById(R.id.draftButtonBaseAudit).performClick();
        // The draft screen is built from the intent the home screen started, so it receives the
        // same extras.
        BaseDraftFormActivity drafts = Robolectric.buildActivity(BaseDraftFormActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        idle();
        RecyclerView list = drafts.findViewById(R.id.draftsRecyclerView);
        assertEquals(1, list.getChildCount());
        View row = list.getChildAt(0);
        // ECN, name, station and assessment number of the draft are joined so that one assertion
        // checks the row.
        assertEquals("420115|Sunita Bhatt|DEL|" + assessmentNo, ((TextView) row.findViewById(R.id.ecn)).getText() + "|"
                + ((TextView) row.findViewById(R.id.name)).getText() + "|" + ((TextView) row.findViewById(R.id.station)).getText()
                + "|" + ((TextView) row.findViewById(R.id.assessmentNo)).getText());

        // Resume: the header is fixed, the base is the draft's, and the saved answers come back.
        row.performClick();
        Intent resume = shadowOf(drafts).getNextStartedActivity();
        // The resume intent marks the form as opened from a draft with this extra.
        assertEquals("Not Blank", resume.getStringExtra("draftData"));
        formController = Robolectric.buildActivity(CheckFormActivity1.class, resume).setup();
        form = formController.get();
        idle();
        assertEquals("420115", ((EditText) form.findViewById(R.id.et_1)).getText().toString());
        // On a resumed draft the ECN is shown but cannot be edited, and the station is the
        // draft's.
        assertFalse(form.findViewById(R.id.et_1).isEnabled());
        assertEquals("DEL", ((Spinner) form.findViewById(R.id.spinner_stations)).getSelectedItem());
        // Saving the primary details opens the General page, where the answers saved before
        // backing out are filled in again.
        form.findViewById(R.id.btn_save).performClick();
        RecyclerView rows = page(form).getView().findViewById(R.id.rvQuestions);
        assertEquals("No", ((Spinner) rows.getChildAt(0).findViewById(R.id.sp_ques1)).getSelectedItem());
        assertEquals("Not seen on the day", ((EditText) rows.getChildAt(0).findViewById(R.id.et_remark1)).getText().toString());
        // Resuming and saving the primary details keeps a single draft rather than adding a second
        // one.
        assertEquals(1, count("SELECT COUNT(*) FROM baseAuditDrafts"));

        // Delete.
        list.getChildAt(0).findViewById(R.id.deleteIcon).performClick();
        // The draft screen is still alive after the resume, so its delete icon removes the row
        // from the list, the draft table and every question row with that number.
        idle();
        assertEquals(0, ((RecyclerView) drafts.findViewById(R.id.draftsRecyclerView)).getAdapter().getItemCount());
        assertEquals(0, count("SELECT COUNT(*) FROM baseAuditDrafts"));
        assertEquals(0, count("SELECT COUNT(*) FROM baseAuditEntries WHERE assessmentNo = '" + assessmentNo + "'"));
    }

    /**
     * Saves two drafts, resumes the older one and checks that opening its primary details from the
     * menu shows its own ECN and station, not the newer draft's.
     */
    @Test
    public void anOlderDraftKeepsItsOwnPrimaryDetailsWhenTheyAreOpenedAgain() {
        // Each pass starts a new audit, saves its primary details and backs out with the draft
        // kept.
        for (String[] draft : new String[][]{{"420115", "DEL"}, {"420230", "BOM"}}) {
            CheckFormActivity1 form = newAudit();
            savePrimary(form, draft[0], draft[1]);
            form.findViewById(R.id.btn_back).performClick();
            idle();
            confirm(AlertDialog.BUTTON_POSITIVE);
            // Each form is destroyed before the next audit starts.
            formController.pause().stop().destroy();
        }

        // Resume the older draft, save its details, then open them again from the menu.
        AssessmentsActivity home = Robolectric.buildActivity(AssessmentsActivity.class).setup().get();
        home.findViewById(R.id.draftButtonBaseAudit).performClick();
        BaseDraftFormActivity drafts = Robolectric.buildActivity(BaseDraftFormActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        idle();
        RecyclerView list = drafts.findViewById(R.id.draftsRecyclerView);
        // The older draft, the first one saved, is listed first.
        assertEquals("420115", ((TextView) list.getChildAt(0).findViewById(R.id.ecn)).getText().toString());
        list.getChildAt(0).performClick();
        // Read before the form is built, so the wait below can end only when the form's own token
        // request has replaced it.
        String heldToken = SessionManager.getInstance(drafts).getToken();
        formController = Robolectric.buildActivity(CheckFormActivity1.class, shadowOf(drafts).getNextStartedActivity()).setup();
        CheckFormActivity1 form = formController.get();
        // The form's own token request is let in here, not in a later test.
        waitFor("Authenticate", () -> !SessionManager.getInstance(form).getToken().equals(heldToken));
        assertEquals("420115", ((EditText) form.findViewById(R.id.et_1)).getText().toString());
        form.findViewById(R.id.btn_save).performClick();
        // Saving the resumed details leads to General; menu row 0 leads back to the primary
        // details.
        assertTrue(page(form) instanceof GeneralFragment);
        tapMenu(form, 0);
        assertTrue(page(form) instanceof PrimaryDetailsFragment);
        assertEquals("420115", ((EditText) form.findViewById(R.id.et_1)).getText().toString());
        // The primary details must show the resumed draft's values, not the BOM draft saved last.
        assertEquals("DEL", ((Spinner) form.findViewById(R.id.spinner_stations)).getSelectedItem());
    }

    /**
     * The primary details are refused without a saved page, with too short an ECN, with an unknown
     * employee, or without a base.
     */
    @Test
    public void primaryDetailsNeedALongEnoughEcnAKnownEmployeeAndABase() {
        CheckFormActivity1 form = newAudit();
        // Before the primary details are saved, any section row of the menu only shows a toast and
        // stays on the primary details.
        tapMenu(form, 3);
        assertTrue(ShadowToast.showedToast("Please fill all Primary details."));
        assertTrue(page(form) instanceof PrimaryDetailsFragment);

        ((EditText) form.findViewById(R.id.et_1)).setText("123");
        form.findViewById(R.id.btn_save).performClick();
        assertEquals("Please fill ECN field", ShadowToast.getTextOfLatestToast());

        EditText name = form.findViewById(R.id.et_2);
        // An unknown ECN brings a toast, and the name stays empty and editable for typing.
        lookUp(form, "999999");
        waitFor("GetEmployeeDetails", () -> ShadowToast.showedToast("Please enter valid ECN"));
        assertEquals("", name.getText().toString());
        assertTrue(name.isEnabled());

        // A known ECN fills the name, yet saving without a base is still refused.
        lookUp(form, "420230");
        waitFor("GetEmployeeDetails", () -> name.getText().toString().equals("Farhan Qureshi"));
        form.findViewById(R.id.btn_save).performClick();
        assertEquals("Please select Base Field", ShadowToast.getTextOfLatestToast());
        assertTrue(page(form) instanceof PrimaryDetailsFragment);
        // No draft row is written and the menu flag stays false while the primary details are
        // refused.
        assertEquals(0, count("SELECT COUNT(*) FROM baseAuditDrafts"));
        assertFalse(CheckFormActivity1.menuFlag);
    }

    /**
     * With no server reachable, both the master data and the lookup fail; the form stays usable
     * but cannot be saved, since no station list arrived.
     */
    @Test
    public void withoutTheServerTheFormAsksForABaseAndDoesNotCrash() {
        ServiceURLProvider.BASE_URL = "http://127.0.0.1:1/";
        CheckFormActivity1 form = startForm();
        // The progress dialog closing marks the end of the master data request.
        waitFor("GetMasterData", () -> !ShadowDialog.getLatestDialog().isShowing());

        // The lookup fails too, so the name is typed by hand; no station list came.
        EditText name = form.findViewById(R.id.et_2);
        lookUp(form, "420115");
        waitFor("GetEmployeeDetails", () -> !ShadowDialog.getLatestDialog().isShowing());
        // The failed lookup leaves the name to be typed by hand.
        name.setText("Sunita Bhatt");
        form.findViewById(R.id.btn_save).performClick();
        assertEquals("Please select Base Field", ShadowToast.getTextOfLatestToast());
        assertTrue(page(form) instanceof PrimaryDetailsFragment);
        assertEquals(0, count("SELECT COUNT(*) FROM baseAuditDrafts"));
    }

    /**
     * Error replies to the master data and token requests send the user home and leave the token
     * empty; an error reply to the ECN lookup leaves the name editable.
     */
    @Test
    public void serverErrorsOnTheTokenAndTheLookupLeaveTheFormUsable() {
        // Every request of the form is answered with an error status.
        ServiceURLProvider.BASE_URL = ServiceURLProvider.BASE_URL + "down/";
        CheckFormActivity1 form = startForm();
        // The master data error shows this toast and starts AssessmentsActivity.
        waitFor("GetMasterData", () -> ShadowToast.showedToast("Server Issue. Please try again after some time"));
        assertEquals(AssessmentsActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        // Waits on the token request until a further second has passed, giving its error reply
        // time to arrive before the token is checked.
        long replied = System.currentTimeMillis() + 1000;
        waitFor("Authenticate", () -> System.currentTimeMillis() > replied);
        // The token stays empty after the error reply.
        assertEquals("", SessionManager.getInstance(form).getToken());

        // Back on the form, the ECN lookup gets an error status too: the name stays open to type.
        EditText name = form.findViewById(R.id.et_2);
        lookUp(form, "420115");
        waitFor("GetEmployeeDetails", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", name.getText().toString());
        assertTrue(name.isEnabled());
    }

    /**
     * A page is refused while any answer is unchosen or any "No" lacks a remark; refused saves
     * write nothing, and a complete page moves on to PFMC.
     */
    @Test
    public void aPageIsSavedOnlyWithEveryAnswerChosenAndARemarkForEachNo() {
        CheckFormActivity1 form = newAudit();
        savePrimary(form, "420115", "DEL");
        Fragment general = page(form);
        RecyclerView rows = general.getView().findViewById(R.id.rvQuestions);
        // Only the first row is answered, so the rest still show their option lists.
        answer(rows.getChildAt(0), "Yes", "");
        general.getView().findViewById(R.id.btn_save).performClick();
        idle();
        // Two toasts appear for the one refused save; the generic one is the latest.
        assertTrue(ShadowToast.showedToast("All Field Mandatory"));
        assertEquals("Please fill all values", ShadowToast.getTextOfLatestToast());
        assertSame(general, page(form));

        // Every question is now answered, but the "No" has no remark yet.
        answer(rows.getChildAt(1), "No", "");
        general.getView().findViewById(R.id.btn_save).performClick();
        idle();
        assertTrue(ShadowToast.showedToast(app.getString(R.string.remarks_is_mandatory_for_all_un_staisfactory_selections)));
        assertSame(general, page(form));
        // All 18 rows still hold their option lists, so neither refused save wrote an answer.
        assertEquals(18, count("SELECT COUNT(*) FROM baseAuditEntries WHERE options = 'N/A,YES,NO'"));

        ((EditText) rows.getChildAt(1).findViewById(R.id.et_remark1)).setText("List is a year old");
        general.getView().findViewById(R.id.btn_save).performClick();
        assertEquals("PFMCFragment", page(form).getClass().getSimpleName());
        // questionsId 2 is the second row of General, whose "No" and remark are stored together.
        assertEquals("No|List is a year old", text("SELECT options || '|' || remarks FROM baseAuditEntries WHERE questionsId = 2"));
    }

    /**
     * With only two pages answered, submit is refused and the form opens the first unanswered
     * page, Regulatory Trainings.
     */
    @Test
    public void submitIsRefusedWhileQuestionsAreUnanswered() {
        CheckFormActivity1 form = newAudit();
        savePrimary(form, "420115", "DEL");
        answerPages(form, 2);
        tapMenu(form, 12);
        assertTrue(page(form) instanceof SubmissionFragment);
        page(form).getView().findViewById(R.id.btn_save).performClick();
        idle();
        assertEquals("Fill all details", ShadowToast.getTextOfLatestToast());
        // The form jumps to the third page, the first one left unanswered.
        assertEquals("RegulatoryTrainingFragment", page(form).getClass().getSimpleName());
        // The submit confirmation is never shown.
        assertNotEquals("Are you sure you want to submit the form?",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    /**
     * Each slot needs both a name and a file, and a file over the size limit is rejected with the
     * slot left empty.
     */
    @Test
    public void attachmentsNeedANameAndAFileOfAtMostTenMegabytes() throws Exception {
        CheckFormActivity1 form = newAudit();
        savePrimary(form, "420115", "DEL");
        tapMenu(form, 12);
        View submission = page(form).getView();

        EditText name1 = submission.findViewById(R.id.ed_att_1_name);
        // A name without a file is refused for slot 1.
        name1.setText("Crew room");
        submission.findViewById(R.id.btn_save).performClick();
        assertEquals("Please select attachment 1", ShadowToast.getTextOfLatestToast());
        // Cleared so that slot 1 no longer blocks the next check.
        name1.setText("");

        // A file without a name is refused for slot 2.
        pickFile(form, submission, R.id.select_file2, "notice.pdf", "%PDF-1.4 notice".getBytes());
        submission.findViewById(R.id.btn_save).performClick();
        assertEquals("Please enter file name2 and Purpose", ShadowToast.getTextOfLatestToast());

        // Reset so the latest toast can come only from the size check.
        ShadowToast.reset();
        // One byte over ten million is refused as too large.
        pickFile(form, submission, R.id.select_file, "big.jpg", new byte[10_000_001]);
        assertEquals("File size exceeds 10 MB", ShadowToast.getTextOfLatestToast());
        // A rejected file leaves the slot's default label in place.
        assertEquals("Select Attachment 1", ((TextView) submission.findViewById(R.id.select_file)).getText().toString());
        ShadowToast.reset();
        pickFile(form, submission, R.id.select_file3, "bigger.pdf", new byte[11_000_000]);
        assertEquals("File size exceeds 10 MB", ShadowToast.getTextOfLatestToast());
        assertEquals("Select Attachment 3", ((TextView) submission.findViewById(R.id.select_file3)).getText().toString());
    }

    /**
     * Keeps the draft when the server refuses the report and when no server answers; the second
     * case reports an offline save.
     */
    @Test
    public void aRefusedOrFailedSaveReportKeepsTheDraft() {
        CheckFormActivity1 form = newAudit();
        savePrimary(form, "420115", "DEL");
        answerAllPages(form);
        View submission = page(form).getView();

        // The stand-in refuses a report for a station it does not know.
        app.getSharedPreferences("ssqSharedPreference", Context.MODE_PRIVATE).edit().putString("BASECode", "XYZ").commit();
        submission.findViewById(R.id.btn_save).performClick();
        idle();
        confirm(AlertDialog.BUTTON_POSITIVE);
        // The refusal shows this toast and sends the user home.
        waitFor("SaveReport", () -> ShadowToast.showedToast("Data not send to server"));
        assertEquals(AssessmentsActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        // The draft and all 18 of its question rows are kept.
        assertEquals(1, count("SELECT COUNT(*) FROM baseAuditDrafts"));
        assertEquals(18, count("SELECT COUNT(*) FROM baseAuditEntries"));

        // No server at all.
        ServiceURLProvider.BASE_URL = "http://127.0.0.1:1/";
        submission.findViewById(R.id.btn_save).performClick();
        idle();
        confirm(AlertDialog.BUTTON_POSITIVE);
        // A connection failure reports an offline save, still leaving one draft, not two.
        waitFor("SaveReport", () -> ShadowToast.showedToast("Data saved offline"));
        assertEquals(AssessmentsActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, count("SELECT COUNT(*) FROM baseAuditDrafts"));
    }

    // ---- the screens, driven as a user would ----

    /** From the Saved tab's base audit button to a form with master data and a token. */
    private CheckFormActivity1 newAudit() {
        // The master data is in once the station spinner holds six entries; the form also needs a
        // non-empty token before it is used.
        CheckFormActivity1 form = startForm();
        Spinner stations = form.findViewById(R.id.spinner_stations);
        waitFor("GetMasterData", () -> stations.getCount() == 6);
        waitFor("Authenticate", () -> !SessionManager.getInstance(form).getToken().isEmpty());
        return form;
    }

    /** From the Saved tab's base audit button to a form that has just sent its requests. */
    private CheckFormActivity1 startForm() {
        // The base audit button on the home screen must start CheckFormActivity1; that intent then
        // builds the form.
        AssessmentsActivity home = Robolectric.buildActivity(AssessmentsActivity.class).setup().get();
        home.findViewById(R.id.initiateButtonBaseAudit).performClick();
        Intent start = shadowOf(home).getNextStartedActivity();
        assertEquals(CheckFormActivity1.class.getName(), start.getComponent().getClassName());
        formController = Robolectric.buildActivity(CheckFormActivity1.class, start).setup();
        return formController.get();
    }

    /** Types the ECN, leaves the field so the name is looked up, picks the station and saves. */
    private void savePrimary(CheckFormActivity1 form, String ecn, String station) {
        // Used to check the lookup's result once its request ends.
        EditText name = form.findViewById(R.id.et_2);
        lookUp(form, ecn);
        // The shared fragment may show the last form's name until the lookup's reply replaces it.
        waitFor("GetEmployeeDetails", () -> !ShadowDialog.getLatestDialog().isShowing());
        // A successful lookup fills the name and locks it.
        assertFalse(name.getText().toString().isEmpty());
        assertFalse(name.isEnabled());
        selectStation(form, station);
        form.findViewById(R.id.btn_save).performClick();
        // Idled so the save's fragment change completes before the caller reads the page.
        idle();
    }

    /** Types the ECN and moves on to the name field, which starts the lookup. */
    private static void lookUp(CheckFormActivity1 form, String ecn) {
        // Focus is put in the ECN field before typing, so moving focus to the name field counts as
        // leaving it, which starts the lookup.
        EditText ecnField = form.findViewById(R.id.et_1);
        ecnField.requestFocus();
        ecnField.setText(ecn);
        form.findViewById(R.id.et_2).requestFocus();
    }

    /**
     * Selects the entry whose text equals the station code; a code not in the list leaves the
     * selection as it was.
     */
    private void selectStation(CheckFormActivity1 form, String station) {
        Spinner stations = form.findViewById(R.id.spinner_stations);
        for (int i = 0; i < stations.getCount(); i++) {
            if (stations.getItemAtPosition(i).equals(station)) {
                stations.setSelection(i);
            }
        }
        // Lets the spinner's selection callback run before the caller saves.
        idle();
    }

    /** Saves every section page in turn: the first question "No" with a remark, the rest "Yes". */
    private void answerAllPages(CheckFormActivity1 form) {
        // PAGES has eleven entries, so this answers every section page.
        answerPages(form, PAGES.length);
    }

    /**
     * Answers the first given number of pages, checking each page's class and header against PAGES
     * before answering it.
     */
    private void answerPages(CheckFormActivity1 form, int pages) {
        for (int p = 0; p < pages; p++) {
            Fragment page = page(form);
            assertEquals(PAGES[p], page.getClass().getSimpleName() + ":"
                    + ((TextView) page.getView().findViewById(R.id.tv_header)).getText());
            RecyclerView rows = page.getView().findViewById(R.id.rvQuestions);
            // Checks that every question row is laid out, so the row loop reaches all of them; the
            // tall display allows this.
            assertEquals(rows.getAdapter().getItemCount(), rows.getChildCount());
            for (int i = 0; i < rows.getChildCount(); i++) {
                // The first row gets "No" with a remark; every other row gets "Yes" with an empty
                // remark.
                answer(rows.getChildAt(i), i == 0 ? "No" : "Yes", i == 0 ? "Not seen on the day" : "");
            }
            page.getView().findViewById(R.id.btn_save).performClick();
            idle();
        }
    }

    /**
     * Picks the spinner entry whose text equals the option, then sets the remark.
     */
    private void answer(View row, String option, String remark) {
        Spinner spinner = row.findViewById(R.id.sp_ques1);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).equals(option)) {
                spinner.setSelection(i);
            }
        }
        // Lets the selection callback run before the remark is typed, so the remark is set last.
        idle();
        ((EditText) row.findViewById(R.id.et_remark1)).setText(remark);
    }

    private void tapMenu(CheckFormActivity1 form, int position) {
        // The menu is the form's ListView; row 0 is the primary details, rows 1 to 11 the pages
        // and row 12 the submission.
        ListView menu = form.findViewById(android.R.id.list);
        menu.getChildAt(position).findViewById(R.id.list_item).performClick();
        idle();
    }

    private void chooseSource(View submission, int slot, int item) {
        // Clicking the slot opens a list dialog of sources, whose item is then clicked.
        submission.findViewById(slot).performClick();
        idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        idle();
    }

    /** "Choose from Folder", answered with a content:// uri of a prepared file. */
    private void pickFile(CheckFormActivity1 form, View submission, int slot, String name, byte[] data) throws Exception {
        // The file is prepared under the app's files directory, in a picked folder created if
        // needed.
        File file = new File(app.getFilesDir(), "picked/" + name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), data);
        chooseSource(submission, slot, 1);
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        // The authority must match the form's FileProvider, so the form can open the content URI.
        Uri uri = FileProvider.getUriForFile(app, "com.dalnelio.cabincrewaudit.provider", file);
        // The pick result carries the URI as the intent's data, as a document picker would.
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        idle();
    }

    private void confirm(int button) {
        // Asserts the dialog exists before clicking one of its buttons.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        dialog.getButton(button).performClick();
        idle();
    }

    private static Fragment page(CheckFormActivity1 form) {
        // Idles first so pending fragment transactions are committed before the container is read.
        idle();
        return form.getSupportFragmentManager().findFragmentById(R.id.fl_question_fragment);
    }

    private static void idle() {
        // Runs all work posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String pref(String key) {
        // Reads the form's preferences file; returns null for a missing key.
        return app.getSharedPreferences("ssqSharedPreference", Context.MODE_PRIVATE).getString(key, null);
    }

    private SQLiteDatabase db() {
        // The app's database is opened read-only for each query and closed by the callers'
        // try-with-resources.
        return SQLiteDatabase.openDatabase(app.getDatabasePath("cabincrewauditdata.db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
    }

    private long count(String sql) {
        // COUNT(*) always returns one row, so the first column of the first row is the count.
        try (SQLiteDatabase db = db(); Cursor cursor = db.rawQuery(sql, null)) {
            cursor.moveToFirst();
            return cursor.getLong(0);
        }
    }

    private String text(String sql) {
        // Returns null when the query finds no row.
        try (SQLiteDatabase db = db(); Cursor cursor = db.rawQuery(sql, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    private static String contentType(String url) throws Exception {
        // A HEAD request returns only the headers, of which the Content-Type is read.
        try (okhttp3.Response response = new OkHttpClient().newCall(new Request.Builder().url(url).head().build()).execute()) {
            return response.header("Content-Type");
        }
    }

    private static JsonObject postJson(String path, String json) throws Exception {
        // Posts the JSON to the server's base URL and parses the reply body as one JSON object.
        Request request = new Request.Builder().url(ServiceURLProvider.BASE_URL + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
