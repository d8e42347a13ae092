/*
 * Shows a side list of audit sections and swaps the screen for the chosen section into the frame
 * container. onCreate reads the launch bundle, builds the list with a fixed first and last entry
 * around the audit sections, then opens the flight details screen. A tap on a row saves any
 * unsaved answers from the open questions screen, sets the toolbar title and opens the screen for
 * that row. When the questions screen reports missing remarks, each section's completion flag is
 * recomputed from the local database and the list is redrawn.
 */
package com.dalnelio.cabincrewaudit.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnelio.cabincrewaudit.R;
import com.dalnelio.cabincrewaudit.adapters.SectionsAdapter;
import com.dalnelio.cabincrewaudit.application.CabinCrewAuditApp;
import com.dalnelio.cabincrewaudit.database.SharedPreferenceManager;
import com.dalnelio.cabincrewaudit.datamodel.QuestionsParentDataModel;
import com.dalnelio.cabincrewaudit.datamodel.Section;
import com.dalnelio.cabincrewaudit.fragments.FlightDetailsFragment;
import com.dalnelio.cabincrewaudit.fragments.QuestionsFragment;
import com.dalnelio.cabincrewaudit.fragments.SubmitFragment;
import com.dalnelio.cabincrewaudit.listeners.ItemClickedListener;
import com.dalnelio.cabincrewaudit.listeners.RemarksMandatoryListener;
import com.dalnelio.cabincrewaudit.utils.SimpleDividerItemDecoration;

import java.util.ArrayList;

public class MainDrawerActivity extends BaseActivity implements ItemClickedListener, RemarksMandatoryListener {
    public static final String TAG = "MainDrawerActivity";
    RecyclerView sectionsRecyclerView;
    SectionsAdapter auditSectionsAdapter;
    QuestionsParentDataModel questionsParentDataModel;
    Long assessmentId;
    /**
     * Index 0 is the flight details entry, audit section i sits at index i + 1, and the last index
     * is the remarks entry; the click and validation code rely on this layout.
     */
    ArrayList<Section> sectionList = new ArrayList<>();
    FrameLayout frameLayout;
    /**
     * When true, titles are prefixed with the submitted assessment id and unsaved answers are not
     * saved on navigation.
     */
    boolean isDataSubmitted;
    String flightNo;
    String submittedAssessmentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_main_drawer);
        // Order matters: findViewById loads the data model that setAdapter reads, and setAdapter
        // fills sectionList, whose entry 0 setFragments uses for the title.
        findViewById();
        setAdapter();
        setFragments();
    }

    private void setAdapter() {
        sectionList.add(new Section("Flight Details"));
        // With 3 audit sections, the list ends up with 5 entries: flight details, the 3 section
        // types, then auditors remarks.
        for (int i = 0; i < questionsParentDataModel.getAuditSectionList().size(); i++) {
            Section section = new Section(questionsParentDataModel.getAuditSectionList().get(i).getType());
            sectionList.add(section);
        }
        sectionList.add(new Section("Auditors Remarks"));
        auditSectionsAdapter = new SectionsAdapter(this, sectionList, this);
        sectionsRecyclerView.setAdapter(auditSectionsAdapter);
        auditSectionsAdapter.notifyDataSetChanged();
    }

    @Override
    protected void findViewById() {
        super.findViewById();

        sectionsRecyclerView = findViewById(R.id.sectionsRecyclerView);
        frameLayout = findViewById(R.id.frameLayout);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        sectionsRecyclerView.setLayoutManager(layoutManager);
        sectionsRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(this));
        // The launch intent must carry the INIT_DATA bundle, or these calls fail; missing long and
        // boolean keys read as 0 and false.
        questionsParentDataModel = getIntent().getBundleExtra("INIT_DATA").getParcelable("questionsParcelData");
        assessmentId = getIntent().getBundleExtra("INIT_DATA").getLong("assessmentNoIntent");
        isDataSubmitted = getIntent().getBundleExtra("INIT_DATA").getBoolean("isDataSubmittedIntent");
        submittedAssessmentId = getIntent().getBundleExtra("INIT_DATA").getString("submittedAssessmentId");
        flightNo = SharedPreferenceManager.getAppPreference(this, "flightNo", "");
    }

    public void setFragments() {
        // Reads the stored flight number again so the title uses its current value.
        flightNo = SharedPreferenceManager.getAppPreference(this, "flightNo", "");
        if (isDataSubmitted) {
            toolbarTitleTextView.setText(submittedAssessmentId + " " + flightNo + " - " + sectionList.get(0).getSectionName());
        } else {
            toolbarTitleTextView.setText(flightNo + " - " + sectionList.get(0).getSectionName());
        }

        openFragment(new FlightDetailsFragment());
    }

    public void openFragment(Fragment fragment) {
        // Every fragment gets the same arguments, but only FlightDetailsFragment and
        // SubmitFragment are placed in the container, under a tag named after their class.
        Bundle bundle = new Bundle();
        bundle.putParcelable("questionsParcelData", questionsParentDataModel);
        bundle.putLong("assessmentNoIntent", assessmentId);
        bundle.putBoolean("isDataSubmittedIntent", isDataSubmitted);
        bundle.putString("submittedAssessmentId", submittedAssessmentId);
        fragment.setArguments(bundle);
        if (fragment instanceof FlightDetailsFragment) {
            getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, fragment, "FlightDetailsFragment").commit();
        } else if (fragment instanceof SubmitFragment) {
            getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, fragment, "SubmitFragment").commit();
        }
    }

    @Override
    public void onItemclicked(int position) {
        auditSectionsAdapter.notifyDataSetChanged();
        // Saves the open questions screen before the replace below removes it; setting the shared
        // static flag stops a repeat tap from saving again.
        if (!QuestionsFragment.isDataSaved && !isDataSubmitted) {
            Fragment currentFrag = getSupportFragmentManager().findFragmentByTag("QuestionsFragment");
            if (currentFrag instanceof QuestionsFragment) {
                ((QuestionsFragment) currentFrag).saveDataToDataBase(false);
                QuestionsFragment.isDataSaved = true;
            }
        }

        if (isDataSubmitted) {
            toolbarTitleTextView.setText(submittedAssessmentId + " " + flightNo + " - " + sectionList.get(position).getSectionName());
        } else {
            toolbarTitleTextView.setText(flightNo + " - " + sectionList.get(position).getSectionName());
        }

        // With 3 audit sections the list size is 5: position 0 opens flight details, positions 1
        // to 3 open questions for audit sections 0 to 2, and position 4 opens the submit screen.
        if (position == 0) {
            openFragment(new FlightDetailsFragment());
        } else if (position < sectionList.size() - 1) {
            openIFSQuestionsFragment(position - 1);
        } else {
            openFragment(new SubmitFragment());
        }
    }

    /**
     * position is an index into the audit section list, not into sectionList. The fragment is
     * tagged so onItemclicked can find it and save its data.
     */
    private void openIFSQuestionsFragment(int position) {
        QuestionsFragment questionsFragment = new QuestionsFragment();
        Bundle bundle = new Bundle();
        questionsFragment.setArguments(bundle);
        bundle.putParcelable("questionsParcelData", questionsParentDataModel);
        bundle.putBoolean("isDataSubmittedIntent", isDataSubmitted);
        bundle.putInt("Position", position);
        bundle.putLong("assessmentNoIntent", assessmentId);
        questionsFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, questionsFragment, "QuestionsFragment").commit();
    }

    @Override
    public void remarksNotFilled() {
        Log.d("RemarksNotFilled", "RemarksNotFilled");
        // Recomputes completion flags for all sections whenever a remark is reported missing.
        validateData();
    }

    // A section is marked incomplete as soon as one of its rows has a rating of 0-4 with an empty remark;
    // otherwise it is marked complete.
    private void validateData() {
        Section section = null;
        sectionLoop:
        for (int i = 0; i < questionsParentDataModel.getAuditSectionList().size(); i++) {

            String sectionType = questionsParentDataModel.getAuditSectionList().get(i).getType();
            // Doubles single quotes so the section name stays inside the SQL string literal; a
            // null type is appended as the text null.
            String escapedSectionType = sectionType == null ? null : sectionType.replace("'", "''");
            String query = "SELECT * FROM departmentEntry WHERE assessmentNo = " + assessmentId + " AND sectionName = '" + escapedSectionType + "'";
            Cursor cursor = CabinCrewAuditApp.sqliteOpenDBHelper.executeRawQuery(query);
            // Columns are read by position (0 question, 1 rating, 2 remark, 3 section name, 5
            // assessment number), so they depend on the table's column order.
            if (cursor.moveToFirst()) {
                do {
                    String question = cursor.getString(0);
                    String rating = cursor.getString(1);
                    String remark = cursor.getString(2);
                    String sectionName = cursor.getString(3);
                    // This local only feeds the log line and hides the field of the same name.
                    long assessmentId = cursor.getInt(5);
                    Log.d(TAG, " validate " + question + " " + rating + " " + remark + " " + sectionName + " " + assessmentId);

                    // A row whose rating or remark is null never marks its section incomplete.
                    if (rating != null && remark != null) {
                        // Ratings are compared as exact strings, so a rating of "1" with remark ""
                        // fails, while "5", "01" or a one-space remark do not.
                        if ((rating.equals("0") && remark.length() <= 0) ||
                                (rating.equals("1") && remark.length() <= 0) ||
                                (rating.equals("2") && remark.length() <= 0) ||
                                (rating.equals("3") && remark.length() <= 0) ||
                                (rating.equals("4") && remark.length() <= 0)) {
                            // The + 1 skips the flight details entry at index 0 of sectionList.
                            section = sectionList.get(i + 1);
                            section.setSectionComplete(false);
                            sectionList.set((i + 1), section);
                            Log.d("sectionBlank ", " " + i + " " + sectionName);
                            // The cursor is closed here because the labeled continue skips the
                            // close after the loop.
                            cursor.close();
                            continue sectionLoop;
                        }
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
            // Reached only when no row failed, including when the query returned no rows, so a
            // section with no entries is marked complete.
            section = sectionList.get(i + 1);
            section.setSectionComplete(true);
            sectionList.set((i + 1), section);

        }
        // Redraws the list so the new completion flags are shown.
        auditSectionsAdapter.notifyDataSetChanged();
    }
}
