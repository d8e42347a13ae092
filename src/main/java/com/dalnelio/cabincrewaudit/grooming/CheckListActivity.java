package com.dalnelio.cabincrewaudit.grooming;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dalnelio.cabincrewaudit.R;
import com.dalnelio.cabincrewaudit.database.SqliteOpenDBHelper;
import com.dalnelio.cabincrewaudit.grooming.model.GetDataByIdData;
import com.dalnelio.cabincrewaudit.grooming.model.GetDataByiddataResponse;
import com.dalnelio.cabincrewaudit.grooming.model.GroomingModel;
import com.dalnelio.cabincrewaudit.grooming.model.GroomingResponse;
import com.dalnelio.cabincrewaudit.grooming.model.LatestRecordData;
import com.dalnelio.cabincrewaudit.grooming.model.LatestRecordResponse;
import com.dalnelio.cabincrewaudit.grooming.model.ParameterResult;
import com.dalnelio.cabincrewaudit.grooming.model.SaveRequest;
import com.dalnelio.cabincrewaudit.utils.CustomProgressDialog;
import com.dalnelio.cabincrewaudit.utils.Utility;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckListActivity extends AppCompatActivity {

   RecyclerView recycleView;
   SqliteOpenDBHelper dbHelper;
   boolean fromDraft;
   private CheckListAdapter adapter;

   private Button saveButton;
   TextView viewDetails, viewDetails1, date_first, date_second;
   TextView na,na1, check, check1;
   TextView score;
   private LatestRecordData record2;
   private LatestRecordData record1;
   LinearLayout record1Layout, record2Layout;
   List<GroomingModel> groomingModelList;
   List<ParameterResult> parameterList;
   private int attempt;
   private String gender;
   private String crewEcn;
   String latestRecordId; // Stores the ID of the most recent record
   String previousRecordId;  // Stores the ID of the second most recent record, used in GetDataById
   String assessmentNo = "";
   String currentAttempt;
   String attemptNumberPref;

   // Shared working copy holding the user's current selections
   public static List<GroomingModel> copygroomingModelList = new ArrayList<>();


   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_check_list);

      saveButton = findViewById(R.id.btn_save);
      recycleView = findViewById(R.id.recyclerview);

      // Latest record views
      viewDetails = findViewById(R.id.view_details);
      viewDetails1 = findViewById(R.id.view_details1);
      date_first = findViewById(R.id.date_first);
      date_second = findViewById(R.id.date_second);
      record1Layout = findViewById(R.id.record1);
      record2Layout = findViewById(R.id.record2);
      check = findViewById(R.id.check);
      check1 = findViewById(R.id.check1);
      na = findViewById(R.id.na);
      na1 = findViewById(R.id.na1);

      // Get intent extras
      assessmentNo = getIntent().getStringExtra("assessmentNo");
      crewEcn = getIntent().getStringExtra("ecn");
      gender = getIntent().getStringExtra("gender");
      fromDraft = getIntent().getBooleanExtra("fromDraft", false);

      LinearLayoutManager layoutManager = new LinearLayoutManager(this);
      recycleView.setLayoutManager(layoutManager);

      // The version must match the other helpers opening this file. SQLiteOpenHelper calls
      // onUpgrade for a higher version and onDowngrade for a lower one.
      dbHelper = new SqliteOpenDBHelper(this, SqliteOpenDBHelper.DB_NAME, null, SqliteOpenDBHelper.DB_VERSION);

      // Toolbar setup
      Toolbar toolbar = findViewById(R.id.toolbar);
      setSupportActionBar(toolbar);
      if (getSupportActionBar() != null) {
         getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      }

      // Pads the root view by the system bar insets so content does not sit under the status or
      // navigation bar. Returning the insets passes them on unconsumed.
      ViewCompat.setOnApplyWindowInsetsListener(
              findViewById(R.id.main),
              (v, insets) -> {
                 Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                 v.setPadding(
                         systemBars.left, systemBars.top,
                         systemBars.right, systemBars.bottom);
                 return insets;
              });

      // Load checklist data based on whether it's from a draft or a new assessment
      if (fromDraft && crewEcn != null) {
         loadDraftChecklistData(crewEcn, gender);
      } else {
         if (Utility.isNetworkAvailable(this)) {
            fetchGroomingChecklist(crewEcn, gender);
         } else {
            loadChecklistFromOffline(crewEcn, gender);
         }
      }

      // Fetch latest records
      if (Utility.isNetworkAvailable(this)) {
         GetLatestRecord(crewEcn);
      } else {
         loadLatestRecordsOffline(crewEcn);
      }

      viewDetails.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            if (Utility.isNetworkAvailable(CheckListActivity.this)) {
               GetDataById(latestRecordId); // latestRecordId is the most recent assessment ID
            } else {
               Toast.makeText(CheckListActivity.this, "No Internet Connectivity", Toast.LENGTH_SHORT).show();
            }
         }
      });

      viewDetails1.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            if (Utility.isNetworkAvailable(CheckListActivity.this)) {
               GetDataById(previousRecordId); // previousRecordId is the second most recent assessment ID
            } else {
               Toast.makeText(CheckListActivity.this, "No Internet Connectivity", Toast.LENGTH_SHORT).show();
            }
         }
      });

      saveButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            // copygroomingModelList holds the user's selections.
            boolean isValid = true;

            // Logic to verify all selections
            for (GroomingModel model : copygroomingModelList) {
               String status = model.getSelectedOption();
               String remark = model.getRemark();

               // The remark check runs before the selection check, and the loop stops at the first
               // failing item, so only one message is shown. A null status fails equalsIgnoreCase
               // here and is caught by the next check, as is the empty one a resumed draft gives an
               // unanswered item.
               if ("Unsatisfactory".equalsIgnoreCase(status)) {
                  if (remark == null || remark.trim().isEmpty()) {
                     Toast.makeText(CheckListActivity.this, "Please fill remark for Unsatisfactory item.", Toast.LENGTH_SHORT).show();
                     isValid = false;
                     break;
                  }
               }
               if (status == null || status.isEmpty() || status.equals("Select")) {
                  Toast.makeText(CheckListActivity.this, "Please select an option for item " , Toast.LENGTH_SHORT).show();
                  isValid = false;
                  break;
               }
            }

            if (!isValid) {
               return;
            }

            if (isValid) {
               // Save the current state to local DB before opening the submission screen
               saveChecklistToLocalDB(copygroomingModelList, crewEcn);
               Toast.makeText(CheckListActivity.this, "Saved", Toast.LENGTH_SHORT).show();

               List<SaveRequest.ParamterRemark> remarkList = new ArrayList<>();
               for (GroomingModel model : copygroomingModelList) { // Use the selected data
                  SaveRequest.ParamterRemark remark = new SaveRequest().new ParamterRemark();
                  remark.setParamterId(String.valueOf(model.getId()));
                  remark.setParameterStatus(model.getSelectedOption());
                  remark.setParameterRemark(model.getRemark());
                  remark.setParameterColor(model.getColor());
                  remark.setParameterName(model.getParameter());
                  remark.setCriteria(model.getCriteria());
                  remarkList.add(remark);
               }


               // Score is satisfied over total, where everything not Unsatisfactory counts as
               // satisfied. For example, 10 items with 2 Unsatisfactory give "8/10". An empty list
               // passes validation and gives "0/0".
               int totalCount = copygroomingModelList.size();
               int unchecked = 0;
               for (GroomingModel m : copygroomingModelList) {
                  if ("Unsatisfactory".equalsIgnoreCase(m.getSelectedOption())) unchecked++;
               }
               String score = (totalCount - unchecked) + "/" + totalCount;

               Intent intent = new Intent(CheckListActivity.this, GroomingSubmissionActivity.class);
               intent.putExtra("ecn", crewEcn);
               intent.putExtra("assessmentNo", assessmentNo);
               intent.putExtra("score", score);
               // The submission screen receives the answers as JSON rather than reading the static
               // list.
               intent.putExtra("remarkListJson", new Gson().toJson(remarkList));
               startActivity(intent);

               // This activity is finished, so back from the submission screen does not return
               // here.
               finish();
            } else {
               Toast.makeText(CheckListActivity.this, "Please select options for all items", Toast.LENGTH_SHORT).show();
            }
         }
      });
   }

   /**
    * Loads the latest record data from the SqliteOpenDBHelper when offline.
    * @param crewEcn The crew ECN to filter records.
    */
   private void loadLatestRecordsOffline(String crewEcn) {
      // A separate local helper; the dbHelper field is not touched here.
      SqliteOpenDBHelper dbHelper = new SqliteOpenDBHelper(this, SqliteOpenDBHelper.DB_NAME, null, SqliteOpenDBHelper.DB_VERSION);

      List<LatestRecordData> records = dbHelper.getLatestRecordsFromDB(crewEcn);


      // Index 0 is taken as the most recent record and index 1 as the one before it.
      if (records != null && !records.isEmpty()) {
         // Set the first record (latest)
         record1 = records.get(0);
         String dateText = record1.getDate();
         String scoreText = record1.getScore();

         date_first.setText(dateText + ": " + scoreText + "  ");
         date_first.setVisibility(View.VISIBLE);
         viewDetails.setVisibility(View.VISIBLE);

         // Set the second record if it exists
         if (records.size() > 1) {
            record2 = records.get(1);
            date_second.setVisibility(View.VISIBLE);
            viewDetails1.setVisibility(View.VISIBLE);
            date_second.setText(record2.getDate() + ": " + record2.getScore() + " ");
            previousRecordId = record2.getId(); // Store ID for detail view
         } else {
            date_second.setVisibility(View.GONE);
            viewDetails1.setVisibility(View.GONE);
            na1.setVisibility(View.VISIBLE);
         }
         latestRecordId = record1.getId(); // Store ID for detail view

      } else {
         na.setVisibility(View.VISIBLE);
         viewDetails.setVisibility(View.GONE);
         na1.setVisibility(View.VISIBLE);
         viewDetails1.setVisibility(View.GONE);
         Toast.makeText(this, "No previous records found", Toast.LENGTH_SHORT).show();
      }
      Toast.makeText(this, "No offline latest records found", Toast.LENGTH_SHORT).show();
   }

   /**
    * Fetches the current grooming checklist from the API.
    * @param ecn The crew ECN.
    * @param gender The gender to fetch the correct checklist.
    */
   private void fetchGroomingChecklist(String ecn, String gender) {
      if (Utility.isNetworkAvailable(this)) {
         CustomProgressDialog progressDialog = new CustomProgressDialog(this, getString(R.string.please_wait));
         progressDialog.show();

         ApiInterfaceGrooming apiService = RetrofitClass.getClient().create(ApiInterfaceGrooming.class);

         JsonObject jsonBody = new JsonObject();
         jsonBody.addProperty("crew_ecn", ecn);
         jsonBody.addProperty("gender", gender);

         Call<GroomingResponse> call = apiService.fetchGroomingChecklist(jsonBody);
         call.enqueue(new Callback<GroomingResponse>() {
            @Override
            public void onResponse(Call<GroomingResponse> call, Response<GroomingResponse> response) {
               // Dismissed first in both callbacks, so the dialog closes whether the body is
               // usable or not.
               progressDialog.dismiss();
               // Requires a 2xx response, a body, and a true status flag. Otherwise only a toast
               // is shown and the list stays as it was.
               if (response.isSuccessful() && response.body() != null && response.body().getStatus()) {

                  groomingModelList = response.body().getData().getGroomingModels();
                  attempt = response.body().getData().getAttemptNumber();
                  Log.d("ATTEMPT", "Fetched attempt: " + attempt);

                  // Load draft answers from DB
                  List<GroomingModel> draftAnswers = dbHelper.getChecklistByCrewEcnAndAssessment(ecn);

                  for (GroomingModel fetchedModel : groomingModelList) {
                     // 1. Store original question from server
                     dbHelper.insertOrUpdateIntoOriginalQuestionTable(ecn,
                             fetchedModel.getId(), fetchedModel.getParameter(), fetchedModel.getCriteria(),
                             fetchedModel.getSelectedOption(),
                             fetchedModel.getRemark(), fetchedModel.getColor(),
                             fetchedModel.getStatus(),
                             attempt, gender);
                     // The original status is read back from the table just written, not taken
                     // from the response, so whatever the table holds for this ECN and id governs.
                     fetchedModel.setOriginalStatus(dbHelper.getOriginalStatus(ecn, fetchedModel.getId()));


                     // 2. Populate selection (Use saved draft data if available)
                     boolean foundDraft = false;
                     for (GroomingModel draftModel : draftAnswers) {
                        if (Objects.equals(fetchedModel.getId(), draftModel.getId())) {
                           // Overwrite fetched selection with saved draft selection
                           if (draftModel.getSelectedOption() != null && !draftModel.getSelectedOption().trim().isEmpty()) {
                              fetchedModel.setSelectedOption(draftModel.getSelectedOption());
                              fetchedModel.setRemark(draftModel.getRemark());
                              fetchedModel.setColor(draftModel.getColor());
                              fetchedModel.setAttempt(attempt);
                              foundDraft = true;
                              break;
                           }
                        }
                     }

                     // 3. Initial save as DRAFT if no saved data exists (CLONING step)
                     if (!foundDraft) {
                        dbHelper.insertOrUpdateChecklistAnswer(ecn, fetchedModel.getId(),
                                fetchedModel.getParameter(), fetchedModel.getCriteria(), fetchedModel.getSelectedOption(),
                                fetchedModel.getRemark(), fetchedModel.getColor(),
                                "DRAFT", attempt, gender);
                     }
                  }

                  // Cloned after the draft answers are merged, so the copies carry them.
                  // Cleared and refilled in place rather than replaced, so anything holding the
                  // static list sees the new contents. The draft and offline paths instead assign
                  // a new list.
                  copygroomingModelList.clear();

                  for (GroomingModel model : groomingModelList) {
                     copygroomingModelList.add(model.cloneModel());
                  }

                  // This is a local variable, so the adapter field is not assigned here.
                  CheckListAdapter adapter = new CheckListAdapter(CheckListActivity.this, groomingModelList, copygroomingModelList, attempt, ecn);
                  recycleView.setAdapter(adapter);

               } else {
                  Toast.makeText(CheckListActivity.this, "Failed to fetch checklist", Toast.LENGTH_SHORT).show();
               }
            }

            @Override
            public void onFailure(Call<GroomingResponse> call, Throwable t) {
               progressDialog.dismiss();
               Toast.makeText(CheckListActivity.this, "API error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
         });
      }
   }

   /**
    * Loads the checklist from the offline database or creates a new one if none exists for the given ECN.
    * This is the core CLONE operation.
    * @param crewEcn The crew ECN.
    * @param gender The gender for the checklist template.
    */
   private void loadChecklistFromOffline(String crewEcn, String gender) {
      // 1. Check if a DRAFT checklist (i.e., previously saved work) exists for this crewEcn
      groomingModelList = dbHelper.getChecklistByCrewEcn(crewEcn);

      if (groomingModelList != null && !groomingModelList.isEmpty()) {
         // Scenario A: Load saved DRAFT data
         copygroomingModelList = new ArrayList<>(groomingModelList);
         CheckListAdapter adapter = new CheckListAdapter(this, groomingModelList, copygroomingModelList, attempt, crewEcn);
         recycleView.setAdapter(adapter);
         Toast.makeText(this, "Loaded checklist offline", Toast.LENGTH_SHORT).show();

      } else {
         // Scenario B: CLONE MODE (No draft found, general template must exist)
         // Get the template questions for the gender
         List<GroomingModel> clonedTemplateList = dbHelper.getChecklistByGender(gender);

         if (clonedTemplateList != null && !clonedTemplateList.isEmpty()) {

            // Save the ECN-specific instances into grooming_questions table
            for (GroomingModel model : clonedTemplateList) {
               // Template rows are written under this ECN as DRAFT, then read back below, so the
               // adapter shows exactly what the table now holds. The template carries no colour
               // (another crew member's anyway), so each item starts black.
               dbHelper.insertOrUpdateChecklistAnswer(crewEcn, model.getId(), model.getParameter(), model.getCriteria(), model.getSelectedOption(), model.getRemark(), "black", "DRAFT", model.getAttempt(), gender);
            }

            // Now load the newly saved ECN-specific data
            groomingModelList = dbHelper.getChecklistByCrewEcn(crewEcn);
            copygroomingModelList = new ArrayList<>(groomingModelList);

            // Attempt is passed as 1 here, whereas the saved-draft branch above passes the attempt
            // field.
            CheckListAdapter adapter = new CheckListAdapter(this, groomingModelList, copygroomingModelList, 1, crewEcn);
            recycleView.setAdapter(adapter);
            Toast.makeText(this, "Cloned checklist for ECN: " + crewEcn, Toast.LENGTH_SHORT).show();

         } else {
            // Fallback: The general template is missing. Cannot perform clone.
            Toast.makeText(this, "No checklist available offline for gender: " + gender, Toast.LENGTH_SHORT).show();
         }
      }
   }

   /**
    * Loads saved draft data for a specific gender and crew ECN.
    * @param crewEcn The crew ECN.
    * @param gender The gender.
    */
   private void loadDraftChecklistData(String crewEcn, String gender) {
      // Both lists are rebuilt from the database; the copy list is replaced, not cleared in place.
      groomingModelList = new ArrayList<>();
      copygroomingModelList = new ArrayList<>();

      SQLiteDatabase db = dbHelper.getReadableDatabase();

      List<GroomingModel> canonicalChecklist = dbHelper.getChecklistByGender(gender);

      // Without a template for this gender, nothing is read from the tables. The checklist is
      // fetched online if possible.
      if (canonicalChecklist != null && !canonicalChecklist.isEmpty()) {
         // Continue loading from DB
         Cursor originalCursor = db.query(
                 "original_grooming_questions", // table name
                 null, // select all columns
                 "groomingEcn=? AND groomingGender=?", // WHERE clause
                 new String[]{crewEcn, gender}, // WHERE args
                 null, null, null);

         Cursor draftCursor = db.query(
                 "grooming_questions", // table name
                 null, // select all columns
                 "groomingEcn=? AND groomingGender=?", // WHERE clause
                 new String[]{crewEcn, gender}, // WHERE args
                 null, null, null);

         // Clear lists before populating from DB cursors
         groomingModelList.clear();
         copygroomingModelList.clear();

         // Load original questions
         if (originalCursor != null && originalCursor.moveToFirst()) {
            do {
               int colId = originalCursor.getInt(originalCursor.getColumnIndexOrThrow("parameter_id"));
               GroomingModel model = new GroomingModel();
               model.setId(colId);
               model.setParameter(originalCursor.getString(originalCursor.getColumnIndexOrThrow("Grooming_questions")));
               model.setCriteria(originalCursor.getString(originalCursor.getColumnIndexOrThrow("criteria")));
               model.setSelectedOption(originalCursor.getString(originalCursor.getColumnIndexOrThrow("selected_option")));
               model.setStatus(originalCursor.getString(originalCursor.getColumnIndexOrThrow("status")));
               model.setRemark(originalCursor.getString(originalCursor.getColumnIndexOrThrow("remarks")));
               model.setAttempt(originalCursor.getInt(originalCursor.getColumnIndexOrThrow("attempt")));
               model.setColor(originalCursor.getString(originalCursor.getColumnIndexOrThrow("color")));
               model.setGender(originalCursor.getString(originalCursor.getColumnIndexOrThrow("groomingGender")));

               groomingModelList.add(model);
               // attempt ends up as the value from the last original row. If there are no original
               // rows it keeps its previous value, which is 0 on a first load, and determineColor
               // then returns black for every item.
               attempt = originalCursor.getInt(originalCursor.getColumnIndexOrThrow("attempt")); // Note: Sets attempt multiple times

            } while (originalCursor.moveToNext());
            originalCursor.close();
         }

         // Load draft answers
         Map<Integer, GroomingModel> savedAnswersMap = new HashMap<>();
         if (draftCursor != null && draftCursor.moveToFirst()) {
            do {
               int colId = draftCursor.getInt(draftCursor.getColumnIndexOrThrow("parameter_id"));
               GroomingModel savedModel = new GroomingModel();
               savedModel.setId(colId);
               savedModel.setParameter(draftCursor.getString(draftCursor.getColumnIndexOrThrow("Grooming_questions")));
               savedModel.setCriteria(draftCursor.getString(draftCursor.getColumnIndexOrThrow("criteria")));
               savedModel.setSelectedOption(draftCursor.getString(draftCursor.getColumnIndexOrThrow("selected_option")));
               savedModel.setRemark(draftCursor.getString(draftCursor.getColumnIndexOrThrow("remarks")));
               savedModel.setAttempt(draftCursor.getInt(draftCursor.getColumnIndexOrThrow("attempt")));
               savedModel.setColor(draftCursor.getString(draftCursor.getColumnIndexOrThrow("color")));
               savedModel.setGender(draftCursor.getString(draftCursor.getColumnIndexOrThrow("groomingGender")));
               // Keyed by parameter_id, so if two draft rows share an id, the later cursor row
               // wins.
               savedAnswersMap.put(colId, savedModel);
            } while (draftCursor.moveToNext());
            draftCursor.close();
         }

         // Combine original and draft data
         for (GroomingModel model : canonicalChecklist) {
            GroomingModel copyModel = new GroomingModel();
            copyModel.setId(model.getId());
            copyModel.setParameter(model.getParameter());
            copyModel.setCriteria(model.getCriteria());
            copyModel.setGender(model.getGender());
            copyModel.setAttempt(model.getAttempt());

            GroomingModel savedAnswer = savedAnswersMap.get(model.getId());
            if (savedAnswer != null) {
               copyModel.setSelectedOption(savedAnswer.getSelectedOption());
               copyModel.setRemark(savedAnswer.getRemark());
               copyModel.setColor(savedAnswer.getColor());
            } else {
               copyModel.setSelectedOption("");
               copyModel.setRemark("");
               copyModel.setColor("black");
            }

            copygroomingModelList.add(copyModel);
         }

         applyOriginalStatusAndColor(copygroomingModelList, crewEcn, attempt);
         CheckListAdapter adapter = new CheckListAdapter(this, groomingModelList, copygroomingModelList, attempt, crewEcn);
         recycleView.setAdapter(adapter);

      } else {
         // Fallback to fetching from API if offline data is missing
         if (Utility.isNetworkAvailable(this)) {
            fetchGroomingChecklist(crewEcn, gender);
         } else {
            Toast.makeText(this, "No checklist available for gender: " + gender, Toast.LENGTH_SHORT).show();
         }
      }
   }

   /**
    * Converts "dd/MM/yyyy" to "dd-MMM-yyyy" with English month names, so month 03 becomes "Mar".
    * Input that cannot be parsed, including null, is returned unchanged.
    */
   private String formatDate(String inputDate) {
      try {
         SimpleDateFormat inputFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
         SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);

         Date parsedDate = inputFormat.parse(inputDate);
         return outputFormat.format(parsedDate);
      } catch (Exception e) {
         e.printStackTrace();
         return inputDate;
      }
   }

   /**
    * Applies the original status from the initial template and determines the display color.
    * @param targetList The list to apply status/color to.
    * @param crewEcn The crew ECN.
    * @param currentAttempt The current attempt number.
    */
   private void applyOriginalStatusAndColor(List<GroomingModel> targetList, String crewEcn, int currentAttempt) {
      for (GroomingModel model : targetList) {
         // The original status is read from original_grooming_questions per item, keyed by ECN and
         // parameter id. It is stored on the model even when the colour is left alone.
         String status = dbHelper.getOriginalStatus(crewEcn, model.getId());
         model.setOriginalStatus(status);

         // Only update color if an option is selected and no non-black color is already set (e.g., from a saved draft)
         if ((model.getColor() == null || model.getColor().equalsIgnoreCase("black")) &&
                 model.getSelectedOption() != null && !model.getSelectedOption().trim().isEmpty()) {

            String originalStatus = model.getOriginalStatus() != null ? model.getOriginalStatus() : "";
            String currentSelection = model.getSelectedOption();
            String lastColor = model.getColor();

            String resolvedColor = determineColor(currentAttempt, originalStatus, currentSelection, lastColor);
            model.setColor(resolvedColor);
         }
      }
   }

   /**
    * Determines the display color based on the audit logic (Attempt, Original Status, Current Selection).
    */
   private String determineColor(int attempt, String originalStatus, String currentStatus, String lastColor) {
      // Maps the audit rule to a colour. Attempt 0 is always black, and a Satisfactory selection
      // is always black. An Unsatisfactory selection is red if the original status was also
      // Unsatisfactory, or if the item was already amber or red. Otherwise it is amber. For
      // example, attempt 2 with original Satisfactory, current Unsatisfactory and last colour
      // black gives amber. Any other selection falls through to black.
      final String SATISFACTORY_STATUS = "SATISFACTORY";
      final String UNSATISFACTORY_STATUS = "UNSATISFACTORY";

      if (attempt == 0) {
         return "black";
      }

      // If current selection is Satisfactory, it's good (black)
      if (SATISFACTORY_STATUS.equalsIgnoreCase(currentStatus)) {
         return "black";
      }

      if (UNSATISFACTORY_STATUS.equalsIgnoreCase(currentStatus)) {
         if (UNSATISFACTORY_STATUS.equalsIgnoreCase(originalStatus)) {
            return "red";
         }

         if ("amber".equalsIgnoreCase(lastColor) || "red".equalsIgnoreCase(lastColor)) {
            return "red";
         }

         return "amber";
      }

      return "black"; // Default fallback
   }

   /**
    * Fetches the two most recent grooming assessment records.
    * @param crewEcn The crew ECN.
    */
   private void GetLatestRecord(String crewEcn) {
      if (Utility.isNetworkAvailable(this)) {
         CustomProgressDialog progressDialog = new CustomProgressDialog(this, getString(R.string.please_wait));
         progressDialog.show();

         ApiInterfaceGrooming apiService = RetrofitClass.getClient().create(ApiInterfaceGrooming.class);
         JsonObject jsonBody = new JsonObject();
         jsonBody.addProperty("crew_ecn", crewEcn);
         Call<LatestRecordResponse> call = apiService.GetLatestRecord(jsonBody);
         call.enqueue(new Callback<LatestRecordResponse>() {
            @Override
            public void onResponse(Call<LatestRecordResponse> call, Response<LatestRecordResponse> response) {
               progressDialog.dismiss();
               if (response.isSuccessful() && response.body() != null && response.body().getStatus()) {
                  List<LatestRecordData> responseData = response.body().getData();
                  if (responseData != null && !responseData.isEmpty()) {
                     // Re-create the helper before storing the records
                     dbHelper = new SqliteOpenDBHelper(CheckListActivity.this, SqliteOpenDBHelper.DB_NAME, null, SqliteOpenDBHelper.DB_VERSION);

                     // Set the most recent record (index 0)
                     record1 = responseData.get(0);
                     dbHelper.insertOrUpdateLatestRecord(record1, crewEcn);
                     String score1 = record1.getScore();
                     date_first.setText(record1.getDate() + " : " + score1 + "  ");
                     latestRecordId = record1.getId();
                     // Spaces are trimmed and removed before comparing, so "10 / 10" also matches.
                     // For a perfect score this replaces the listener set in onCreate, so the link
                     // shows an alert instead of calling GetDataById.
                     if ("10/10".equals(score1.trim().replace(" ", ""))) {
                        viewDetails.setOnClickListener(v -> Utility.createAlert(CheckListActivity.this, "", "No Unsatisfactory parameter",false));
                     } else {
                        // A non-perfect score keeps the onCreate listener, which fetches the
                        // details for latestRecordId.
                        viewDetails.setEnabled(true);
                        viewDetails.setAlpha(1f);
                     }

                     // Set the second most recent record (index 1)
                     if (responseData.size() > 1) {
                        record2 = responseData.get(1);
                        dbHelper.insertOrUpdateLatestRecord(record2, crewEcn);

                        String score2 = record2.getScore();
                        date_second.setVisibility(View.VISIBLE);
                        viewDetails1.setVisibility(View.VISIBLE);
                        date_second.setText(record2.getDate() + " : " + score2 + "  ");
                        previousRecordId = record2.getId();
                        // Same perfect-score rule as the first record; here the listener replaced
                        // is the one that fetches previousRecordId.
                        if ("10/10".equals(score2.trim().replace(" ", ""))) {
                           viewDetails1.setOnClickListener(v -> Utility.createAlert(CheckListActivity.this, "", "No Unsatisfactory parameter",false));
                        } else {
                           viewDetails1.setEnabled(true);
                           viewDetails1.setAlpha(1f);
                        }
                     } else {
                        // Hide the second record view if only one exists
                        date_second.setVisibility(View.GONE);
                        viewDetails1.setVisibility(View.GONE);
                        na1.setVisibility(View.VISIBLE);
                        check.setVisibility(View.VISIBLE);
                        check1.setVisibility(View.GONE);
                     }
                  } else {
                     // An empty list and an unsuccessful response are handled the same way: both
                     // slots show NA and both detail links are hidden.
                     check.setVisibility(View.GONE);
                     check1.setVisibility(View.GONE);
                     na.setVisibility(View.VISIBLE);
                     viewDetails.setVisibility(View.GONE);
                     na1.setVisibility(View.VISIBLE);
                     viewDetails1.setVisibility(View.GONE);
                     Toast.makeText(CheckListActivity.this, "No previous records found", Toast.LENGTH_SHORT).show();
                  }
               } else {
                  check.setVisibility(View.GONE);
                  check1.setVisibility(View.GONE);
                  na.setVisibility(View.VISIBLE);
                  viewDetails.setVisibility(View.GONE);
                  na1.setVisibility(View.VISIBLE);
                  viewDetails1.setVisibility(View.GONE);
                  Toast.makeText(CheckListActivity.this, "No previous records found", Toast.LENGTH_SHORT).show();
               }
            }

            @Override
            public void onFailure(Call<LatestRecordResponse> call, Throwable t) {
               progressDialog.dismiss();
               Toast.makeText(CheckListActivity.this, "Failed to fetch latest record", Toast.LENGTH_SHORT).show();
            }
         });
      }
   }

   /**
    * Fetches the details (unsatisfactory parameters) of a past assessment by ID.
    * @param id The assessment ID.
    */
   private void GetDataById(String id) {
      if (Utility.isNetworkAvailable(this)) {
         // Show progress dialog
         CustomProgressDialog progressDialog = new CustomProgressDialog(this, getString(R.string.please_wait));
         progressDialog.show();

         ApiInterfaceGrooming apiService = RetrofitClass.getClient().create(ApiInterfaceGrooming.class);

         JsonObject jsonBody = new JsonObject();
         jsonBody.addProperty("id", id);
         Call<GetDataByiddataResponse> call = apiService.GetDataById(jsonBody);
         call.enqueue(new Callback<GetDataByiddataResponse>() {
            @Override
            public void onResponse(Call<GetDataByiddataResponse> call, Response<GetDataByiddataResponse> response) {
               // Dismiss progress dialog
               progressDialog.dismiss();
               if (response.isSuccessful() && response.body() != null && response.body().getStatus()) {
                  GetDataByIdData data = response.body().getData();
                  List<ParameterResult> parameterResults = data.getParameterresult();
                  List<ParameterResult> unsatisfactoryList = new ArrayList<>();
                  // Filter for UNSATISFACTORY parameters
                  for (ParameterResult param : parameterResults) {
                     // Matching is case-insensitive, so "Unsatisfactory" and "UNSATISFACTORY" are
                     // both kept.
                     if ("UNSATISFACTORY".equalsIgnoreCase(param.getParameterStatus())) {
                        unsatisfactoryList.add(param);
                     }
                  }

                  String date = data.getDate();
                  String score = data.getScore();

                  if(unsatisfactoryList.size()>0) {
                     // Show a dialog with the unsatisfactory details
                     showDetailsDialog(unsatisfactoryList, date, score);
                  }
               }
            }

            @Override
            public void onFailure(Call<GetDataByiddataResponse> call, Throwable t) {
               progressDialog.dismiss();
               Toast.makeText(CheckListActivity.this, "Network Error", Toast.LENGTH_SHORT).show();
            }
         });
      }
   }

   /**
    * The layout is set before the window is sized. MATCH_PARENT width with a transparent
    * background lets the layout's own background show as the dialog.
    */
   private void showDetailsDialog(List<ParameterResult> unsatisfactoryList, String date, String score) {

      Dialog dialog = new Dialog(this);
      dialog.setContentView(R.layout.activity_view_details);
      TextView dialogDate = dialog.findViewById(R.id.dialog_date);
      TextView dialogScore = dialog.findViewById(R.id.dialog_score);
      dialogDate.setText(date);
      dialogScore.setText(score);

      Window window = dialog.getWindow();
      window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      dialog.setCancelable(true);
      RecyclerView recyclerView = dialog.findViewById(R.id.recyclerview);
      recyclerView.setLayoutManager(new LinearLayoutManager(this));
      ActivityViewListAdapter adapter = new ActivityViewListAdapter(unsatisfactoryList);
      recyclerView.setAdapter(adapter);

      ImageView backButton = dialog.findViewById(R.id.ic_cancel);
      backButton.setOnClickListener(v -> dialog.dismiss());

      dialog.show();
   }


   /**
    * Saves the current checklist answers (selections/remarks) to the output table.
    * @param list The list of models containing the selections.
    * @param crewEcn The crew ECN.
    */
   private void saveChecklistToLocalDB(List<GroomingModel> list, String crewEcn) {
      // Every item is written with status DRAFT regardless of its selection, so this table always
      // holds the in-progress state for the ECN.
      SQLiteDatabase db = dbHelper.getWritableDatabase();
      for (GroomingModel item : list) {
         ContentValues values = new ContentValues();

         // A. Identity Fields
         values.put("groomingEcn", crewEcn);
         values.put("parameter_id", item.getId());
         values.put("groomingGender", gender);

         // B. Current Selection State (Mutable)
         values.put("Grooming_questions", item.getParameter());
         values.put("selected_option", item.getSelectedOption());
         values.put("remarks", item.getRemark());
         values.put("color", item.getColor());
         values.put("criteria", item.getCriteria());
         values.put("status", "DRAFT");

         // C. Audit/Metadata Fields
         values.put("attempt", item.getAttempt());

         // Save or update the overall checklist state for this ECN (the draft). The rows carry no
         // assessmentNo, and SQLite never matches NULLs in the UNIQUE key, so the update by ECN and
         // id is what keeps one row per item.
         if (db.update("grooming_questions", values, "groomingEcn=? AND parameter_id=?",
                 new String[]{crewEcn, String.valueOf(item.getId())}) == 0) {
            db.insertWithOnConflict("grooming_questions", null, values, SQLiteDatabase.CONFLICT_REPLACE);
         }
      }
      db.close();
   }

   /**
    * Saves before calling super so the write completes before the activity finishes.
    */
   @Override
   public void onBackPressed() {
      // Save the current state before leaving
      if (groomingModelList != null && !groomingModelList.isEmpty()) {
         saveChecklistToLocalDB(copygroomingModelList, crewEcn);
      }
      super.onBackPressed();
   }

   /**
    * Shows a confirmation dialog when the toolbar up button is pressed.
    */
   private void showAreYouSurePopup() {
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setTitle("Discard Form")
              .setMessage("Are you sure you want to exit?")
              .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                 @Override
                 public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                 }
              })
              .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                 @Override
                 public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                 }
              })
              .show();
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      // Consumes the up button so the default navigation does not also run.
      if (item.getItemId() == android.R.id.home) {
         showAreYouSurePopup();
         return true;
      }
      return super.onOptionsItemSelected(item);
   }
}
