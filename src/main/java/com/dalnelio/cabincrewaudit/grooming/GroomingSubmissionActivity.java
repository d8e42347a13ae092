/*
 * Collects the overall score and mandatory BO remarks for one crew member's grooming check, then
 * submits the check or keeps it as a local draft. On create, the score comes from the launching
 * intent and the remarks are restored from shared preferences, keyed by the crew ECN. The submit
 * button checks that remarks are present, asks for confirmation and stores the remarks. It then
 * either posts the check online through submitRecord or records a draft row through saveToDraft.
 * submitRecord merges the crew's row from grooming_primary_details with the intent's remark-list
 * JSON. On a true status it deletes that row, clears the stored remarks and opens the assessments
 * list.
 */
package com.dalnelio.cabincrewaudit.grooming;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.dalnelio.cabincrewaudit.R;
import com.dalnelio.cabincrewaudit.activity.AssessmentsActivity;
import com.dalnelio.cabincrewaudit.activity.LoginActivity;
import com.dalnelio.cabincrewaudit.database.SharedPreferenceManager;
import com.dalnelio.cabincrewaudit.database.SqliteOpenDBHelper;
import com.dalnelio.cabincrewaudit.grooming.model.GroomingModel;
import com.dalnelio.cabincrewaudit.grooming.model.SaveRequest;
import com.dalnelio.cabincrewaudit.utils.Utility;

import java.lang.reflect.Type;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reads the intent extras "ecn", "assessmentNo", "score" and "remarkListJson"; "remarkListJson" is
 * only read when an online submission starts.
 */
public class GroomingSubmissionActivity extends AppCompatActivity {

    private EditText overallScores;
    private EditText boRemarks;
    private Button submitButton;

    String assessmentNo ="";
    /**
     * The crew ECN keys the local grooming row, the saved-remarks preference and the draft
     * deletion after a successful submit.
     */
    String crewEcn;
    List<GroomingModel> groomingModelList;
    /**
     * Read on create and read again in submitRecord, so a logout in between is seen at submit
     * time.
     */
    String userEcn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grooming_submission);

        overallScores = findViewById(R.id.overall_score);
        boRemarks = findViewById(R.id.bo_remarks);
        submitButton = findViewById(R.id.btn_submit);
        // If the "ecn" extra is absent this is null, and string concatenation then builds the
        // preference key "boremarknull".
        crewEcn = getIntent().getStringExtra("ecn");
        assessmentNo = getIntent().getStringExtra("assessmentNo");

        String scoreValue = getIntent().getStringExtra("score");
        userEcn = SharedPreferenceManager.getAppPreference(GroomingSubmissionActivity.this, "user_ecn", "");


        // The layout's own text is replaced only when a score was passed in the intent.
        if (scoreValue != null) {
            overallScores.setText(scoreValue);
        }

        // Remarks are stored per crew ECN, so text confirmed earlier for the same crew reappears
        // here; the empty default leaves the field blank.
        String savedRemarks =
                SharedPreferenceManager.getAppPreference(
                        this,
                        "boremark" + crewEcn,
                        ""
                );
        boRemarks.setText(savedRemarks);

        // Flow on tap: validate remarks, confirm, store remarks, then submit online or save a
        // draft offline.
        submitButton.setOnClickListener(v -> {

            // Trimming makes whitespace-only remarks count as empty, so they are rejected below.
            String remarksValue = boRemarks.getText()
                    .toString()
                    .trim();

            // ===== EMPTY VALIDATION =====
            if (remarksValue.isEmpty()) {
                Toast.makeText(
                        GroomingSubmissionActivity.this,
                        "Kindly add the mandatory BO remarks to successfully submit the check",
                        Toast.LENGTH_SHORT
                ).show();
                return;
            }

            // ===== CONFIRM DIALOG =====
            new AlertDialog.Builder(
                    GroomingSubmissionActivity.this
            )
                    .setMessage("Are you sure you want to submit the Form?")
                    .setCancelable(false)

                    .setPositiveButton(
                            "OK",
                            (dialog, which) -> {

                                // SAVE REMARKS
                                SharedPreferenceManager.setAppPreference(
                                        GroomingSubmissionActivity.this,
                                        "boremark" + crewEcn,
                                        remarksValue
                                );

                                // Remarks are stored before this branch, so they survive whichever
                                // path runs, including a failed online call.
                                if (
                                        Utility.isNetworkAvailable(
                                                GroomingSubmissionActivity.this
                                        )
                                ) {

                                    // =========================
                                    // ONLINE SUBMIT
                                    // =========================
                                    submitRecord();

                                } else {

                                    // =========================
                                    // OFFLINE DRAFT SAVE
                                    // =========================
                                    saveToDraft();

                                    // The offline path reports the draft save and opens the
                                    // assessments list without calling the server.
                                    Intent intent =
                                            new Intent(
                                                    GroomingSubmissionActivity.this,
                                                    AssessmentsActivity.class
                                            );

                                    Toast.makeText(
                                            GroomingSubmissionActivity.this,
                                            "No Internet Connection, Assessment saved as draft",
                                            Toast.LENGTH_SHORT
                                    ).show();

                                    startActivity(intent);
                                }
                            }
                    )

                    .setNegativeButton(
                            "Cancel",
                            (dialog, which) ->
                                    dialog.dismiss()
                    )

                    .show();
        });

        // The toolbar is made the action bar so menu_base inflates into it and the up arrow
        // reaches onOptionsItemSelected as android.R.id.home.
        Toolbar toolbar =
                findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {

            getSupportActionBar()
                    .setDisplayHomeAsUpEnabled(true);
        }

        // Pads the root view by the system-bar insets so content is not drawn under the status or
        // navigation bars; the insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
    }
    /**
     * Keeps at most one unsubmitted draft per crew ECN. It looks for a row with this groomingEcn
     * and grooming_submit "false" and returns if one exists; otherwise it inserts a row holding
     * only those two columns. For example, two offline submits for the same ECN leave a single
     * row.
     */
    private void saveToDraft() {

        SqliteOpenDBHelper dbHelper =
                new SqliteOpenDBHelper(
                        this,
                        SqliteOpenDBHelper.DB_NAME,
                        null,
                        SqliteOpenDBHelper.DB_VERSION
                );

        // A writable handle is needed because this method may insert.
        SQLiteDatabase db =
                dbHelper.getWritableDatabase();

        // ================= CHECK DUPLICATE =================
        Cursor cursor = db.query(
                "grooming_primary_details",
                null,
                "groomingEcn=? AND grooming_submit=?",
                new String[]{
                        crewEcn,
                        "false"
                },
                null,
                null,
                null
        );

        // ================= DUPLICATE FOUND =================
        if (cursor != null &&
                cursor.moveToFirst()) {

            // An existing draft is left as it is; none of its columns are updated.
            Log.d(
                    "Draft",
                    "Draft already exists for ECN: "
                            + crewEcn
            );

            cursor.close();
            dbHelper.close();

            return;
        }
        // The cursor is closed on both branches before the insert runs.
        cursor.close();

        // ================= INSERT NEW DRAFT =================
        ContentValues values =
                new ContentValues();

        values.put(
                "groomingEcn",
                crewEcn
        );

        values.put(
                "grooming_submit",
                "false"
        );

        // SQLiteDatabase.insert returns -1 on error, and that value is what gets logged as the row
        // ID.
        long id =
                db.insert(
                        "grooming_primary_details",
                        null,
                        values
                );

        Log.d(
                "Draft",
                "New draft saved. Row ID: "
                        + id
        );
        dbHelper.close();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_base, menu); // inflate menu
        // The userName item's title shows the stored user name, or an empty title if none is
        // stored.
        MenuItem userNameItem = menu.findItem(R.id.userName);
        String userName = SharedPreferenceManager.getAppPreference(GroomingSubmissionActivity.this, "user_name", "");
        userNameItem.setTitle(userName);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.logOut) {
            // The preferences are cleared before the login screen opens. NEW_TASK together with
            // CLEAR_TASK makes login the root of a fresh task, so Back cannot return here.
            SharedPreferenceManager.clearAppPreference(GroomingSubmissionActivity.this);
            Intent logOut = new Intent(GroomingSubmissionActivity.this, LoginActivity.class);
            logOut.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(logOut);
            finish();
            return true;
        } else if (id == android.R.id.home) {
            // The toolbar up arrow behaves the same as the system back action.
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a SaveRequest from the crew's stored row, the on-screen score and remarks, and the
     * intent's remark list, then posts it asynchronously. The outcome is handled in the Retrofit
     * callbacks, which delete the local row only when the response reports success.
     */
    private void submitRecord() {

        SqliteOpenDBHelper dbHelper = new SqliteOpenDBHelper(this, SqliteOpenDBHelper.DB_NAME, null, SqliteOpenDBHelper.DB_VERSION);

        SQLiteDatabase db = dbHelper.getReadableDatabase();

        // An ECN is required before querying, because it is the only selection argument.
        if (crewEcn == null || crewEcn.trim().isEmpty()) {
            Toast.makeText(this, "Crew ECN not found!", Toast.LENGTH_SHORT).show();
            return;
        }

        Cursor cursor = db.query(
                "grooming_primary_details",
                null,
                "groomingEcn=?",
                new String[]{crewEcn},
                null,
                null,
                null
        );

        // A row for this ECN must already exist; if several match, only the first one is used.
        if (cursor == null || !cursor.moveToFirst()) {
            Toast.makeText(this, "No data found for ECN", Toast.LENGTH_SHORT).show();
            return;
        }

        // ================= CREATE REQUEST MODEL =================
        SaveRequest model = new SaveRequest();

//add user ecn
        userEcn = SharedPreferenceManager.getAppPreference(
                GroomingSubmissionActivity.this,
                "user_ecn",
                ""
        );

        // An empty user ECN is treated as an expired session. The remarks were already stored, and
        // the user is sent to log in again.
        if (TextUtils.isEmpty(userEcn)) {
            Toast.makeText(GroomingSubmissionActivity.this, "Token Expired, Assessment saved as draft, Kindly Re-Login", Toast.LENGTH_LONG).show();
            Intent moveToLogin = new Intent(GroomingSubmissionActivity.this, LoginActivity.class);
            startActivity(moveToLogin);
            cursor.close();
            dbHelper.close();
            return;
        }

        model.setUserEcn(userEcn);
        // ================= GET DATA FROM DB =================
        model.setFlightId(cursor.getString(cursor.getColumnIndexOrThrow("groomingFlightNumber")));
        model.setCrewEcn(cursor.getString(cursor.getColumnIndexOrThrow("groomingEcn")));
        model.setCrewName(cursor.getString(cursor.getColumnIndexOrThrow("groomingCrewName")));
        model.setCrewBase(cursor.getString(cursor.getColumnIndexOrThrow("groomingCrewBase")));
        model.setCrewDuty(cursor.getString(cursor.getColumnIndexOrThrow("groomingCrewDuty")));

        model.setBOName(cursor.getString(cursor.getColumnIndexOrThrow("groomingBoName")));
        model.setDate(cursor.getString(cursor.getColumnIndexOrThrow("groomingDate")));

        model.setLocation(cursor.getString(cursor.getColumnIndexOrThrow("grooming_location")));

        // ================= SCORE + REMARKS =================
        model.setScore(overallScores.getText().toString().trim());
        // The score is taken from the editable field, so edits made on this screen override the
        // value passed in the intent.
        model.setBOremark(boRemarks.getText().toString().trim());

        // ================ Flight ID================

        String flightId = "N/A";

        // The flight number is read again with a fallback, and this replaces the value set above.
        // A missing column, null or blank value becomes "N/A"; for example, "  " is sent as "N/A".
        try {

            flightId = cursor.getString(
                    cursor.getColumnIndexOrThrow("groomingFlightNumber")
            );

        } catch (Exception e) {
            flightId = "N/A";
        }

        if (flightId == null || flightId.trim().isEmpty()) {
            flightId = "N/A";
        }

        model.setFlightId(flightId);

        // ================= CLOSE CURSOR =================
        cursor.close();

        // ================= REMARK LIST FROM INTENT =================
        String remarkListJson = getIntent().getStringExtra("remarkListJson");

        // Without the checklist JSON there is nothing to send as parameter remarks, so submission
        // stops here.
        if (remarkListJson == null || remarkListJson.isEmpty()) {

            Toast.makeText(this, "Checklist data missing!", Toast.LENGTH_SHORT).show();

            return;
        }

// ================= FINAL JSON STRUCTURE =================
        Type paramType = new TypeToken<List<SaveRequest.ParamterRemark>>() {}.getType();
        // The TypeToken keeps the generic element type, so Gson builds ParamterRemark objects
        // rather than generic maps.
        List<SaveRequest.ParamterRemark> remarkList = new Gson().fromJson(remarkListJson, paramType);
        model.setParamterRemarks(remarkList);
// ================= DEBUG PRINT =================
        Gson prettyGson = new GsonBuilder().setPrettyPrinting().create();
        // This pretty-printed JSON is used only for the debug log below.
        String finalJson = prettyGson.toJson(model);

        Log.d("FinalJsonToSend", finalJson);

        // ================= API CALL =================
        ApiInterfaceGrooming api = RetrofitClass.getClient().create(ApiInterfaceGrooming.class);

        // enqueue runs the call off the main thread; on Android, Retrofit delivers these callbacks
        // on the main thread, so the toasts and navigation are allowed.
        api.submitScore(model).enqueue(new Callback<JsonObject>() {

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                // Success needs an HTTP 2xx response, a non-null body and a "status" field that
                // reads as true; anything else goes to the else branch.
                if (response.isSuccessful()
                        && response.body() != null
                        && response.body().has("status")
                        && response.body().get("status").getAsBoolean()) {

                    Toast.makeText(GroomingSubmissionActivity.this, "The check has been submitted successfully", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(GroomingSubmissionActivity.this, AssessmentsActivity.class);

                    // Removes the local row for this ECN through the helper captured from the
                    // enclosing method, so the check no longer shows as a draft.
                    boolean deleted = dbHelper.deleteDraftByECN(crewEcn);

                    Log.d(
                            "DELETE_CHECK",
                            "Deleted draft for assessmentNo "
                                    + crewEcn
                                    + " = "
                                    + deleted
                    );

                    // Blanking the stored remarks means the next check for this crew starts with
                    // an empty field.
                    SharedPreferenceManager.setAppPreference(GroomingSubmissionActivity.this, "boremark" + crewEcn, "");
                    startActivity(intent);
                    finish();

                } else {

                    // The local row is left in place, so the check stays available as a draft and
                    // the user remains on this screen.
                    Toast.makeText(GroomingSubmissionActivity.this, "The check could not be saved and has been saved in drafts , Kindly try submitting again after some time", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

                // Reached when no usable response arrives, such as a network or conversion error;
                // the local row is kept as well.
                Log.e("API_SUBMIT_FAILURE", "Error: " + t.getMessage(), t);

                Toast.makeText(GroomingSubmissionActivity.this, "The check could not be saved and has been saved in drafts , Kindly try submitting again after some time", Toast.LENGTH_LONG).show();

            }
        });
    }
}
