/*
 * Lists base-audit draft assessments read through SqliteOpenDBHelper in a two-column grid. Tapping
 * a draft opens it in CheckFormActivity1 with its fields as intent extras. findViews does the
 * whole setup, and refreshLayout reruns it after a delete callback so the list is read from the
 * database again.
 */
package com.dalnelio.cabincrewaudit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnelio.cabincrewaudit.R;
import com.dalnelio.cabincrewaudit.baseauditModule.CheckFormActivity1;
import com.dalnelio.cabincrewaudit.baseauditModule.baseAdapters.BaseDraftsAssessmentAdapter;
import com.dalnelio.cabincrewaudit.baseauditModule.model.BaseDraftAssessment;
import com.dalnelio.cabincrewaudit.database.SqliteOpenDBHelper;
import com.dalnelio.cabincrewaudit.listeners.ItemClickedListener;
import com.dalnelio.cabincrewaudit.listeners.ItemDeleteListener;

import java.util.ArrayList;

public class BaseDraftFormActivity extends AppCompatActivity {
    RecyclerView draftRecyclerView;
    BaseDraftsAssessmentAdapter baseDraftsAssessmentAdapter;
    ArrayList<BaseDraftAssessment> baseDraftAssessmentArrayList;
    public Toolbar mToolbar;
    TextView toolbarTitleTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_draft_base_audit_form);
        findViews();
        Log.d("TAG", "inside BaseDraftFormActivity");
        toolbarTitleTextView.setText("Draft Assessments");
    }

    private void findViews() {
        mToolbar = findViewById(R.id.base_top_toolbar);
        toolbarTitleTextView = mToolbar.findViewById(R.id.toolbar_title);
        draftRecyclerView = findViewById(R.id.draftsRecyclerView);
        baseDraftAssessmentArrayList = new ArrayList<>();
        // A new helper is built for each call with DB_NAME and DB_VERSION, and the drafts are read
        // once per findViews run.
        final ArrayList<BaseDraftAssessment> draftAssessments = new SqliteOpenDBHelper(getApplicationContext(), SqliteOpenDBHelper.DB_NAME, null, SqliteOpenDBHelper.DB_VERSION).baseDraftAssessments();// Array of assessments
        // The assignment also stores the list in the field. The click listener indexes the same
        // draftAssessments list, so a clicked position maps to the row the adapter showed.
        baseDraftsAssessmentAdapter = new BaseDraftsAssessmentAdapter(baseDraftAssessmentArrayList = draftAssessments, this, new ItemClickedListener() {
            @Override
            public void onItemclicked(int position) {
                String assessmentNo = draftAssessments.get(position).getAssessmentNo();
                String ecn = draftAssessments.get(position).getECN();
                String name = draftAssessments.get(position).getName();
                String date = draftAssessments.get(position).getDate();
                String base = draftAssessments.get(position).getBase();
                openDraft(assessmentNo, ecn, name, date, base);
            }
        }, new ItemDeleteListener() {
            @Override
            public void deletePressed(int position) {
                refreshLayout();
            }
        });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(BaseDraftFormActivity.this, 2);
        draftRecyclerView.setLayoutManager(gridLayoutManager);
        draftRecyclerView.setAdapter(baseDraftsAssessmentAdapter);
        baseDraftsAssessmentAdapter.notifyDataSetChanged();
    }

    /**
     * Runs the full setup again, replacing the layout manager and adapter rather than updating the
     * existing adapter.
     */
    private void refreshLayout() {
        findViews();
    }

    public void openDraft(String assessmentNo, String ECN, String name, String date, String base) {
        Intent intent = new Intent(BaseDraftFormActivity.this, CheckFormActivity1.class);
        // Sends a non-empty draftData marker along with the draft's number, ECN, name, date and
        // base.
        intent.putExtra("draftData", "Not Blank");
        intent.putExtra("assessmentNo", assessmentNo);
        intent.putExtra("DraftECN", ECN);
        intent.putExtra("DraftName", name);
        intent.putExtra("DraftDate", date);
        intent.putExtra("DraftBase", base);
        startActivity(intent);
    }
}
