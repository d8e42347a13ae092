/*
 * Collects the primary details of a grooming audit for one crew member, stores them as a draft row
 * in SQLite, and then opens CheckListActivity. When the ECN field loses focus, a Retrofit lookup
 * fills the crew name, base and gender, and the BO name is built from the logged-in user name. The
 * duty and location lists come from the API, are cached in SQLite tables, and are shown in
 * spinners whose first item is a "Select" placeholder. When opened from a draft, the stored row
 * fills the form and locks the identity fields. The stored duty and location are kept in fields so
 * they can be applied again after the spinner adapters are replaced. The shared gender field is
 * set by the draft load or by the lookup, and it must be non-empty before save moves on to the
 * checklist.
 */
package com.dalnelio.cabincrewaudit.grooming;

import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.dalnelio.cabincrewaudit.R;
import com.dalnelio.cabincrewaudit.activity.LoginActivity;
import com.dalnelio.cabincrewaudit.database.SharedPreferenceManager;
import com.dalnelio.cabincrewaudit.database.SqliteOpenDBHelper;
import com.dalnelio.cabincrewaudit.grooming.model.CrewDutyLocationResponse;
import com.dalnelio.cabincrewaudit.grooming.model.Duty;
import com.dalnelio.cabincrewaudit.grooming.model.EmployeeData;
import com.dalnelio.cabincrewaudit.grooming.model.EmployeeResponse;
import com.dalnelio.cabincrewaudit.grooming.model.Location;
import com.dalnelio.cabincrewaudit.utils.CustomProgressDialog;
import com.dalnelio.cabincrewaudit.utils.Utility;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PrimaryDetailsActivity extends AppCompatActivity {
    private EditText ecnEditText, crewNameEditText, crewBaseEditText, boNameEditText;
    private Spinner locationSpinner, crewDutySpinner;
    private TextView dateTextView;
    private Button saveButton;
    private EditText flight_number;
    TextView tvCrewDutyError,tvLocationError,flightName;

    /**
     * Set from the draft row or from a successful employee lookup, and reset to "" when the lookup
     * fails; the save handler only navigates when this is non-empty.
     */
    private String gender = "";
    SqliteOpenDBHelper dbHelper;
    /**
     * ecn is the intent extra used only to find a draft row; assessmentNo is written into the
     * saved row and passed on to the checklist unchanged.
     */
    String ecn,assessmentNo="";
    int id1, id2;

    public static final String IS_SUBMITTED  = "is_submitted";
    /**
     * True when the intent carries "fromDraft"; it decides between loading a stored row and
     * defaulting the date to today, and it is forwarded to the checklist.
     */
    boolean fromDraft;
    /**
     * Raw duty and location strings read from a draft; null means there is nothing to restore when
     * the spinners are filled.
     */
    private String savedCrewDuty = null;
    private String savedLocation = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_primary_details);
        // Shared helper for the draft lookup and the duty/location cache; savePrimaryDetailsToDB
        // opens its own separate instance.
        dbHelper = new SqliteOpenDBHelper(this, SqliteOpenDBHelper.DB_NAME, null, SqliteOpenDBHelper.DB_VERSION);


        // Init UI components
        ecnEditText = findViewById(R.id.ecn);
        tvCrewDutyError = findViewById(R.id.tvCrewDutyError);
        tvLocationError = findViewById(R.id.tvLocationError);
        crewNameEditText = findViewById(R.id.crew_name);

        // The lookup starts each time the ECN field loses focus with non-blank text, so editing
        // the number and leaving the field again queries again.
        ecnEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                String ecn = ecnEditText.getText().toString().trim();
                if (!ecn.isEmpty()) {
                    fetchEmployeeDetails(ecn);
                }
            }
        });


        crewBaseEditText = findViewById(R.id.crew_base);
        crewDutySpinner = findViewById(R.id.crew_duty);
        boNameEditText = findViewById(R.id.bo_name);
        dateTextView = findViewById(R.id.date);
        locationSpinner = findViewById(R.id.spinner_stations);
        saveButton = findViewById(R.id.btn_save);
        flight_number = findViewById(R.id.sg_flt);
        flightName=findViewById(R.id.flight_name);

        ecn = getIntent().getStringExtra("ecn");
        assessmentNo = getIntent().getStringExtra("assessmentNo");

        fromDraft = getIntent().getBooleanExtra("fromDraft", false);

        // Clears the looked-up fields as soon as the ECN drops below 6 characters; for example,
        // deleting one digit from a 6-character ECN leaves 5 and empties name, base and BO name,
        // so details from another crew member do not remain.
        ecnEditText.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() < 6) {
                    // Clear fields if ECN is too short
                    crewNameEditText.setText("");
                    crewBaseEditText.setText("");
                    boNameEditText.setText("");
                }
            }

            @Override public void afterTextChanged(Editable s) {}
        });


        // A draft is loaded only when both the flag and a non-empty ECN are present; that path
        // takes its date from the stored row, while every other path shows today's date.
        if (fromDraft && ecn != null && !ecn.isEmpty()) {
            loadDraftData(ecn);
            ecnEditText.setEnabled(false);
            crewNameEditText.setEnabled(false);
            crewBaseEditText.setEnabled(false);
            boNameEditText.setEnabled(false);
        } else {
            setCurrentDate();
        }


        // This runs after any draft load. If the spinners have no adapter yet, setSpinnerSelection
        // returns early, and the stored duty and location are applied once
        // populateSpinnersFromDatabase installs the adapters.
        fetchCrewDutyAndLocation();



        // Back button
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Enable the Action Bar back button
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

// Date picker
        dateTextView.setOnClickListener(view -> showDatePickerDialog());

        // Flight number input check
        flight_number.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit that removes "SG " from the text resets the field to just "SG " with
                // the cursor at the end; for example, "SG123" (space deleted) becomes "SG ". The
                // setText call fires this watcher again, but the new text contains "SG ", so it
                // does not loop.
                if (!s.toString().contains("SG ")) {
                    flight_number.setText("SG ");
                    Selection.setSelection(flight_number.getText(), flight_number.getText().length());
                }
            }
        });

        // Save button listener
        saveButton.setOnClickListener(view -> {
            // Validation runs first and the row is saved next. The screen only moves to the
            // checklist when both the ECN and the gender are present, so a save without a lookup
            // or draft gender stays on this screen. finish() removes this screen from the back
            // stack.
            if (validateFields()) {
                savePrimaryDetailsToDB();
                Toast.makeText(this, "Saved", Toast.LENGTH_SHORT).show();

                String ecn = ecnEditText.getText().toString().trim();

                if (!ecn.isEmpty() && !gender.isEmpty()) {
                    Intent intent = new Intent(PrimaryDetailsActivity.this, CheckListActivity.class);
                    intent.putExtra("ecn", ecn);
                    intent.putExtra("gender", gender);
                    intent.putExtra("assessmentNo",assessmentNo);
                    intent.putExtra("fromDraft",fromDraft);
                    startActivity(intent);
                    finish();
                }
            }
        });



        locationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only a real choice hides the error; picking "Select" again leaves any shown
                // error as it is.
                String selectedItem = parent.getItemAtPosition(position).toString();

                if (!selectedItem.equals("Select")) {
                    // Hide error if valid item selected
                    tvLocationError.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing
            }
        });

        crewDutySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Choosing FLT shows the flight number field and seeds it with "SG " when it is
                // empty or lacks the prefix. Any other duty hides the field but keeps its text,
                // which savePrimaryDetailsToDB still stores.
                String selectedText = crewDutySpinner.getSelectedItem().toString();

                if (selectedText.equals("FLT")) {
                    flight_number.setVisibility(View.VISIBLE);
                    flightName.setVisibility(View.VISIBLE);
                    tvCrewDutyError.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(flight_number.getText().toString()) ||
                            !flight_number.getText().toString().startsWith("SG")) {
                        flight_number.setText("SG ");
                        Selection.setSelection(flight_number.getText(), flight_number.getText().length());
                    }
                } else {
                    flight_number.setVisibility(View.GONE);
                    flightName.setVisibility(View.GONE);
                    tvCrewDutyError.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });



        // Pads the root view by the system bar insets so content is not drawn under the status or
        // navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
    }

    /**
     * Fills the form from the first row the helper returns for this ECN. getColumnIndexOrThrow
     * throws IllegalArgumentException if a named column is absent. The cursor is closed on both
     * the found and the empty branch.
     */
    private void loadDraftData(String ecn) {
        Cursor cursor = dbHelper.getDraftByECN(ecn);
        if (cursor != null && cursor.moveToFirst()) {
            ecnEditText.setText(cursor.getString(cursor.getColumnIndexOrThrow("groomingEcn")));
            crewNameEditText.setText(cursor.getString(cursor.getColumnIndexOrThrow("groomingCrewName")));
            crewBaseEditText.setText(cursor.getString(cursor.getColumnIndexOrThrow("groomingCrewBase")));
            boNameEditText.setText(cursor.getString(cursor.getColumnIndexOrThrow("groomingBoName"))); // Show BO name
            dateTextView.setText(cursor.getString(cursor.getColumnIndexOrThrow("groomingDate")));
            gender = cursor.getString(cursor.getColumnIndexOrThrow("groomingGender"));
            flight_number.setText(cursor.getString(cursor.getColumnIndexOrThrow("groomingFlightNumber")));

            // Kept in fields as well as applied now, because replacing a spinner's adapter later
            // resets its selection to position 0.
            savedCrewDuty = cursor.getString(cursor.getColumnIndexOrThrow("groomingCrewDuty"));
            savedLocation = cursor.getString(cursor.getColumnIndexOrThrow("grooming_location"));

            cursor.close();

            setSpinnerSelection(crewDutySpinner, savedCrewDuty);
            setSpinnerSelection(locationSpinner, savedLocation);
        } else if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * Matches the value against each item's toString case-insensitively, and the first match wins;
     * for example, "flt" selects an item shown as "FLT". With no adapter, a null value or no
     * match, the selection is left unchanged.
     */
    private void setSpinnerSelection(Spinner spinner, String value) {
        if (spinner.getAdapter() == null || value == null) return;
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equalsIgnoreCase(value)) {
                spinner.setSelection(i);
                break;
            }
        }
    }


    /**
     * Opens on today's date and writes the chosen day as dd/MM/yyyy. The picker's month is
     * zero-based, as Calendar.set expects, so it is passed through without adjustment.
     */
    private void showDatePickerDialog() {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                this,
                (view, year, month, day) -> {
                    calendar.set(year, month, day);
                    SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                    dateTextView.setText(format.format(calendar.getTime()));
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );

        // Later days cannot be picked.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

        Calendar minCal = Calendar.getInstance();
        // Subtracts two days from the current time, so the picker offers today and the two days
        // before it.
        minCal.add(Calendar.DAY_OF_MONTH, -2); // allow selection 2 days into the past
        datePickerDialog.getDatePicker().setMinDate(minCal.getTimeInMillis());

        datePickerDialog.show();
    }


    private void setCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        // Uses the same pattern as the picker, so dates stored in drafts share one format
        // whichever path set them.
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        String currentDate = format.format(calendar.getTime());
        dateTextView.setText(currentDate);
    }

    /**
     * The text checks stop at the first failure and put the error on that field. The crew duty and
     * location checks only clear isValid and carry on, so a missing duty is reported together with
     * later text errors only until one of those returns. For example, an ECN of "12345" fails the
     * length check and returns false before any other field is checked.
     */
    private boolean validateFields() {
        boolean isValid = true;

        if (TextUtils.isEmpty(ecnEditText.getText())) {
            ecnEditText.setError("ECN is required");
            return false;
        }

        // length() counts characters of any kind, so the check is on length only, not on digits.
        if (ecnEditText.length() < 6) {
            ecnEditText.setError("ECN must be at least 6 digits");
            return false;
        }

        if (TextUtils.isEmpty(crewNameEditText.getText())) {
            crewNameEditText.setError("Crew Name is required");
            return false;
        }

        if (TextUtils.isEmpty(crewBaseEditText.getText())) {
            crewBaseEditText.setError("Crew Base is required");
            return false;
        }

        // Check Crew Duty
        if (crewDutySpinner.getSelectedItem() == null || crewDutySpinner.getSelectedItem().toString().equals("Select")) {
            tvCrewDutyError.setVisibility(View.VISIBLE);
            tvCrewDutyError.setText("Please select a Crew Duty");
            isValid = false;
        } else {
            tvCrewDutyError.setVisibility(View.GONE);
        }

        if (crewDutySpinner.getSelectedItem() != null && crewDutySpinner.getSelectedItem().toString().equals("FLT")) {
            String flightNumber = flight_number.getText().toString().trim();
            // The trimmed text must be longer than 3 characters. "SG " trims to "SG" and is
            // rejected, and "SG1" is rejected too, while "SG 1" or "SG12" passes. This check
            // applies only when FLT is selected.
            if (flightNumber.length() <= 3 || flightNumber.equalsIgnoreCase("SG") || flightNumber.equalsIgnoreCase("SG ")) {
                flight_number.setError("Valid Flight Number is required");
                return false;
            }
        }

        if (TextUtils.isEmpty(boNameEditText.getText())) {
            boNameEditText.setError("BO Name is required");
            return false;
        }

        // The date label is filled by setCurrentDate or by the draft, so this only fails when a
        // draft row held an empty date.
        if (TextUtils.isEmpty(dateTextView.getText())) {
            Toast.makeText(this, "Date is required", Toast.LENGTH_SHORT).show();
            return false;
        }

        // Check Location
        if (locationSpinner.getSelectedItem() == null || locationSpinner.getSelectedItem().toString().equals("Select")) {
            tvLocationError.setVisibility(View.VISIBLE);
            tvLocationError.setText("Please select a Location");
            isValid = false;
        } else {
            tvLocationError.setVisibility(View.GONE);
        }

        return isValid;
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Shows the stored login name as the title of the userName menu item, or an empty title
        // when none is stored.
        getMenuInflater().inflate(R.menu.menu_base, menu);
        MenuItem textItem = menu.findItem(R.id.userName);
        String user_name = SharedPreferenceManager.getAppPreference(this, "user_name", "");
        textItem.setTitle(user_name);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        // Clears all app preferences, then starts the login screen with CLEAR_TASK|NEW_TASK so
        // that every earlier activity of the task is removed.
        if (itemId == R.id.logOut) {
            SharedPreferenceManager.clearAppPreference(PrimaryDetailsActivity.this);
            Intent intent = new Intent(PrimaryDetailsActivity.this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
            return true;
        }
        else if (itemId == android.R.id.home) {
            // The toolbar Up arrow goes through the same onBackPressed path as the hardware back
            // key.
            onBackPressed();  // Back button press
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Does nothing when no network is available. Otherwise it shows a progress dialog that both
     * callbacks dismiss. Retrofit delivers these callbacks on the Android main thread, so views
     * are updated directly.
     */
    private void fetchEmployeeDetails(String ecn) {

        if (Utility.isNetworkAvailable(this)) {

            CustomProgressDialog progressDialog = new CustomProgressDialog(PrimaryDetailsActivity.this, getString(R.string.please_wait));
            progressDialog.show();

            ApiInterfaceGrooming api = RetrofitClass.getClient().create(ApiInterfaceGrooming.class);
            Call<EmployeeResponse> call = api.getEmployeeDetails(ecn);

            call.enqueue(new Callback<EmployeeResponse>() {
                @Override
                public void onResponse(Call<EmployeeResponse> call, Response<EmployeeResponse> response) {
                    progressDialog.dismiss();
                    // Success needs an HTTP success code, a body, and a true status flag; the data
                    // element must also be a JSON object before Gson maps it to EmployeeData.
                    if (response.isSuccessful() && response.body() != null && response.body().isStatus()) {
                        JsonElement dataJson = response.body().getData();
                        if (dataJson != null && dataJson.isJsonObject()) {
                            Gson gson = new Gson();
                            EmployeeData employeeData = gson.fromJson(dataJson, EmployeeData.class);

                            crewNameEditText.setText(employeeData.getCrewName());
                            crewBaseEditText.setText(employeeData.getCrewBase());

                            // Disable editing for these fields
                            crewNameEditText.setKeyListener(null);
                            crewBaseEditText.setKeyListener(null);
                            // BO name is taken from the logged-in user name in SharedPreference
                            String preferenceUserName = SharedPreferenceManager.getAppPreference(PrimaryDetailsActivity.this, "user_name", "");
                            if (!preferenceUserName.isEmpty()) {
                                // Capitalize each dot-separated part of the name
                                String[] parts = preferenceUserName.split("\\.");
                                StringBuilder formattedName = new StringBuilder();
                                for (String part : parts) {
                                    if (!part.isEmpty()) {
                                        formattedName.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1).toLowerCase()).append(" ");
                                    }
                                }
                                preferenceUserName = formattedName.toString().trim();
                            }
                            boNameEditText.setText(preferenceUserName);

                            boNameEditText.setKeyListener(null);
                            // Stores the looked-up gender that the save handler needs before
                            // opening the checklist.
                            gender = employeeData.getGender();

                        } else {

                            // A missing or non-object data element is treated like an unknown ECN:
                            // the fields and gender are cleared.
                            Toast.makeText(PrimaryDetailsActivity.this, "Please enter a valid ECN", Toast.LENGTH_SHORT).show();
                            crewNameEditText.setText("");
                            crewBaseEditText.setText("");
                            boNameEditText.setText("");
                            gender = "";
                        }
                    } else {

                        Toast.makeText(PrimaryDetailsActivity.this, "Please enter a valid ECN", Toast.LENGTH_SHORT).show();
                        crewNameEditText.setText("");
                        crewBaseEditText.setText("");
                        boNameEditText.setText("");
                        gender = "";
                    }
                }

                @Override
                public void onFailure(Call<EmployeeResponse> call, Throwable t) {
                    progressDialog.dismiss();
                    // On a transport failure the same fields and gender are cleared, so a save
                    // cannot navigate with stale details.
                    Toast.makeText(PrimaryDetailsActivity.this, "Network error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
                    crewNameEditText.setText("");
                    crewBaseEditText.setText("");
                    boNameEditText.setText("");
                    gender = "";
                }
            });
        }
    }

    // Helper method to disable EditText (make read-only and non-clickable)
    private void disableEditText(EditText editText) {
        // Removes focus, cursor, long-press and key input, so the text can be neither edited nor
        // selected.
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        editText.setCursorVisible(false);
        editText.setLongClickable(false);
        editText.setKeyListener(null);
    }

    // Fetch Crew Duty and Location Data from API and Save to Database
    private void fetchCrewDutyAndLocation() {
        // Unlike the employee lookup, this call is made without a network check; offline, it ends
        // in onFailure and the spinners fall back to the cache.
        ApiInterfaceGrooming apiService = RetrofitClass.getClient().create(ApiInterfaceGrooming.class);
        Call<CrewDutyLocationResponse> call = apiService.getCrewDutyAndLocation();

        call.enqueue(new Callback<CrewDutyLocationResponse>() {
            @Override
            public void onResponse(Call<CrewDutyLocationResponse> call, Response<CrewDutyLocationResponse> response) {
                if (response.isSuccessful() && response.body() != null && response.body().isStatus()) {
                    List<Duty> crewDuties = response.body().getData().getCrewDuty();
                    List<Location> crewLocations = response.body().getData().getCrewLocation();
                    // Both tables are emptied before inserting, so the cache holds exactly the
                    // latest server lists and repeat fetches do not add duplicates.
                    dbHelper.clearCrewDutyTable();      // Clear old duty data
                    dbHelper.clearCrewLocationTable();  // Clear old location data

                    for (Duty duty : crewDuties) {
                        dbHelper.insertCrewDuty(duty.getName());
                    }
                    for (Location location : crewLocations) {
                        dbHelper.insertCrewLocation(location.getName());
                    }
                    populateSpinnersFromDatabase();
                } else {
                    // On a bad or rejected response, the spinners are still filled from whatever
                    // the cache already holds.
                    Toast.makeText(PrimaryDetailsActivity.this, "Failed to load data from API", Toast.LENGTH_SHORT).show();
                    populateSpinnersFromDatabase();
                }
            }
            @Override
            public void onFailure(Call<CrewDutyLocationResponse> call, Throwable t) {
                populateSpinnersFromDatabase();
            }
        });
    }

    /**
     * Reads every field and upserts one draft row keyed by ECN. It is called only after
     * validateFields passes, so both spinners have a selected item here.
     */
    private void savePrimaryDetailsToDB() {
        String crewEcn = ecnEditText.getText().toString().trim();
        String crewName = crewNameEditText.getText().toString().trim();
        String crewBase = crewBaseEditText.getText().toString().trim();
        String boName = boNameEditText.getText().toString().trim();
        String crewDuty = crewDutySpinner.getSelectedItem().toString();
        String location = locationSpinner.getSelectedItem().toString();
        String flightNumber = flight_number.getText().toString().trim();
        String date = dateTextView.getText().toString().trim();

        // Skips writing only when every text field is blank and both spinners are on "Select"; any
        // single value is enough to save.
        if (TextUtils.isEmpty(crewEcn) &&
                TextUtils.isEmpty(crewName) &&
                TextUtils.isEmpty(crewBase) &&
                TextUtils.isEmpty(boName) &&
                TextUtils.isEmpty(flightNumber) &&
                crewDuty.equalsIgnoreCase("Select") &&
                location.equalsIgnoreCase("Select")) {

            Log.d("DraftCheck", "Empty data - skipping draft save.");
            return;
        }

        SqliteOpenDBHelper helper = new SqliteOpenDBHelper(this, SqliteOpenDBHelper.DB_NAME, null, SqliteOpenDBHelper.DB_VERSION);
        ContentValues values = new ContentValues();

        values.put("assessmentNo", assessmentNo);
        values.put("groomingEcn", crewEcn);
        values.put("groomingCrewName", crewName);
        values.put("groomingCrewBase", crewBase);
        values.put("groomingCrewDuty", crewDuty);
        values.put("groomingBoName", boName);
        values.put("groomingDate", date);
        values.put("grooming_location", location);
        values.put("groomingFlightNumber", flightNumber);
        values.put("groomingGender", gender);
        // Marks the row as not yet submitted; createdDateTime is restamped on every save,
        // including updates.
        values.put("grooming_submit", "false");
        values.put("createdDateTime", new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault()).format(new Date()));

        // An existing row for this ECN is updated in place, so one ECN keeps a single draft; an
        // update reports only a failure, while an insert reports either outcome.
        if (helper.checkDraftExistsForECN(crewEcn)) {
            int updated = helper.updateDraftByECN(crewEcn, values);
            if (updated <= 0) {
                Toast.makeText(this, "Failed to update draft", Toast.LENGTH_SHORT).show();
            }
        } else {
            long newId = helper.insertValues(values, "grooming_primary_details");
            if (newId > 0) {
                Toast.makeText(this, "Draft saved successfully", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "Failed to save draft", Toast.LENGTH_SHORT).show();
            }
        }
    }



    /**
     * Returns true when any text field has content or either spinner is off "Select". For example,
     * a flight field holding just "SG " trims to "SG" and makes this true.
     */
    private boolean shouldSaveDraft() {
        String ecn = ecnEditText.getText().toString().trim();
        String crewName = crewNameEditText.getText().toString().trim();
        String crewBase = crewBaseEditText.getText().toString().trim();
        String boName = boNameEditText.getText().toString().trim();
        String flight = flight_number.getText().toString().trim();
        // Before the duty and location lists arrive the spinners have no item, which counts as "Select".
        String crewDuty = crewDutySpinner.getSelectedItem() != null ? crewDutySpinner.getSelectedItem().toString() : "Select";
        String location = locationSpinner.getSelectedItem() != null ? locationSpinner.getSelectedItem().toString() : "Select";

        return !TextUtils.isEmpty(ecn) ||
                !TextUtils.isEmpty(crewName) ||
                !TextUtils.isEmpty(crewBase) ||
                !TextUtils.isEmpty(boName) ||
                !TextUtils.isEmpty(flight) ||
                !crewDuty.equalsIgnoreCase("Select") ||
                !location.equalsIgnoreCase("Select");
    }






    /**
     * Puts a "Select" item at index 0 of each cached list, so position 0 means no choice and
     * validateFields rejects it. ArrayAdapter shows each Duty or Location through its toString.
     */
    private void populateSpinnersFromDatabase() {
        // --- Populate crewDutySpinner ---
        List<Duty> crewDuties = dbHelper.getAllCrewDuties();
        Duty selectDuty = new Duty();
        selectDuty.setName("Select");
        crewDuties.add(0, selectDuty);

        ArrayAdapter<Duty> crewDutyAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, crewDuties);
        crewDutyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        crewDutySpinner.setAdapter(crewDutyAdapter);

        // --- Populate locationSpinner ---
        List<Location> crewLocations = dbHelper.getAllCrewLocations();
        Location selectLocation = new Location();
        selectLocation.setName("Select");
        crewLocations.add(0, selectLocation);

        ArrayAdapter<Location> crewLocationAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, crewLocations);
        crewLocationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        locationSpinner.setAdapter(crewLocationAdapter);
        // Re-apply draft selections once the new adapters are in place
        new Handler().postDelayed(() -> {
            if (savedCrewDuty != null) {
                setSpinnerSelection(crewDutySpinner, savedCrewDuty);
            }
            if (savedLocation != null) {
                setSpinnerSelection(locationSpinner, savedLocation);
            }
        }, 300);

    }


    @Override
    public void onBackPressed() {
        // If nothing entered, exit directly
        if (!shouldSaveDraft()) {
            super.onBackPressed();
            return;
        }

        super.onBackPressed();
    }



}
