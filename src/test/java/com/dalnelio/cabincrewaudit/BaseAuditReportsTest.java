/*
 * Seeds two base audit reports on the test server, then checks how the app shows them: the
 * submitted list, the search filter and one report opened in full. saveReport posts each report
 * straight to the server with OkHttp and returns the report number from the JSON response. Each
 * test then builds activities one after another from the Intent the previous screen started, and
 * waits with TestServer.waitFor while the server requests run. cell reads the text of one view in
 * one RecyclerView row. The second test changes the static ServiceURLProvider.BASE_URL to force
 * the failure paths.
 */
package com.dalnelio.cabincrewaudit;

import static com.dalnelio.cabincrewaudit.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnelio.cabincrewaudit.activity.AssessmentsActivity;
import com.dalnelio.cabincrewaudit.baseauditModule.SavedDataActivity;
import com.dalnelio.cabincrewaudit.baseauditModule.ShowDataActivity;
import com.dalnelio.cabincrewaudit.fragments.SubmittedAssessmentFragment;
import com.dalnelio.cabincrewaudit.utils.ServiceURLProvider;
import com.google.gson.JsonParser;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Submitted base audits (job 22): the user's reports, the search filter, and one report in full. */
@RunWith(RobolectricTestRunner.class)
public class BaseAuditReportsTest {

    @Test
    public void reportsAreListedFilteredAndOpenedWithAnswersDetailsAndDocuments() throws Exception {
        TestServer.start();
        TestServer.signIn();
        // The older report is saved first, so in the newest-first list it is row 1 and the DEL
        // report is row 0.
        String older = saveReport("BOM", "Lockers need repair", "No", "Two lockers broken", "lockers.pdf");
        saveReport("DEL", "All fine", "Yes", "", "roster.pdf");

        // Submitted tab, base audit: the user's reports, newest first.
        AssessmentsActivity home = Robolectric.buildActivity(AssessmentsActivity.class).setup().get();
        // The base audit button is inside the SubmittedAssessmentFragment's view, so the
        // activity's fragments are searched for it.
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            if (tab instanceof SubmittedAssessmentFragment) {
                tab.getView().findViewById(R.id.initiateButtonBaseAudit).performClick();
            }
        }
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(ShowDataActivity.class.getName(), open.getComponent().getClassName());
        ShowDataActivity list = Robolectric.buildActivity(ShowDataActivity.class, open).setup().get();
        RecyclerView rows = list.findViewById(R.id.rvQuestions);
        // Rows arrive from an asynchronous request, so the wait needs both an adapter and at least
        // two laid-out children before cell can read them.
        waitFor("GetAuditedBriefDetail", () -> rows.getAdapter() != null && rows.getChildCount() >= 2);
        assertEquals("DEL", cell(rows, 0, R.id.stationCode));
        assertEquals("BOM", cell(rows, 1, R.id.stationCode));
        assertEquals("Open", cell(rows, 1, R.id.status));
        // The assessment number is known only from the row, because saveReport returns only the
        // report number.
        String olderAssessment = cell(rows, 1, R.id.assessmentNo);

        // Search by assessment number, then open the one row left: the older report.
        Toolbar bar = list.findViewById(androidx.appcompat.R.id.action_bar);
        MenuItem filter = bar.getMenu().findItem(R.id.action_filter);
        // The action view is expanded so the SearchView exists. setQuery with submit false only
        // sets the text, so the list must filter as the text changes.
        filter.expandActionView();
        ((SearchView) filter.getActionView()).setQuery(olderAssessment, false);
        waitFor("the filter", () -> rows.getAdapter().getItemCount() == 1);
        // Once the adapter holds one item, the looper is idled so the RecyclerView lays the row
        // out again before child 0 is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(olderAssessment, cell(rows, 0, R.id.assessmentNo));
        rows.getChildAt(0).performClick();
        Intent report = shadowOf(list).getNextStartedActivity();
        // The row hands its report on as the "report_no" extra, and it must equal the ReportNumber
        // the server returned.
        assertEquals(older, report.getStringExtra("report_no"));

        SavedDataActivity saved = Robolectric.buildActivity(SavedDataActivity.class, report).setup().get();
        RecyclerView answers = saved.findViewById(R.id.rvQuestions);
        RecyclerView details = saved.findViewById(R.id.rvOtherDetails);
        RecyclerView documents = saved.findViewById(R.id.rvAppURLs);
        // Answers, details and documents fill from one response. The wait covers answers and
        // documents, and details is read right after.
        waitFor("GetWebAuditedData", () -> answers.getChildCount() == 1 && documents.getChildCount() == 1);
        assertEquals("No", cell(answers, 0, R.id.selectedOption));
        assertEquals("Two lockers broken", cell(answers, 0, R.id.t3));
        assertEquals("Lockers need repair", cell(details, 0, R.id.appComment));
        // The request sends StationName blank, so "Mumbai" must come from the station code BOM
        // after upload.
        assertEquals("Mumbai", cell(details, 0, R.id.stationName));
        assertEquals("Open", cell(details, 0, R.id.statusId));
        TextView document = documents.getChildAt(0).findViewById(R.id.appUploadedDocs);
        assertEquals("lockers.pdf", document.getText().toString());
        document.performClick();
        // The document link is started through the application context, so it is read from the
        // application's shadow and not the activity's.
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The data string is the assertion message, so a failure shows the URL that was actually
        // opened.
        assertTrue(view.getDataString(), view.getDataString().startsWith(ServiceURLProvider.BASE_URL + "files/" + older + "/"));
    }

    @Test
    public void aReportTheServerCannotGiveEndsTheWaitWithAnError() throws Exception {
        TestServer.start();
        TestServer.signIn();
        // A report number the stand-in does not hold, then an error status.
        for (String base : new String[]{ServiceURLProvider.BASE_URL, ServiceURLProvider.BASE_URL + "down/"}) {
            ServiceURLProvider.BASE_URL = base;
            Intent open = new Intent(RuntimeEnvironment.getApplication(), SavedDataActivity.class).putExtra("report_no", "999999");
            Robolectric.buildActivity(SavedDataActivity.class, open).setup();
            // The first shown dialog is the progress dialog. Its closing marks the end of the
            // request, whether it succeeded or failed.
            Dialog progress = ShadowDialog.getShownDialogs().get(0);
            waitFor("GetWebAuditedData", () -> !progress.isShowing());
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_msg),
                    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
            // Without these resets, get(0) and the latest alert on the second pass would still be
            // the first pass's dialogs.
            ShadowDialog.reset();
            ShadowAlertDialog.reset();
        }
    }

    private static String cell(RecyclerView list, int row, int id) {
        // getChildAt counts only laid-out children, so row must be a row on screen.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** A report as the form uploads it, posted straight to the stand-in; returns its number. */
    private static String saveReport(String station, String comment, String option, String remark, String file) throws Exception {
        // The request JSON is built by concatenation, with one attachment name, one base audit
        // entry and one answered question. The arguments go in unescaped.
        String req = "{\"UserName\":\"asha.menon\",\"_AppAttachmentFileName\":[{\"fileName1\":\"Document\"}],"
                + "\"_BaseAuditAttachment\":[{\"StationName\":\"\",\"StationCode\":\"" + station + "\",\"Comment\":\""
                + comment + "\",\"SubmissionDateTime\":\"01/03/2025\"}],\"_Submission\":[{\"Question\":"
                + "\"Are crew lockers and rest areas maintained?\",\"Options\":\"" + option + "\",\"Remarks\":\"" + remark + "\"}]}";
        // The multipart form carries the JSON under "req" and one small PDF body under "File1",
        // named after the file argument.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("req", req)
                .addFormDataPart("File1", file, RequestBody.create(MediaType.parse("application/pdf"), "%PDF-1.4".getBytes()))
                .build();
        Request request = new Request.Builder().url(ServiceURLProvider.BASE_URL + "baseaudit/SaveReport").post(body).build();
        // The response is closed by try-with-resources once its ReportNumber field has been read.
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().get("ReportNumber").getAsString();
        }
    }
}
