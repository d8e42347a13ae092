/*
 * Lists the category 1 audit questions for an assessment number and saves the answers given to
 * them. onCreateView reads assessmentNo from the arguments, which newInstance sets. If
 * baseAuditEntries has a row for that assessment, it loads question texts, ids, category title,
 * stored options and remarks through one helper and binds them to a QuestionsAdapter. Pressing
 * save runs validData, updates the option and then the remark of each row by question id, and
 * replaces the fragment with RegulatoryTrainingFragment. Position 3 is reported to the host
 * activity.
 */
package com.dalnelio.cabincrewaudit.baseauditModule;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnelio.cabincrewaudit.R;
import com.dalnelio.cabincrewaudit.application.CabinCrewAuditApp;
import com.dalnelio.cabincrewaudit.baseauditModule.Utitlity.MoveFragment;
import com.dalnelio.cabincrewaudit.baseauditModule.baseAdapters.QuestionsAdapter;
import com.dalnelio.cabincrewaudit.baseauditModule.model.Document2;
import com.dalnelio.cabincrewaudit.database.SqliteOpenDBHelper;
import com.dalnelio.cabincrewaudit.databinding.PfmcFragmentBinding;

import java.util.ArrayList;
import java.util.List;

public class PFMCFragment extends Fragment {
    PfmcFragmentBinding mBinding;
    private RecyclerView recyclerView;
    QuestionsAdapter questionsAdapter;
    /**
     * Set in onAttach. Used as the Context for the toasts in validData and onClick.
     */
    public CheckFormActivity1 checkFormActivity;
    /**
     * Category 1 data loaded in onCreateView. These lists keep their earlier values, or null, when
     * no baseAuditEntries row matches. queId gives the id for each document by index on save.
     */
    List<String> labels = null;
    List<String> options = null;
    List<String> remarks = null;
    List<Integer> queId = null;
    /**
     * Starts as the empty string and keeps that value if reading the arguments fails. The save
     * listener reads this field, not a local, when clicked.
     */
    String assessmentNo = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails with ClassCastException unless the host is a CheckFormActivity1.
        checkFormActivity = (CheckFormActivity1) context;
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {

        mBinding = PfmcFragmentBinding.inflate(inflater);
        recyclerView = mBinding.rvQuestions;


        Bundle bundle = this.getArguments();
        // With no arguments, bundle is null. The NullPointerException from getString is caught and
        // printed, and assessmentNo stays "" for the queries below.
        try {
            assessmentNo = bundle.getString("assessmentNo");
            Log.d("assessmentNo", "assessmentNo = " + assessmentNo);
        } catch (Exception e) {
            e.printStackTrace();
        }

        List<Document2> listing = new ArrayList<>();
        Cursor cursor = CabinCrewAuditApp.sqliteOpenDBHelper.getDetailsWithAssessmentNo("baseAuditEntries", assessmentNo);
        // Loading uses this one helper for every query. Saving goes through
        // CabinCrewAuditApp.sqliteOpenDBHelper.
        SqliteOpenDBHelper openDBHelper = new SqliteOpenDBHelper(getActivity(), SqliteOpenDBHelper.DB_NAME, null, SqliteOpenDBHelper.DB_VERSION);
        int i;
        String catName = "";
        // The cursor only confirms the assessment has at least one row. Each block below repeats
        // that check before its query.
        if (cursor.moveToFirst()) {
            // Fields outlive one view, so a list left from an earlier onCreateView is cleared
            // before the field points to the new one.
            if (labels != null) {
                labels.clear();
            }
            labels = openDBHelper.getQuestionsWithAssessmentNO(1, assessmentNo);
            for (i = 0; i < labels.size(); i++) {
                Document2 rowItem = new Document2();
                rowItem.setQuestion(labels.get(i));
                // An empty remark is the starting value, so validData's isEmpty call never sees
                // null for untouched rows.
                rowItem.setRemarks("");
                listing.add(rowItem);
            }
        }
        if (cursor.moveToFirst()) {
            catName = openDBHelper.getCategoryWithAssessment(1, assessmentNo);
        }
        if (cursor.moveToFirst()) {
            queId = openDBHelper.getQuestionsIdWithAssessmentNo(1, assessmentNo);
        }
        if (cursor.moveToFirst()) {
            options = openDBHelper.getOptionsForCatIdWithAssessmentNo("1", assessmentNo);
        }
        if (cursor.moveToFirst()) {
            remarks = openDBHelper.getRemarksForCatIdWithAssessmentNo("1", assessmentNo);
        }
        cursor.close();
        mBinding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Document2> documents = questionsAdapter.getDocuments();
                if (validData(documents).equals(true)) {
                    Toast.makeText(getActivity(), "Saved", Toast.LENGTH_SHORT).show();
                    // Saving pairs document i with queId.get(i). queId must follow the labels'
                    // order and be at least as long as documents. Options are all updated before
                    // remarks.
                    for (int i = 0; i < documents.size(); i++) {
                        int id = queId.get(i);
                        String options = documents.get(i).getOptions();
                        CabinCrewAuditApp.sqliteOpenDBHelper.updateOptions(1, options, id, assessmentNo);
                    }
                    for (int i = 0; i < documents.size(); i++) {
                        int id = queId.get(i);
                        String remarks = documents.get(i).getRemarks();
                        CabinCrewAuditApp.sqliteOpenDBHelper.updateRemarks(1, remarks, id, assessmentNo);
                    }
                    RegulatoryTrainingFragment nextFragment = new RegulatoryTrainingFragment();
                    Bundle args = new Bundle();
                    args.putString("assessmentNo", assessmentNo);
                    nextFragment.setArguments(args);
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.replace(R.id.fl_question_fragment, nextFragment);
                    // Back-stack entry so that Back returns to these questions.
                    transaction.addToBackStack(null);
                    transaction.commit();
                    // The host must implement MoveFragment too. Position 3 is passed along with
                    // the assessment number.
                    MoveFragment moveFragment = (MoveFragment) getActivity();
                    moveFragment.selectFragmentPosition(3, assessmentNo);
                } else {
                    Toast.makeText(checkFormActivity, "Please fill all values", Toast.LENGTH_SHORT).show();
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // Set up after the click listener. The listener only touches questionsAdapter on click,
        // after this has run.
        questionsAdapter = new QuestionsAdapter(labels, options, remarks, getActivity());
        questionsAdapter.setDocuments(listing);
        recyclerView.setAdapter(questionsAdapter);

        mBinding.tvHeader.setText(catName);
        return mBinding.getRoot();
    }

    /**
     * Stops at the first failing rule and shows a toast for it. Rule one is no row left on
     * "Select". Rule two is that every "No" row has a non-empty remark. For rows [Yes, No with "",
     * Yes], rule one passes and rule two fails on the second row. On any failure, onClick shows an
     * extra toast.
     */
    private Boolean validData(List<Document2> listdata) {

        for (Document2 document : listdata) {
            if (document.getOptions().equals("Select")) {
                Toast.makeText(checkFormActivity, "All Field Mandatory", Toast.LENGTH_LONG).show();
                return false;
            }
        }

        for (Document2 document : listdata) {
            if (document.getOptions().equals("No"))
                if (document.getRemarks().isEmpty()) {
                    Toast.makeText(checkFormActivity, getResources().getString(R.string.remarks_is_mandatory_for_all_un_staisfactory_selections), Toast.LENGTH_LONG).show();
                    return false;
                }
        }
        return true;
    }

    /**
     * Stores assessmentNo under the "assessmentNo" key that onCreateView reads back. Fragment
     * arguments are kept when the framework re-creates the fragment.
     */
    public static PFMCFragment newInstance(String assessmentNo) {
        PFMCFragment myFragment = new PFMCFragment();
        Bundle args = new Bundle();
        args.putString("assessmentNo", assessmentNo);
        myFragment.setArguments(args);
        return myFragment;
    }
}
