/*
 * Shows the current auditor's unsubmitted assessments from tableData as a two-column grid,
 * reloaded on every onResume. setAdapter fills two parallel lists from the same rows:
 * IFSAssessment summaries for the adapter, and the parsed SubmitDataModel kept for editing. A
 * position therefore means the same row in both lists. A tap sends that row's JSON and assessment
 * number to SeatSelectionActivity as editable, and a confirmed delete removes the row and reloads.
 * Back returns to AssessmentsActivity.
 */
package com.dalnelio.cabincrewaudit.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.dalnelio.cabincrewaudit.R;
import com.dalnelio.cabincrewaudit.adapters.IFSSavedAssessmentAdapter;
import com.dalnelio.cabincrewaudit.application.CabinCrewAuditApp;
import com.dalnelio.cabincrewaudit.database.SharedPreferenceManager;
import com.dalnelio.cabincrewaudit.datamodel.IFSAssessment;
import com.dalnelio.cabincrewaudit.datamodel.SubmitDataModel;
import com.dalnelio.cabincrewaudit.listeners.ItemClickedListener;
import com.dalnelio.cabincrewaudit.listeners.ItemDeleteListener;

import java.util.ArrayList;
import java.util.List;

public class CrewDraftActivity extends AppCompatActivity {

    public Toolbar mToolbar;
    TextView toolbarTitleTextView;
    RecyclerView draftsRecyclerView;
    IFSSavedAssessmentAdapter ifsAdapter;
    /**
     * Must stay index-aligned with totalData: entry i in both lists comes from the same cursor
     * row.
     */
    List<IFSAssessment> ifsAssessmentList = new ArrayList<>();
    List<SubmitDataModel> totalData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_draft_base_audit_form);
        initViews();
        toolbarTitleTextView.setText("Draft Assessments");
    }

    private void initViews() {
        mToolbar = findViewById(R.id.base_top_toolbar);
        toolbarTitleTextView = mToolbar.findViewById(R.id.toolbar_title);
        draftsRecyclerView = findViewById(R.id.draftsRecyclerView);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(CrewDraftActivity.this, 2);
        // Only the layout manager is set here; the adapter is built in setAdapter from onResume.
        draftsRecyclerView.setLayoutManager(gridLayoutManager);
    }

    @Override
    public void onResume() {
        super.onResume();
        setAdapter();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this screen. AssessmentsActivity is then started with
        // FLAG_ACTIVITY_CLEAR_TOP, so an existing instance in the back stack is reused and the
        // activities above it are removed.
        super.onBackPressed();
        Intent intent = new Intent(this, AssessmentsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    private void setAdapter() {
        try {
            // Both lists are cleared together so a reload neither duplicates rows nor lets the
            // lists drift out of alignment.
            ifsAssessmentList.clear();
            totalData.clear();
            // isSubmitted is compared with the text 'false'. The stored user name is trimmed and
            // its single quotes are doubled so it stays inside the SQL literal; for example, ab'c
            // becomes ab''c.
            String selectQuery = "SELECT * FROM tableData WHERE isSubmitted = 'false' AND auditorName = '" + SharedPreferenceManager.getAppPreference(this, "user_name", "").trim().replace("'", "''") + "'";
            Cursor cursor = CabinCrewAuditApp.sqliteOpenDBHelper.executeRawQuery(selectQuery);
            // On an empty result moveToFirst is false, so both lists stay empty and the grid shows
            // nothing.
            if (cursor.moveToFirst()) {
                do {
                    Log.i("DaTA", cursor.getString(1));
                    // The column indexes depend on the SELECT * column order of tableData: 0 is
                    // the assessment number, 1 is the SubmitDataModel JSON and 6 is an STD value.
                    int assessmentNo = cursor.getInt(0);
                    String sourceData = cursor.getString(1);
                    String std = cursor.getString(6);
                    SubmitDataModel submitDataModel = new Gson().fromJson(sourceData, SubmitDataModel.class);
                    IFSAssessment ifsAssessment = new IFSAssessment();
                    ifsAssessment.setAssessmentNo(assessmentNo);
                    ifsAssessment.setFlightNo(submitDataModel.getFlight_No());
                    ifsAssessment.setDate(submitDataModel.getDate());
                    // The STD column is preferred; only when it is null does the value come from
                    // the parsed JSON.
                    if (std != null) {
                        ifsAssessment.setStd(std);
                    } else {
                        ifsAssessment.setStd(submitDataModel.getSTD());
                    }

                    ifsAssessmentList.add(ifsAssessment);
                    // The same JSON is parsed again into a separate object kept in totalData at
                    // the same index as the summary.
                    SubmitDataModel dataModel = new Gson().fromJson(sourceData, SubmitDataModel.class);
                    totalData.add(dataModel);
                }
                while (cursor.moveToNext());
            }
            cursor.close();
            ifsAdapter = new IFSSavedAssessmentAdapter(this, ifsAssessmentList, new ItemClickedListener() {
                @Override
                public void onItemclicked(int position) {
                    ProgressDialog progressDialog = new ProgressDialog(CrewDraftActivity.this);
                    progressDialog.setMessage("Please Wait...");
                    progressDialog.setIndeterminate(true);
                    progressDialog.setCanceledOnTouchOutside(false);
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    // The same position is used in both lists; this relies on the alignment kept
                    // while the lists were filled.
                    SubmitDataModel dataModel = totalData.get(position);
                    Long assessmentNo = ifsAssessmentList.get(position).getAssessmentNo();
                    Bundle args = new Bundle();
                    Intent intent = new Intent(CrewDraftActivity.this, SeatSelectionActivity.class);
                    args.putString("CompleteData", new Gson().toJson(dataModel));
                    // SeatSelectionActivity receives the re-serialised JSON as CompleteData, the
                    // row number as assessmentNoIntent, and isFormEditable set to true.
                    args.putLong("assessmentNoIntent",assessmentNo);
                    intent.putExtra("isFormEditable", true);
                    progressDialog.dismiss();
                    intent.putExtras(args);
                    startActivity(intent);
                }
            }, new ItemDeleteListener() {
                @Override
                public void deletePressed(final int position) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(CrewDraftActivity.this);
                    builder.setTitle("Confirm");
                    builder.setCancelable(false);
                    builder.setMessage("Are you sure want to delete?");
                    builder.setPositiveButton(getString(R.string.global_str_ok), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Deletes by assessmentNo, then setAdapter re-queries and builds a new
                            // adapter so the positions match the remaining rows.
                            CabinCrewAuditApp.sqliteOpenDBHelper.deleteWhere("tableData","assessmentNo = " + ifsAssessmentList.get(position).getAssessmentNo());
                            setAdapter();
                        }
                    });
                    builder.setNegativeButton(getString(R.string.global_str_cancel), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    builder.show();
                }
            });
            draftsRecyclerView.setAdapter(ifsAdapter);
            ifsAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
