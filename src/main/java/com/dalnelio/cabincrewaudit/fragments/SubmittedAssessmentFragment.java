/*
 * A menu of submitted audits: three buttons each open a separate activity through an explicit
 * Intent from this fragment's activity. findViews is called from onCreateView. It binds the views,
 * wires the buttons and reads the user_name preference, which defaults to an empty string.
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

import com.fasterxml.jackson.databind.ObjectMapper;
import com.dalnelio.cabincrewaudit.R;
import com.dalnelio.cabincrewaudit.activity.CrewSubmittedAssessmentsActivity;
import com.dalnelio.cabincrewaudit.baseauditModule.ShowDataActivity;
import com.dalnelio.cabincrewaudit.database.SharedPreferenceManager;
import com.dalnelio.cabincrewaudit.datamodel.IFSAssessment;
import com.dalnelio.cabincrewaudit.datamodel.SubmitDataModel;
import com.dalnelio.cabincrewaudit.grooming.SubmitRecordActivity;

import java.util.ArrayList;
import java.util.List;

public class SubmittedAssessmentFragment extends Fragment {
    Button baseAuditViewButton, viewButton, crewAuditView;
    TextView apsCount, ifsCount, baseAuditTxt;
    List<IFSAssessment> ifsAssessmentList = new ArrayList<>();
    List<SubmitDataModel> totalData = new ArrayList<>();
    LinearLayout ifsLayout;
    String auditorName;
    ObjectMapper objectMapper = new ObjectMapper();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_submitted_assessment, container, false);
        // Views are bound and listeners set on each inflation, so a recreated view is wired again.
        findViews(rootView);
        return rootView;
    }

    /**
     * The fragment must be attached, because getActivity() supplies the context for the preference
     * read and for every Intent.
     */
    private void findViews(View rootView) {
        apsCount = rootView.findViewById(R.id.apsCount);
        baseAuditViewButton = rootView.findViewById(R.id.initiateButtonBaseAudit);
        crewAuditView = rootView.findViewById(R.id.viewCrewAuditButton);
        viewButton = rootView.findViewById(R.id.viewButton);
        ifsCount = rootView.findViewById(R.id.ifsCount);
        ifsLayout = rootView.findViewById(R.id.ifsLayout);
        auditorName = SharedPreferenceManager.getAppPreference(getActivity().getApplicationContext(), "user_name", "");

        // viewButton opens SubmitRecordActivity, baseAuditViewButton opens ShowDataActivity and
        // crewAuditView opens CrewSubmittedAssessmentsActivity; none of the intents carry extras.
        viewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SubmitRecordActivity.class);
                startActivity(intent);
            }
        });
        baseAuditViewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ShowDataActivity.class);
                startActivity(intent);
            }
        });
        crewAuditView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), CrewSubmittedAssessmentsActivity.class);
                startActivity(intent);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();

    }

}
