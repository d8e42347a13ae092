/*
 * Lets an auditor assign each crew member of one assessment to a cabin position before data entry.
 * onCreate rebuilds a SubmitDataModel from the "CompleteData" JSON extra and fills the flight
 * header and the pax load and seat fields. It then hands the staff list to CrewAdapter, with this
 * activity as the listener, so each spinner pick comes back through onCrewPositionSelected.
 * crewList, ifsSubmitModel, assessmentNo and std are shared by every later step. Continue
 * validates the inputs, rewrites the staff list, replaces the stored row for this assessment in
 * tableData and opens DataEntryActivity. The back button saves the model the same way but skips
 * the checks.
 */
package com.dalnelio.cabincrewaudit.activity;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.dalnelio.cabincrewaudit.R;
import com.dalnelio.cabincrewaudit.adapters.CrewAdapter;
import com.dalnelio.cabincrewaudit.application.CabinCrewAuditApp;
import com.dalnelio.cabincrewaudit.database.SharedPreferenceManager;
import com.dalnelio.cabincrewaudit.datamodel.CrewMembers;
import com.dalnelio.cabincrewaudit.datamodel.QuestionsDataModel;
import com.dalnelio.cabincrewaudit.datamodel.QuestionsResponseModel;
import com.dalnelio.cabincrewaudit.datamodel.SubmitDataModel;
import com.dalnelio.cabincrewaudit.listeners.CrewPositionListener;
import com.dalnelio.cabincrewaudit.utils.SimpleDividerItemDecoration;
import com.dalnelio.cabincrewaudit.utils.Utility;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class SeatSelectionActivity extends BaseActivity implements CrewPositionListener, View.OnClickListener {
    /**
     * Crew of this assessment, taken from the model's staff list in onCreate; the spinner callback
     * edits entries by index.
     */
    List<CrewMembers> crewList = new ArrayList<>();
    RecyclerView crewRecyclerView;
    long assessmentNo;
    SubmitDataModel ifsSubmitModel;
    List<QuestionsResponseModel> auditResponses;
    /**
     * Scratch list that checkPositionValidation clears and refills on every call to spot repeated
     * positions.
     */
    List<String> assignedPositions = new ArrayList<>();
    Button continue_btn;
    EditText paxLoad, seatNo;
    /**
     * Raw STD string from the model, saved as flightStd; it stays unformatted even when the
     * displayed STD is reformatted.
     */
    String std = "";
    List<QuestionsDataModel> questions = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seat_selection);
        findViewById();
        initiateToolbar("Crew Seat Selection");
        // getExtras() is dereferenced directly, so starting this screen without extras throws
        // here.
        assessmentNo = getIntent().getExtras().getLong("assessmentNoIntent");
        String json = (getIntent().getStringExtra("CompleteData"));
        // Everything this screen shows and saves is read from this model.
        ifsSubmitModel = new Gson().fromJson(json, SubmitDataModel.class);
        crewList = ifsSubmitModel.getStaff();
        auditResponses = ifsSubmitModel.getAudit();

        try {
            TextView AircraftType = findViewById(R.id.AircraftType);
            TextView AircraftRegistration = findViewById(R.id.AircraftRegistration);
            TextView STD = findViewById(R.id.STD);
            TextView STA = findViewById(R.id.STA);
            // Stored times use dd-MMM-yyyy HH:mm, with the month as text, and are shown as
            // dd-MM-yyyy HH:mm, so only the month changes from an abbreviation to two digits.
            SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy HH:mm");
            SimpleDateFormat displayFormatter = new SimpleDateFormat("dd-MM-yyyy HH:mm");
            try {
                // The local std shadows the field, so the next lines need this.std to keep the raw
                // value.
                String std = displayFormatter.format(formatter.parse(ifsSubmitModel.getSTD()));
                String sta = displayFormatter.format(formatter.parse(ifsSubmitModel.getSTA()));
                STD.setText(std);
                this.std = ifsSubmitModel.getSTD();
                STA.setText(sta);
            } catch (Exception ex) {
                // Both setText calls come after both parses, so a failure in either one leaves the
                // views empty until this fallback shows both raw strings.
                STD.setText(ifsSubmitModel.getSTD());
                this.std = ifsSubmitModel.getSTD();
                STA.setText(ifsSubmitModel.getSTA());
            }

            AircraftType.setText(ifsSubmitModel.getAircraft_Type());
            AircraftRegistration.setText(ifsSubmitModel.getAircraft_Registration());

            // Each field is prefilled only when the model already has a value; an empty field
            // blocks Continue.
            if (!TextUtils.isEmpty(ifsSubmitModel.getPax_SSR_Load())) {
                paxLoad.setText("" + ifsSubmitModel.getPax_SSR_Load());
            }
            if (!TextUtils.isEmpty(ifsSubmitModel.getSeatNo())) {
                seatNo.setText("" + ifsSubmitModel.getSeatNo());
            }

        } catch (Exception e) {
            // Any failure while filling the header is only logged, and the crew list below is
            // still set up.
            e.printStackTrace();
        }
        setCrewRecyclerView();
    }

    private void setCrewRecyclerView() {
        // The activity is passed as both context and CrewPositionListener, so spinner changes
        // reach onCrewPositionSelected.
        CrewAdapter adapter = new CrewAdapter(this, crewList, this);
        crewRecyclerView.setAdapter(adapter);
    }

    /**
     * Binds the views and wires up the list and the button. onCreate calls it right after
     * setContentView, because the ids only resolve once the layout is inflated.
     */
    @Override
    protected void findViewById() {
        crewRecyclerView = findViewById(R.id.crewRecyclerView);
        paxLoad = findViewById(R.id.paxLoad);
        seatNo = findViewById(R.id.seatNo);


        LinearLayoutManager mLayoutManager = new LinearLayoutManager(SeatSelectionActivity.this);
        crewRecyclerView.setLayoutManager(mLayoutManager);
        crewRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(this));
        continue_btn = findViewById(R.id.continue_btn);
        continue_btn.setOnClickListener(this);
    }

    /**
     * Returns true only when every crew member has a section other than Assign (in any case) and
     * no two members share a position. For example, positions A, B, A give false at the third
     * member, while an empty crew gives true. A null section throws inside the loop and the catch
     * turns it into false; an Assign pick leaves exactly that state.
     */
    private boolean checkPositionValidation() {
        assignedPositions.clear();

        try {
            for (int index = 0; index < crewList.size(); index++) {
                if (!assignedPositions.contains(crewList.get(index).getPosition()) && !crewList.get(index).getSection().toString().equalsIgnoreCase("Assign")) {
                    assignedPositions.add(crewList.get(index).getPosition());
                } else {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * CrewPositionListener callback for crew member crewIndex. Picking Assign clears that member's
     * section. Any other section is accepted only if no crew member, including this one, already
     * holds it. Otherwise the spinner is reset, a dialog explains why, and the member stays
     * unchanged.
     */
    @Override
    public void onCrewPositionSelected(Spinner spinner, String position, int crewIndex, String section) {
       try {
            if (section.equals("Assign")) {
                CrewMembers crewMember = crewList.get(crewIndex);
                crewMember.setPosition(position);
                // A null section marks the member unassigned, so checkPositionValidation rejects
                // Continue until a section is picked.
                crewMember.setSection(null);
                crewList.set(crewIndex,crewMember);
            } else {
                for (int index = 0; index < crewList.size(); index++) {
                    try {
                        // Members without a section throw here and the catch skips them, so only
                        // sections already set count as taken.
                        if (!crewList.get(index).getSection().equals(section)) {
                            continue;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        continue;
                    }
                    // Section already taken: reset the spinner and tell the user
                    String[] array = this.getResources().getStringArray(R.array.crew_positions);
                    // Setting a fresh adapter over crew_positions puts the spinner back to its
                    // first entry and drops the rejected pick.
                    ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, array);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner.setAdapter(adapter);
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                    alertDialogBuilder.setCancelable(false);
                    alertDialogBuilder.setMessage(section + " is already selected. Please select another value.");
                    alertDialogBuilder.setPositiveButton(getString(R.string.global_str_ok),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                }
                            });
                    AlertDialog alert = alertDialogBuilder.create();
                    alert.show();
                    // Returns before the member is updated, so the duplicate section is never
                    // stored.
                    return;
                }
                CrewMembers crewMember = crewList.get(crewIndex);
                crewMember.setPosition(position);
                crewMember.setSection(section);
                crewList.set(crewIndex,crewMember);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Continue checks pax load, then seat number, then positions, and shows one dialog for the
     * first check that fails. It saves and moves on only when all three pass.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.continue_btn) {
            if (TextUtils.isEmpty(paxLoad.getText())) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setMessage("Please enter PaX load details");
                alertDialogBuilder.setPositiveButton(getString(R.string.global_str_ok),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                            }
                        });
                AlertDialog alert = alertDialogBuilder.create();
                alert.show();
            } else if (TextUtils.isEmpty(seatNo.getText())) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setMessage("Please enter seat no");
                alertDialogBuilder.setPositiveButton(getString(R.string.global_str_ok),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                            }
                        });
                AlertDialog alert = alertDialogBuilder.create();
                alert.show();
            } else {
                if (!checkPositionValidation()) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                    alertDialogBuilder.setCancelable(false);
                    alertDialogBuilder.setMessage("Please assign all values");
                    alertDialogBuilder.setPositiveButton(getString(R.string.global_str_ok),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                }
                            });
                    hideNavigationArrow();
                    AlertDialog alert = alertDialogBuilder.create();
                    alert.show();
                } else {
                        Intent intent = new Intent(this, DataEntryActivity.class);
                        Bundle bundle = new Bundle();
                        // Both fields are known to be non-empty here. Their text is copied into
                        // the model so that the saved JSON and the next screen carry it.
                        if (!TextUtils.isEmpty(seatNo.getText()))
                            ifsSubmitModel.setSeatNo(seatNo.getText().toString());
                        if (!TextUtils.isEmpty(paxLoad.getText()))
                            ifsSubmitModel.setPax_SSR_Load(paxLoad.getText().toString());
                        // Ends up as the crew base of the last member in the list, or stays empty
                        // when the list is empty, and becomes the model's crew base.
                        String base = "";
                        if (crewList != null) {
                            // A new staff list is built rather than editing crewList. The name
                            // moves to finalCrewName, and the section is recomputed from the
                            // position by Utility.getCrewPosition, replacing the section picked in
                            // the spinner.
                            List<CrewMembers> staffList = new ArrayList<>();
                            for (int index = 0; index < crewList.size(); index++) {
                                CrewMembers crewMembers = new CrewMembers();
                                crewMembers.setFinalCrewName(crewList.get(index).getName());
                                crewMembers.setCrewBase(crewList.get(index).getCrewBase());
                                base = crewList.get(index).getCrewBase();
                                crewMembers.setSection(Utility.getCrewPosition(crewList.get(index).getPosition()));
                                crewMembers.setPosition(crewList.get(index).getPosition());
                                crewMembers.setCode(crewList.get(index).getCode());
                                staffList.add(crewMembers);
                            }
                            ifsSubmitModel.setStaff(staffList);
                            ifsSubmitModel.setCrewBase(base);
                        }
                        /*****************Database Operation*********************/
                        ContentValues assessmentvalues = new ContentValues();
                        // The auditor name comes from the user_name preference, which defaults to
                        // an empty string before trimming.
                        assessmentvalues.put("auditorName", SharedPreferenceManager.getAppPreference(this, "user_name", "").trim());
                        assessmentvalues.put("assessmentNo", assessmentNo);
                        // isSubmitted is stored as the text false, not as a boolean.
                        assessmentvalues.put("isSubmitted", "false");
                        assessmentvalues.put("flightStd", this.std);
                        assessmentvalues.put("dateTime", Utility.getCurrentDate("dd-MMM-yyyy HH:mm:ss"));
                        assessmentvalues.put("data", new Gson().toJson(ifsSubmitModel));
                        // Deleting and then inserting keeps one row per assessmentNo, so each save
                        // replaces the earlier one. The where clause is built by concatenating the
                        // long number.
                        CabinCrewAuditApp.sqliteOpenDBHelper.deleteWhere("tableData", "assessmentNo" + " = " + assessmentNo);
                        CabinCrewAuditApp.sqliteOpenDBHelper.insertValues(assessmentvalues, "tableData");
                        /*****************Database Operation*********************/

                        bundle.putLong("assessmentNoIntent", assessmentNo);
                        // The next screen receives the same JSON that was just saved, with the
                        // updated staff, seat and pax fields.
                        bundle.putString("CompleteData", new Gson().toJson(ifsSubmitModel));
                        intent.putExtra("isFormEditable", true);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        // finish removes this screen, so going back from DataEntryActivity does
                        // not return here.
                        finish();
                }
            }

        }
    }


    /**
     * Saves the model and closes the screen, replacing the row just as Continue does but with no
     * validation. Seat and pax text typed here is not copied into the model, and the staff list is
     * saved as it stands rather than rebuilt.
     */
    @Override
    protected void manageBackButtonClicked() {
        /*****************Database Operation*********************/
        ContentValues assessmentvalues = new ContentValues();
        assessmentvalues.put("auditorName", SharedPreferenceManager.getAppPreference(this, "user_name", "").trim());
        assessmentvalues.put("assessmentNo", assessmentNo);
        assessmentvalues.put("flightStd", this.std);
        assessmentvalues.put("isSubmitted", "false");
        assessmentvalues.put("dateTime", Utility.getCurrentDate("dd-MMM-yyyy HH:mm:ss"));
        assessmentvalues.put("data", new Gson().toJson(ifsSubmitModel));
        CabinCrewAuditApp.sqliteOpenDBHelper.deleteWhere("tableData", "assessmentNo" + " = " + assessmentNo);
        CabinCrewAuditApp.sqliteOpenDBHelper.insertValues(assessmentvalues, "tableData");
        /*****************Database Operation*********************/
        finish();

    }
}
