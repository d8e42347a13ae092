/*
 * Shows the per-crew observation screen for one saved audit, scoring each crew member by category
 * and letting the auditor add remarks before submitting. On create, the assessment's stored JSON
 * is read from the local tableData table off the main thread. It is then tallied into per-category
 * counts, per-category percentages and per-crew No counts, which drive the star rows built in
 * setCrewView. The crew list, the inflated rows in viewContainer and the CrewObservationModel
 * entries in mCrewModel share index positions, and the remark-copying methods rely on that.
 * Submitting saves a local draft and posts it through SubmitDataMediator, whose result reaches
 * processOutput; going back or submitting offline instead updates the local row and posts the
 * model on the EventBus.
 */
package com.dalnelio.cabincrewaudit.activity;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.dalnelio.cabincrewaudit.R;
import com.dalnelio.cabincrewaudit.application.CabinCrewAuditApp;
import com.dalnelio.cabincrewaudit.database.SharedPreferenceManager;
import com.dalnelio.cabincrewaudit.datamodel.BaseControllerPropertiesModel;
import com.dalnelio.cabincrewaudit.datamodel.CalculationModel;
import com.dalnelio.cabincrewaudit.datamodel.CrewMembers;
import com.dalnelio.cabincrewaudit.datamodel.CrewObservationModel;
import com.dalnelio.cabincrewaudit.datamodel.CrewRatingModel;
import com.dalnelio.cabincrewaudit.datamodel.MessageEvent;
import com.dalnelio.cabincrewaudit.datamodel.QuestionsResponseModel;
import com.dalnelio.cabincrewaudit.datamodel.SaveResponseDataModel;
import com.dalnelio.cabincrewaudit.datamodel.SubmitDataModel;
import com.dalnelio.cabincrewaudit.listeners.OutputDelegateListener;
import com.dalnelio.cabincrewaudit.mediators.AbstractVolleyMediator;
import com.dalnelio.cabincrewaudit.mediators.SubmitDataMediator;
import com.dalnelio.cabincrewaudit.ui.NotificationDialoguePopUp;
import com.dalnelio.cabincrewaudit.utils.BackgroundThread;
import com.dalnelio.cabincrewaudit.utils.BaseActivityTypeEnum;
import com.dalnelio.cabincrewaudit.utils.Utility;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ObservationActivity extends BaseActivity implements View.OnClickListener,
        OutputDelegateListener {
    LinearLayout liContainer;
    Button submit_btn;
    private ImageButton summary_icon;
    /**
     * Flight departure time, taken from the model only after a submit succeeds and written into
     * the flightStd column.
     */
    String std = "";
    /**
     * Crew from the stored model; position i here matches position i in viewContainer and
     * mCrewModel.
     */
    List<CrewMembers> crewList = new ArrayList<>();
    /**
     * Expanded detail panels, tracked so that opening one row's panel collapses the one opened
     * before it.
     */
    private ArrayList<View> ghostViewContainer = new ArrayList<>();
    /**
     * Distinct categories in the order they first appear in the audit responses; this order sets
     * the rating rows under each crew member.
     */
    List<String> mCategoryList = new ArrayList<>();
    private ArrayList<View> viewContainer = new ArrayList<>();
    /**
     * One entry per crew row holding that member's category star ratings; remarks are copied in
     * from the EditTexts just before each save.
     */
    private ArrayList<CrewObservationModel> mCrewModel = new ArrayList<>();
    /**
     * Per-category tallies of total, Yes, No and NA answers plus each crew member's No count,
     * keyed by category name.
     */
    HashMap<String, CalculationModel> mCalculationHashMap = new HashMap<>();
    /**
     * Category name to its Yes percentage stored as text, e.g. "75.0".
     */
    HashMap<String, String> mSectionHashMap = new HashMap<>();
    List<QuestionsResponseModel> auditResponses;
    SubmitDataModel ifsSubmitModel;
    long assessmentNo;
    /**
     * Written on the background thread in parseData and read in its onComplete callback.
     */
    String dataFromDB = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_observation);

        // Views must be bound before parseData, since its completion step adds rows to
        // liContainer.
        findViewById();
        parseData();
    }

    @Override
    protected void findViewById() {
        super.findViewById();
        liContainer = findViewById(R.id.li_container);
        submit_btn = findViewById(R.id.submit_btn);
        summary_icon = findViewById(R.id.summary_icon);
        submit_btn.setOnClickListener(this);
        summary_icon.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();
        if (id == R.id.submit_btn) {
            // Remarks are required for every crew member before any save or submit.
            if (this.checkIfRemarksAreFilled()) {
                if (Utility.isNetworkAvailable(this)) {
                    callApiToSaveData();
                } else {
                    // Offline, only the existing local row is updated; the OK button opens the
                    // assessments list without finishing this screen.
                    updateUserDataInLocalStorage();
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                    alertDialog.setTitle("");
                    alertDialog.setCancelable(false);
                    alertDialog.setMessage("All Data successfully saved offline");
                    alertDialog.setPositiveButton(this.getString(R.string.global_str_ok), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Intent assessment = new Intent(ObservationActivity.this, AssessmentsActivity.class);
                            ObservationActivity.this.startActivity(assessment);
                        }
                    });
                    alertDialog.show();
                }
            } else {
                Utility.createAlert(this, "Data missing", "Please enter remarks", false);
            }
        } else if (id == R.id.summary_icon) {
            this.showSummaryPopup();
        }
    }

    /**
     * Handles the server reply for the submission started in callApiToSaveData. The local row for
     * this assessment is rebuilt as submitted, storing the id the server returned, and the auditor
     * is then sent back to the assessments list.
     */
    @Override
    public void processOutput(Object output) {
        SaveResponseDataModel saveResponse = (SaveResponseDataModel) output;
        if (CabinCrewAuditApp.sqliteOpenDBHelper != null) {
            String data = new Gson().toJson(ifsSubmitModel);
            this.std = ifsSubmitModel.getSTD();
            ContentValues values = new ContentValues();
            values.put("assessmentNo", assessmentNo);
            values.put("isSubmitted", "true");
            values.put("flightStd", std);
            values.put("dateTime", Utility.getCurrentDate("dd-MMM-yyyy HH:mm:ss"));
            values.put("submittedAssessment", saveResponse.getData());
            values.put("data", data);

            String userName = SharedPreferenceManager.getAppPreference(this, "user_name", "");
            values.put("auditorName", userName.trim());

            // Deleting before inserting keeps a single row per assessment number and replaces the
            // draft row written during callApiToSaveData.
            CabinCrewAuditApp.sqliteOpenDBHelper.deleteWhere("tableData", "assessmentNo = " + (this.assessmentNo));

            CabinCrewAuditApp.sqliteOpenDBHelper.insertValues(values, "tableData");
        }
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("");
        alertDialog.setCancelable(false);
        alertDialog.setMessage("Data submitted successfully" + "\n\n" + "Assessment ID is : " + saveResponse.getData());
        alertDialog.setPositiveButton(this.getString(R.string.global_str_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                BaseControllerPropertiesModel objBaseControllerPropertiesModel = new BaseControllerPropertiesModel();
                objBaseControllerPropertiesModel.setScreenTitle("Assessments");
                objBaseControllerPropertiesModel.setClearTask(true);
                objBaseControllerPropertiesModel.setScreenType(BaseActivityTypeEnum.DEFAULT);
                // The assessments screen is pushed with the clear-task flag set, and this screen
                // is then popped.
                AbstractVolleyMediator.pushScreen(ObservationActivity.this, AssessmentsActivity.class, objBaseControllerPropertiesModel, null);
                AbstractVolleyMediator.popScreen(ObservationActivity.this);
            }
        });
        alertDialog.show();
    }

    /**
     * Loads the stored submission for the assessment number passed in the intent and, once it is
     * loaded, derives every tally the screen shows. The query runs on a BackgroundThread; all
     * parsing and view building happen in onComplete.
     */
    private void parseData() {

        Bundle assessBundle = this.getIntent().getExtras();

        // Extras must be present; this number keys the read here and every later local write.
        this.assessmentNo = assessBundle.getLong("assessmentNoIntent");
        final String userName = SharedPreferenceManager.getAppPreference(this, "user_name", "");
        new BackgroundThread() {

            @Override
            public void onBackground() {
                // The auditor name goes through DatabaseUtils.sqlEscapeString so a quote in it
                // cannot break the query; the assessment number is a long and is concatenated
                // directly.
                String query = "SELECT * FROM tableData WHERE assessmentNo = " + assessmentNo + " AND auditorName = " + DatabaseUtils.sqlEscapeString(userName.trim());
                Cursor cursor = CabinCrewAuditApp.sqliteOpenDBHelper.executeRawQuery(query);

                // Column 1 is read as the JSON payload; if several rows match, the last one read
                // wins.
                if (cursor.moveToFirst()) {
                    do {
                        Log.i("DaTA", cursor.getString(1));
                        dataFromDB = cursor.getString(1);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }

            @Override
            public void onComplete() {

                // Without the CompleteData extra, no model is parsed, no toolbar title is set and
                // no crew rows are built.
                if (ObservationActivity.this.getIntent().hasExtra("CompleteData")) {
                    ifsSubmitModel = new Gson().fromJson(dataFromDB, SubmitDataModel.class);
                    crewList = ifsSubmitModel.getStaff();
                    auditResponses = ifsSubmitModel.getAudit();


                    List<CalculationModel.CrewData> mCrewList = new ArrayList<>();
                    if (crewList != null) {
                        for (int i = 0; i < crewList.size(); i++) {
                            CalculationModel.CrewData mCrewData = new CalculationModel.CrewData();
                            mCrewData.setmCrewName(crewList.get(i).getName());
                            mCrewData.setmCrewId(crewList.get(i).getCode());
                            mCrewList.add(mCrewData);
                        }
                    }


                    // First pass: count total, Yes, No and NA answers per category, comparing
                    // ratings case-insensitively; any other rating raises only the total. Example:
                    // answers Yes, Yes, No, NA leave total 4, Yes 2, No 1, NA 1.
                    if (auditResponses != null && auditResponses.size() > 0) {

                        for (int i = 0; i < auditResponses.size(); i++) {
                            String categoryType = auditResponses.get(i).getCategory();
                            if (!mCategoryList.contains(categoryType)) {
                                mCategoryList.add(categoryType);
                            }

                            CalculationModel mCalculation = new CalculationModel();
                            if (!mCalculationHashMap.containsKey(categoryType)) {
                                mCalculationHashMap.put(categoryType, mCalculation);
                            }

                            CalculationModel mCalculationModel = mCalculationHashMap.get(categoryType);
                            mCalculationModel.setmCategoryName(categoryType);

                            List<CalculationModel.CrewData> mCrewData = new ArrayList<>();
                            if (crewList != null) {
                                for (int j = 0; j < crewList.size(); j++) {
                                    CalculationModel.CrewData mCrewDataTemp = new CalculationModel.CrewData();
                                    mCrewDataTemp.setmCrewName(crewList.get(j).getName());
                                    mCrewDataTemp.setmCrewId(crewList.get(j).getCode());
                                    mCrewData.add(mCrewDataTemp);
                                }
                            }

                            // Each response in the category replaces the crew list with a fresh
                            // one whose No counts start at zero; per-crew counting waits for the
                            // next pass, after this list is final.
                            mCalculationModel.setmCrewData(mCrewData);

                            int questions = mCalculationModel.getTotalQuestions();
                            int yesQuestions = mCalculationModel.getTotalYesQuestions();
                            int noQuestions = mCalculationModel.getTotalNoQuestions();
                            int naQuestions = mCalculationModel.getTotalNAQuestions();


                            //Total
                            questions++;


                            //Getting rating from object
                            String rating = auditResponses.get(i).getRating();
                            if (rating.equalsIgnoreCase("Yes")) {
                                yesQuestions++;
                            } else if (rating.equalsIgnoreCase("No")) {
                                noQuestions++;
                            } else if (rating.equalsIgnoreCase("Na")) {
                                naQuestions++;
                            }

                            mCalculationModel.setTotalQuestions(questions);
                            mCalculationModel.setTotalYesQuestions(yesQuestions);
                            mCalculationModel.setTotalNoQuestions(noQuestions);
                            mCalculationModel.setTotalNAQuestions(naQuestions);
                            mCalculationHashMap.put(categoryType, mCalculationModel);
                        }
                        Log.i("Category", mCategoryList.toString());
                    }

                    // Second pass: for each No answer, every comma-separated crew id gains one No
                    // in that category, matched case-insensitively. Example: ids "A1,B2" raise
                    // both members by one. Ids are not trimmed, so a space after a comma keeps
                    // that id from matching, and ids not in the crew list are ignored.
                    if (auditResponses != null && auditResponses.size() > 0) {
                        for (int i = 0; i < auditResponses.size(); i++) {
                            String categoryType = auditResponses.get(i).getCategory();
                            CalculationModel mCalculationModel = mCalculationHashMap.get(categoryType);

                            List<CalculationModel.CrewData> mCrewData = mCalculationModel.getmCrewData();
                            String rating = auditResponses.get(i).getRating();
                            String mCrewId = auditResponses.get(i).getCrewIds();

                            if (rating.equalsIgnoreCase("No") && !TextUtils.isEmpty(mCrewId)) {
                                Log.i("NODATA", "mCrewId" + mCrewId);
                                Log.i("NODATA : Array", new Gson().toJson(mCalculationModel.getmCrewData()));
                                List<String> items = Arrays.asList(mCrewId.split(","));
                                for (String crewId : items) {
                                    for (int j = 0; j < mCrewData.size(); j++) {
                                        CalculationModel.CrewData mCrewDataTemp = mCrewData.get(j);
                                        if (mCrewData.get(j).getmCrewId().equalsIgnoreCase(crewId)) {
                                            int noQues = mCrewDataTemp.getmNoQuestion();
                                            noQues = noQues + 1;
                                            mCrewDataTemp.setmNoQuestion(noQues);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Third pass, once per category: Yes share of the answers that are not NA.
                    // Example: total 10, NA 2, Yes 6 gives 6 * 100 / 8 = 75.0. The division only
                    // runs when Yes is above 0, and since Yes answers are never NA, total is then
                    // at least the Yes count and above zero.
                    if (auditResponses != null && auditResponses.size() > 0) {
                        for (int i = 0; i < auditResponses.size(); i++) {
                            String categoryType = auditResponses.get(i).getCategory();
                            if (!mSectionHashMap.containsKey(categoryType)) {
                                CalculationModel mCalculationModel = mCalculationHashMap.get(categoryType);
                                int total = mCalculationModel.getTotalQuestions() - mCalculationModel.getTotalNAQuestions();
                                int totalYes = mCalculationModel.getTotalYesQuestions();
                                int totalNo = mCalculationModel.getTotalNoQuestions();
                                float avgCategoryValue = 0;
                                if (totalYes > 0) {
                                    avgCategoryValue = (float) (totalYes * 100) / total;
                                }
                                Log.i("categoryType: ", categoryType + " : " + avgCategoryValue);

                                try {
                                    // Rounds to two decimals through text; String.format follows
                                    // the default locale, and if the text does not parse back, the
                                    // exception is swallowed and the unrounded value is kept.
                                    String formatted = String.format("%.2f", avgCategoryValue);
                                    float categoryFormatted = Float.parseFloat(formatted);
                                    Log.i("categoryFormatted ", categoryType + " : " + categoryFormatted);
                                    avgCategoryValue = categoryFormatted;
                                } catch (Exception e) {

                                }
                                mSectionHashMap.put(categoryType, avgCategoryValue + "");
                            }
                        }
                    }

                    // Copies each category's percentage onto every response in that category as
                    // its experience value, rounded half-up to two places, e.g. 66.666 becomes
                    // 66.67; if the text does not parse, it is stored as is.
                    if (mSectionHashMap != null && mSectionHashMap.size() > 0 && ifsSubmitModel != null) {
                        List<QuestionsResponseModel> mAudit = ifsSubmitModel.getAudit();
                        if (mAudit != null && mAudit.size() > 0) {
                            for (int i = 0; i < mAudit.size(); i++) {

                                String sectionExperience = mSectionHashMap.get(ifsSubmitModel.getAudit().get(i).category);
                                try {
                                    Double sectionExperienceDouble = new Double(sectionExperience);
                                    Double value = BigDecimal.valueOf(sectionExperienceDouble).setScale(2, RoundingMode.HALF_UP).doubleValue();
                                    ifsSubmitModel.getAudit().get(i).setExperience(value + "");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ifsSubmitModel.getAudit().get(i).setExperience(sectionExperience);
                                }
                            }

                        }
                    }

                    // The toolbar and crew rows are built only after all tallies exist, since
                    // setCrewView reads mCategoryList and mCalculationHashMap.
                    initiateToolbar("Observation");
                    setCrewView();
                }
            }
        }.execute();

    }

    /**
     * Builds one expandable row per crew member, restores saved remarks and fills a star row for
     * each category from that member's No count. Each row is appended to viewContainer, and a
     * matching CrewObservationModel to mCrewModel, in crew order.
     */
    private void setCrewView() {
        if (crewList != null) {
            List<CrewObservationModel> mCrewSavedData = ifsSubmitModel.getCrewObservation();
            for (int i = 0; i < crewList.size(); i++) {
                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                View rowView = inflater.inflate(R.layout.crew_observation_row, null);
                RelativeLayout parentLayout = rowView.findViewById(R.id.parent_layout);
                TextView question = rowView.findViewById(R.id.question);
                ImageView arrowIcon = rowView.findViewById(R.id.arrowIcon);
                LinearLayout ghostView = rowView.findViewById(R.id.ghost_view);
                LinearLayout mCrewContainer = rowView.findViewById(R.id.li_crew_observation_container);
                EditText remarks = rowView.findViewById(R.id.remarks);

                // Saved remarks are matched to crew by position; if the saved list is shorter, the
                // exception is caught and that row starts blank.
                try {
                    if (mCrewSavedData != null && mCrewSavedData.size() > 0) {
                        String mRemarks = mCrewSavedData.get(i).getRemarks();
                        if (!TextUtils.isEmpty(mRemarks)) {
                            remarks.setText("" + mRemarks);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                question.setText(crewList.get(i).getSection() + " : " + crewList.get(i).getName());
                // The row index tag lets the click handler tell this panel apart from other
                // expanded ones.
                ghostView.setTag(i);

                ArrayList<CrewRatingModel> mCrewRatingModel = new ArrayList<>();
                Log.i("mCalculationHashMap", new Gson().toJson(mCalculationHashMap));
                if (mCategoryList != null && mCategoryList.size() > 0) {
                    for (int j = 0; j < mCategoryList.size(); j++) {
                        View childView = inflater.inflate(R.layout.item_crew_observation, null);
                        TextView category = childView.findViewById(R.id.category_name);
                        ImageView rating_2 = childView.findViewById(R.id.rating_2_star);
                        ImageView rating_3 = childView.findViewById(R.id.rating_3_star);
                        ImageView rating_4 = childView.findViewById(R.id.rating_4_star);

                        String categoryType = "" + mCategoryList.get(j);
                        category.setText(categoryType);
                        mCrewContainer.addView(childView);

                        CrewRatingModel mModel = new CrewRatingModel();
                        mModel.setSectionName(categoryType);
                        mCrewRatingModel.add(mModel);

                        // Every category in mCategoryList has an entry here, since both are filled
                        // in the same first pass in parseData.
                        CalculationModel mCalculation = mCalculationHashMap.get(categoryType);
                        int mQuestions = mCalculation.getTotalQuestions();

                        List<CalculationModel.CrewData> mCrewData = mCalculation.getmCrewData();
                        int totalNoQuestions = 0;
                        int totalYesQuestions = 0;
                        if (mCrewData != null) {
                            for (int k = 0; k < mCrewData.size(); k++) {
                                String mCrewId = mCrewData.get(k).getmCrewId();
                                // The crew member is matched by code, case-insensitively; with no
                                // match, their No count stays 0 and they score the full category
                                // total.
                                if (mCrewId.equalsIgnoreCase(crewList.get(i).getCode())) {
                                    totalNoQuestions = mCrewData.get(k).getmNoQuestion();
                                }
                            }
                        }

                        // A member's Yes count is the category total minus their No count, so NA
                        // answers count as passed here, unlike the category percentage. Example: 8
                        // answers with 3 No gives 5 * 100 / 8 = 62.5, the 3-star band. mQuestions
                        // is at least 1 because a category exists only once a response named it; a
                        // negative difference leaves avgValue at its starting 100.
                        totalYesQuestions = mQuestions - totalNoQuestions;

                        double avgValue = 100;
                        if (totalYesQuestions >= 0)
                            avgValue = (float) (totalYesQuestions * 100) / mQuestions;

                        // Star rating: all questions passed or >= 75% gives 4 stars, then 3/2/1 per 25% band
                        if (totalYesQuestions == mQuestions) {
                            rating_2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.star_filled));
                            rating_3.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.star_filled));
                            rating_4.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.star_filled));
                            mModel.setSectionRating("4");

                        } else if (avgValue < 25) {
                            mModel.setSectionRating("1");
                        } else if (avgValue < 50) {
                            rating_2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.star_filled));
                            mModel.setSectionRating("2");
                        } else if (avgValue < 75) {
                            rating_2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.star_filled));
                            rating_3.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.star_filled));
                            mModel.setSectionRating("3");
                        } else {
                            rating_2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.star_filled));
                            rating_3.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.star_filled));
                            rating_4.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.star_filled));
                            mModel.setSectionRating("4");
                        }

                    }
                }

                // Accordion behaviour: another tracked panel is hidden and the tracking list
                // emptied, then this panel toggles and its arrow flips, so at most one panel stays
                // open.
                parentLayout.setOnClickListener(view -> {

                    if (ghostViewContainer != null && ghostViewContainer.size() > 0) {
                        for (int j = 0; j < ghostViewContainer.size(); j++) {
                            if (!ghostViewContainer.get(j).getTag().equals(ghostView.getTag())) {
                                LinearLayout ghostViewTemp = (LinearLayout) ghostViewContainer.get(j);
                                ghostViewTemp.setVisibility(View.GONE);
                                ghostViewContainer.clear();
                            }
                        }
                    }


                    if (ghostView.getVisibility() == View.VISIBLE) {
                        ghostView.setVisibility(View.GONE);
                        ghostViewContainer.remove(ghostView);
                        arrowIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_downarrow_black));
                    } else {
                        ghostView.setVisibility(View.VISIBLE);
                        ghostViewContainer.add(ghostView);
                        arrowIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_uparrow_black));
                    }
                });


                liContainer.addView(rowView);
                viewContainer.add(rowView);


                // The ratings list built above is held by reference in this model, so the section
                // ratings travel with the submission.
                CrewObservationModel mCrewObservation = new CrewObservationModel();
                mCrewObservation.setCrewName("" + crewList.get(i).getName());
                mCrewObservation.setCrewRatings(mCrewRatingModel);
                mCrewModel.add(mCrewObservation);
            }
        }
    }

    /**
     * Copies the typed remarks into the model, stores it locally as an unsubmitted draft, then
     * sends the same JSON with the saved token. This activity, an OutputDelegateListener, is
     * handed to SubmitDataMediator for the result.
     */
    private void callApiToSaveData() {
        if (crewList != null && crewList.size() > 0) {
            for (int i = 0; i < crewList.size(); i++) {
                EditText remarks = viewContainer.get(i).findViewById(R.id.remarks);
                if (remarks != null) {
                    mCrewModel.get(i).setRemarks(remarks.getText().toString());
                }
            }
            ifsSubmitModel.setCrewObservation(mCrewModel);

            String data = new Gson().toJson(ifsSubmitModel);
            ContentValues values = new ContentValues();
            values.put("data", data);
            values.put("assessmentNo", assessmentNo);
            values.put("isSubmitted", "false");
            values.put("dateTime", Utility.getCurrentDate("dd-MMM-yyyy HH:mm:ss"));

            String userName = SharedPreferenceManager.getAppPreference(this, "user_name", "");
            values.put("auditorName", userName.trim());

            // Writing the draft before the request, by delete then insert, keeps the latest
            // remarks stored locally whatever becomes of the network call.
            CabinCrewAuditApp.sqliteOpenDBHelper.deleteWhere("tableData", "assessmentNo = " + (this.assessmentNo));

            CabinCrewAuditApp.sqliteOpenDBHelper.insertValues(values, "tableData");
        }
        // With no crew, the model is sent without the remark copy or the local write.
        String data = new Gson().toJson(ifsSubmitModel);
        Log.i("Final Data", data);

        String authToken = SharedPreferenceManager.getAppPreference(this, "token", "");
        new SubmitDataMediator(this, data, authToken, this);
    }

    /**
     * Passes the whole current model as JSON to the summary dialog; remarks typed since the last
     * save are not copied in first, and nothing shows before parseData has produced a model.
     */
    private void showSummaryPopup() {
        if (ifsSubmitModel != null) {
            NotificationDialoguePopUp summaryDialog = new NotificationDialoguePopUp();
            summaryDialog.setCancelable(true);
            Bundle bundle = new Bundle();
            bundle.putString("ifsSubmitModel", new Gson().toJson(ifsSubmitModel));
            summaryDialog.setArguments(bundle);
            summaryDialog.show(getSupportFragmentManager(), "NotificationDialoguePopUp");
        }
    }

    /**
     * Walks crew rows in order and stops at the first empty remark, showing that row's marker;
     * earlier rows get their marker hidden and later rows are left unchanged. Returns true when
     * every row has text or when there is no crew list.
     */
    private boolean checkIfRemarksAreFilled() {
        if (liContainer != null && crewList != null) {
            for (int i = 0; i < crewList.size(); i++) {
                EditText remarks = viewContainer.get(i).findViewById(R.id.remarks);
                ImageView unFilledIcon = viewContainer.get(i).findViewById(R.id.unfilledicon);
                if (remarks != null && TextUtils.isEmpty(remarks.getText())) {
                    unFilledIcon.setVisibility(View.VISIBLE);
                    return false;
                } else {
                    unFilledIcon.setVisibility(View.INVISIBLE);
                }
            }
        }
        return true;
    }


    @Override
    public void onBackPressed() {
        // Default back handling runs first, then the remarks are saved locally.
        super.onBackPressed();
        updateUserDataInLocalStorage();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks the back key as handled after saving and finishing here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            updateUserDataInLocalStorage();
            finish();
            return true;
        }
        // The back key triggers the local save and closes the screen; other keys keep their
        // default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Copies remarks into the model and, on a background thread, rewrites the local row for this
     * assessment number with the data, date and auditor, keeping the submitted flag false.
     * Afterwards the model is posted as a MessageEvent on the default EventBus from the UI thread.
     */
    private void updateUserDataInLocalStorage() {
        if (crewList != null && crewList.size() > 0) {
            for (int i = 0; i < crewList.size(); i++) {
                EditText remarks = viewContainer.get(i).findViewById(R.id.remarks);
                if (remarks != null) {
                    mCrewModel.get(i).setRemarks(remarks.getText().toString());
                }
            }
            ifsSubmitModel.setCrewObservation(mCrewModel);
        }//Getting current data

        // Without a crew list, the model is saved as it stands; it is serialised here, so edits
        // made after this call do not change what is written.
        String data = new Gson().toJson(ifsSubmitModel);


        final ContentValues values = new ContentValues();
        values.put("isSubmitted", "false");
        values.put("dateTime", Utility.getCurrentDate("dd-MMM-yyyy HH:mm:ss"));

        String userName = SharedPreferenceManager.getAppPreference(this, "user_name", "");
        values.put("auditorName", userName.trim());

        values.put("data", data);
        new BackgroundThread() {

            @Override
            public void onBackground() {

                CabinCrewAuditApp.sqliteOpenDBHelper.updateValues(values, "tableData", assessmentNo);
            }

            @Override
            public void onComplete() {

                ObservationActivity.this.runOnUiThread(() -> {

                    MessageEvent event = new MessageEvent();
                    event.setSubmitDataModel(ifsSubmitModel);
                    EventBus.getDefault().post(event);

                });
            }
        }.execute();

    }


}
