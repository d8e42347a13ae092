/*
 * Collects the primary details of a base audit (crew ECN, crew name, audit date and base station)
 * and saves them before moving on to GeneralFragment. On creation it asks for a token, which the
 * ECN lookup later sends to fill in the crew name when the ECN field loses focus. A new audit,
 * marked by an empty assessment number, loads questions and stations from the server, stores them
 * in SQLite under a newly generated number and fills the station spinner. A draft restores its
 * fields from the arguments or from stored drafts. Saving checks the fields, writes them to shared
 * preferences and a draft row, then shows GeneralFragment and tells the host to select position 1.
 */
package com.dalnelio.cabincrewaudit.baseauditModule;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.JsonObject;
import com.dalnelio.cabincrewaudit.R;
import com.dalnelio.cabincrewaudit.activity.AssessmentsActivity;
import com.dalnelio.cabincrewaudit.application.CabinCrewAuditApp;
import com.dalnelio.cabincrewaudit.baseauditModule.Utitlity.Api;
import com.dalnelio.cabincrewaudit.baseauditModule.Utitlity.MoveFragment;
import com.dalnelio.cabincrewaudit.baseauditModule.Utitlity.Response;
import com.dalnelio.cabincrewaudit.baseauditModule.model.BaseDraftAssessment;
import com.dalnelio.cabincrewaudit.baseauditModule.model.TokenBody;
import com.dalnelio.cabincrewaudit.database.SharedPreferenceManager;
import com.dalnelio.cabincrewaudit.database.SqliteOpenDBHelper;
import com.dalnelio.cabincrewaudit.databinding.PrimaryDetailsFragmentBinding;
import com.dalnelio.cabincrewaudit.utils.CustomProgressDialog;
import com.dalnelio.cabincrewaudit.utils.Utility;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

public class PrimaryDetailsFragment extends Fragment {
    /**
     * Single shared instance handed out by getInstance, so field values such as datetxt,
     * spinnerPosition and assessmentNo persist from one use of the fragment to the next.
     */
    static PrimaryDetailsFragment fragment;
    public CheckFormActivity1 checkFormActivity;
    int postion;
    /**
     * Last date chosen in the picker, in dd/MM/yyyy form. It is restored into the date field when
     * the view is rebuilt and on resume; an empty value means no date has been picked yet.
     */
    public String datetxt = "";
    Spinner spinner;
    ArrayAdapter<String> dataAdapter;
    /**
     * Index of the spinner's current selection, kept by the item listener and re-applied in
     * onResume.
     */
    int spinnerPosition = 0;
    List<String> baseStationList;
    /**
     * Empty for a new audit. Otherwise it holds the number of the draft being edited; callUrl
     * fills it in for a new audit.
     */
    String assessmentNo = "";
    String draftEcn = "";
    String draftName = "";
    String draftDate = "";
    String draftBase = "";
    PrimaryDetailsFragmentBinding mBinding;


    /**
     * Lazily creates the instance on the first call and returns that same instance on every call
     * after it.
     */
    public static PrimaryDetailsFragment getInstance() {

        if (fragment == null) {

            fragment = new PrimaryDetailsFragment();
        }

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must be a CheckFormActivity1, or this cast throws. The reference is
        // used as the Context for toasts, including the network warning shown by CallSSCApi from
        // onCreate, which runs after onAttach.
        checkFormActivity = (CheckFormActivity1) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The token request starts before any view exists, so it is usually stored before the ECN
        // lookup in CallEDEMApi needs it.
        CallSSCApi();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding=PrimaryDetailsFragmentBinding.inflate(inflater);

        ((MoveFragment) getActivity()).selectFragmentPosition(0, assessmentNo);

        Bundle bundle = this.getArguments();
        // The arguments must be set, and they must carry "assessmentNo" (empty for a new audit),
        // because the equals check below runs on that value.
        postion = bundle.getInt("ques_postion", 0);

        try {
            assessmentNo = bundle.getString("assessmentNo");
            System.out.println("Assessment no from intent bundle is= " + assessmentNo);

            draftEcn = bundle.getString("DraftECN");
            draftName = bundle.getString("DraftName");
            draftDate = bundle.getString("DraftDate");
            draftBase = bundle.getString("DraftBase");
        }catch (Exception e) {
            e.printStackTrace();
        }
        if (!assessmentNo.equals("")) {

            // A null draftBase means the draft fields were not passed in. The values then come
            // from the row of baseDraftAssessments with this assessment number, else from its last
            // row; it must hold at least one row.
            if(draftBase==null){
                ArrayList<BaseDraftAssessment> baseDraftAssessments = new ArrayList<>();
                SqliteOpenDBHelper sqliteOpenDBHelper = new SqliteOpenDBHelper(getActivity().getApplicationContext(), SqliteOpenDBHelper.DB_NAME, null, SqliteOpenDBHelper.DB_VERSION);
                baseDraftAssessments = sqliteOpenDBHelper.baseDraftAssessments();
                // Defaults to the last row. The loop does not break, so with several matches the
                // last one wins. For example, with rows numbered 11, 12 and 13 and assessmentNo
                // 12, the index is 1; with no match it stays at 2.
                int draftIndex = baseDraftAssessments.size()-1;
                for (int i = 0; i < baseDraftAssessments.size(); i++) {
                    if (assessmentNo.equals(baseDraftAssessments.get(i).getAssessmentNo())) {
                        draftIndex = i;
                    }
                }
                draftDate = baseDraftAssessments.get(draftIndex).getDate();
                draftBase = baseDraftAssessments.get(draftIndex).getBase();
                draftEcn = baseDraftAssessments.get(draftIndex).getECN();
                draftName = baseDraftAssessments.get(draftIndex).getName();
            }

            mBinding.et1.setText(draftEcn);
            mBinding.et2.setText(draftName);
            mBinding.et3.setText(draftDate);

            // For a draft, the ECN and name are fixed and only the date can still be changed. They
            // take no saved view state, which the shared instance may hold from another form.
            mBinding.et1.setEnabled(false);
            mBinding.et2.setEnabled(false);
            mBinding.et3.setEnabled(true);
            mBinding.et1.setSaveFromParentEnabled(false);
            mBinding.et2.setSaveFromParentEnabled(false);

            try {
                // A base read from the stored draft may be null. Its length call then throws, and
                // the catch below loads stations from the server instead, as it does for an empty
                // base.
                if (draftBase.length()>0){
                    baseStationList = new ArrayList<>();
                    // A draft with a base offers only that one station, with no "Select" entry, so
                    // the save check passes without the user choosing a base.
                    baseStationList.add(draftBase);
                    addItemsOnSpinner();
                }
                else {
                    callUrl();
                }

            }catch (Exception e){
                callUrl();
            }
        } else {

            // For a new audit, stations and questions are loaded from the server. That load also
            // assigns the audit number, so the number exists only after the reply arrives.
            callUrl();

            final Calendar myCalendar = Calendar.getInstance();
            final SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
            // A date picked during an earlier use of the shared instance wins. Otherwise today is
            // shown; day 5 of March is written as 05/03 followed by the four-digit year.
            if (!datetxt.equals("")) {
                mBinding.et3.setText(datetxt);
            } else {
                mBinding.et3.setText(sdf.format(myCalendar.getTime()));
            }


            final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                    myCalendar.set(Calendar.YEAR, year);
                    myCalendar.set(Calendar.MONTH, monthOfYear);
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    String myFormat = "dd/MM/yyyy";
                    SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

                    mBinding.et3.setText(sdf.format(myCalendar.getTime()));

                    datetxt = mBinding.et3.getText().toString();
                }

            };


            mBinding.et1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Gaining focus makes the name field editable again, since a successful lookup
                    // locks it. Losing focus looks up the ECN only while the fragment is shown and
                    // resumed, so focus changes during pause or teardown start no request.
                    if (hasFocus) {
                        mBinding.et2.setEnabled(true);
                    } else {
                        if (isVisible() && isResumed()) {
                            CallEDEMApi();
                        }
                    }
                }
            });

        }


        mBinding.btnSave.setOnClickListener(v -> {

            // Checks run in order: ECN, name, date, base. The first failure shows a message and
            // stops. The ECN must be non-blank and at least 4 characters long, so "123" fails and
            // "1234" passes.
            if (!TextUtils.isEmpty(mBinding.et1.getText().toString().trim()) && mBinding.et1.getText().toString().length() >= 4) {

                if (TextUtils.isEmpty(mBinding.et2.getText().toString().trim())) {
                    // The message uses the field's label text from the layout, so it reads "Please
                    // fill <label> field".
                    showMssg(mBinding.tvCrewname.getText().toString());
                } else if (TextUtils.isEmpty(mBinding.et3.getText().toString().trim())) {
                    showMssg(mBinding.tvDate.getText().toString());
                } else if (mBinding.spinnerStations.getSelectedItem() == null
                        || mBinding.spinnerStations.getSelectedItem().toString().equals("Select")) {
                    Toast.makeText(checkFormActivity, "Please select Base Field", Toast.LENGTH_SHORT).show();
                } else {
                    String strECN = mBinding.et1.getText().toString();
                    String strName = mBinding.et2.getText().toString();
                    String strDate = mBinding.et3.getText().toString();
                    String strStationCode = mBinding.spinnerStations.getSelectedItem().toString();

                    SqliteOpenDBHelper sqliteOpenDBHelper = new SqliteOpenDBHelper(getActivity(), SqliteOpenDBHelper.DB_NAME, null, SqliteOpenDBHelper.DB_VERSION);
                    // The spinner holds station codes. The name is looked up from the stations
                    // stored by callUrl and saved as BASE, next to the code saved as BASECode.
                    String strStationName = sqliteOpenDBHelper.getStationName(strStationCode);

                    savePrimaryDetails(strECN, strName, strDate, strStationName, strStationCode);

                    // Set only after a successful save, never when a check fails.
                    CheckFormActivity1.menuFlag = true;
                }
            } else {
                showMssg(mBinding.tvEcn.getText().toString());
            }
            // The keyboard is hidden after every tap on Save, whether or not the save went ahead.
            View view = getActivity().getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        });

        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!datetxt.equals("")) {
            mBinding.et3.setText(datetxt);
        }
        // Re-applies the selection recorded by the spinner listener, so returning to this screen
        // keeps the chosen base.
        mBinding.spinnerStations.setSelection(spinnerPosition);
        // A new audit always starts resume with a blank ECN field, even on the shared instance.
        if (assessmentNo.equals("")) {
            mBinding.et1.setText("");
            mBinding.et2.getText();
        }

        // The calendar starts at the current time on each resume, so the picker opens on today
        // rather than on a date picked earlier.
        final Calendar myCalendar = Calendar.getInstance();
        final SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);

        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                String myFormat = "dd/MM/yyyy";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                mBinding.et3.setText(sdf.format(myCalendar.getTime()));
                // The picked date is kept so that onResume and onCreateView can show it again.
                datetxt = mBinding.et3.getText().toString();
            }

        };

        mBinding.et3.setOnClickListener(view -> {

            // Calendar and DatePicker both count months from 0, so the month passes through
            // unchanged.
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), date, myCalendar
                    .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                    myCalendar.get(Calendar.DAY_OF_MONTH));
            // Dates after the present moment cannot be picked.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        });
    }

    // fetching Stations and questions from server
    private void callUrl() {
        // The dialog cannot be cancelled, so the screen stays blocked until the reply or the
        // failure callback dismisses it.
        final ProgressDialog progress;
        progress = new ProgressDialog(getActivity());
        progress.setMessage("Loading...");
        progress.show();
        progress.setCancelable(false);
        Log.d("callUrl", "inside callUrl");
        // A draft, which comes here when its stored base is empty, keeps its number and the
        // questions stored under it; only the stations are loaded for it.
        final boolean newAudit = assessmentNo.equals("");
        Api api = ApiBaseAudit.getClient().create(Api.class);
        final Call<Response> retrofitData = api.retrieveApiData();
        retrofitData.enqueue(new Callback<Response>() {
            @Override
            public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {

                if (response.body() != null) {

                    if (response.body().getData() != null) {
                        // For a draft, size is 0, so no questions are inserted.
                        int size = newAudit ? response.body().getData().getQuestions().size() : 0;
                        SqliteOpenDBHelper openDBHelper = new SqliteOpenDBHelper(getActivity(), SqliteOpenDBHelper.DB_NAME, null, SqliteOpenDBHelper.DB_VERSION);
                        openDBHelper.getAllQuestions();

                        //Unique AssessmentNo generated for a new audit
                        Long assessmentId = newAudit ? Utility.getRandomNumberInRange() : Long.valueOf(assessmentNo);
                        Log.d("assessmentIdSent", " : " + assessmentId);
                        // From here on the fragment holds the number that savePrimaryDetails will
                        // store and pass to GeneralFragment.
                        assessmentNo = String.valueOf(assessmentId);

                        for (int i = 0; i < size; i++) {
                            //Add questions into db
                            String categoryId = response.body().getData().getQuestions().get(i).getCategoryId();
                            String category = response.body().getData().getQuestions().get(i).getCategory();
                            String options = response.body().getData().getQuestions().get(i).getOptions();
                            String question = response.body().getData().getQuestions().get(i).getQuestion();
                            String questionsId = response.body().getData().getQuestions().get(i).getQuestionId();


                            ContentValues values = new ContentValues();
                            values.put("categoryId", categoryId);
                            values.put("category", category);
                            values.put("options", options);
                            values.put("question", question);
                            values.put("questionsId", questionsId);

                            values.put("remarks", "");
                            values.put("BaseFormSubmitted", "no");

                            // Each question row is tied to this audit through its number, so
                            // questions from different audits can share the table.
                            values.put("assessmentNo", assessmentId);


                            CabinCrewAuditApp.sqliteOpenDBHelper.insertValues(values, "baseAuditEntries");
                        }

                        // adding spinner values in list
                        int stationSize = response.body().getData().getStations().size();
                        baseStationList = new ArrayList<>();
                        baseStationList.add("Select");
                        for (int i = 0; i < stationSize; i++) {
                            //Add stations into db
                            String stationCode = response.body().getData().getStations().get(i).getStationCode();
                            String stationName = response.body().getData().getStations().get(i).getStationName();

                            baseStationList.add(stationCode);

                            ContentValues valuesStation = new ContentValues();
                            valuesStation.put("stationCode", stationCode);
                            valuesStation.put("stationName", stationName);

                            // Every station in the reply is inserted again, both for new audits
                            // and for drafts.
                            CabinCrewAuditApp.sqliteOpenDBHelper.insertValues(valuesStation, "baseAuditStationEntries");
                        }
                        addItemsOnSpinner();
                        progress.dismiss();
                        Log.d("complete station list ", "= " + baseStationList);


                    } else {
                        progress.dismiss();
                    }
                } else {
                    progress.dismiss();
                    // A reply with no body shows a toast and opens AssessmentsActivity. This
                    // fragment itself is not closed here.
                    Toast.makeText(getActivity(), "Server Issue. Please try again after some time", Toast.LENGTH_LONG).show();
                    Log.d("TAG", "response =" + response.body());

                    Intent intent = new Intent(getActivity().getApplicationContext(), AssessmentsActivity.class);
                    getActivity().startActivity(intent);
                }
            }

            @Override
            public void onFailure(Call<Response> call, Throwable t) {
                t.printStackTrace();
                progress.dismiss();
            }
        });
    }

    //Spinner Setup
    public void addItemsOnSpinner() {
        Log.d("inside", "addItemsOnSpinner");
        // Builds a new adapter over baseStationList as it is now. Callers must fill that list
        // before calling this method.
        spinner = mBinding.spinnerStations;
        dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, baseStationList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);
        // Each call resets the spinner to its first entry, which is the placeholder for server
        // data or the single base for a draft.
        spinner.setSelection(0);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int position, long id) {
                spinnerPosition = position;

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

    }

    //Save details and move to next fragment
    public void savePrimaryDetails(String strEcn, String strName, String strDate, String strBase, String strStationcode) {
        // The toast appears before any storage work, so it shows even if a later step fails.
        Toast.makeText(getActivity(), "Saved", Toast.LENGTH_SHORT).show();

        //shared preference
        SharedPreferenceManager.setAppPreference(getActivity(), "ECN", strEcn);
        SharedPreferenceManager.setAppPreference(getActivity(), "NAME", strName);
        SharedPreferenceManager.setAppPreference(getActivity(), "DATE", strDate);
        SharedPreferenceManager.setAppPreference(getActivity(), "BASE", strBase);
        SharedPreferenceManager.setAppPreference(getActivity(), "BASECode", strStationcode);
        Log.d("sharedPrefs", "= " + "strEcn " + strEcn + "= " + "strName " + strName + "= " + "strDate " + strDate + "= " + "strBase " + strBase + "= " + "strStationCode " + strStationcode);

        ContentValues values = new ContentValues();
        values.put("ECN", strEcn);
        values.put("BaseHeadName", strName);
        values.put("AuditDate", strDate);
        values.put("stationCode", strStationcode);
        values.put("assessmentNo", assessmentNo);
        values.put("BaseFormSubmitted", "no");


        // check if object already exist
        String currentassessmentNo = CabinCrewAuditApp.sqliteOpenDBHelper.getAssessmentNo(assessmentNo);
        if (currentassessmentNo == null || currentassessmentNo.equals("")) {
            CabinCrewAuditApp.sqliteOpenDBHelper.insertValues(values, "baseAuditDrafts");
        } else {
            System.out.println("entryExists with assessment no =" + currentassessmentNo);
        }

        // This row carries only the date and no station code, so it sits apart from the station
        // rows written by callUrl.
        ContentValues valuesStations = new ContentValues();
        valuesStations.put("SubmissionDate", strDate);
        CabinCrewAuditApp.sqliteOpenDBHelper.insertValues(valuesStations, "baseAuditStationEntries");

        Fragment generalFragment = new GeneralFragment();
        Bundle args = new Bundle();
        args.putString("assessmentNo", assessmentNo);
        generalFragment.setArguments(args);
        // The replace goes on the back stack, so pressing back returns to this fragment. Because
        // of that, onResume must restore the date and base.
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fl_question_fragment, generalFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();

        ((MoveFragment) getActivity()).selectFragmentPosition(1, assessmentNo);


    }

    private void showMssg(String mssg) {
        Toast.makeText(checkFormActivity, "Please fill " + mssg + " field", Toast.LENGTH_SHORT).show();
    }

    /**
     * The token arrives in the "token" response header and is stored in SessionManager, where
     * CallEDEMApi reads it. Without a network, only a toast is shown and the previous token stays.
     */
    public void CallSSCApi() {

        if (Utility.isNetworkAvailable(getActivity())) {

            Call<String> call = ApiEDEM.getClient().create(ApiInterface.class).getToken("application/json", "application/json", new TokenBody());

            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, final retrofit2.Response<String> response) {
                    // An error status has no body and no token; the token held so far is kept.
                    if (!response.isSuccessful()) {
                        return;
                    }
                    response.body().toString();
                    String tokenVal = response.headers().get("token");
                    SessionManager.getInstance(getActivity()).setToken(tokenVal);
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        } else {
            Toast.makeText(checkFormActivity, "Please check your internet connection", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Looks up the crew name for the typed ECN. It runs only when a network is available;
     * otherwise nothing happens and the name field keeps its current state.
     */
    public void CallEDEMApi() {

        if (Utility.isNetworkAvailable(getActivity())) {
            ApiInterface apiInterface;
            final CustomProgressDialog progressDialog = new CustomProgressDialog(getActivity(), getString(R.string.please_wait));
            progressDialog.show();
            apiInterface = ApiEDEM.getClient().create(ApiInterface.class);

            String finalECN = mBinding.et1.getText().toString();

            // Short codes are sent with a "00" prefix: "12345" becomes "0012345", while "1234567"
            // is sent as typed.
            if (mBinding.et1.getText().toString().length() <= 6)
                finalECN = "00" + mBinding.et1.getText().toString();

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("EmployeeCode", finalECN);

            // Sends the token stored by CallSSCApi. If that request has not finished yet, whatever
            // token SessionManager already holds is sent.
            Call<String> call = apiInterface.postEDEM("application/json", "application/json", SessionManager.getInstance(getActivity()).getToken(), jsonObject);

            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, final retrofit2.Response<String> response) {
                    String employeeResponse = response.body();
                    // The name is cleared first, so a failed lookup never leaves the name from an
                    // earlier ECN.
                    mBinding.et2.setText("");
                    try {
                        // An error status, e.g. an expired token, has no body. It ends in the catch
                        // below like a reply without a name.
                        JSONObject jObj = new JSONObject(employeeResponse == null ? "{}" : employeeResponse);

                        // After the invalid-ECN toast, processing goes on. Reading Data then
                        // throws if the reply has no entries, and the catch leaves the name blank
                        // and editable.
                        if (jObj.getInt("StatusCode") == 2002) {
                            Toast.makeText(getActivity(), "Please enter valid ECN", Toast.LENGTH_SHORT).show();
                        }
                        JSONArray jsonArray = jObj.getJSONArray("Data");
                        JSONObject jsonObject = jsonArray.getJSONObject(0);
                        String strName = jsonObject.getString("FullName");
                        mBinding.et2.setText(strName);
                        // A name filled in from the lookup is locked. Focusing the ECN field again
                        // unlocks it.
                        mBinding.et2.setEnabled(false);

                        progressDialog.dismiss();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                        mBinding.et2.setText("");
                        mBinding.et2.setEnabled(true);

                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // A network failure also leaves the name blank and editable for manual entry.
                    progressDialog.dismiss();
                    mBinding.et2.setText("");
                    mBinding.et2.setEnabled(true);
                }
            });
        }
    }

}
