/*
 * Lets the auditor enter or fetch flight details and crew for one assessment and store them in
 * local SQLite tables. Arguments supply the assessment number, a submitted flag and the question
 * model. If a flight row for the assessment already exists, the screen is filled from the
 * flightEntry and crewEntry tables. Otherwise a fetch goes through FlightDetailsMediator, which
 * reports back through processOutput to fill the aircraft fields and the crew list. Crew positions
 * picked in CrewAdapter are written into crewList through onCrewPositionSelected. Saving is
 * allowed only once hasFlightDetails is set and the positions pass validation.
 */
package com.dalnelio.cabincrewaudit.fragments;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dalnelio.cabincrewaudit.R;
import com.dalnelio.cabincrewaudit.activity.MainDrawerActivity;
import com.dalnelio.cabincrewaudit.adapters.CrewAdapter;
import com.dalnelio.cabincrewaudit.application.CabinCrewAuditApp;
import com.dalnelio.cabincrewaudit.database.SharedPreferenceManager;
import com.dalnelio.cabincrewaudit.datamodel.CrewDetails;
import com.dalnelio.cabincrewaudit.datamodel.CrewMembers;
import com.dalnelio.cabincrewaudit.datamodel.FlightDetailsDataModel;
import com.dalnelio.cabincrewaudit.datamodel.FlightDetailsInput;
import com.dalnelio.cabincrewaudit.datamodel.QuestionsParentDataModel;
import com.dalnelio.cabincrewaudit.listeners.CrewPositionListener;
import com.dalnelio.cabincrewaudit.listeners.OutputDelegateListener;
import com.dalnelio.cabincrewaudit.mediators.FlightDetailsMediator;
import com.dalnelio.cabincrewaudit.utils.SimpleDividerItemDecoration;
import com.dalnelio.cabincrewaudit.utils.Utility;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class FlightDetailsFragment extends Fragment implements CrewPositionListener, View.OnClickListener, OutputDelegateListener {
    List<String> crewPositions = new ArrayList<>();
    QuestionsParentDataModel questionsParentDataModel;

    ObjectMapper mapper = new ObjectMapper();
    /**
     * When this is true, the save and fetch buttons are hidden, so nothing on this screen can
     * write or fetch.
     */
    boolean isDataSubmitted;
    /**
     * Each save step overwrites this flag, so after a save sequence it holds the result of the
     * last step that touched it.
     */
    boolean dataSaved = false;
    /**
     * This is the key for every row this fragment reads, inserts, updates or deletes, in all of
     * its tables.
     */
    long assessmentNo;
    RecyclerView crewRecyclerView;
    /**
     * The same list instance is handed to CrewAdapter, and position callbacks change its elements
     * in place. The save methods later read it directly, so reloading or refetching must clear it
     * rather than append to it.
     */
    List<CrewMembers> crewList = new ArrayList<>();
    EditText date;
    EditText arrivalStation;
    EditText paxLoad;
    EditText seatNo;
    TextView aircraftType, aircraftRegistration, std, sta, blockTime;
    EditText flightNo;
    EditText origin;
    Button saveButton, fetchData;
    Calendar myCalendar;
    RelativeLayout crewLayout;
    View divider, divider1;
    LinearLayout aircraftDetailsLayout;
    LinearLayout timeLayout;
    Spinner crewSpinner1, crewSpinner2, crewSpinner3, crewSpinner4, crewSpinner5;
    /**
     * Scratch list that checkPositionValidation rebuilds on every call to detect duplicate
     * positions.
     */
    List<String> assignedPositions = new ArrayList<>();

    /**
     * Becomes true when stored flight data is found or when a fetch returns at least one aircraft
     * entry. saveDataToDatabase refuses to save while it is false.
     */
    boolean hasFlightDetails = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_flight_details, container, false);

        // findViews has to run first, because it reads assessmentNo from the arguments and binds
        // the views that checkForData fills in.
        findViews(rootView);

        checkForData();

        setDatePicker();
        return rootView;
    }

    private void checkForData() {
        // Stored flight data makes the crew, aircraft and time sections visible straight away and
        // counts as already fetched.
        if (CabinCrewAuditApp.sqliteOpenDBHelper.isFlightDataSaved(assessmentNo)) {
            crewLayout.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            aircraftDetailsLayout.setVisibility(View.VISIBLE);
            divider1.setVisibility(View.VISIBLE);
            timeLayout.setVisibility(View.VISIBLE);
            populateSavedData();
            hasFlightDetails = true;
        }
    }

    /**
     * Reads cells by position, so it depends on the column order of the tables. Columns 6 and 7 of
     * flightEntry are not shown on screen. If several rows match, the last row's values win. Crew
     * rows restore name, base and position only, not the employee code.
     */
    private void populateSavedData() {
        String mQuery = "SELECT * FROM flightEntry WHERE assessmentNo = " + assessmentNo;
        Cursor c = CabinCrewAuditApp.sqliteOpenDBHelper.executeRawQuery(mQuery);
        if (c.moveToFirst()) {
            do {
                date.setText(c.getString(0));
                flightNo.setText(c.getString(1));
                origin.setText(c.getString(2));
                aircraftType.setText(c.getString(3));
                aircraftRegistration.setText(c.getString(4));
                arrivalStation.setText(c.getString(5));
                std.setText(c.getString(8));
                sta.setText(c.getString(9));
                blockTime.setText(c.getString(10));
                paxLoad.setText(c.getString(11));
                seatNo.setText(c.getString(12));
            } while (c.moveToNext());
        }
        c.close();

        mQuery = "SELECT * FROM crewEntry WHERE assessmentNo = " + assessmentNo;
        c = CabinCrewAuditApp.sqliteOpenDBHelper.executeRawQuery(mQuery);
        // The list is cleared first so that a reload does not append the stored crew after any
        // members already in the list.
        crewList.clear();
        if (c.moveToFirst()) {
            do {
                CrewMembers crewMembers = new CrewMembers();
                crewMembers.setName(c.getString(0));
                crewMembers.setCrewBase(c.getString(1));
                crewMembers.setPosition(c.getString(2));
                crewList.add(crewMembers);
            } while (c.moveToNext());
        }
        c.close();

        CrewAdapter adapter = new CrewAdapter(getActivity(), crewList, this);
        crewRecyclerView.setAdapter(adapter);
    }

    private void setAdapter() {
        crewPositions.add("Assign");
        crewPositions.add("R1");
        crewPositions.add("L2");
        crewPositions.add("R2");
        crewPositions.add("R4");
        crewPositions.add("L1");
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, crewPositions);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        crewSpinner1.setAdapter(spinnerArrayAdapter);
        crewSpinner2.setAdapter(spinnerArrayAdapter);
        crewSpinner3.setAdapter(spinnerArrayAdapter);
        crewSpinner4.setAdapter(spinnerArrayAdapter);
        crewSpinner5.setAdapter(spinnerArrayAdapter);
    }

    private void findViews(View rootView) {
        crewRecyclerView = rootView.findViewById(R.id.crewRecyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getActivity());
        crewRecyclerView.setLayoutManager(linearLayoutManager);
        crewRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        aircraftType = rootView.findViewById(R.id.aircraftType);
        aircraftRegistration = rootView.findViewById(R.id.aircraftRegisteration);
        timeLayout = rootView.findViewById(R.id.timeLayout);
        arrivalStation = rootView.findViewById(R.id.arrivalStation);
        saveButton = rootView.findViewById(R.id.save_button);
        fetchData = rootView.findViewById(R.id.fetchData);
        paxLoad = rootView.findViewById(R.id.paxLoad);
        seatNo = rootView.findViewById(R.id.seatNo);
        saveButton.setOnClickListener(this);
        fetchData.setOnClickListener(this);
        date = rootView.findViewById(R.id.flightDate);
        flightNo = rootView.findViewById(R.id.flightNumber);
        origin = rootView.findViewById(R.id.origin);
        crewLayout = rootView.findViewById(R.id.crewlayout);
        aircraftDetailsLayout = rootView.findViewById(R.id.aircraftDetailsLayout);
        divider = rootView.findViewById(R.id.divider);
        divider1 = rootView.findViewById(R.id.divider1);


        std = rootView.findViewById(R.id.std);
        sta = rootView.findViewById(R.id.sta);
        blockTime = rootView.findViewById(R.id.blockTime);

        // getArguments() is dereferenced directly, so the fragment must be created with an
        // arguments bundle.
        isDataSubmitted = getArguments().getBoolean("isDataSubmittedIntent");
        if (isDataSubmitted) {
            saveButton.setVisibility(View.GONE);
            fetchData.setVisibility(View.GONE);
        }
        questionsParentDataModel = getArguments().getParcelable("questionsParcelData");
        assessmentNo = getArguments().getLong("assessmentNoIntent");
        // Removing the key listener stops keyboard entry, so the date can only change through the
        // picker set up in setDatePicker.
        date.setKeyListener(null);
        flightNo.setText("SG ");
        // Puts the cursor after the prefix so typing continues the flight number.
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
                // keep the "SG " prefix in the flight number field
                if (!s.toString().contains("SG ")) {
                    // Resetting the text calls afterTextChanged again, but the new text contains
                    // the prefix, so it does not loop. Anything else the user had typed is
                    // discarded; for example, deleting the space from "SG 123" leaves just "SG ".
                    flightNo.setText("SG ");
                    Selection.setSelection(flightNo.getText(), flightNo.getText().length());
                }
            }
        });
        // Sets today's date as the default. checkForData runs after this, so a stored flight date
        // replaces it.
        date.setText(Utility.getCurrentDate("dd-MM-yyyy"));
    }

    /**
     * myCalendar starts at the current time rather than at the date shown, and each picked date is
     * written back into it, so the dialog reopens on the last picked date.
     */
    private void setDatePicker() {
        myCalendar = Calendar.getInstance();

        final DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                // DatePicker months are zero-based just like Calendar.MONTH, so the value is
                // stored without adjustment.
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }

        };
        date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(getActivity(), dateSetListener, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
    }


    /**
     * Uses the same dd-MM-yyyy pattern as the default date, which is also the source format that
     * fetchFlightData converts from.
     */
    private void updateLabel() {

        String myFormat = "dd-MM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        date.setText(sdf.format(myCalendar.getTime()));
    }

    @Override
    public void onCrewPositionSelected(Spinner spinner, String crewPosition, int crewIndex, String section) {
        // crewIndex is treated as an index into crewList, and the position string stored here is
        // what checkPositionValidation later inspects.
        CrewMembers crewMembers = crewList.get(crewIndex);
        crewMembers.setPosition(crewPosition);
        crewList.set(crewIndex, crewMembers);
    }

    @Override
    public void processOutput(Object output) {
        // Called back with the result of the FlightDetailsMediator request started in
        // fetchFlightData. Only the first aircraft entry is used.
        FlightDetailsDataModel flightDetailsDataModel = (FlightDetailsDataModel) output;
        // An empty result shows an alert and clears hasFlightDetails, which blocks saving even if
        // earlier data had been fetched.
        if (flightDetailsDataModel.getAircraftDetailsDataModelList().size() == 0) {
            Utility.createAlert(getActivity(), "", "Invalid flight details", false);
            hasFlightDetails = false;
            return;
        } else {
            hasFlightDetails = true;
        }
        crewLayout.setVisibility(View.VISIBLE);
        divider.setVisibility(View.VISIBLE);
        aircraftDetailsLayout.setVisibility(View.VISIBLE);
        divider1.setVisibility(View.VISIBLE);
        timeLayout.setVisibility(View.VISIBLE);
        List<CrewDetails> crewDetailsList = flightDetailsDataModel.getAircraftDetailsDataModelList().get(0).getCrewDetailsList();
        crewList.clear();
        for (int i = 0; i < crewDetailsList.size(); i++) {
            // Fetched members carry name, base and employee code but no position, so validation
            // fails until every member has been assigned one.
            CrewMembers crewObject = new CrewMembers();
            crewObject.setName(crewDetailsList.get(i).getCrewName());
            crewObject.setCrewBase(crewDetailsList.get(i).getCrewBase());
            crewObject.setCode(crewDetailsList.get(i).getEmployeeCoe());
            crewList.add(crewObject);
        }
        // A new adapter is created over the refilled list so the RecyclerView shows the fetched
        // crew.
        CrewAdapter adapter = new CrewAdapter(getActivity(), crewList, this);
        crewRecyclerView.setAdapter(adapter);
        aircraftType.setText(flightDetailsDataModel.getAircraftDetailsDataModelList().get(0).getAircraftType());
        aircraftRegistration.setText(flightDetailsDataModel.getAircraftDetailsDataModelList().get(0).getAircraftRegisteration());
        origin.setText(flightDetailsDataModel.getAircraftDetailsDataModelList().get(0).getDepartureStation());
        arrivalStation.setText(flightDetailsDataModel.getAircraftDetailsDataModelList().get(0).getArrivalStation());
        std.setText(flightDetailsDataModel.getAircraftDetailsDataModelList().get(0).getSTD());
        sta.setText(flightDetailsDataModel.getAircraftDetailsDataModelList().get(0).getSTA());
        blockTime.setText(flightDetailsDataModel.getAircraftDetailsDataModelList().get(0).getBlockTime());

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.save_button) {
            saveDataToDatabase();
        } else if (id == R.id.fetchData) {
            fetchFlightData();
        }
    }

    /**
     * Stores the full flight number text, prefix included, under "flightNo" and then asks the host
     * to rebuild its fragments. The cast requires the host activity to be a MainDrawerActivity.
     */
    private void updateToolbarTitle() {
        SharedPreferenceManager.setAppPreference(getActivity(), "flightNo", flightNo.getText().toString());
        ((MainDrawerActivity) getActivity()).setFragments();
    }

    private void fetchFlightData() {
        FlightDetailsInput flightDetailsInput = new FlightDetailsInput();
        // Converts the shown dd-MM-yyyy date to the MM-dd-yyyy form sent in the request.
        flightDetailsInput.setDate(Utility.convertDateFormat(date.getText().toString(), "dd-MM-yyyy", "MM-dd-yyyy"));
        flightDetailsInput.setDepartureStation(origin.getText().toString());
        // substring(3) drops the leading three characters of the prefix, and "SG%20" re-adds it
        // with a URL-encoded space. For example, "SG 123" becomes "SG%20123".
        flightDetailsInput.setFlightNo("SG%20" + flightNo.getText().toString().substring(3));
        flightDetailsInput.setArrivalStation(arrivalStation.getText().toString());
        Log.d("FlightNumber", flightDetailsInput.getFlightNo());
        // The result is not returned here; it arrives later through processOutput, because this
        // fragment is passed as the listener.
        new FlightDetailsMediator(getActivity(), flightDetailsInput, this);
    }

    /**
     * Picks one of three write paths. If the assessment is new, it stores the question JSON, one
     * empty answer row per question, the assessment row, the crew and the flight row. If the
     * assessment exists but has no flight row, it stores only the crew and the flight row. If both
     * exist, it replaces the crew and updates the passenger load and seat number.
     */
    private void saveDataToDatabase() {
        if (!hasFlightDetails) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setCancelable(false);
            builder.setMessage("Fetch flight details first.");
            builder.setPositiveButton(getString(R.string.global_str_ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            builder.show();
        } else if (!checkPositionValidation()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setCancelable(false);
            builder.setMessage("Invalid or duplicate crew position values");
            builder.setPositiveButton(getString(R.string.global_str_ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            builder.show();
        } else {
            if (!CabinCrewAuditApp.sqliteOpenDBHelper.isAssessmentSaved(assessmentNo)) {
                Log.d("FlightDetailsFragment", "isAssessmentSaved");
                // The steps run in a fixed order, and a failure in one only shows an alert; the
                // later steps still run.
                saveJson();
                saveData();
                saveNewAssessment();
                saveCrewData();
                saveFlightDetails();
            } else {
                if (!CabinCrewAuditApp.sqliteOpenDBHelper.isFlightDataSaved(assessmentNo)) {
                    Log.d("FlightDetailsFragment", "isFlightDataSaved if");
                    saveCrewData();
                    saveFlightDetails();
                } else {
                    Log.d("FlightDetailsFragment", "isFlightDataSaved else");
                    updateCrewData();
                    updateFlightDetails();
                }
            }
            // Runs on every branch that passes validation, whatever the individual inserts
            // returned.
            updateToolbarTitle();
        }
    }

    /**
     * Fails on the first member with no position, with "0", or with a position already taken. For
     * example, positions R1, L2 and R1 fail on the third member. An empty crew list passes.
     */
    private boolean checkPositionValidation() {
        assignedPositions.clear();
        for (int i = 0; i < crewList.size(); i++) {
            // A member left on "Assign" (index "0") or never given a position has none.
            if (crewList.get(i).getPosition() == null || crewList.get(i).getPosition().equals("0")
                    || assignedPositions.contains(crewList.get(i).getPosition())) {
                return false;
            } else {
                assignedPositions.add(crewList.get(i).getPosition());
            }
        }
        return true;
    }

    private void updateFlightDetails() {
        // Only the passenger load and seat number are rewritten. Everything else in the stored
        // flight row keeps its saved values.
        ContentValues cv = new ContentValues();
        cv.put("paxLoad", paxLoad.getText().toString());
        cv.put("seatNo", seatNo.getText().toString());
        CabinCrewAuditApp.sqliteOpenDBHelper.updateTable("flightEntry", assessmentNo, cv);
    }

    private void updateCrewData() {
        // Deletes all crew rows for the assessment and then reinserts the list, so members added,
        // removed or reassigned all end up stored correctly.
        CabinCrewAuditApp.sqliteOpenDBHelper.deleteWhere("crewEntry", "assessmentNo = " + assessmentNo);
        for (int i = 0; i < crewList.size(); i++) {
            ContentValues cv = new ContentValues();
            cv.put("crewName", crewList.get(i).getName());
            cv.put("crewBase", crewList.get(i).getCrewBase());
            // Adding "" would turn a null position into the text "null", but validation rejects
            // null positions before this runs.
            cv.put("crewPosition", crewList.get(i).getPosition() + "");
            cv.put("assessmentNo", assessmentNo);
            CabinCrewAuditApp.sqliteOpenDBHelper.insertValues(cv, "crewEntry");
        }
        // The success alert is shown without checking the insert results.
        Utility.createAlert(getActivity(), "", getActivity().getString(R.string.database_success_save), false);
    }

    /**
     * Insert results are not checked and no alert is shown here. On both insert paths,
     * saveFlightDetails runs next and shows the outcome message.
     */
    private void saveCrewData() {
        for (int i = 0; i < crewList.size(); i++) {
            ContentValues cv = new ContentValues();
            cv.put("crewName", crewList.get(i).getName());
            cv.put("crewBase", crewList.get(i).getCrewBase());
            cv.put("crewPosition", crewList.get(i).getPosition() + "");
            cv.put("assessmentNo", assessmentNo);
            CabinCrewAuditApp.sqliteOpenDBHelper.insertValues(cv, "crewEntry");
        }
    }

    private void saveFlightDetails() {
        ContentValues cv = new ContentValues();
        cv.put("flightDate", date.getText().toString());
        cv.put("flightNumber", flightNo.getText().toString());
        cv.put("originStation", origin.getText().toString());
        cv.put("aircraftType", aircraftType.getText().toString());
        cv.put("aircraftRegistration", aircraftRegistration.getText().toString());
        cv.put("arrivalStation", arrivalStation.getText().toString());
        cv.put("assessmentNo", assessmentNo);
        // The crew complement is always stored as an empty string.
        cv.put("crewCompliment", "");
        cv.put("flightStd", std.getText().toString());
        cv.put("flightSta", sta.getText().toString());
        cv.put("blockTime", blockTime.getText().toString());
        cv.put("paxLoad", paxLoad.getText().toString());
        cv.put("seatNo", seatNo.getText().toString());
        // insertValues returns -1 on failure. The alert and dataSaved follow that result alone.
        long returnID = CabinCrewAuditApp.sqliteOpenDBHelper.insertValues(cv, "flightEntry");

        if (returnID == -1) {
            dataSaved = false;
            Utility.createAlert(getActivity(), "", getActivity().getString(R.string.database_error_save), false);
        } else {
            dataSaved = true;
            Utility.createAlert(getActivity(), "", getActivity().getString(R.string.database_success_save), false);
        }
    }

    private void saveJson() {
        try {
            // Jackson serialises the whole question model and stores it in preferences under a key
            // built from the assessment number; for example, assessment 42 uses
            // "assessmentJson42".
            String jsonData = mapper.writeValueAsString(questionsParentDataModel);
            SharedPreferenceManager.setAppPreference(getActivity(), "assessmentJson" + assessmentNo, jsonData);
            dataSaved = true;
        } catch (JsonProcessingException e) {
            dataSaved = false;
            e.printStackTrace();
        }
        if (!dataSaved) {
            Utility.createAlert(getActivity(), "", getActivity().getString(R.string.database_error_save), false);
        }
    }

    /**
     * Creates one departmentEntry row for each question in each section, tagged with the section
     * type and left with empty rating and remarks. If the model has no questions, dataSaved keeps
     * the value that saveJson set.
     */
    private void saveData() {

        sections:
        for (int i = 0; i < questionsParentDataModel.getAuditSectionList().size(); i++) {
            for (int j = 0; j < questionsParentDataModel.getAuditSectionList().get(i).getQuestions().size(); j++) {
                ContentValues cv = new ContentValues();
                cv.put("question", questionsParentDataModel.getAuditSectionList().get(i).getQuestions().get(j));
                cv.put("rating", "");
                cv.put("remarks", "");
                cv.put("sectionName", questionsParentDataModel.getAuditSectionList().get(i).getType());
                cv.put("assessmentNo", assessmentNo);
                long returnID = CabinCrewAuditApp.sqliteOpenDBHelper.insertValues(cv, "departmentEntry");
                if (returnID == -1) {
                    dataSaved = false;
                    // The labelled break leaves both loops at the first failed insert, so rows for
                    // the remaining questions are not written.
                    break sections;
                } else {
                    dataSaved = true;
                    Log.d("databaseInsert", returnID + "");
                }
            }

        }
        if (!dataSaved) {
            Utility.createAlert(getActivity(), "", getActivity().getString(R.string.database_error_save), false);
        }

    }

    private void saveNewAssessment() {
        ContentValues cv = new ContentValues();
        cv.put("assessmentNo", assessmentNo);
        // The auditor name comes from the "user_name" preference and falls back to an empty string
        // when it is not set.
        cv.put("auditorName", SharedPreferenceManager.getAppPreference(getActivity(), "user_name", ""));
        // The timestamp uses a month-abbreviation format with 24-hour time, unlike the numeric
        // format used for flight dates.
        cv.put("dateTime", Utility.getCurrentDate("dd-MMM-yyyy HH:mm:ss"));
        long returnID = CabinCrewAuditApp.sqliteOpenDBHelper.insertValues(cv, "assessmentEntry");
        if (returnID == -1) {
            dataSaved = false;
            Utility.createAlert(getActivity(), "", getActivity().getString(R.string.database_error_save), false);
        }
    }

}
