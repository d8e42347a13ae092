/*
 * Serves as the audit home screen. It shows how many drafts exist for base, crew and grooming
 * audits, and it starts either a new audit or the draft list for each kind. getCount reads the
 * three draft lists from SQLite and writes each size into its label as (n). It runs when the view
 * is built and again in onResume, so counts refresh when the user comes back. Starting a crew
 * audit or a grooming audit needs a network connection, and grooming also checks a stored login
 * state.
 */
package com.dalnelio.cabincrewaudit.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dalnelio.cabincrewaudit.R;
import com.dalnelio.cabincrewaudit.activity.BaseActivity;
import com.dalnelio.cabincrewaudit.activity.BaseDraftFormActivity;
import com.dalnelio.cabincrewaudit.activity.CrewDraftActivity;
import com.dalnelio.cabincrewaudit.activity.LoginActivity;
import com.dalnelio.cabincrewaudit.application.CabinCrewAuditApp;
import com.dalnelio.cabincrewaudit.baseauditModule.CheckFormActivity1;
import com.dalnelio.cabincrewaudit.database.SharedPreferenceManager;
import com.dalnelio.cabincrewaudit.database.SqliteOpenDBHelper;
import com.dalnelio.cabincrewaudit.datamodel.BaseControllerPropertiesModel;
import com.dalnelio.cabincrewaudit.grooming.GroomingDraftActvity;
import com.dalnelio.cabincrewaudit.grooming.PrimaryDetailsActivity;
import com.dalnelio.cabincrewaudit.mediators.AbstractVolleyMediator;
import com.dalnelio.cabincrewaudit.mediators.GetSectionsAndQuestionsMediator;
import com.dalnelio.cabincrewaudit.utils.BaseActivityTypeEnum;
import com.dalnelio.cabincrewaudit.utils.Utility;

import java.util.ArrayList;

public class SavedAssessmentFragment extends Fragment implements View.OnClickListener {

    Button initiateButton,initiateButtonBaseAudit,initiateButtonGrooming;
    Button  draftButtonGrooming,draftButtonBaseAudit,draftButtonCrewAudit;
    TextView crewDraftCount,baseDraftCount;
    TextView  draftGrooming;
    TextView ifsCount;
    LinearLayout  ifsLayout;

    public SavedAssessmentFragment() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_saved_assessment, container, false);
        // The three count labels are looked up before findViews, because findViews already calls
        // getCount, which writes to them.
        crewDraftCount = view.findViewById(R.id.crewDraftCount);
        baseDraftCount = view.findViewById(R.id.baseDraftCount);
        draftGrooming = view.findViewById(R.id. groomingDraftCount);
        findViews(view);
        getCount();
        return view;
    }

    /**
     * Each list's size becomes the label text, so three base drafts show as (3) and an empty list
     * shows (0).
     */
    private void getCount() {
        ArrayList baseDrafts;

        ArrayList groomingDrafts = new ArrayList<>();
        ArrayList crewDrafts;

        // The empty list created above is replaced here by the shared helper's grooming draft
        // list.
        groomingDrafts = CabinCrewAuditApp.sqliteOpenDBHelper.getAllGroomingDraftModelList();
        // Base and crew counts come from a second helper opened on the same file, DB_NAME with
        // DB_VERSION. Grooming uses the shared app helper.
        SqliteOpenDBHelper sqliteOpenDBHelper = new SqliteOpenDBHelper(getActivity(), SqliteOpenDBHelper.DB_NAME, null, SqliteOpenDBHelper.DB_VERSION);
        baseDrafts=sqliteOpenDBHelper.baseDraftAssessments();
        System.out.println(baseDrafts.size());
        if (baseDrafts.size()>0){
            baseDraftCount.setText("("+String.valueOf(baseDrafts.size())+")");
        }
        else{
            baseDraftCount.setText("(0)");
        }
        crewDrafts= sqliteOpenDBHelper.crewDraftAssessments();
        System.out.println(crewDrafts.size());
        if (crewDrafts.size()>0){
            crewDraftCount.setText("("+String.valueOf(crewDrafts.size())+")");
        }
        else{
            crewDraftCount.setText("(0)");
        }
        if (groomingDrafts.size() > 0) {
            draftGrooming.setText("(" + groomingDrafts.size() + ")");
        } else {
            draftGrooming.setText("(0)");
        }
    }

    private void findViews(View view) {
         initiateButton= view.findViewById(R.id.initiateButton);
         initiateButtonBaseAudit= view.findViewById(R.id.initiateButtonBaseAudit);
         initiateButtonGrooming= view.findViewById(R.id.initiateButtonGrooming);
         draftButtonBaseAudit= view.findViewById(R.id.draftButtonBaseAudit);
         draftButtonCrewAudit= view.findViewById(R.id.draftButtonCrewAudit);
         draftButtonGrooming= view.findViewById(R.id.draftButtonGrooming);

         initiateButton.setOnClickListener(this);
         initiateButtonBaseAudit.setOnClickListener(this);
         initiateButtonGrooming.setOnClickListener(this);
         draftButtonBaseAudit.setOnClickListener(this);
         draftButtonCrewAudit.setOnClickListener(this);
         draftButtonGrooming.setOnClickListener(this);

        ifsCount = view.findViewById(R.id.apsCount);
        ifsLayout= view.findViewById(R.id.apsLayout);
        // getCount runs here and again right after findViews returns in onCreateView, then once
        // more in onResume; each call rewrites the same labels.
        getCount();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.initiateButton: {


                // Starting a crew audit first clears the stored flight number, then creates
                // GetSectionsAndQuestionsMediator with the activity; no reference to it is kept,
                // so the constructor call is the whole action.
                if (Utility.isNetworkAvailable(getContext()))
                {
                    SharedPreferenceManager.setAppPreference(getActivity(), "flightNo", "");
                    new GetSectionsAndQuestionsMediator(getActivity());
                }
                else{
                    Utility.createAlert(getContext(),
                            "Internet Connection Error",
                            getString(R.string.alert_network_not_available),
                            false);
                }
                break;
            }
            case R.id.initiateButtonBaseAudit:
                // A new base audit opens CheckFormActivity1 with draftData set to Blank and does
                // not check the network.
                Intent intent = new Intent(getActivity().getApplication(), CheckFormActivity1.class);
                intent.putExtra("draftData", "Blank");
                startActivity(intent);
                break;
            case R.id.draftButtonBaseAudit:
                // The draft lists open without extras and need no network.
                Intent draftIntent = new Intent(getActivity().getApplication(), BaseDraftFormActivity.class);
                startActivity(draftIntent);
                break;
            case R.id.draftButtonCrewAudit:
                Intent intentCrew = new Intent(getActivity().getApplication(), CrewDraftActivity.class);
                startActivity(intentCrew);
                break;

            case R.id.initiateButtonGrooming:
                if (Utility.isNetworkAvailable(getContext()))
                {
                   // With login_status true the grooming flow opens PrimaryDetailsActivity;
                   // otherwise LoginActivity is pushed with the default screen type and no back
                   // button. The cast requires the host activity to be a BaseActivity, or this
                   // branch throws ClassCastException.
                   if (SharedPreferenceManager.getAppPreference(getContext(), "login_status", false)){
                       startActivity(new Intent(getActivity(), PrimaryDetailsActivity.class));
                   }
                    else {
                       BaseControllerPropertiesModel baseControllerPropertiesModel = new BaseControllerPropertiesModel();
                       baseControllerPropertiesModel.setScreenType(BaseActivityTypeEnum.DEFAULT);
                       baseControllerPropertiesModel.setBackButtonVisible(false);
                       AbstractVolleyMediator.pushScreen((BaseActivity) getActivity(), LoginActivity.class, baseControllerPropertiesModel, null);
                   }

                }
                else{
                    Utility.createAlert(getContext(),
                            "Internet Connection Error",
                            "No Internet Connectivity",
                            false);
                }
                break;
            case R.id.draftButtonGrooming:
                Intent intentGrooming = new Intent(getActivity().getApplication(), GroomingDraftActvity.class);
                startActivity(intentGrooming);
                break;
        }

    }

    private void deleteData(long assessmentNo) {
        CabinCrewAuditApp.sqliteOpenDBHelper.deleteWhere("departmentEntry", "assessmentNo = " + assessmentNo);
        CabinCrewAuditApp.sqliteOpenDBHelper.deleteWhere("assessmentEntry", "assessmentNo = " + assessmentNo);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recounting on every resume shows any draft changes made while another screen was in
        // front.
        getCount();
    }
}
