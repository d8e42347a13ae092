/*
 * Shows one audit section's questions in an expandable list, lets the auditor rate each one and
 * enter remarks, and writes the answers to SQLite. findView reads the fragment arguments. It then
 * loads either blank questions or the rows already stored for this assessment and section, and
 * setAdapter binds them. The adapter exposes a static question list and a static pending remarks
 * value. The expand listener and the save path both copy that pending remark into the open group
 * before it is lost. ratingChanged recomputes the percentage score on screen, and
 * saveDataToDataBase inserts every section on the first save and updates only this section
 * afterwards.
 */
package com.dalnelio.cabincrewaudit.fragments;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dalnelio.cabincrewaudit.R;
import com.dalnelio.cabincrewaudit.adapters.QuestionsExpandableListAdapter;
import com.dalnelio.cabincrewaudit.application.CabinCrewAuditApp;
import com.dalnelio.cabincrewaudit.database.SharedPreferenceManager;
import com.dalnelio.cabincrewaudit.datamodel.AuditSection;
import com.dalnelio.cabincrewaudit.datamodel.QuestionsDataModel;
import com.dalnelio.cabincrewaudit.datamodel.QuestionsParentDataModel;
import com.dalnelio.cabincrewaudit.listeners.RatingChangedListener;
import com.dalnelio.cabincrewaudit.utils.Utility;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class QuestionsFragment extends Fragment implements View.OnClickListener, RatingChangedListener {
    public static int editedDataIndex = -10;
    /**
     * Static flag set to true after each save through saveDataToDataBase; because it is static,
     * every instance of this fragment shares it.
     */
    public static boolean isDataSaved = true;
    Button saveButton;
    List<QuestionsDataModel> questions = new ArrayList<>();
    ExpandableListView questionsExpandableListView;
    AuditSection auditSection;
    QuestionsParentDataModel questionsParentDataModel;
    Long assessmentNo;
    ObjectMapper objectMapper = new ObjectMapper();
    TextView noEmployeeText;
    TextView experience;
    RatingBar ratingBar;
    TextView scoring;
    EditText searchView;
    ImageView searchIcon;
    RelativeLayout searchLayout;
    LinearLayout employeeSearchLayout;
    TextView experienceText;
    LinearLayout employeeNameLayout;
    TextView scoreText;
    boolean isDataSubmitted;
    QuestionsExpandableListAdapter questionsExpandableListAdapter;
    /**
     * Index of the group currently expanded, or -1 when none is; it tells the expand listener and
     * the save path which item owns the pending remarks.
     */
    int lastExpandedGrpPosition = -1;
    /**
     * Section score text read back from the last stored row of this section; it stays null when
     * the section has no stored rows.
     */
    String savedScore;

    /**
     * Index of this fragment's section within the parent model's section list, taken from the
     * Position argument.
     */
    int position;

    public QuestionsFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_questions, container, false);
        // findView has to run first, because it fills questions and isDataSubmitted, which
        // setAdapter then hands to the adapter.
        findView(view);
        setAdapter();
        return view;
    }

    private void setAdapter() {
        questionsExpandableListAdapter = new QuestionsExpandableListAdapter(getActivity(), questions, this, isDataSubmitted, null);
        questionsExpandableListView.setAdapter(questionsExpandableListAdapter);

        questionsExpandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // The pending remark typed into the previously open group is written into that
                // group's item and then cleared, so it is not applied to the group being opened.
                if (lastExpandedGrpPosition != -1) {
                    QuestionsDataModel questionsDataModel = QuestionsExpandableListAdapter.questionsArrayList.get(lastExpandedGrpPosition);
                    questionsDataModel.setRemarks((String) QuestionsExpandableListAdapter.remarksValue);
                    QuestionsExpandableListAdapter.questionsArrayList.set(lastExpandedGrpPosition, questionsDataModel);
                    QuestionsExpandableListAdapter.remarksValue= "";
                }

                // Collapsing the old group keeps at most one group open, which is what lets a
                // single pending remarks value belong to one known item.
                if (lastExpandedGrpPosition != -1 && groupPosition != lastExpandedGrpPosition) {
                    questionsExpandableListView.collapseGroup(lastExpandedGrpPosition);
                }
                lastExpandedGrpPosition = groupPosition;
            }
        });

    }

    private void findView(View view) {
        questionsExpandableListView = view.findViewById(R.id.questionsExpandableListView);
        saveButton = view.findViewById(R.id.save_button);

        experience = view.findViewById(R.id.experience);
        experienceText = view.findViewById(R.id.experienceText);
        scoreText = view.findViewById(R.id.scoreText);
        scoring = view.findViewById(R.id.scoring);


        saveButton.setOnClickListener(this);

        // Arguments must be set before the view is created, since the parent model, section index,
        // submitted flag and assessment number all come from them.
        questionsParentDataModel = getArguments().getParcelable("questionsParcelData");
        position = getArguments().getInt("Position");
        // The assignment stores the submitted flag in the field as well as testing it; a submitted
        // assessment hides the save button, and the adapter receives the same flag.
        if (isDataSubmitted = getArguments().getBoolean("isDataSubmittedIntent")) {
            saveButton.setVisibility(View.GONE);
        }
        auditSection = questionsParentDataModel.getAuditSectionList().get(position);
        assessmentNo = getArguments().getLong("assessmentNoIntent");
        Log.d("assessmentIdFrag", " : " + assessmentNo);

        // An assessment with nothing stored yet gets one blank model per question text in the
        // section, with no rating or remarks.
        if (!CabinCrewAuditApp.sqliteOpenDBHelper.isAssessmentSaved(assessmentNo)) {
            for (int i = 0; i < auditSection.getQuestions().size(); i++) {
                QuestionsDataModel questionsDataModel = new QuestionsDataModel();
                questionsDataModel.setQuestion(auditSection.getQuestions().get(i));
                questions.add(questionsDataModel);
            }
        } else {
            // Columns are read by position, so the code relies on departmentEntry listing
            // question, rating and remarks first, with the section score at index 4.
            String query = "SELECT * FROM departmentEntry WHERE assessmentNo = " + assessmentNo + " AND sectionName = '" + escapeSql(auditSection.getType()) + "'";
            Cursor cursor = CabinCrewAuditApp.sqliteOpenDBHelper.executeRawQuery(query);
            if (cursor.moveToFirst()) {
                do {
                    QuestionsDataModel questionsDataModel = new QuestionsDataModel();
                    questionsDataModel.setQuestion(cursor.getString(0));
                    // The text null is treated as empty, because escapeSql writes a null value as
                    // that text on update.
                    if (cursor.getString(1) != null && !cursor.getString(1).equals("null")) {
                        questionsDataModel.setRating(cursor.getString(1));
                    }
                    if (cursor.getString(2) != null && !cursor.getString(2).equals("null")) {
                        questionsDataModel.setRemarks(cursor.getString(2));
                    }
                    // Every row of the section carries the same section score, so keeping the last
                    // one is enough.
                    savedScore = cursor.getString(4);
                    questions.add(questionsDataModel);
                } while (cursor.moveToNext());
            }
            cursor.close();
            scoring.setText(savedScore);
            Log.d("SavedScore", " " + savedScore);

            try {
                experience.setText(Utility.getExperience(Float.parseFloat(savedScore)));
            } catch (Exception e) {
                // the saved score is not a number; keep the default experience text
            }

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.save_button:
                saveDataToDataBase(true);
                break;
        }

    }

    /**
     * showAlert decides whether a success or error dialog appears after the write.
     */
    public void saveDataToDataBase(boolean showAlert) {
        // Flushes the open group's remark into its item, as the expand listener does, and
        // collapses the group; resetting to -1 stops a later expand from applying the now-cleared
        // remark to that item.
        if (lastExpandedGrpPosition != -1) {
            QuestionsDataModel questionsDataModel = QuestionsExpandableListAdapter.questionsArrayList.get(lastExpandedGrpPosition);
            questionsDataModel.setRemarks((String) QuestionsExpandableListAdapter.remarksValue);
            QuestionsExpandableListAdapter.questionsArrayList.set(lastExpandedGrpPosition, questionsDataModel);
            QuestionsExpandableListAdapter.remarksValue= "";
            questionsExpandableListView.collapseGroup(lastExpandedGrpPosition);
            lastExpandedGrpPosition = -1;
        }
        try {
            // The whole parent model, with all its sections, is stored as JSON under a key built
            // from the assessment number, e.g. assessmentJson42; a serialization error is only
            // printed and the database write still goes ahead.
            String json = objectMapper.writeValueAsString(questionsParentDataModel);
            SharedPreferenceManager.setAppPreference(getActivity(), "assessmentJson" + assessmentNo, json);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        // The first save creates the assessment header and a row for every question of every
        // section; later saves only rewrite this section's rows.
        if (!CabinCrewAuditApp.sqliteOpenDBHelper.isAssessmentSaved(assessmentNo)) {
            saveNewAssessment(assessmentNo);
            saveData(assessmentNo, showAlert);
            isDataSaved = true;
        } else {
            updateData(assessmentNo, showAlert);
            isDataSaved = true;
        }
    }

    /**
     * Other sections are stored as placeholders with empty rating and remarks and a score of 0, so
     * matching rows exist for later updates; three sections of four questions insert twelve rows.
     * The labelled break stops both loops at the first insert that returns -1 and reports failure.
     * dataSaved turns true after each successful row, so with no questions at all the error dialog
     * is shown.
     */
    private void saveData(Long assessmentNo, boolean showAlert) {
        boolean dataSaved = false;
        sectionLoop:
        for (int i = 0; i < questionsParentDataModel.getAuditSectionList().size(); i++) {
            for (int questionPosition = 0; questionPosition < questionsParentDataModel.getAuditSectionList().get(i).getQuestions().size(); questionPosition++) {
                if (i != position) {

                    ContentValues values = new ContentValues();
                    values.put("question", questionsParentDataModel.getAuditSectionList().get(i).getQuestions().get(questionPosition));
                    values.put("rating", "");
                    values.put("remarks", "");
                    values.put("sectionName", questionsParentDataModel.getAuditSectionList().get(i).getType());
                    values.put("sectionScore", "0");
                    values.put("assessmentNo", assessmentNo);
                    long databaseInsert = CabinCrewAuditApp.sqliteOpenDBHelper.insertValues(values, "departmentEntry");

                    if (databaseInsert != -1) {
                        Log.d("databaseInsert", "" + databaseInsert);
                    } else {
                        dataSaved = false;
                        break sectionLoop;
                    }

                } else {
                    // For the current section the answers come from the adapter's list at the same
                    // question index, and the score is whatever the scoring view shows.
                    Log.d("DataRemarks", " " + questionPosition + " " + QuestionsExpandableListAdapter.questionsArrayList.get(questionPosition).getRemarks());
                    ContentValues values = new ContentValues();
                    values.put("question", QuestionsExpandableListAdapter.questionsArrayList.get(questionPosition).getQuestion());
                    values.put("rating", QuestionsExpandableListAdapter.questionsArrayList.get(questionPosition).getRating());
                    values.put("remarks", QuestionsExpandableListAdapter.questionsArrayList.get(questionPosition).getRemarks());
                    values.put("sectionName", questionsParentDataModel.getAuditSectionList().get(i).getType());
                    values.put("sectionScore", scoring.getText().toString().trim());
                    values.put("assessmentNo", assessmentNo);

                    long databaseInsert = CabinCrewAuditApp.sqliteOpenDBHelper.insertValues(values, "departmentEntry");

                    if (databaseInsert != -1) {
                        Log.d("databaseInsert", "" + databaseInsert);
                    } else {
                        dataSaved = false;
                        break sectionLoop;
                    }
                }
                dataSaved = true;
            }

        }

        if (showAlert) {
            if (dataSaved) {
                Utility.createAlert(getActivity(), "", getActivity().getString(R.string.database_success_save), false);
            } else {
                Utility.createAlert(getActivity(), "", getActivity().getString(R.string.database_error_save), false);
            }
        }
    }


    /**
     * Issues one UPDATE per item in the adapter's list and stops at the first exception. Each row
     * is matched by section type, assessment number and the question text in questions at the same
     * index, so that list and the adapter's list must keep the same order and length. The local
     * isDataSaved hides the static field of the same name; with an empty list it stays false and
     * the error dialog is shown.
     */
    private void updateData(Long assessmentNo, boolean showAlert) {
        boolean isDataSaved = false;
        for (int i = 0; i < QuestionsExpandableListAdapter.questionsArrayList.size(); i++) {

            Log.d("DataRemarks", " " + i + " " + QuestionsExpandableListAdapter.questionsArrayList.get(i).getRemarks());
            String query = "UPDATE departmentEntry SET question" +
                    " = '" + escapeSql(QuestionsExpandableListAdapter.questionsArrayList.get(i).getQuestion()) + "' ,rating = '" + escapeSql(QuestionsExpandableListAdapter.questionsArrayList.get(i).getRating()) +
                    "' ,remarks = '" + escapeSql(QuestionsExpandableListAdapter.questionsArrayList.get(i).getRemarks()) +
                    "' ,sectionScore = '" + escapeSql(scoring.getText().toString().trim()) +
                    "' WHERE sectionName = '" + escapeSql(auditSection.getType()) +
                    "' AND assessmentNo = " + assessmentNo + " AND question = '" + escapeSql(questions.get(i).getQuestion()) + "'";

            try {
                CabinCrewAuditApp.sqliteOpenDBHelper.executeQuery(query);
                isDataSaved = true;
            } catch (Exception e) {
                isDataSaved = false;
                Log.d("databaseInsert", " Exception" + e.toString());
                break;
            }
        }
        if (showAlert) {
            if (isDataSaved) {
                Utility.createAlert(getActivity(), "", getActivity().getString(R.string.database_success_save), false);
            } else {
                Utility.createAlert(getActivity(), "", getActivity().getString(R.string.database_error_save), false);
            }
        }
    }

    // Doubles single quotes so the value can sit inside a quoted SQL literal
    private static String escapeSql(Object value) {
        // A null value becomes the text null, which findView and ratingChanged then treat as no
        // value.
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * Inserts the assessment header row with the auditor name from preferences, or an empty name
     * if none is stored, plus the current time; the insert result is not checked.
     */
    private void saveNewAssessment(Long assessmentNo) {
        ContentValues values = new ContentValues();
        values.put("assessmentNo", assessmentNo);
        values.put("auditorName", SharedPreferenceManager.getAppPreference(getActivity(), "user_name", ""));
        values.put("dateTime", Utility.getCurrentDate("dd-MMM-yyyy HH:mm:ss"));

        CabinCrewAuditApp.sqliteOpenDBHelper.insertValues(values, "assessmentEntry");
    }

    @Override
    public void ratingChanged(float rating) {

        // The rating argument is not used; the score is recomputed from every item. Each question
        // is worth 5, N/A removes its 5 from the maximum, and an empty or null rating adds 0 but
        // keeps its 5. For example, ratings 5, 3, N/A and empty give 8 out of 15, about 53.333,
        // shown as 53.33.
        int maxRating = 5 * QuestionsExpandableListAdapter.questionsArrayList.size();
        float currentRating = 0;
        for (int i = 0; i < QuestionsExpandableListAdapter.questionsArrayList.size(); i++) {
            if (QuestionsExpandableListAdapter.questionsArrayList.get(i).getRating() != null && !QuestionsExpandableListAdapter.questionsArrayList.get(i).getRating().equals("null") && !QuestionsExpandableListAdapter.questionsArrayList.get(i).getRating().equals("")) {
                if (QuestionsExpandableListAdapter.questionsArrayList.get(i).getRating().equals("N/A")) {
                    maxRating -= 5;
                } else {
                    currentRating += Float.parseFloat(QuestionsExpandableListAdapter.questionsArrayList.get(i).getRating());
                }
            }
        }

        float percentage = (currentRating / maxRating) * 100;
        Log.d("percentage", "" + percentage);
        BigDecimal bd;

        // A zero total is shown as 0 rather than a rounded 0.0; any other score is rounded half-up
        // to two decimals.
        if (currentRating != 0) {
            bd = BigDecimal.valueOf(percentage);
            double roundedDouble = bd.setScale(2, RoundingMode.HALF_UP).doubleValue();
            scoring.setText("" + roundedDouble);
            Log.d("morgan", "" + currentRating);
        } else {
            scoring.setText("0");
        }
        // The experience text comes from the unrounded percentage, not from the two-decimal value
        // shown.
        experience.setText(Utility.getExperience(percentage));

        Log.d("morgan", "" + currentRating);
        Log.d("morgan", "" + maxRating);
    }
}
