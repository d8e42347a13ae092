/*
 * Shows the score for one local assessment and, on submit, checks the stored answers and sends
 * them to the server. onCreateView reads the arguments and any saved remarks, then totals the
 * per-question ratings from departmentEntry into a percentage for the score and experience views.
 * A submit click saves the remarks, then checks flight details, ratings and low-rating remarks in
 * that order. It then fills one shared IFSSubmitParentDataModel from the assessment, flight, crew
 * and question tables and posts it as JSON through SubmitDataMediator. The server reply arrives in
 * processOutput, which records the returned ID locally and finishes the host activity.
 */
package com.dalnelio.cabincrewaudit.fragments;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dalnelio.cabincrewaudit.R;
import com.dalnelio.cabincrewaudit.activity.MainDrawerActivity;
import com.dalnelio.cabincrewaudit.application.CabinCrewAuditApp;
import com.dalnelio.cabincrewaudit.database.SharedPreferenceManager;
import com.dalnelio.cabincrewaudit.datamodel.CrewMembers;
import com.dalnelio.cabincrewaudit.datamodel.IFSSubmitParentDataModel;
import com.dalnelio.cabincrewaudit.datamodel.QuestionsParentDataModel;
import com.dalnelio.cabincrewaudit.datamodel.QuestionsResponseModel;
import com.dalnelio.cabincrewaudit.datamodel.SaveResponseDataModel;
import com.dalnelio.cabincrewaudit.listeners.OutputDelegateListener;
import com.dalnelio.cabincrewaudit.listeners.RemarksMandatoryListener;
import com.dalnelio.cabincrewaudit.mediators.SubmitDataMediator;
import com.dalnelio.cabincrewaudit.utils.Utility;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class SubmitFragment extends Fragment implements View.OnClickListener, OutputDelegateListener {

    /**
     * assessmentNo is the local key used in every query; assessmentId is filled from
     * assessmentEntry and is only logged.
     */
    long assessmentId, assessmentNo;
    String departmentName, auditorName, stationCode, level, dateTimeStamp;
    public static String TAG = "SubmitFragmentLog";
    EditText remarks;
    TextView score, experience;
    Button submitButton;
    QuestionsParentDataModel questionsParentDataModel;
    /**
     * Read from the arguments; when true the submit button is hidden, so the screen is view-only.
     */
    boolean isDataSubmitted;
    /**
     * The host activity, cast in onAttach; it is told when a low rating lacks a remark.
     */
    RemarksMandatoryListener remarksMandatoryListener;
    /**
     * Filled piece by piece by the fetch methods and serialized once in prepareIFSJsonRequest; its
     * values stay between submit attempts until the next attempt overwrites them.
     */
    IFSSubmitParentDataModel ifsSubmitModel = new IFSSubmitParentDataModel();
    ObjectMapper mapper = new ObjectMapper();
    /**
     * Running totals built by setExperience: points achieved, and the maximum possible at five per
     * question.
     */
    int totalAchieved = 0, totalExp = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_submit, container, false);
        // findViews must run first, because it loads questionsParentDataModel and assessmentNo,
        // which setExperience reads.
        findViews(view);
        setExperience();
        return view;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a MainDrawerActivity, or this cast throws ClassCastException.
        remarksMandatoryListener = (MainDrawerActivity) context;

    }

    /**
     * Example: 4 questions with one N/A gives totalExp 20 - 5 = 15; ratings 5, 4 and 3 give
     * totalAchieved 12, so 12 / 15 * 100 = 80.0.
     */
    private void setExperience() {
        // One query per audit section; rows whose sectionName is not in the section list never
        // count.
        for (int i = 0; i < questionsParentDataModel.getAuditSectionList().size(); i++) {
            // The section type is quoted and escaped by sqlEscapeString, while assessmentNo is a
            // long and goes in as a bare number.
            String sqlQuery = "SELECT * FROM " + "departmentEntry" + " WHERE " + "assessmentNo" +
                    " = " + assessmentNo + " AND " + "sectionName" + " = " + DatabaseUtils.sqlEscapeString(questionsParentDataModel.getAuditSectionList().get(i).getType());
            Cursor cursor = CabinCrewAuditApp.sqliteOpenDBHelper.executeRawQuery(sqlQuery);
            // Each question is worth 5 points; N/A questions are excluded from the maximum
            totalExp = totalExp + (5*cursor.getCount());
            if (cursor.moveToFirst()) {
                do {
                    // Column 1 holds the rating as text; null, empty and "N/A" add nothing to
                    // totalAchieved, but null and empty still count toward the maximum.
                    String rate = cursor.getString(1);
                    if (rate != null && rate.equals("N/A")) {
                        totalExp = totalExp - 5;
                    }
                    // Integer.parseInt needs a whole number, so a rating of "4" adds 4; text that
                    // is not an integer throws NumberFormatException.
                    if (cursor.getString(1) != null && !cursor.getString(1).equals("") && !rate.equals("N/A") && !rate.equals("null")) {
                        totalAchieved = totalAchieved + Integer.parseInt(cursor.getString(1));
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
            Log.d("TotalExperience", totalAchieved + "");
        }

        Log.d("totalAcheived", totalAchieved + "");
        Log.d("totalAcheived", totalExp + "");
        // Float, so the division is not integer division; 11 / 15 * 100 gives 73.333.
        float experiencePercent = (float) totalAchieved / totalExp * 100;

        // When nothing was achieved the score view keeps its layout text; with no rows at all
        // totalExp is 0, and 0f / 0 gives NaN, which is still passed to Utility.getExperience.
        if (totalAchieved != 0) {
            BigDecimal myScore = BigDecimal.valueOf(experiencePercent);
            // Two decimals, rounded half up: 73.333336f becomes 73.33 and 66.666664f becomes
            // 66.67.
            myScore = myScore.setScale(2, RoundingMode.HALF_UP);
            score.setText(myScore.doubleValue()+"");
        }
        experience.setText(Utility.getExperience(experiencePercent));
    }

    /**
     * Null ratings, null remarks and the ratings "5" and "N/A" never fail this check; the first
     * failing row ends the whole scan.
     */
    private boolean validateData() {
        for (int i = 0; i < questionsParentDataModel.getAuditSectionList().size(); i++) {
            String sqlQuery = "SELECT * FROM " + "departmentEntry" + " WHERE " + "assessmentNo" +
                    " = " + assessmentNo + " AND " + "sectionName" + " = " + DatabaseUtils.sqlEscapeString(questionsParentDataModel.getAuditSectionList().get(i).getType());
            Cursor cursor = CabinCrewAuditApp.sqliteOpenDBHelper.executeRawQuery(sqlQuery);
            if (cursor.moveToFirst()) {
                do {
                    // Columns by position: 0 question, 1 rating, 2 remark, 3 section name, 5 row
                    // id, the same layout fetchQuestionData reads.
                    String question = cursor.getString(0);
                    String rating = cursor.getString(1);
                    String remark = cursor.getString(2);
                    String sectionName = cursor.getString(3);
                    long id = cursor.getInt(5);
                    Log.d(TAG, " validate " + question + " " + rating + " " + remark + " " + sectionName + " " + id);
                    // Ratings from 0 to 4 require a remark
                    if (rating != null && remark != null) {
                        if (rating.equals("0") && remark.length() <= 0 ||
                                rating.equals("1") && remark.length() <= 0 ||
                                rating.equals("2") && remark.length() <= 0 ||
                                rating.equals("3") && remark.length() <= 0 ||
                                rating.equals("4") && remark.length() <= 0) {
                            // Closed here because returning skips the close after the loop.
                            cursor.close();
                            return false;

                        }
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return true;
    }


    /**
     * Needs an arguments bundle with questionsParcelData, assessmentNoIntent and
     * isDataSubmittedIntent; if getArguments() returns null, the first get call throws
     * NullPointerException.
     */
    private void findViews(View rootView) {
        remarks = rootView.findViewById(R.id.addRemarksEditText);
        score = rootView.findViewById(R.id.score);
        experience = rootView.findViewById(R.id.experience);
        submitButton = rootView.findViewById(R.id.submit_button);
        submitButton.setOnClickListener(this);
        questionsParentDataModel = getArguments().getParcelable("questionsParcelData");
        assessmentNo = getArguments().getLong("assessmentNoIntent");
        isDataSubmitted = getArguments().getBoolean("isDataSubmittedIntent");
        if (isDataSubmitted) {
            submitButton.setVisibility(View.GONE);
        }
        // Reloads remarks stored on an earlier visit, so text saved before a failed submit
        // reappears.
        boolean isRemarksSaved = CabinCrewAuditApp.sqliteOpenDBHelper.isRemarksSaved(assessmentNo);
        if (isRemarksSaved) {
            String sqlQuery = "SELECT " + "auditorRemarks" + " FROM " + "auditorRemarksEntry" + " WHERE " + "assessmentNo" + " = " + assessmentNo;
            Cursor cursor = CabinCrewAuditApp.sqliteOpenDBHelper.executeRawQuery(sqlQuery);
            cursor.moveToFirst();
            remarks.setText(cursor.getString(0));
            cursor.close();
        }
    }

    @Override
    public void onClick(View view) {
        // The checks stop at the first failure, each with its own alert: non-blank remarks, saved
        // flight details, every rating filled, then remarks for low ratings. Only after all of
        // them pass is data submitted.
        switch (view.getId()) {
            case R.id.submit_button:
                if (isNotEmpty(remarks)) {
                    // Remarks are stored before the other checks, so they persist even when a
                    // later check fails.
                    saveRemarks();
                    if (validateFlightDetails()) {
                        if (isAllDataFilled()) {
                            if (validateData()) {
                                submitData();
                            } else {
                                showRemarksDialog();
                            }
                        } else {
                            Utility.createAlert(getActivity(), "", getActivity().getString(R.string.ratings_mandatory), false);
                        }


                    } else {
                        Utility.createAlert(getActivity(), "", getActivity().getString(R.string.flight_details_validation), false);
                    }
                } else {
                    Utility.createAlert(getActivity(), "", getActivity().getString(R.string.auditor_remarks), false);
                }

        }
    }

    /**
     * True only when flight details for this assessmentNo have been saved.
     */
    private boolean validateFlightDetails() {
        boolean isFlightDataSaved = CabinCrewAuditApp.sqliteOpenDBHelper.isFlightDataSaved(assessmentNo);
        if (!isFlightDataSaved) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Not cancelable, so OK is the only way out; it calls remarksNotFilled on the host activity.
     */
    private void showRemarksDialog() {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("");
        builder.setCancelable(false);
        builder.setMessage(getActivity().getString(R.string.remarks_mandatory));
        builder.setPositiveButton(getString(R.string.global_str_ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        remarksMandatoryListener.remarksNotFilled();
                    }
                });
        builder.show();
    }

    /**
     * fetchIFSAssessmentData copies the score view's text, which setExperience set in
     * onCreateView. prepareIFSJsonRequest comes last so the JSON holds every part the fetches
     * filled.
     */
    private void submitData() {
        Log.d("submitAssessment", " " + assessmentNo);
        boolean isAssessmentSaved = CabinCrewAuditApp.sqliteOpenDBHelper.isAssessmentSaved(assessmentNo);
        if (isAssessmentSaved) {
            fetchIFSAssessmentData();
            fetchFlightDetails();
            fetchCrewList();
            fetchQuestionData();
            prepareIFSJsonRequest();
        } else {
            Toast.makeText(getActivity(), "assessment not saved", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Inserts when no remarks row exists for this assessment and updates it otherwise, so this
     * method never adds a second row for the same assessmentNo.
     */
    private void saveRemarks() {
        boolean isResultSaved = CabinCrewAuditApp.sqliteOpenDBHelper.isRemarksSaved(assessmentNo);
        if (!isResultSaved) {
            String table = "auditorRemarksEntry";
            ContentValues data = new ContentValues();
            data.put("auditorRemarks", remarks.getText().toString());
            data.put("assessmentNo", assessmentNo);
            CabinCrewAuditApp.sqliteOpenDBHelper.insertValues(data, table);
        } else {
            // Single quotes are doubled so the remarks stay a SQL string literal
            String sqlQuery = "UPDATE " + "auditorRemarksEntry" + " SET " + "auditorRemarks" + " = " + "'" + remarks.getText().toString().replace("'", "''") + "'";
            sqlQuery = sqlQuery + " WHERE " + "assessmentNo" + " = " + assessmentNo;
            CabinCrewAuditApp.sqliteOpenDBHelper.executeQuery(sqlQuery);
        }

    }

    /**
     * Remarks are read from the text box again, so the JSON carries the same text saveRemarks just
     * stored.
     */
    private void prepareIFSJsonRequest() {
        ifsSubmitModel.setAuditorRemarks(remarks.getText().toString());
        try {
            String json = mapper.writeValueAsString(ifsSubmitModel);
            logLargeString(json);
            // The token comes from shared preferences, defaulting to an empty string; this
            // fragment is passed as the listener that receives processOutput, and the mediator
            // object itself is not kept.
            new SubmitDataMediator(getActivity(), json, SharedPreferenceManager.getAppPreference(getActivity(), "token", ""), this);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Columns 0 to 2 are the id, auditor name and timestamp; if several rows match, the last row's
     * values remain.
     */
    private void fetchIFSAssessmentData() {
        String table = "assessmentEntry";
        String sqlQuery = "SELECT * FROM " + table + " WHERE " + "assessmentNo" +
                " = " + assessmentNo;
        Cursor cursor = CabinCrewAuditApp.sqliteOpenDBHelper.executeRawQuery(sqlQuery);

        if (cursor.moveToFirst()) {

            do {
                assessmentId = cursor.getInt(0);
                auditorName = cursor.getString(1);
                dateTimeStamp = cursor.getString(2);
                ifsSubmitModel.setAuditor(auditorName);
                // The input and output patterns are identical here.
                ifsSubmitModel.setDate(Utility.convertDateFormat(dateTimeStamp, "dd-MMM-yyyy HH:mm:ss", "dd-MMM-yyyy HH:mm:ss"));
                // Overall experience is the rounded percentage as shown on screen, as text.
                ifsSubmitModel.setOverallExp(score.getText().toString());
                Log.d(TAG, " " + assessmentId + " " + departmentName + " " + auditorName + " " + stationCode + " " + level + " " + dateTimeStamp);
            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    private void fetchFlightDetails() {
        String sqlQuery = "SELECT * FROM " + "flightEntry" + " WHERE " + "assessmentNo" +
                " = " + assessmentNo;
        Cursor cursor = CabinCrewAuditApp.sqliteOpenDBHelper.executeRawQuery(sqlQuery);

        // Only the first matching row is used, and column 6 is not read.
        if (cursor.moveToFirst()) {
            String flightDate = cursor.getString(0);
            String flightNo = cursor.getString(1);
            String departureStation = cursor.getString(2);
            String aircraftType = cursor.getString(3);
            String aircraftRegistration = cursor.getString(4);
            String arrivalStation = cursor.getString(5);
            // Flight date goes from day-month-year to month-day-year order.
            ifsSubmitModel.setFlightDate(Utility.convertDateFormat(flightDate, "dd-MM-yyyy", "MM-dd-yyyy"));
            ifsSubmitModel.setFlightNo(flightNo);
            ifsSubmitModel.setDepartureStation(departureStation);
            ifsSubmitModel.setArrivalStation(arrivalStation);
            ifsSubmitModel.setAircraftType(aircraftType);
            ifsSubmitModel.setAircraftRegistration(aircraftRegistration);
            // Columns 7 to 12 map in order to crew complement, STD, STA, block time, passenger
            // load and seat number.
            ifsSubmitModel.setCrewCompliment(cursor.getString(7));
            ifsSubmitModel.setSTD(cursor.getString(8));
            ifsSubmitModel.setSTA(cursor.getString(9));
            ifsSubmitModel.setBlockTime(cursor.getString(10));
            ifsSubmitModel.setPaxLoad(cursor.getString(11));
            ifsSubmitModel.setSeatNo(cursor.getString(12));
            Log.d(TAG, " " + flightDate + " " + flightNo + " " + departureStation + " " + aircraftType + " " + aircraftRegistration + " " + arrivalStation + " " + assessmentNo);
        }
        cursor.close();
    }

    /**
     * Builds one CrewMembers per crewEntry row, mapping column 2 through Utility.getCrewPosition.
     */
    private void fetchCrewList() {
        List<CrewMembers> crewMembersList = new ArrayList<>();
        String sqlQuery = "SELECT * FROM " + "crewEntry" + " WHERE " + "assessmentNo" +
                " = " + assessmentNo;
        Cursor cursor = CabinCrewAuditApp.sqliteOpenDBHelper.executeRawQuery(sqlQuery);
        String crewBase = "";
        if (cursor.moveToFirst()) {
            do {
                CrewMembers crewMembers = new CrewMembers();
                crewMembers.setName(cursor.getString(0));
                crewMembers.setCrewBase(cursor.getString(1));
                crewMembers.setPosition(Utility.getCrewPosition(cursor.getString(2)));
                crewMembersList.add(crewMembers);
                // crewBase ends up as the last row's base, or an empty string when there are no
                // crew rows.
                crewBase = cursor.getString(1);
            } while (cursor.moveToNext());
        }
        cursor.close();
        ifsSubmitModel.setStaffList(crewMembersList);
        ifsSubmitModel.setCrewBase(crewBase);
    }

    /**
     * Collects every stored answer into the list sent to the server, section by section in the
     * order of the audit section list.
     */
    private void fetchQuestionData() {
        List<QuestionsResponseModel> questionsResponseModelList = new ArrayList<>();
        for (int i = 0; i < questionsParentDataModel.getAuditSectionList().size(); i++) {
            String sqlQuery = "SELECT * FROM " + "departmentEntry" + " WHERE " + "assessmentNo" +
                    " = " + assessmentNo + " AND " + "sectionName" + " = " + DatabaseUtils.sqlEscapeString(questionsParentDataModel.getAuditSectionList().get(i).getType());
            Cursor cursor = CabinCrewAuditApp.sqliteOpenDBHelper.executeRawQuery(sqlQuery);
            if (cursor.moveToFirst()) {
                do {
                    QuestionsResponseModel questionsResponseModel = new QuestionsResponseModel();
                    String question = cursor.getString(0);
                    String rating = cursor.getString(1);
                    String remark = cursor.getString(2);
                    String sectionName = cursor.getString(3);
                    String experience = cursor.getString(4);
                    long id = cursor.getInt(5);
                    questionsResponseModel.setQuestion(question);
                    // A null rating and "0.0" both leave the rating unset in the model. Any other
                    // value keeps the text before its first dot, so "4.0" becomes "4" and "N/A"
                    // stays "N/A".
                    if (rating != null) {
                        if (!rating.equals("0.0")) {
                            questionsResponseModel.setRating(rating.split("\\.")[0]);
                        }
                    }
                    questionsResponseModel.setRemarks(remark);
                    questionsResponseModel.setExperience(experience);
                    questionsResponseModel.setSectionName(sectionName);

                    questionsResponseModelList.add(questionsResponseModel);
                    Log.d(TAG, " " + question + " " + rating + " " + remark + " " + sectionName + " " + id);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        ifsSubmitModel.setQuestionsResponseModelList(questionsResponseModelList);
    }


    /**
     * Called by SubmitDataMediator with the server reply, which must be a SaveResponseDataModel or
     * the cast throws; getData() is the assessment ID shown and then stored.
     */
    @Override
    public void processOutput(Object saveObj) {
        final SaveResponseDataModel saveResponseDataModel = (SaveResponseDataModel) saveObj;
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("");
        builder.setCancelable(false);
        builder.setMessage("Data submitted successfully\n\nAssessment ID is : " + saveResponseDataModel.getData());
        builder.setPositiveButton(getActivity().getString(R.string.global_str_ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The server ID is stored before the activity finishes, so the local
                        // assessment stays linked to it.
                        updateStatus(saveResponseDataModel.getData());
                        getActivity().finish();
                    }
                });
        builder.show();

    }

    /**
     * submittedAssessmentNo is the ID returned by the server; the field assessmentNo is the local
     * key it is linked to.
     */
    private void updateStatus(String submittedAssessmentNo) {
        ContentValues data = new ContentValues();
        data.put("assessmentNo", assessmentNo);
        data.put("submittedAssessment", submittedAssessmentNo);
        CabinCrewAuditApp.sqliteOpenDBHelper.insertValues(data, "submittedAssessmentsEntry");
    }

    /**
     * Fails at the first null, empty or "null" rating (the text QuestionsFragment.updateData
     * writes for an unrated question). A section with no stored rows passes.
     */
    private boolean isAllDataFilled() {
        for (int i = 0; i < questionsParentDataModel.getAuditSectionList().size(); i++) {
            String sqlQuery = "SELECT * FROM " + "departmentEntry" + " WHERE " + "assessmentNo" +
                    " = " + assessmentNo + " AND " + "sectionName" + " = " + DatabaseUtils.sqlEscapeString(questionsParentDataModel.getAuditSectionList().get(i).getType());
            Cursor cursor = CabinCrewAuditApp.sqliteOpenDBHelper.executeRawQuery(sqlQuery);
            if (cursor.moveToFirst()) {
                do {

                    String rating = cursor.getString(1);

                    Log.d(TAG, " Remarks" + rating);
                    if (rating == null) {
                        cursor.close();
                        return false;
                    } else if (rating.equals("") || rating.equals("null")) {
                        cursor.close();
                        return false;
                    }

                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return true;
    }

    /**
     * Logs text in pieces of at most 3000 characters by recursing on the remainder: 7000
     * characters give entries of 3000, 3000 and 1000.
     */
    public void logLargeString(String text) {
        if (text.length() > 3000) {
            Log.d(TAG, text.substring(0, 3000));
            logLargeString(text.substring(3000));
        } else {
            Log.d(TAG, text);
        }
    }

    /**
     * Whitespace-only text counts as empty because it is trimmed first.
     */
    public boolean isNotEmpty(EditText etText) {
        return etText.getText().toString().trim().length() != 0;
    }
}
