/*
 * Collects the flight for a cabin crew audit and stores a draft submission before seat selection.
 * The user picks a date and types a flight number, then Fetch sends them through
 * FlightDetailsMediator. The result comes back in processOutput, which fills the crew list and the
 * two station spinners. Continue asks for confirmation, then saveDataToCrewModel builds a
 * SubmitDataModel from the first aircraft entry, the chosen stations, the auditor name, the
 * questions passed in the intent and the crew. It saves that as JSON in tableData under the
 * assessment number and opens SeatSelectionActivity, so a successful fetch has to come before
 * saving.
 */
package com.dalnelio.cabincrewaudit.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dalnelio.cabincrewaudit.R;
import com.dalnelio.cabincrewaudit.application.CabinCrewAuditApp;
import com.dalnelio.cabincrewaudit.database.SharedPreferenceManager;
import com.dalnelio.cabincrewaudit.datamodel.AircraftDetailsDataModel;
import com.dalnelio.cabincrewaudit.datamodel.AuditSection;
import com.dalnelio.cabincrewaudit.datamodel.CrewDetails;
import com.dalnelio.cabincrewaudit.datamodel.CrewMembers;
import com.dalnelio.cabincrewaudit.datamodel.FlightDetailsDataModel;
import com.dalnelio.cabincrewaudit.datamodel.FlightDetailsInput;
import com.dalnelio.cabincrewaudit.datamodel.QuestionsDataModel;
import com.dalnelio.cabincrewaudit.datamodel.QuestionsParentDataModel;
import com.dalnelio.cabincrewaudit.datamodel.QuestionsResponseModel;
import com.dalnelio.cabincrewaudit.datamodel.SubmitDataModel;
import com.dalnelio.cabincrewaudit.listeners.OutputDelegateListener;
import com.dalnelio.cabincrewaudit.mediators.FlightDetailsMediator;
import com.dalnelio.cabincrewaudit.utils.BackgroundThread;
import com.dalnelio.cabincrewaudit.utils.Utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The activity class for search flight
 */

public class SearchFlightActivity extends BaseActivity implements View.OnClickListener, OutputDelegateListener {

    /**
     * Holds the picked flight date as dd-MM-yyyy text; it starts at today and changes only through
     * the date picker or a reset.
     */
    TextView date;
    EditText origin, arrivalStation, flightNo;
    Button fetch_btn, continue_btn, reset_btn;
    Calendar myCalendar;
    /**
     * Set by processOutput from the mediator's result and read by saveDataToCrewModel, which uses
     * only the first aircraft entry.
     */
    FlightDetailsDataModel flightDetailsDataModel;
    boolean hasFlightDetails = false;
    QuestionsParentDataModel questionsParentDataModel;
    /**
     * Rebuilt from the fetched crew details on each successful fetch, then copied into the
     * submission's staff list on save.
     */
    List<CrewMembers> crewList = new ArrayList<>();
    /**
     * Assessment number from the launching intent; it keys the local tableData row and is passed
     * on to SeatSelectionActivity.
     */
    long assessmentNo;
    List<String> assignedPositions = new ArrayList<>();
    Spinner originspinner, arrivalspinner;
    LinearLayout mFetchContainer;
    /**
     * Flight date reformatted to dd-MMM-yyyy during save; if parsing fails it keeps its earlier
     * value, which is null on the first save.
     */
    String appDateFormat;
    /**
     * Chosen station names; an empty string means no real station is selected, because position 0
     * of each spinner is the "Select" placeholder.
     */
    String departure_Station = "", arrival_Station = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_flight);
        findViewById();
        initiateToolbar("Flight Details");
        setDatePicker();
        // The intent must carry extras with the question data and the assessment number, since
        // getExtras() is dereferenced directly here.
        questionsParentDataModel=getIntent().getExtras().getParcelable("questionsParcelData");
        assessmentNo=getIntent().getExtras().getLong("assessmentNoIntent");
    }

    @Override
    protected void findViewById() {
        super.findViewById();
        date = findViewById(R.id.flightDate);
        flightNo = findViewById(R.id.flightNumber);
        fetch_btn = findViewById(R.id.fetch_btn);
        continue_btn = findViewById(R.id.continue_btn);
        reset_btn = findViewById(R.id.reset_btn);
        origin = findViewById(R.id.origin);
        arrivalStation = findViewById(R.id.arrivalStation);
        originspinner = findViewById(R.id.originspinner);
        arrivalspinner = findViewById(R.id.arrivalspinner);
        mFetchContainer = findViewById(R.id.fetch_data_container);

        // The field always begins with the fixed "SG " prefix, and the cursor is moved after it so
        // typing appends the number.
        flightNo.setText("SG ");
        Selection.setSelection(flightNo.getText(), flightNo.getText().length());
        flightNo.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // If an edit removes or changes the prefix, the whole field is reset to just "SG
                // ", and anything typed after it is discarded. Calling setText here fires the
                // watcher again, but the new text starts with the prefix, so it does not loop.
                if (!s.toString().startsWith("SG ")) {
                    flightNo.setText("SG ");
                    Selection.setSelection(flightNo.getText(), flightNo.getText().length());
                }
            }
        });

        fetch_btn.setOnClickListener(this);
        continue_btn.setOnClickListener(this);
        reset_btn.setOnClickListener(this);
        date.setText(Utility.getCurrentDate("dd-MM-yyyy"));

        originspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                // Position 0 is the "Select" placeholder and maps to an empty station. If the user
                // picks the station already chosen as arrival, an alert is shown and the spinner
                // goes back to the placeholder, so the two stations can never be equal.
                departure_Station = (position > 0) ? adapterView.getAdapter().getItem(position).toString() : "";
                if (position > 0 && departure_Station.equals(arrival_Station)) {
                    Utility.createAlert(SearchFlightActivity.this, "Invalid Selection",
                            "Departure and Arrival cannot be the same.", false);
                    originspinner.setSelection(0);
                    departure_Station = "";
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                departure_Station = "";
            }

        });

        arrivalspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                // Mirrors the departure listener: the placeholder maps to empty, and picking the
                // same station as departure is rejected and reset to position 0.
                arrival_Station = (position > 0) ? adapterView.getAdapter().getItem(position).toString() : "";
                if (position > 0 && arrival_Station.equals(departure_Station)) {
                    Utility.createAlert(SearchFlightActivity.this, "Invalid Selection",
                            "Departure and Arrival cannot be the same.", false);
                    arrivalspinner.setSelection(0);
                    arrival_Station = "";
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                arrival_Station = "";
            }

        });

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Fetch needs a date and a flight number beyond the bare "SG " prefix, and it also needs a
        // network connection before any request is made.
        if (id == R.id.fetch_btn) {
            if (TextUtils.isEmpty(date.getText())) {
                Utility.createAlert(this, "", "Flight Date is required", false);
            } else if (!TextUtils.isEmpty(flightNo.getText()) && !flightNo.getText().toString().equalsIgnoreCase("SG ")) {
                if (Utility.isNetworkAvailable(this)) {
                    fetchFlightData();
                } else
                    Utility.createAlert(this, "Internet Connection Error", getString(R.string.alert_network_not_available), false);
            } else {
                Utility.createAlert(this, "", "Invalid flight number", false);
            }
        } else if (id == R.id.continue_btn) {
            if (TextUtils.isEmpty(date.getText())) {
                Utility.createAlert(this, "", "Flight Date is required", false);
            } else if (TextUtils.isEmpty(flightNo.getText()) || flightNo.getText().toString().equalsIgnoreCase("SG ")) {
                Utility.createAlert(this, "", "Flight number is required", false);
            } else if (!TextUtils.isEmpty(departure_Station) && !departure_Station.equals("Select")) {

                if (!TextUtils.isEmpty(arrival_Station) && !arrival_Station.equals("Select")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Save flight search");
                    builder.setCancelable(false);
                    builder.setMessage("Do you want to save this flight search?");
                    builder.setPositiveButton(getString(R.string.global_str_ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Saving runs only after the user confirms; Cancel simply closes the
                            // dialog and leaves the form untouched.
                            saveDataToCrewModel();
                        }
                    });
                    builder.setNegativeButton(getString(R.string.global_str_cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) { }
                    });
                    builder.show();
                } else {
                    Utility.createAlert(this, "", "Please select a valid Arrival Station", false);
                }

            } else {
                Utility.createAlert(this, "", "Please select a valid Departure Station", false);
            }
        } else if (id == R.id.reset_btn) {
            clearAllData();
        }
    }

    private void saveDataToCrewModel() {
        try {
            // Converts the displayed date to the month-name form used in the submission, so month
            // 03 becomes "Mar" as in dd-Mar-yyyy.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            Date pickedDate = simpleDateFormat.parse(date.getText().toString());
            SimpleDateFormat targetFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
            appDateFormat = targetFormat.format(pickedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Log.d("TAG", "date format appDateFormat= " + appDateFormat);

        // A non-cancellable dialog blocks the screen until the background save completes and
        // onComplete dismisses it.
        final ProgressDialog progressDialog = new ProgressDialog(SearchFlightActivity.this);
        progressDialog.setMessage("Please Wait...");
        progressDialog.setIndeterminate(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.show();

        SubmitDataModel ifsSubmitModel = new SubmitDataModel();
        List<QuestionsDataModel> questionsDataModelList = new ArrayList<>();
        List<QuestionsDataModel> orderedQuestions = new ArrayList<>();
        // Takes the first aircraft entry from the last fetch; the flight number and reformatted
        // date are written into it so the submission reads them back from one place.
        AircraftDetailsDataModel aircraftDetailsDataModel = flightDetailsDataModel.getAircraftDetailsDataModelList().get(0);

        aircraftDetailsDataModel.setFlight_No(flightNo.getText().toString());
        aircraftDetailsDataModel.setFlightDate(appDateFormat);

        ifsSubmitModel.setSTA(aircraftDetailsDataModel.getSTA());
        ifsSubmitModel.setSTD(aircraftDetailsDataModel.getSTD());
        ifsSubmitModel.setAircraft_Registration(aircraftDetailsDataModel.getAircraftRegisteration());
        ifsSubmitModel.setAircraft_Type(aircraftDetailsDataModel.getAircraftType());
        ifsSubmitModel.setArrival_station(arrival_Station);
        ifsSubmitModel.setAuditor(SharedPreferenceManager.getAppPreference(this, "user_name", ""));
        ifsSubmitModel.setBlockTime(aircraftDetailsDataModel.getBlockTime());
        // The "null" text is a default that is overwritten below by the crew base of the crew
        // members.
        ifsSubmitModel.setCrewBase("null");
        ifsSubmitModel.setCrewCompliment(aircraftDetailsDataModel.getCrewCompliment());
        ifsSubmitModel.setDate(Utility.getCurrentDate("dd-MMM-yyyy HH:mm:ss"));
        ifsSubmitModel.setDeparture_Station(departure_Station);
        ifsSubmitModel.setFlightDate(aircraftDetailsDataModel.getFlightDate());
        ifsSubmitModel.setFlight_No(aircraftDetailsDataModel.getFlight_No());
        ifsSubmitModel.setPax_SSR_Load(aircraftDetailsDataModel.getPaxLoad());
        List<QuestionsResponseModel> auditArrayList = new ArrayList<>();
        if (questionsParentDataModel != null) {
            ArrayList<AuditSection> auditSectionArrayList = questionsParentDataModel.getAuditSectionList();
            // Flattens every section's questions into one list, and each entry remembers its
            // section type as its category.
            for (int i = 0; i < auditSectionArrayList.size(); i++) {
                AuditSection singleAuditSection = auditSectionArrayList.get(i);
                for (int j = 0; j < singleAuditSection.getQuestions().size(); j++) {
                    QuestionsDataModel incompleteQuestionsDataModel = new QuestionsDataModel();
                    incompleteQuestionsDataModel.setQuestion(singleAuditSection.getQuestions().get(j));
                    incompleteQuestionsDataModel.setCategory(singleAuditSection.getType());
                    questionsDataModelList.add(incompleteQuestionsDataModel);
                }

            }

            // Reorders questions by a numeric "|n" suffix on their text. For each position n from
            // 1 to the list size, the first question ending in "|n" is taken, and the suffix is
            // stripped. For example, "Doors|2" and "Greeting|1" give "Greeting" then "Doors".
            // Questions without a matching suffix are not carried into orderedQuestions. The scan
            // is nested over the list, so it costs about n squared checks.
            if (!questionsDataModelList.isEmpty()) {
                for (int i = 0; i < questionsDataModelList.size(); i++) {
                    for (int j = 0; j < questionsDataModelList.size(); j++) {
                        if (questionsDataModelList.get(j).getQuestion().endsWith("|" + (i + 1))) {
                            QuestionsDataModel matchingQuestion = questionsDataModelList.get(j);
                            String filteredString = matchingQuestion.getQuestion().replace("|" + (i + 1), "");
                            matchingQuestion.setQuestion(filteredString);
                            orderedQuestions.add(matchingQuestion);
                            break;
                        }
                    }
                }
            }
        }

        // Every ordered question becomes a response entry with the same fixed section name and its
        // own category.
        for (int i = 0; i < orderedQuestions.size(); i++) {
            QuestionsResponseModel auditResponseModel = new QuestionsResponseModel();
            auditResponseModel.setQuestion(orderedQuestions.get(i).getQuestion());
            auditResponseModel.setSectionName("V2 Section main");
            auditResponseModel.setCategory(orderedQuestions.get(i).getCategory());
            auditArrayList.add(auditResponseModel);
        }
        ifsSubmitModel.setAudit(auditArrayList);

        ifsSubmitModel.setSeatNo(aircraftDetailsDataModel.getSeatNo());
        String crewBase = "";
        // Copies each fetched crew member into a new CrewMembers object. The name goes into the
        // final-name field, and the position is mapped through Utility.getCrewPosition only when
        // it is present.
        if (crewList != null) {
            List<CrewMembers> staffList = new ArrayList<>();
            for (int i = 0; i < crewList.size(); i++) {
                CrewMembers crewMembers = new CrewMembers();
                crewMembers.setFinalCrewName(crewList.get(i).getName());
                crewMembers.setCrewBase(crewList.get(i).getCrewBase());

                String pos = crewList.get(i).getPosition();
                if (!TextUtils.isEmpty(pos))
                    crewMembers.setSection(Utility.getCrewPosition(pos));

                crewMembers.setCode(crewList.get(i).getCode());

                staffList.add(crewMembers);
                // Each iteration overwrites crewBase, so the submission ends up with the last crew
                // member's base. With an empty crew list it becomes an empty string, replacing the
                // "null" text.
                crewBase = crewList.get(i).getCrewBase();
            }
            ifsSubmitModel.setStaff(staffList);
            ifsSubmitModel.setCrewBase(crewBase);
        }
        // The whole submission is stored as one JSON string, along with an unsubmitted flag, a
        // timestamp and the trimmed auditor name.
        String dataString = (new Gson()).toJson(ifsSubmitModel);
        final ContentValues contentValues = new ContentValues();
        contentValues.put("assessmentNo", assessmentNo);
        contentValues.put("isSubmitted", "false");
        contentValues.put("dateTime", Utility.getCurrentDate("dd-MMM-yyyy HH:mm:ss"));
        contentValues.put("data", dataString);
        contentValues.put("auditorName", SharedPreferenceManager.getAppPreference(SearchFlightActivity.this, "user_name", "").trim());

        new BackgroundThread() {
            @Override
            public void onBackground() {
                // Deleting before inserting keeps a single stored row per assessment number when
                // the user saves the same assessment again.
                CabinCrewAuditApp.sqliteOpenDBHelper.deleteWhere("tableData", "assessmentNo = " + assessmentNo);   //delete all local saved data for current assessmentNo
                CabinCrewAuditApp.sqliteOpenDBHelper.insertValues(contentValues, "tableData");
            }

            @Override
            public void onComplete() {
                // onComplete hands its work to the UI thread, since it dismisses the dialog and
                // starts an activity. The submission is passed on as JSON together with the
                // assessment number. finish() removes this screen from the back stack.
                runOnUiThread(() -> {
                    Intent intent = new Intent(SearchFlightActivity.this, SeatSelectionActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("CompleteData", (new Gson()).toJson(ifsSubmitModel));
                    bundle.putLong("assessmentNoIntent", assessmentNo);
                    intent.putExtras(bundle);
                    mFetchContainer.setVisibility(View.GONE);
                    fetch_btn.setVisibility(View.VISIBLE);
                    progressDialog.dismiss();
                    startActivity(intent);
                    finish();
                });

            }
        }.execute();


    }

    private void clearAllData() {

        // Puts the form back to its starting state: the prefix only, today's date, and the cursor
        // after the prefix.
        flightNo.setText("SG ");
        date.setText(Utility.getCurrentDate("dd-MM-yyyy"));
        flightNo.setSelection(flightNo.getText().toString().length());

        departure_Station = "";
        arrival_Station = "";

        // One empty adapter is shared by both spinners, so no station can be picked until a new
        // fetch succeeds and installs filled adapters.
        ArrayAdapter adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new ArrayList());
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        originspinner.setAdapter(adapter);
        arrivalspinner.setAdapter(adapter);

        // Hiding the fetched-data container and showing Fetch again means the user has to fetch
        // before continuing.
        mFetchContainer.setVisibility(View.GONE);
        fetch_btn.setVisibility(View.VISIBLE);

    }

    private void setDatePicker() {
        // myCalendar holds the last picked date, so reopening the picker starts on that date
        // rather than today.
        myCalendar = Calendar.getInstance();
        DatePickerDialog.OnDateSetListener date_picker = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // The month arrives zero-based from the picker, which matches Calendar.MONTH, so
                // it is stored unchanged.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }
        };
        date.setOnClickListener(v -> {
            DatePickerDialog datePicker = new DatePickerDialog(SearchFlightActivity.this, date_picker,
                    myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                    myCalendar.get(Calendar.DAY_OF_MONTH));
            // not allowed selecting future dates
            datePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePicker.show();
        });
    }

    private void updateLabel() {
        // Uses the same dd-MM-yyyy pattern the rest of the class parses, so Continue and Fetch can
        // read the label back.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        date.setText(dateFormat.format(myCalendar.getTime()));
    }

    private void fetchFlightData() {
        FlightDetailsInput flightDetailsInput = new FlightDetailsInput();
        // The service gets the date month-first, so dd-MM-yyyy text is reordered to MM-dd-yyyy.
        flightDetailsInput.setDate(Utility.convertDateFormat(date.getText().toString(), "dd-MM-yyyy", "MM-dd-yyyy"));
        // substring(3) drops the "SG " prefix, and the space is sent encoded, so "SG 123" becomes
        // "SG%20123". The stations are left empty because they come from the response.
        flightDetailsInput.setFlightNo("SG%20" + flightNo.getText().toString().substring(3)); //replacing space with %20
        flightDetailsInput.setDepartureStation("");
        flightDetailsInput.setArrivalStation("");
        Log.d("FlightNumber", flightDetailsInput.getFlightNo());
        // The mediator is given this activity as its listener; its result comes back through
        // processOutput.
        new FlightDetailsMediator(SearchFlightActivity.this, flightDetailsInput, this);
    }

    @Override
    public void processOutput(Object output) {
        // Called with the mediator's result. The output is cast directly, and a null or empty
        // aircraft list is treated as invalid flight details.
        flightDetailsDataModel = (FlightDetailsDataModel) output;

        if (flightDetailsDataModel != null && flightDetailsDataModel.getAircraftDetailsDataModelList() != null &&
                !flightDetailsDataModel.getAircraftDetailsDataModelList().isEmpty()) {
            hasFlightDetails = true;
            AircraftDetailsDataModel aircraftDetailsDataModel = flightDetailsDataModel.getAircraftDetailsDataModelList().get(0);
            List<CrewDetails> crewDetailsList = aircraftDetailsDataModel.getCrewDetailsList();
            // The crew list is cleared first so a second fetch does not add to the crew of an
            // earlier flight.
            crewList.clear();
            for (int index = 0; index < crewDetailsList.size(); index++) {
                CrewMembers crewMembers = new CrewMembers();
                crewMembers.setName(crewDetailsList.get(index).getCrewName());
                crewMembers.setCrewBase(crewDetailsList.get(index).getCrewBase());
                crewMembers.setCode(crewDetailsList.get(index).getEmployeeCoe());
                crewList.add(crewMembers);
            }

            List<String> departurelist = aircraftDetailsDataModel.getDeptStationList();
            List<String> arrivallist = aircraftDetailsDataModel.getArriStationList();

            List<String> departure_stations = new ArrayList<>();
            // Both station lists start with the "Select" placeholder, which matches the listeners'
            // rule that position 0 means no station.
            departure_stations.add("Select");
            if (departurelist != null && !departurelist.isEmpty()) {
                departure_stations.addAll(departurelist);
            }

            List<String> arrival_stations = new ArrayList<>();
            arrival_stations.add("Select");
            if (arrivallist != null && !arrivallist.isEmpty()) {
                arrival_stations.addAll(arrivallist);
            }

            // A size of 1 means only the placeholder is present. Both lists need at least one real
            // station before the spinners are filled and the fetched-data container replaces the
            // Fetch button.
            if (departure_stations.size() != 1 && arrival_stations.size() != 1) {
                ArrayAdapter<String> departureAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, departure_stations);
                departureAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                originspinner.setAdapter(departureAdapter);
                originspinner.setSelection(departure_stations.indexOf(departurelist));

                ArrayAdapter<String> arrivalAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, arrival_stations);
                arrivalAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                arrivalspinner.setAdapter(arrivalAdapter);
                arrivalspinner.setSelection(arrival_stations.indexOf(arrivalStation));

                mFetchContainer.setVisibility(View.VISIBLE);
                fetch_btn.setVisibility(View.GONE);
            } else {
                // With no usable stations the Fetch button stays visible so the user can try
                // again.
                Utility.createAlert(SearchFlightActivity.this, "", "No valid stations available for this flight", false);
                hasFlightDetails = false;
                mFetchContainer.setVisibility(View.GONE);
                fetch_btn.setVisibility(View.VISIBLE);
            }

        } else {
            Utility.createAlert(SearchFlightActivity.this, "", "Invalid flight details", false);
            hasFlightDetails = false;
        }
    }
}
