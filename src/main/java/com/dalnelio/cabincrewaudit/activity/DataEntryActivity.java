/*
 * Loads one stored audit record on a background thread and shows it as a question list. The record
 * is the JSON in `tableData` matching the assessment number and the logged-in auditor. It is
 * parsed into a `SubmitDataModel`, and `setView` inflates one collapsible Yes/No/NA row per
 * question. With the `isFormEditable` extra, collapsing a row copies its answer into the model and
 * rewrites the row in the database, and each rating change recomputes the score. Submit validates,
 * saves and opens `ObservationActivity`; back saves and finishes. Without the extra, every control
 * is locked and the crew observations and flight data are shown instead.
 */
package com.dalnelio.cabincrewaudit.activity;

import android.content.ContentValues;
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.google.gson.Gson;
import com.dalnelio.cabincrewaudit.R;
import com.dalnelio.cabincrewaudit.application.CabinCrewAuditApp;
import com.dalnelio.cabincrewaudit.database.SharedPreferenceManager;
import com.dalnelio.cabincrewaudit.datamodel.CrewMembers;
import com.dalnelio.cabincrewaudit.datamodel.CrewObservationModel;
import com.dalnelio.cabincrewaudit.datamodel.CrewRatingModel;
import com.dalnelio.cabincrewaudit.datamodel.MessageEvent;
import com.dalnelio.cabincrewaudit.datamodel.QuestionsResponseModel;
import com.dalnelio.cabincrewaudit.datamodel.SubmitDataModel;
import com.dalnelio.cabincrewaudit.utils.BackgroundThread;
import com.dalnelio.cabincrewaudit.utils.Utility;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements `OnClickListener` only for the submit button, which `findViewById` wires to this
 * activity.
 */
public class DataEntryActivity extends BaseActivity implements View.OnClickListener {

    LinearLayout liContainer;
    LinearLayout flightDataContainer;
    Button submit_btn;
    EditText remarks;
    LinearLayout liCrewObservationContainer;
    TextView score, experience;
    /**
     * Read from the `assessmentNoIntent` extra. It is the key for every delete-then-insert of the
     * `tableData` row.
     */
    long assessmentNo;
    /**
     * Staff list from the stored model. It supplies the crew checkboxes shown for a No answer, and
     * their codes become the saved crew ids.
     */
    List<CrewMembers> crewList = new ArrayList<>();
    /**
     * Working copy of the audit. A non-null EventBus event or the JSON parse can replace it; the
     * collapse handlers and `createSaveObject` write into it.
     */
    SubmitDataModel ifsSubmitModel;
    /**
     * Detail panels of question rows that are currently expanded. The toggle in `setView` keeps at
     * most one panel here, and `closeOldContainer` drains it.
     */
    public ArrayList<View> ghostViewContainer = new ArrayList<>();
    /**
     * Same role as `ghostViewContainer`, but for the read-only crew observation rows.
     */
    public ArrayList<View> ghostViewContainerCrew = new ArrayList<>();
    /**
     * Questions from the stored model. Its size bounds every loop over `viewContainer`, so both
     * lists must have the same length once rows are built.
     */
    List<QuestionsResponseModel> auditResponses;
    /**
     * Last rounded score from `setInflightScorePercent`. `createSaveObject` writes it into the
     * model as the overall experience.
     */
    double overAllExp = 0;
    /**
     * One inflated row per question, in the same order as auditResponses. Index i in one
     * list is question i in the other, and the save, score and validation loops rely on that.
     */
    private ArrayList<View> viewContainer;
    /**
     * Incremented once for each row `setView` inflates.
     */
    int tag = 0;
    /**
     * True only when the intent carries `isFormEditable`. `setView` reads it to decide whether to
     * attach the rating listener, so it must be set before rows are built.
     */
    boolean IS_EDITABLE = false;
    /**
     * Reset and recounted on each call to `setInflightScorePercent`.
     */
    int totalYesAnswers = 0, totalNoAnswers = 0, totalNaAnswers = 0;
    /**
     * JSON of the matching stored row. It is written on the background thread and read in
     * `onComplete`; it stays empty when no row matched.
     */
    String dataFromDB = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_entry);
        viewContainer = new ArrayList<>();
        // Binds the views before `parseData`, whose completion callback uses `remarks` and
        // `submit_btn`.
        findViewById();
        parseData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws when a subscriber registers twice, so repeated `onStart` calls are
        // guarded by the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Ignores events without a model, so the current working copy is kept.
        if (event != null && event.getSubmitDataModel() != null) {
            ifsSubmitModel = event.getSubmitDataModel();
        }
    }

    private void parseData() {
        // Assumes the launching intent has extras; the same key is read again after the parse.
        assessmentNo = getIntent().getExtras().getLong("assessmentNoIntent");
        // Read on the main thread and made final so the background query can use it.
        final String userName = SharedPreferenceManager.getAppPreference(DataEntryActivity.this, "user_name", "");

        new BackgroundThread() {
            @Override
            public void onBackground() {
                // The assessment number is a long, so it goes into the SQL as a plain number. The
                // trimmed user name is quoted by `sqlEscapeString`, which doubles any single
                // quotes.
                String query = "SELECT * FROM tableData WHERE assessmentNo = " + assessmentNo +
                        " AND auditorName = " + DatabaseUtils.sqlEscapeString(userName.trim());
                Cursor cursor = CabinCrewAuditApp.sqliteOpenDBHelper.executeRawQuery(query);
                // Column 1 is the stored JSON. If several rows match, the last one read wins.
                if (cursor.moveToFirst()) {
                    do {
                        Log.i("DaTA",""+cursor.getString(1));
                        dataFromDB=cursor.getString(1);
                    }
                    while (cursor.moveToNext());
                }
                cursor.close();
            }

            @Override
            public void onComplete() {
                // Without the `CompleteData` extra no rows are built, and only the remarks and
                // scroll steps below run.
                if(getIntent().hasExtra("CompleteData")){

                    String completeData = dataFromDB;
                    try {
                        // Editable mode only sets the flag. Read-only mode hides submit and locks
                        // the remarks field.
                        if (getIntent().hasExtra("isFormEditable")){
                            IS_EDITABLE = true;
                        }

                        else{
                            submit_btn.setVisibility(View.GONE);
                            remarks.setEnabled(false);
                            // Removing the key listener stops typing even if the field regains
                            // focus; the colour keeps the disabled text readable.
                            remarks.setKeyListener(null);
                            remarks.setTextColor(ContextCompat.getColor(DataEntryActivity.this, R.color.text_color));
                        }
                        if (getIntent().hasExtra("CompleteData")){

                            // Gson returns null for an empty string. The next line then throws,
                            // the catch below leaves `auditResponses` null, and no question rows
                            // are built.
                            ifsSubmitModel = new Gson().fromJson(completeData, SubmitDataModel.class);

                            crewList = ifsSubmitModel.getStaff();
                            auditResponses = ifsSubmitModel.getAudit();

                            assessmentNo = getIntent().getExtras().getLong("assessmentNoIntent");
                            if(ifsSubmitModel!=null){
                                initiateToolbar(ifsSubmitModel.getFlight_No() + " Auditor Remarks");
                            }
                            else {
                                initiateToolbar("Auditor Remarks");
                            }

                            // Crew observations and flight details appear only on the read-only
                            // screen.
                            if(!IS_EDITABLE)
                            {
                                setCrewObservation(ifsSubmitModel.getCrewObservation());
                                setFlightData(ifsSubmitModel);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // `setView` is called in index order, so each row lands in `viewContainer` at
                    // its question's index. The score is then computed from the restored
                    // selections.
                    if (auditResponses != null) {
                        for (int count = 0; count < auditResponses.size(); count++) {
                            setView(count, auditResponses);
                        }
                        setInflightScorePercent();

                    }
                }

                // Restores the auditor remarks and puts the cursor after the last character. The
                // model is null when no stored row matched.
                if (ifsSubmitModel != null && !TextUtils.isEmpty(ifsSubmitModel.getAuditorRemarks())) {
                    String auditorRemarks = ifsSubmitModel.getAuditorRemarks() + "";
                    remarks.setText(auditorRemarks);
                    remarks.setSelection(remarks.getText().length());
                }

                // Posting defers the scroll until after layout of the rows just added. `fling(0)`
                // stops any running fling so `smoothScrollTo` ends at the top.
                NestedScrollView nestedScrollView = findViewById(R.id.parent_scroll_view);
                nestedScrollView.post(new Runnable() {  @Override  public void run() {
                    nestedScrollView.fling(0);
                    nestedScrollView.smoothScrollTo(0, 0);
                } });
            }
        }.execute();

    }

    /**
     * Binds the shared toolbar and sends its navigation arrow to `onBackPressed`, so that arrow
     * takes the same save path as back. Any exception while binding is swallowed.
     */
    @Override
    void initiateToolbar(String screenTitle) {
        try {
            mToolbar = findViewById(R.id.base_top_toolbar);
            toolbarTitleTextView = mToolbar.findViewById(R.id.toolbar_title);
            if (mToolbar != null) {
                setSupportActionBar(mToolbar);
                showNavigationArrow();
                setScreenTitle(screenTitle);
                mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });
            }
        } catch (Exception e) {

        }
    }


    /**
     * Clearing focus on return keeps the remarks field from holding focus.
     */
    @Override
    protected void onResume() {
        super.onResume();
        remarks.clearFocus();
    }

    /**
     * Fills the flight header from the model. Appending an empty string turns the pax load and
     * seat values into text, and a null shows as "null".
     */
    private void setFlightData(SubmitDataModel ifsSubmitModel) {
        flightDataContainer.setVisibility(View.VISIBLE);
        TextView AircraftType = findViewById(R.id.AircraftType);
        TextView AircraftRegistration = findViewById(R.id.AircraftRegistration);
        TextView STD = findViewById(R.id.STD);
        TextView STA = findViewById(R.id.STA);
        TextView paxLoad = findViewById(R.id.paxLoad);
        TextView seatNo = findViewById(R.id.seatNo);

        AircraftType.setText(ifsSubmitModel.getAircraft_Type());
        AircraftRegistration.setText(ifsSubmitModel.getAircraft_Registration());
        STD.setText(ifsSubmitModel.getSTD());
        STA.setText(ifsSubmitModel.getSTA());
        paxLoad.setText(ifsSubmitModel.getPax_SSR_Load() + "");
        seatNo.setText(ifsSubmitModel.getSeatNo() + "");
    }

    /**
     * Builds one read-only row per crew observation, each with the crew name, the locked remarks
     * and a star row for every rating section. An empty or null list leaves the container hidden.
     */
    private void setCrewObservation(List<CrewObservationModel> crewObservationData) {

        if (crewObservationData != null && crewObservationData.size() > 0) {

            liCrewObservationContainer.setVisibility(View.VISIBLE);

            LayoutInflater inflater = (LayoutInflater) this
                    .getSystemService(LAYOUT_INFLATER_SERVICE);
            for (int i = 0; i < crewObservationData.size(); i++) {
                CrewObservationModel crewObservationModel = crewObservationData.get(i);
                // Inflating with a null parent drops the root layout params from the XML.
                View inflatedLayout = inflater.inflate(R.layout.crew_observation_row, null);

                RelativeLayout parentLayout = inflatedLayout.findViewById(R.id.parent_layout);
                TextView question = inflatedLayout.findViewById(R.id.question);
                EditText remarks = inflatedLayout.findViewById(R.id.remarks);
                ImageView arrowIcon = inflatedLayout.findViewById(R.id.arrowIcon);
                LinearLayout ghost_view = inflatedLayout.findViewById(R.id.ghost_view);
                LinearLayout li_crew_observation_container = inflatedLayout.findViewById(R.id.li_crew_observation_container);

                question.setText(crewObservationModel.getCrewName());
                remarks.setText(crewObservationModel.getRemarks());

                remarks.setEnabled(false);
                remarks.setKeyListener(null);
                remarks.setTextColor(ContextCompat.getColor(this, R.color.text_color));


                List<CrewRatingModel>crewRatingList=crewObservationModel.getCrewRatings();
                // The ratings map to stars: "4" fills three stars, "3" fills two and "2" fills
                // one. Any other value leaves the stars as inflated.
                if(crewRatingList!=null) {
                    for (int j = 0; j < crewRatingList.size(); j++) {

                        CrewRatingModel crewRatingModel = crewRatingList.get(j);
                        String categoryName = crewRatingModel.getSectionName();
                        String ratingvalue = crewRatingModel.getSectionRating();

                        View inflatedLayout1 = inflater.inflate(R.layout.item_crew_observation, null);
                        TextView category_name=inflatedLayout1.findViewById(R.id.category_name);
                        ImageView rating_2_star=inflatedLayout1.findViewById(R.id.rating_2_star);
                        ImageView rating_3_star=inflatedLayout1.findViewById(R.id.rating_3_star);
                        ImageView rating_4_star=inflatedLayout1.findViewById(R.id.rating_4_star);

                        category_name.setText(categoryName);
                        li_crew_observation_container.addView(inflatedLayout1);

                        if(ratingvalue.equalsIgnoreCase("4")){
                            rating_2_star.setImageDrawable(ContextCompat.getDrawable(DataEntryActivity.this, R.drawable.star_filled));
                            rating_3_star.setImageDrawable(ContextCompat.getDrawable(DataEntryActivity.this, R.drawable.star_filled));
                            rating_4_star.setImageDrawable(ContextCompat.getDrawable(DataEntryActivity.this, R.drawable.star_filled));
                        }

                        else if(ratingvalue.equalsIgnoreCase("3")){
                            rating_2_star.setImageDrawable(ContextCompat.getDrawable(DataEntryActivity.this, R.drawable.star_filled));
                            rating_3_star.setImageDrawable(ContextCompat.getDrawable(DataEntryActivity.this, R.drawable.star_filled));

                        }
                        else if(ratingvalue.equalsIgnoreCase("2")){
                            rating_2_star.setImageDrawable(ContextCompat.getDrawable(DataEntryActivity.this, R.drawable.star_filled));
                        }

                    }
                }

                // Tapping a header first hides another open panel with a non-empty, different tag,
                // then toggles this row's panel and arrow.
                parentLayout.setOnClickListener(view -> {
                    if(ghostViewContainerCrew!=null && ghostViewContainerCrew.size()>0){

                        for (int i1 = 0; i1 < ghostViewContainerCrew.size(); i1++) {
                            // The list is cleared right after the first panel is hidden, which
                            // ends this loop.
                            if(!TextUtils.isEmpty((CharSequence) ghostViewContainerCrew.get(i1).getTag()) && !ghostViewContainerCrew.get(i1).getTag().equals(ghost_view.getTag())){
                                ghostViewContainerCrew.get(i1).setVisibility(View.GONE);
                                ghostViewContainerCrew.clear();
                            }
                        }
                    }

                    if (ghost_view.getVisibility() == View.VISIBLE) {
                        ghost_view.setVisibility(View.GONE);
                        ghostViewContainerCrew.remove(ghost_view);
                        arrowIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_downarrow_black));
                    } else {
                        ghost_view.setVisibility(View.VISIBLE);
                        ghostViewContainerCrew.add(ghost_view);
                        arrowIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_uparrow_black));
                    }

                });

                // Rows are appended in list order, so they display in the stored order.
                liCrewObservationContainer.addView(inflatedLayout);
            }

        }

    }


    /**
     * Binds the fields used throughout the activity and makes this activity the submit click
     * handler.
     */
    @Override
    protected void findViewById() {
        liContainer = findViewById(R.id.li_container);
        submit_btn = findViewById(R.id.submit_btn);
        remarks = findViewById(R.id.addRemarksEditText);
        score = findViewById(R.id.score);
        experience = findViewById(R.id.experience);
        liCrewObservationContainer = findViewById(R.id.crew_observation_container);
        flightDataContainer = findViewById(R.id.flight_data_container);
        submit_btn.setOnClickListener(this);
    }

    /**
     * Inflates the row for question `pos` and restores its remarks and rating. In editable mode it
     * also wires the rating listener and the collapse-time save. It must be called with `pos`
     * counting up from 0, because the row is appended to `viewContainer` and must sit at that same
     * index.
     */
    private void setView(int pos, List<QuestionsResponseModel> questionsArrayList) {
        RadioButton yes_btn, no_btn, na_btn;
        final EditText remarks;
        TextView mandatoryField, question, questionNo;
        LinearLayout remarksSection, ghost_view,crew_radio_grp_layout;
        RadioGroup rating_radio_group;

        LayoutInflater inflater = (LayoutInflater) this
                .getSystemService(LAYOUT_INFLATER_SERVICE);
        final View inflatedLayout = inflater.inflate(R.layout.questions_parent_row, null);


        question = inflatedLayout.findViewById(R.id.question);
        final ImageView arrowIcon = inflatedLayout.findViewById(R.id.arrowIcon);
        final RelativeLayout parentLayout = inflatedLayout.findViewById(R.id.parent_layout);
        questionNo = inflatedLayout.findViewById(R.id.questionNo);
        remarksSection = inflatedLayout.findViewById(R.id.remarks_section);
        crew_radio_grp_layout = inflatedLayout.findViewById(R.id.crew_radio_grp_layout);
        rating_radio_group = inflatedLayout.findViewById(R.id.rating_radio_group);
        remarks = inflatedLayout.findViewById(R.id.remarks);
        mandatoryField = inflatedLayout.findViewById(R.id.mandatoryField);
        yes_btn = inflatedLayout.findViewById(R.id.yes_btn);
        no_btn = inflatedLayout.findViewById(R.id.no_btn);
        na_btn = inflatedLayout.findViewById(R.id.na_btn);
        ghost_view = inflatedLayout.findViewById(R.id.ghost_view);
        // The position is stored as the panel tag. The collapse handlers use it as the index into
        // `getAudit()`, and `closeOldContainer` compares tags to tell panels apart.
        ghost_view.setTag(pos);
        arrowIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_downarrow_black));

        QuestionsResponseModel questionData = questionsArrayList.get(pos);

        // Numbering is one-based: `pos` 0 shows "1.".
        questionNo.setText((pos + 1) + ".");
        question.setText(questionData.getQuestion());
        String previousRemarks = questionData.getRemarks();

        // Stored remarks are shown trimmed. The remarks field is only forced visible in read-only
        // mode.
        if (!TextUtils.isEmpty(previousRemarks)) {
            remarks.setText(previousRemarks.trim() + "");
            if(!IS_EDITABLE){
                remarks.setVisibility(View.VISIBLE);
            }
            mandatoryField.setVisibility(View.VISIBLE);

        }

        // Read-only rows get the same lock as the main remarks field.
        if(!IS_EDITABLE){
            remarks.setEnabled(false);
            remarks.setKeyListener(null);
            remarks.setTextColor(ContextCompat.getColor(DataEntryActivity.this, R.color.text_color));
        }

        liContainer.addView(inflatedLayout);

        // The header click saves and closes any other open panel first, then toggles this one.
        parentLayout.setOnClickListener(view -> {
            closeOldContainer(ghost_view);

            // Collapsing an editable row copies its remarks, rating and crew ids into the model
            // entry at the panel's index. It then rewrites the stored row on the main thread.
            if (ghost_view.getVisibility() == View.VISIBLE) {
                try {
                    int posOfClosingView = (int) ghost_view.getTag();
                    // Needs a model to write into, and an index that is not negative.
                    if (posOfClosingView > -1 &&  ifsSubmitModel!=null && IS_EDITABLE) {
                        EditText remarks1 = ghost_view.findViewById(R.id.remarks);
                        ImageView no_data_icon1 = inflatedLayout.findViewById(R.id.unfilledicon);

                        String enteredRemarks = remarks1.getText().toString();
                        ifsSubmitModel.getAudit().get(posOfClosingView).setRemarks(enteredRemarks);


                        RadioGroup rating_radio_group1 = ghost_view.findViewById(R.id.rating_radio_group);

                        int selectedId = rating_radio_group1.getCheckedRadioButtonId();

                        if (selectedId != -1) {
                            // The lookup is activity-wide and returns the first button with that
                            // id. Only the label is used, and every row inflates the same layout,
                            // so that label matches this row's choice.
                            RadioButton radioButton = findViewById(selectedId);
                            String selectedText = radioButton.getText().toString();

                            // For No, the crew ids are rebuilt from scratch from the checkbox
                            // list. Child 0 is Select All, whose tag is every code joined by
                            // commas; if it is checked, that list is taken whole and the loop
                            // stops.
                            if (selectedText.equalsIgnoreCase("No")) {
                                ifsSubmitModel.getAudit().get(posOfClosingView).setCrewIds("");
                                LinearLayout layout = ghost_view.findViewById(R.id.crew_radio_grp_layout);
                                int childCount = layout.getChildCount();

                                for (int i = 0; i < childCount; i++) {

                                    CheckBox childCheckBox = (CheckBox) layout.getChildAt(i);
                                    String value = (String) childCheckBox.getTag();

                                    if (i == 0 && childCheckBox.isChecked()) {
                                        ifsSubmitModel.getAudit().get(posOfClosingView).setCrewIds(value);
                                        ifsSubmitModel.getAudit().get(posOfClosingView).setRating("No");
                                        no_data_icon1.setVisibility(View.INVISIBLE);
                                        break;
                                    }

                                    else if (i > 0 && childCheckBox.isChecked())
                                    {
                                        // A checked crew box appends its code. For example, with
                                        // A1 and C3 checked, the ids become "A1" and then "A1,C3".
                                        String currentCrewIds = ifsSubmitModel.getAudit().get(posOfClosingView).CrewIds;
                                        if (!TextUtils.isEmpty(currentCrewIds)){
                                            value = currentCrewIds + "," + value;
                                        }
                                        if(value.endsWith(",")){
                                            value = value.substring(0, value.length() - 1);
                                        }

                                        ifsSubmitModel.getAudit().get(posOfClosingView).setCrewIds(value);
                                        ifsSubmitModel.getAudit().get(posOfClosingView).setRating("No");
                                        no_data_icon1.setVisibility(View.INVISIBLE);
                                    }

                                    else if (i > 0 && !childCheckBox.isChecked()) {
                                        String currentCrewIds = ifsSubmitModel.getAudit().get(posOfClosingView).CrewIds;
                                        // An unchecked box removes its code together with one
                                        // adjacent comma. For example, "A1,B2,C3" minus B2 gives
                                        // "A1,C3", and minus A1 gives ",B2,C3", which the next
                                        // step trims to "B2,C3".
                                        currentCrewIds = currentCrewIds.replaceAll("(^|,)" + Pattern.quote(value) + "(?=,|$)", "");
                                        try {
                                            if(currentCrewIds.startsWith(",")){
                                                currentCrewIds = currentCrewIds.substring(1);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        // Collapses any doubled comma left in the list.
                                        currentCrewIds = currentCrewIds.replaceAll(",,",",");
                                        ifsSubmitModel.getAudit().get(posOfClosingView).setCrewIds(currentCrewIds);
                                        ifsSubmitModel.getAudit().get(posOfClosingView).setRating("No");
                                    }

                                }
                            } else if (selectedText.equalsIgnoreCase("Yes")) {
                                // Yes and NA clear the crew ids and hide the unanswered marker.
                                ifsSubmitModel.getAudit().get(posOfClosingView).setCrewIds("");
                                ifsSubmitModel.getAudit().get(posOfClosingView).setRating("Yes");
                                no_data_icon1.setVisibility(View.INVISIBLE);
                            } else if (selectedText.equalsIgnoreCase("NA")) {
                                ifsSubmitModel.getAudit().get(posOfClosingView).setCrewIds("");
                                ifsSubmitModel.getAudit().get(posOfClosingView).setRating("NA");
                                no_data_icon1.setVisibility(View.INVISIBLE);
                            }
                        }


                        // The stored row is replaced rather than updated: every row with this
                        // assessment number is deleted, then the full model is inserted as JSON,
                        // still marked not submitted.
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("assessmentNo", assessmentNo);
                        contentValues.put("isSubmitted", "false");
                        contentValues.put("dateTime", Utility.getCurrentDate("dd-MMM-yyyy HH:mm:ss"));
                        contentValues.put("data", new Gson().toJson(ifsSubmitModel));
                        contentValues.put("auditorName", SharedPreferenceManager.getAppPreference(DataEntryActivity.this, "user_name", "").trim());

                        CabinCrewAuditApp.sqliteOpenDBHelper.deleteWhere("tableData","assessmentNo = " + assessmentNo);
                        CabinCrewAuditApp.sqliteOpenDBHelper.insertValues(contentValues, "tableData");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


                // The panel closes even if the save above threw, because that exception is caught
                // first.
                ghost_view.setVisibility(View.GONE);
                ghostViewContainer.remove(ghost_view);

                arrowIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_downarrow_black));

            } else {
                ghost_view.setVisibility(View.VISIBLE);
                ghostViewContainer.add(ghost_view);
                arrowIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_uparrow_black));
            }

        });

        // The rating listener exists only in editable mode. It is attached before the stored
        // rating is restored below, so restoring a rating fires it too.
        if(IS_EDITABLE) {
            rating_radio_group
                    .setOnCheckedChangeListener((group, checkedId) -> {

                        // Yes shows the remarks section but hides and empties the remarks field
                        // and the crew list, so a Yes never carries remarks or crew.
                        if (checkedId == R.id.yes_btn) {
                            if(IS_EDITABLE){
                                Log.i("Click", "yes_btn");

                                remarksSection.setVisibility(View.VISIBLE);
                                crew_radio_grp_layout.setVisibility(View.GONE);

                                // All three buttons are cleared before the chosen one is marked,
                                // so exactly one stays selected.
                                yes_btn.setSelected(false);
                                yes_btn.setPressed(false);
                                no_btn.setSelected(false);
                                no_btn.setPressed(false);
                                na_btn.setSelected(false);
                                na_btn.setPressed(false);

                                yes_btn.setSelected(true);
                                yes_btn.setPressed(false);
                                remarks.setVisibility(View.GONE);
                                mandatoryField.setVisibility(View.GONE);
                                remarks.setText("");

                            }

                        }

                        else if (checkedId == R.id.no_btn){
                            Log.i("Click", "no_btn");

                            if(IS_EDITABLE){

                                remarksSection.setVisibility(View.VISIBLE);

                                // No rebuilds the crew checkbox list from scratch each time it is
                                // chosen. The boxes are pre-checked from the crew ids stored with
                                // the question when the row was built, not from later edits.
                                if (crewList != null) {
                                    String totalCrewIds = "";
                                    if (questionData != null) {
                                        totalCrewIds = questionData.getCrewIds();
                                    }
                                    // Removing the old boxes first stops repeated No selections
                                    // from stacking duplicate lists.
                                    crew_radio_grp_layout.removeAllViewsInLayout();
                                    crew_radio_grp_layout.setVisibility(View.VISIBLE);

                                    CheckBox selectAll = new CheckBox(DataEntryActivity.this);
                                    selectAll.setText("Select All");

                                    selectAll.setButtonDrawable(R.drawable.radio_btn_selector);
                                    selectAll.setTextSize(20);
                                    selectAll.setTextColor(getResources().getColor(R.color.text_color));
                                    RadioGroup.LayoutParams checkBoxParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                                    checkBoxParams.setMargins(15, 10, 15, 0);
                                    selectAll.setPadding(10, 0, 10, 0);
                                    selectAll.setLayoutParams(checkBoxParams);
                                    // Select All takes id 0 and crew boxes take i+1. The save
                                    // loops rely on Select All being child 0.
                                    selectAll.setId(0);
                                    crew_radio_grp_layout.addView(selectAll);

                                    ArrayList<String> crewCodes = new ArrayList<>();
                                    ArrayList<CheckBox> checkBoxes = new ArrayList<>();

                                    for (int i = 0; i < crewList.size(); i++) {

                                        CheckBox checkBox = new CheckBox(DataEntryActivity.this);
                                        checkBox.setText(crewList.get(i).getSection() + " : " + crewList.get(i).getName());
                                        checkBox.setPadding(10, 0, 0, 0);
                                        checkBox.setId(i + 1);
                                        checkBox.setTextSize(20);
                                        checkBox.setButtonDrawable(R.drawable.radio_btn_selector);
                                        checkBox.setAllCaps(false);
                                        checkBox.setTextColor(getResources().getColor(R.color.text_color));
                                        checkBox.setLayoutParams(checkBoxParams);

                                        // The tag carries the crew code that the save loops read
                                        // back.
                                        checkBox.setTag(crewList.get(i).getCode());

                                        crew_radio_grp_layout.addView(checkBox);
                                        checkBoxes.add(checkBox);
                                        crewCodes.add(crewList.get(i).getCode());
                                        // A box is pre-checked by a substring test against the
                                        // stored comma list.
                                        if (totalCrewIds.contains(crewList.get(i).getCode())) {
                                            checkBox.setChecked(true);
                                        }
                                        // Unchecking any crew box also unchecks Select All, so
                                        // Select All never stays checked over a partial selection.
                                        checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                                            Log.e("compoundButtonId: ", "" + compoundButton.getId());
                                            if (!isChecked && selectAll.isChecked()) {
                                                selectAll.setChecked(false);
                                            }
                                        });
                                    }

                                    // Select All starts checked only when the stored ids equal the
                                    // full joined list (case-insensitive).
                                    selectAll.setTag(TextUtils.join(",", crewCodes));
                                    if (totalCrewIds.equalsIgnoreCase(TextUtils.join(",", crewCodes))) {
                                        selectAll.setChecked(true);
                                    }
                                    // This is a click listener rather than a checked listener, so
                                    // only a user tap copies Select All's state onto every crew
                                    // box.
                                    selectAll.setOnClickListener(view -> {

                                        if (selectAll.isChecked()) {
                                            if (checkBoxes != null && checkBoxes.size() > 0) {
                                                for (int i = 0; i < checkBoxes.size(); i++) {
                                                    checkBoxes.get(i).setChecked(true);
                                                }
                                            }

                                        } else {
                                            if (checkBoxes != null && checkBoxes.size() > 0) {
                                                for (int i = 0; i < checkBoxes.size(); i++) {
                                                    checkBoxes.get(i).setChecked(false);
                                                }
                                            }
                                        }

                                    });

                                }

                                yes_btn.setSelected(false);
                                yes_btn.setPressed(false);
                                no_btn.setSelected(false);
                                no_btn.setPressed(false);
                                na_btn.setSelected(false);
                                na_btn.setPressed(false);

                                no_btn.setSelected(true);
                                no_btn.setPressed(false);
                                // No makes the remarks field and its mandatory marker visible,
                                // because a No needs remarks.
                                remarks.setVisibility(View.VISIBLE);
                                mandatoryField.setVisibility(View.VISIBLE);
                            }

                        }

                        else if (checkedId == R.id.na_btn){

                            // NA behaves like Yes: the remarks are hidden and cleared, and the
                            // crew list is hidden.
                            if(IS_EDITABLE){
                                Log.i("Click", "na_btn");

                                remarksSection.setVisibility(View.VISIBLE);
                                crew_radio_grp_layout.setVisibility(View.GONE);

                                yes_btn.setSelected(false);
                                yes_btn.setPressed(false);
                                no_btn.setSelected(false);
                                no_btn.setPressed(false);
                                na_btn.setSelected(false);
                                na_btn.setPressed(false);

                                na_btn.setSelected(true);
                                na_btn.setPressed(false);
                                remarks.setVisibility(View.GONE);
                                mandatoryField.setVisibility(View.GONE);
                                remarks.setText("");

                            }

                        }

                        // Any rating change, including the clear below, recomputes the score.
                        setInflightScorePercent();

                    });
        }


        // Read-only rows cannot be answered, because the buttons stop taking taps and focus.
        if(!IS_EDITABLE){
            yes_btn.setFocusable(false);
            yes_btn.setFocusableInTouchMode(false);
            yes_btn.setClickable(false);

            no_btn.setFocusable(false);
            no_btn.setFocusableInTouchMode(false);
            no_btn.setClickable(false);

            na_btn.setFocusable(false);
            na_btn.setFocusableInTouchMode(false);
            na_btn.setClickable(false);
        }


        // Restores the stored rating. Clearing the group first leaves a single checked button.
        // With the listener attached, restoring No builds the crew list as a side effect.
        String previouslySelectedRating = questionData.getRating();
        if (!TextUtils.isEmpty(previouslySelectedRating)) {

            if (previouslySelectedRating.equalsIgnoreCase("Yes")) {
                yes_btn.setSelected(false);
                yes_btn.setPressed(false);
                no_btn.setSelected(false);
                no_btn.setPressed(false);
                na_btn.setSelected(false);
                na_btn.setPressed(false);

                rating_radio_group.clearCheck();

                yes_btn.setSelected(true);
                yes_btn.setChecked(true);
                yes_btn.setPressed(false);
            }  else if (previouslySelectedRating.equalsIgnoreCase("No")) {
                yes_btn.setSelected(false);
                yes_btn.setPressed(false);
                no_btn.setSelected(false);
                no_btn.setPressed(false);
                na_btn.setSelected(false);
                na_btn.setPressed(false);

                rating_radio_group.clearCheck();

                no_btn.setSelected(true);
                no_btn.setPressed(false);
                no_btn.setChecked(true);
            } else if (previouslySelectedRating.equalsIgnoreCase("NA")) {
                yes_btn.setSelected(false);
                yes_btn.setPressed(false);
                no_btn.setSelected(false);
                no_btn.setPressed(false);
                na_btn.setSelected(false);
                na_btn.setPressed(false);

                rating_radio_group.clearCheck();

                na_btn.setSelected(true);
                na_btn.setPressed(false);
                na_btn.setChecked(true);
            }


        }

        // The row is added only after restoration. During the restore, `setInflightScorePercent`
        // sees a shorter `viewContainer`, which its size guard allows for.
        viewContainer.add(inflatedLayout);

        tag++;
    }

    /**
     * The submit click saves and closes the open panel first, so the model holds its latest crew
     * ids before validation reads them.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.submit_btn) {
            closeOldContainer(null);
            callApiToSaveData();
        }
    }

    /**
     * Closes each open panel whose tag differs from `ghost_view`; with null it closes any open
     * panel. In editable mode it first copies the panel's answer into the model and rewrites the
     * stored row, using the same steps as the collapse in `setView`.
     */
    private void closeOldContainer(LinearLayout ghost_view) {
        if(ghostViewContainer!=null && ghostViewContainer.size()>0){
            for(int i=0;i<ghostViewContainer.size();i++)
            {
                if(ghost_view == null||!ghostViewContainer.get(i).getTag().equals(ghost_view.getTag())){
                    LinearLayout linearLayout = (LinearLayout) ghostViewContainer.get(i);
                    // The unanswered marker sits in the row, outside the panel, so it is found
                    // through the panel's parent.
                    ImageView no_data_icon = ((View)linearLayout.getParent()).findViewById(R.id.unfilledicon);

                    if(IS_EDITABLE) {

                        // The panel tag set in `setView` gives the model index to update.
                        int posOfClosingView = (int) linearLayout.getTag();
                        Log.i("posOfClosingView : ", "" + posOfClosingView);

                        EditText remarks1 = linearLayout.findViewById(R.id.remarks);
                        String enteredRemarks = remarks1.getText().toString();
                        ifsSubmitModel.getAudit().get(posOfClosingView).setRemarks(enteredRemarks);


                        RadioGroup rating_radio_group1 = linearLayout.findViewById(R.id.rating_radio_group);
                        int selectedId = rating_radio_group1.getCheckedRadioButtonId();

                        if (selectedId != -1) {
                            // Only the label matters, so the activity-wide lookup works for any
                            // row.
                            RadioButton radioButton = findViewById(selectedId);
                            String selectedText = radioButton.getText().toString();

                            // Same crew id rebuild as the collapse handler. For example, Select
                            // All checked gives every code; otherwise checked boxes append and
                            // unchecked ones are stripped.
                            if (selectedText.equalsIgnoreCase("No")) {
                                ifsSubmitModel.getAudit().get(posOfClosingView).setCrewIds("");
                                LinearLayout layout = linearLayout.findViewById(R.id.crew_radio_grp_layout);
                                int childCount = layout.getChildCount();

                                for (int k = 0; k < childCount; k++) {

                                    CheckBox childCheckBox = (CheckBox) layout.getChildAt(k);
                                    String value = (String) childCheckBox.getTag();

                                    if (k == 0 && childCheckBox.isChecked()) {

                                        ifsSubmitModel.getAudit().get(posOfClosingView).setCrewIds(value);
                                        ifsSubmitModel.getAudit().get(posOfClosingView).setRating("No");
                                        if(no_data_icon != null) {
                                            no_data_icon.setVisibility(View.INVISIBLE);
                                        }
                                        break;
                                    }
                                    else if (k > 0 && childCheckBox.isChecked())
                                    {
                                        String currentCrewIds = ifsSubmitModel.getAudit().get(posOfClosingView).CrewIds;

                                        if (!TextUtils.isEmpty(currentCrewIds)){
                                            value = currentCrewIds + "," + value;
                                        }

                                        if(value.endsWith(",")){
                                            value = value.substring(0, value.length()-1);
                                        }


                                        ifsSubmitModel.getAudit().get(posOfClosingView).setCrewIds(value);
                                        ifsSubmitModel.getAudit().get(posOfClosingView).setRating("No");
                                        if(no_data_icon != null) {
                                            no_data_icon.setVisibility(View.INVISIBLE);
                                        }
                                    }

                                    else if (k > 0 && !childCheckBox.isChecked()) {
                                        String currentCrewIds = ifsSubmitModel.getAudit().get(posOfClosingView).CrewIds;

                                        // Removes the code with one adjacent comma, for example
                                        // "A1,B2" minus B2 gives "A1".
                                        currentCrewIds = currentCrewIds.replaceAll("(^|,)" + Pattern.quote(value) + "(?=,|$)", "");
                                        try {
                                            if(currentCrewIds.startsWith(",")){
                                                currentCrewIds = currentCrewIds.substring(1);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        currentCrewIds = currentCrewIds.replaceAll(",,",",");
                                        ifsSubmitModel.getAudit().get(posOfClosingView).setCrewIds(currentCrewIds);
                                        ifsSubmitModel.getAudit().get(posOfClosingView).setRating("No");
                                    }
                                }
                            } else if (selectedText.equalsIgnoreCase("Yes")) {
                                ifsSubmitModel.getAudit().get(posOfClosingView).setCrewIds("");
                                ifsSubmitModel.getAudit().get(posOfClosingView).setRating("Yes");
                                if(no_data_icon != null) {
                                    no_data_icon.setVisibility(View.INVISIBLE);
                                }
                            } else if (selectedText.equalsIgnoreCase("NA")) {
                                ifsSubmitModel.getAudit().get(posOfClosingView).setCrewIds("");
                                ifsSubmitModel.getAudit().get(posOfClosingView).setRating("NA");
                                if(no_data_icon != null) {
                                    no_data_icon.setVisibility(View.INVISIBLE);
                                }
                            }
                        }


                        ContentValues contentValues = new ContentValues();
                        contentValues.put("auditorName", SharedPreferenceManager.getAppPreference(DataEntryActivity.this, "user_name", "").trim());
                        contentValues.put("assessmentNo", assessmentNo);
                        contentValues.put("isSubmitted", "false");
                        contentValues.put("dateTime", Utility.getCurrentDate("dd-MMM-yyyy HH:mm:ss"));
                        contentValues.put("data", new Gson().toJson(ifsSubmitModel));


                        // The stored row for this assessment is replaced with the updated model.
                        CabinCrewAuditApp.sqliteOpenDBHelper.deleteWhere("tableData","assessmentNo = " + assessmentNo);
                        CabinCrewAuditApp.sqliteOpenDBHelper.insertValues(contentValues, "tableData");
                    }

                    // Clearing after the first close ends the loop. The toggle keeps at most one
                    // panel in the list, so nothing else is left open.
                    linearLayout.setVisibility(View.GONE);
                    ghostViewContainer.clear();
                }
            }
        }
    }

    /**
     * Reached from the toolbar arrow. The hardware back key is consumed in `onKeyDown` when
     * editable. `super` runs first, then editable mode saves and finishes after the write.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        try {
            if(IS_EDITABLE){
                updateUserDataInLocalStorage();
            }

            else {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * In editable mode the hardware back key starts the save and returns true, so the default back
     * handling does not run. The activity finishes once the write completes.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(IS_EDITABLE){
                try {
                    updateUserDataInLocalStorage();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }


        }
        // Other keys, and back on the read-only screen, keep their default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Snapshots the screen on the calling thread, writes it on a background thread, then finishes
     * on the UI thread.
     */
    private void updateUserDataInLocalStorage() {
        try {
            // `createSaveObject` reads views, so it must run here on the main thread, not inside
            // `onBackground`.
            ContentValues contentValues = createSaveObject();
            new BackgroundThread() {
                @Override
                public void onBackground() {
                    CabinCrewAuditApp.sqliteOpenDBHelper.deleteWhere("tableData","assessmentNo = " + assessmentNo);
                    CabinCrewAuditApp.sqliteOpenDBHelper.insertValues(contentValues, "tableData");
                }

                @Override
                public void onComplete() {
                    DataEntryActivity.this.runOnUiThread(() ->
                    {
                        finish();

                    });

                }
            }.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs three checks in order and shows the first failure as an alert. Only when all pass is
     * the screen saved locally and `ObservationActivity` opened.
     */
    private void callApiToSaveData() {

        // This check must come first: it ensures every question has a selection, and
        // `areRemarksGivenForNoQuestion` reads the checked button's label without handling an
        // unanswered question.
        String pendingQuestions = checkIfAllDataIsFilled();
        if (!TextUtils.isEmpty(pendingQuestions)) {
            Utility.createAlert(this, "", "Please answer all the questions.Pending Questions - " + pendingQuestions, false);
        }

        else if(!TextUtils.isEmpty(areRemarksGivenForNoQuestion())) {
            Utility.createAlert(this, "", "Incomplete questions. Please enter remarks and select respective crew. ", false);
        }


        else if (TextUtils.isEmpty(remarks.getText())) {
            Utility.createAlert(this, "", "Auditor Remarks are mandatory", false);
        }

        else{
            // Built on the main thread from the current views before the write starts.
            ContentValues contentValues = createSaveObject();
            try {
                new BackgroundThread() {
                    @Override
                    public void onBackground() {
                        CabinCrewAuditApp.sqliteOpenDBHelper.deleteWhere("tableData","assessmentNo = " + assessmentNo);
                        CabinCrewAuditApp.sqliteOpenDBHelper.insertValues(contentValues, "tableData");
                    }

                    @Override
                    public void onComplete() {
                        DataEntryActivity.this.runOnUiThread(() ->
                        {

                            // Hands over the same assessment number in editable mode, with an
                            // empty `CompleteData` extra. This activity stays in the back stack.
                            Intent intent=new Intent(DataEntryActivity.this, ObservationActivity.class);
                            Bundle bundle=new Bundle();
                            bundle.putLong("assessmentNoIntent",assessmentNo);
                            bundle.putString("CompleteData","");
                            intent.putExtra("isFormEditable",true);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        });
                    }
                }.execute();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rebuilds the model from the on-screen rows rather than from earlier collapse-time edits. It
     * returns the full row for `tableData`, including the flight STD column that the collapse-time
     * saves leave out.
     */
    private ContentValues createSaveObject() {

        // Creates an empty model if none was loaded or received, so the remarks and metadata have
        // a target.
        if (ifsSubmitModel == null){
            ifsSubmitModel = new SubmitDataModel();
        }
        ifsSubmitModel.setAuditorRemarks(remarks.getText().toString());

        ifsSubmitModel.setAuditor(SharedPreferenceManager.getAppPreference(DataEntryActivity.this, "user_name", ""));
        // The crew base is a placeholder string that is replaced below whenever a crew list
        // exists.
        ifsSubmitModel.setCrewBase("null");
        ifsSubmitModel.setDate(Utility.getCurrentDate("dd-MMM-yyyy HH:mm:ss"));
        ifsSubmitModel.setOverallExp(String.valueOf(overAllExp));

        List<QuestionsResponseModel> submittedDataList = new ArrayList<>();

        // `viewContainer` must hold at least as many rows as `auditResponses`, one per question
        // index.
        for (int i = 0; i < auditResponses.size(); i++) {

            QuestionsResponseModel answersResponseModel = new QuestionsResponseModel();

            TextView question = viewContainer.get(i).findViewById(R.id.question);
            String questionText = question.getText().toString();

            RadioGroup rating_radio_group1 = viewContainer
                    .get(i).findViewById(R.id.rating_radio_group);

            int selectedId = rating_radio_group1.getCheckedRadioButtonId();

            // An unanswered question gets a remarks, question, section and category value, but no
            // rating, experience or crew ids.
            if(selectedId != -1){
                RadioButton radioButton = findViewById(selectedId);
                String selectedText = radioButton.getText().toString();

                answersResponseModel.setRating(selectedText);
                // Experience is "0.0" for No and NA and "100.0" for Yes; crew ids are cleared
                // unless No fills them.
                answersResponseModel.setExperience("0.0");
                answersResponseModel.setCrewIds("");
                if (selectedText.equalsIgnoreCase("No"))
                {
                    LinearLayout layout = viewContainer.get(i).findViewById(R.id.crew_radio_grp_layout);
                    int childCount = layout.getChildCount();
                    String totalCrewIds = "";

                    for (int j = 0; j < childCount; j++) {

                        CheckBox childCheckBox = (CheckBox) layout.getChildAt(j);
                        String value = (String) childCheckBox.getTag();

                        // If Select All (child 0) is checked, its tag supplies every code and the
                        // loop stops.
                        if (j == 0 && childCheckBox.isChecked())
                        {
                            totalCrewIds = value;
                            break;
                        }

                       else if (j > 0 && childCheckBox.isChecked())
                        {
                            // Each checked code is appended with a trailing comma. For example, A1
                            // and C3 give "A1,C3,", which the trim below turns into "A1,C3".
                            totalCrewIds = totalCrewIds +value + ",";
                        }
                    }

                    try {
                        // Normalises the list by collapsing doubled commas and trimming a trailing
                        // and a leading comma.
                        totalCrewIds = totalCrewIds.replaceAll(",,",",");

                        if(totalCrewIds.endsWith(",")){
                            totalCrewIds = totalCrewIds.substring(0, totalCrewIds.length()-1);
                        }

                        if(totalCrewIds.startsWith(",")){
                            totalCrewIds = totalCrewIds.substring(1);
                        }

                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }

                    answersResponseModel.setCrewIds(totalCrewIds);

                } else if (selectedText.equalsIgnoreCase("Yes")) {
                    answersResponseModel.setExperience("100.0");
                }
            }

            // Remarks are saved for every answer. Yes and NA rows cleared theirs when chosen.
            EditText remarks1 = viewContainer.get(i).findViewById(R.id.remarks);
            String enteredRemarks = remarks1.getText().toString();

            answersResponseModel.setRemarks(enteredRemarks);


            answersResponseModel.setQuestion(questionText);
            answersResponseModel.setSectionName("V2 Section main");
            answersResponseModel.setCategory(auditResponses.get(i).getCategory());

            submittedDataList.add(answersResponseModel);

        }

        ifsSubmitModel.setAudit(submittedDataList);

        // Copies each crew member into a new object with the name stored as the final crew name.
        // The model's crew base becomes the last member's base.
        if (crewList != null) {
            List<CrewMembers> crewMembers = new ArrayList<>();
            String crewBase = "";
            for (int i = 0; i < crewList.size(); i++) {
                CrewMembers crewMember = new CrewMembers();
                crewMember.setFinalCrewName(crewList.get(i).getName());
                crewMember.setCrewBase(crewList.get(i).getCrewBase());
                crewMember.setSection(crewList.get(i).getSection());
                crewMember.setPosition(crewList.get(i).getPosition());
                crewMember.setCode(crewList.get(i).getCode());
                crewMembers.add(crewMember);
                crewBase = crewList.get(i).getCrewBase();
            }
            ifsSubmitModel.setStaff(crewMembers);
            ifsSubmitModel.setCrewBase(crewBase);
        }


        // The JSON is taken after all edits above, so the stored `data` column reflects this
        // snapshot.
        String jsonData = new Gson().toJson(ifsSubmitModel);
        ContentValues contentValues = new ContentValues();

            String std = ifsSubmitModel.getSTD();

            contentValues.put("assessmentNo", assessmentNo);
            contentValues.put("isSubmitted", "false");
            // The flight STD comes from the model and is null when the model was created empty
            // above.
            contentValues.put("flightStd", std);
            contentValues.put("dateTime", Utility.getCurrentDate("dd-MMM-yyyy HH:mm:ss"));
            contentValues.put("auditorName", SharedPreferenceManager.getAppPreference(DataEntryActivity.this, "user_name", "").trim());
            contentValues.put("data", jsonData);

        return contentValues;
    }

    /**
     * Counts the checked labels over the rows built so far and shows a percentage with an
     * experience label. The value it returns is 0 on every path.
     */
    private float setInflightScorePercent() {
        if (auditResponses != null && auditResponses.size() > 0) {
            if (viewContainer != null && viewContainer.size() > 0) {

                // The outer guard makes this count at least 1, so the divisions below cannot
                // divide by zero.
                int questionsCount = auditResponses.size();
                totalYesAnswers = 0;
                totalNoAnswers = 0;
                totalNaAnswers = 0;

                for (int i = 0; i < auditResponses.size(); i++) {

                    // Rows may still be inflating when a restored rating fires this, so indexes
                    // past the built rows are skipped.
                    if(viewContainer.size() > i)
                    {
                        RadioGroup rating_radio_group1 = viewContainer
                                .get(i).findViewById(R.id.rating_radio_group);

                        int selectedId = rating_radio_group1.getCheckedRadioButtonId();

                        if(selectedId != -1){
                            RadioButton radioButton = findViewById(selectedId);
                            String selectedText = radioButton.getText().toString();

                            if (selectedText.equalsIgnoreCase("Yes")) {
                                totalYesAnswers++;
                            } else if (selectedText.equalsIgnoreCase("No")) {
                                totalNoAnswers++;
                            } else if (selectedText.equalsIgnoreCase("NA")) {
                                totalNaAnswers++;
                            }
                        }
                    }

                }

                try {
                    // Integer division: this is 0 unless every question is No. For example, 2 No
                    // out of 10 gives 2/10 = 0, while 10 No out of 10 gives 100.
                    int negativeScore = totalNoAnswers/questionsCount*100;
                    // The score is (100 − negative) / count × (Yes + NA), and the `+=` leaves the
                    // Yes counter holding Yes plus NA. For example, 10 questions with 7 Yes, 1 NA
                    // and 2 No give 100/10 × 8 = 80.0.
                    float scorePercent = (float) (100-negativeScore)/questionsCount*(totalYesAnswers += totalNaAnswers);
                    // Rounds half-up to two places. For example, 2 Yes out of 3 gives 66.66667,
                    // which shows as "66.67 %".
                    double roundOff = BigDecimal.valueOf(scorePercent).setScale(2, RoundingMode.HALF_UP).doubleValue();
                    score.setText(roundOff + " %");
                    overAllExp = roundOff;

                    // The experience label uses the unrounded score.
                    experience.setText(Utility.getExperience(scorePercent));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return 0;
    }


    /**
     * Returns the one-based numbers of unanswered questions joined by commas, for example "2,5",
     * or an empty string when all are answered. It also shows or hides each row's unanswered
     * marker to match.
     */
    private String checkIfAllDataIsFilled() {
        String pendingQuestions = "";

        for (int i = 0; i < auditResponses.size(); i++) {
            RadioGroup rating_radio_group1 = viewContainer
                    .get(i).findViewById(R.id.rating_radio_group);


                int selectedId = rating_radio_group1.getCheckedRadioButtonId();
                ImageView no_data_icon1 = viewContainer
                        .get(i).findViewById(R.id.unfilledicon);


                // No checked button means the question is pending.
                if(selectedId == -1){
                    pendingQuestions += (i+1) + ",";
                    no_data_icon1.setVisibility(View.VISIBLE);
                }
                else {
                    no_data_icon1.setVisibility(View.INVISIBLE);
                }

        }

        // Drops the trailing comma left by the loop.
        if(pendingQuestions.endsWith(",")){
            pendingQuestions = pendingQuestions.substring(0, pendingQuestions.length()-1);
        }

        return pendingQuestions;
    }

    /**
     * Returns the one-based numbers of No answers that lack remarks, or whose model entry is still
     * No with no crew ids. It assumes every question has a selection, which the earlier check in
     * `callApiToSaveData` ensures.
     */
    private String areRemarksGivenForNoQuestion() {
        String pendingQuestions = "";

        for (int i = 0; i < auditResponses.size(); i++) {
            RadioGroup rating_radio_group1 = viewContainer
                    .get(i).findViewById(R.id.rating_radio_group);


            int selectedId = rating_radio_group1.getCheckedRadioButtonId();
            ImageView no_data_icon1 = viewContainer
                    .get(i).findViewById(R.id.unfilledicon);

            // Activity-wide lookup used only for its label, as in the save paths.
            RadioButton radioButton = findViewById(selectedId);
            String selectedText = radioButton.getText().toString();

            if (!TextUtils.isEmpty(selectedText) && selectedText.equalsIgnoreCase("No")) {

                EditText remarks1 = viewContainer.get(i).findViewById(R.id.remarks);
                if (remarks1 != null) {
                    String enteredRemarks = remarks1.getText().toString();
                    if (TextUtils.isEmpty(enteredRemarks)) {
                        pendingQuestions += (i + 1) + ",";
                        if(no_data_icon1 != null) {
                            no_data_icon1.setVisibility(View.VISIBLE);
                        }
                    }
                }

                // Crew ids are read from the model, which only the collapse paths update. The
                // submit click runs `closeOldContainer` first, so the open row is included.
                if (ifsSubmitModel != null && ifsSubmitModel.getAudit() != null && ifsSubmitModel.getAudit().size() > i) {
                    String rating = ifsSubmitModel.getAudit().get(i).getRating();
                    if (!TextUtils.isEmpty(rating)) {
                        if (rating.equalsIgnoreCase("No")) {
                            if (TextUtils.isEmpty(ifsSubmitModel.getAudit().get(i).getCrewIds())) {
                                // Skips a number already in the text, so a question is listed
                                // once; the test is a substring match on the text built so far.
                                if (!pendingQuestions.contains("" + (i + 1))) {
                                    pendingQuestions += (i + 1) + ",";
                                    if(no_data_icon1 != null) {
                                        no_data_icon1.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Trims the trailing comma so the alert lists plain numbers.
        if(pendingQuestions.endsWith(",")){
            pendingQuestions = pendingQuestions.substring(0, pendingQuestions.length()-1);
        }

        return pendingQuestions;
    }
}
