package com.dalnelio.cabincrewaudit.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.dalnelio.cabincrewaudit.R;
import com.dalnelio.cabincrewaudit.adapters.IFSSubmittedAssessmentAdapter;
import com.dalnelio.cabincrewaudit.application.CabinCrewAuditApp;
import com.dalnelio.cabincrewaudit.database.SharedPreferenceManager;
import com.dalnelio.cabincrewaudit.datamodel.IFSAssessment;
import com.dalnelio.cabincrewaudit.datamodel.SubmitDataModel;
import com.dalnelio.cabincrewaudit.listeners.ItemClickedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the logged-in auditor's submitted crew audits, reloaded from SQLite every time the screen
 * resumes. Tapping one opens it read-only in DataEntryActivity.
 */
public class CrewSubmittedAssessmentsActivity extends BaseActivity {

    private static final String TAG = "CrewSubmitted";

    RecyclerView ifsRecyclerView;
    IFSSubmittedAssessmentAdapter ifsAdapter;
    List<IFSAssessment> ifsAssessmentList = new ArrayList<>();
    /**
     * The stored JSON of each listed row, parallel to ifsAssessmentList by position.
     */
    List<String> rowData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The two-argument BaseActivity onCreate sets the layout and the toolbar from the included
        // base_topbar_layout.
        super.onCreate(savedInstanceState, R.layout.activity_crew_submitted_assessments);
        setScreenTitle(getString(R.string.title_activity_crewSubmitted));
        showNavigationArrow();
        findViewById();
    }

    @Override
    protected void findViewById() {
        super.findViewById();
        ifsRecyclerView = findViewById(R.id.ifsRecyclerView);
        ifsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        setAdapter();
    }

    private void setAdapter() {
        ifsAssessmentList.clear();
        rowData.clear();
        String userName = SharedPreferenceManager.getAppPreference(this, "user_name", "").trim();
        // Same rows the observation screen marks as submitted, for this auditor only. The column
        // indexes follow the tableData column order: 0 assessment number, 1 SubmitDataModel JSON,
        // 5 the id the server gave the audit, 6 the flight's STD.
        String selectQuery = "SELECT * FROM tableData WHERE isSubmitted = ? AND auditorName = ?";
        Cursor cursor = null;
        try {
            cursor = CabinCrewAuditApp.sqliteOpenDBHelper.getReadableDatabase()
                    .rawQuery(selectQuery, new String[]{"true", userName});
            if (cursor.moveToFirst()) {
                do {
                    long assessmentNo = cursor.getLong(0);
                    String sourceData = cursor.getString(1);
                    String submittedAssessment = cursor.getString(5);
                    String std = cursor.getString(6);
                    SubmitDataModel submitDataModel = new Gson().fromJson(sourceData, SubmitDataModel.class);
                    if (submitDataModel == null) {
                        continue;
                    }
                    IFSAssessment ifsAssessment = new IFSAssessment();
                    ifsAssessment.setAssessmentNo(assessmentNo);
                    ifsAssessment.setFlightNo(submitDataModel.getFlight_No());
                    ifsAssessment.setDate(submitDataModel.getDate());
                    // A non-null column 6 takes priority over the STD stored in the JSON.
                    ifsAssessment.setStd(std != null ? std : submitDataModel.getSTD());
                    ifsAssessment.setSubmittedAssessmentNo(submittedAssessment);
                    ifsAssessmentList.add(ifsAssessment);
                    rowData.add(sourceData);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // A row that cannot be read or parsed ends the list there; the rows before it stay.
            Log.e(TAG, "Submitted audits not read", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        ifsAdapter = new IFSSubmittedAssessmentAdapter(this, ifsAssessmentList, new ItemClickedListener() {
            @Override
            public void onItemclicked(int position) {
                if (position < 0 || position >= ifsAssessmentList.size()) {
                    return;
                }
                // No "isFormEditable" extra: DataEntryActivity then shows the audit read-only.
                // It reads the audit itself from tableData by assessment number and auditor; the
                // "CompleteData" extra only has to be present.
                Intent intent = new Intent(CrewSubmittedAssessmentsActivity.this, DataEntryActivity.class);
                Bundle args = new Bundle();
                args.putLong("assessmentNoIntent", ifsAssessmentList.get(position).getAssessmentNo());
                args.putString("CompleteData", rowData.get(position));
                intent.putExtras(args);
                startActivity(intent);
            }
        });
        ifsRecyclerView.setAdapter(ifsAdapter);
    }
}
