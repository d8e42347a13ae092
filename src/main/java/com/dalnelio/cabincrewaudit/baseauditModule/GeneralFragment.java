/*
 * Shows the audit questions of category 9 for one assessment in a RecyclerView, and on save writes
 * each row's option and remark back to the database before moving the form to its next fragment.
 * onCreateView reads the assessment number from the arguments and checks through the
 * application-wide helper that baseAuditEntries has a row for it. It then loads the question
 * texts, category title, question ids, stored options and stored remarks through a second helper
 * instance. These lists feed a QuestionsAdapter, whose Document2 list the save handler reads back,
 * with validData gating the writes. The host activity must be a CheckFormActivity1 that also
 * implements MoveFragment.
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
import androidx.fragment.app.FragmentManager;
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

public class GeneralFragment extends Fragment {

    PfmcFragmentBinding mBinding;
    private RecyclerView recyclerView;
    /**
     * Question texts, ids, stored options and stored remarks of category 9; all four stay null
     * unless the lookup cursor in onCreateView has a row for the assessment.
     */
    List<String> labels = null;
    List<Integer> queId = null;
    List<String> options = null;
    List<String> remarks = null;
    /**
     * Set in onAttach and used as the Context for the validation toasts.
     */
    public CheckFormActivity1 checkFormActivity;
    QuestionsAdapter questionsAdapter;

    /**
     * The cast requires the host to be a CheckFormActivity1; any other host makes it throw
     * ClassCastException at attach time.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        checkFormActivity = (CheckFormActivity1) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mBinding = PfmcFragmentBinding.inflate(inflater);
        recyclerView = mBinding.rvQuestions;
        Bundle bundle = this.getArguments();
        // The caller must pass the assessment number under the key assessmentNo; it selects the
        // rows read here and written on save, and is forwarded to the next fragment.
        String assessmentNo = bundle.getString("assessmentNo");


        List<Document2> catDocList = new ArrayList<>();

        Document2 catDoc;

        // Used only as an existence test, so each later moveToFirst repeats the same check on the
        // same cursor.
        Cursor cursor = CabinCrewAuditApp.sqliteOpenDBHelper.getDetailsWithAssessmentNo("baseAuditEntries", assessmentNo);

        // Separate helper instance that serves the category reads below, while the writes on save
        // go through the application-wide helper.
        SqliteOpenDBHelper sqliteOpenDBHelper = new SqliteOpenDBHelper(getActivity(), SqliteOpenDBHelper.DB_NAME, null, SqliteOpenDBHelper.DB_VERSION);

        String catName = "";

        // Questions, ids, answers and remarks of category 9, loaded only if the assessment exists
        if (cursor.moveToFirst()) {
            labels = sqliteOpenDBHelper.getQuestionsWithAssessmentNO(9, assessmentNo);
            for (int i = 0; i < labels.size(); i++) {
                catDoc = new Document2();
                catDoc.setQuestion(labels.get(i));
                // Each row starts with an empty remark string, which validData counts as no remark
                // when the answer is No.
                catDoc.setRemarks("");
                catDocList.add(catDoc);
            }

        }
        if (cursor.moveToFirst()) {
            catName = sqliteOpenDBHelper.getCategoryWithAssessment(9, assessmentNo);
        }
        if (cursor.moveToFirst()) {
            queId = sqliteOpenDBHelper.getQuestionsIdWithAssessmentNo(9, assessmentNo);
        }
        if (cursor.moveToFirst()) {
            options = sqliteOpenDBHelper.getOptionsForCatIdWithAssessmentNo("9", assessmentNo);
        }

        if (cursor.moveToFirst()) {
            remarks = sqliteOpenDBHelper.getRemarksForCatIdWithAssessmentNo("9", assessmentNo);
        }
        cursor.close();


        // The listener reads questionsAdapter only when clicked, by which time the assignment
        // further down in onCreateView has run.
        mBinding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Document2> docList = questionsAdapter.getDocuments();
                // On a failed check validData has already shown its own toast, so the else branch
                // adds a second one.
                if (validData(docList)) {

                    Toast.makeText(getActivity(), "Saved", Toast.LENGTH_SHORT).show();
                    // Position i of the adapter's list is paired with position i of queId, so both
                    // must keep the order the queries returned; the third row's option, for
                    // example, is written against queId.get(2).
                    for (int i = 0; i < docList.size(); i++) {
                        Integer quesId = queId.get(i);
                        String option = docList.get(i).getOptions();
                        CabinCrewAuditApp.sqliteOpenDBHelper.updateOptions(9, option, quesId, assessmentNo);
                    }

                    // Remarks are written in a second pass after all options, with the same index
                    // pairing.
                    for (int i = 0; i < docList.size(); i++) {
                        Integer quesId = queId.get(i);
                        String remark = docList.get(i).getRemarks();
                        Log.d("tag", "remarks " + remark);
                        CabinCrewAuditApp.sqliteOpenDBHelper.updateRemarks(9, remark, quesId, assessmentNo);
                    }

                    // PFMCFragment gets the same assessment number and replaces this fragment in
                    // fl_question_fragment; addToBackStack lets Back return here, and the host,
                    // cast to MoveFragment, is then given position 2.
                    Fragment fragment = new PFMCFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("assessmentNo", assessmentNo);
                    fragment.setArguments(bundle);
                    FragmentManager fragmentManager = getFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.fl_question_fragment, fragment);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                    ((MoveFragment)getActivity()).selectFragmentPosition(2, assessmentNo);
                } else {
                    Toast.makeText(checkFormActivity, "Please fill all values", Toast.LENGTH_SHORT).show();

                }
            }
        });

        // Receives the lists loaded above plus catDocList, whose Document2 objects the save
        // handler reads back through getDocuments.
        questionsAdapter = new QuestionsAdapter(labels, options, remarks, getActivity());
        questionsAdapter.setDocuments(catDocList);
        recyclerView.setAdapter(questionsAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // catName stays empty when the assessment has no entry, which leaves the header blank.
        mBinding.tvHeader.setText(catName);

        return mBinding.getRoot();
    }

    /**
     * Returns false at the first problem after showing a toast; the Select pass covers every row
     * before any remark check, so rows [No with empty remark, Select] show only the Select
     * message.
     */
    private Boolean validData(List<Document2> docList) {
        for (Document2 doc : docList) {
            // A row whose option still equals Select has no answer chosen.
            if (doc.getOptions().equals("Select")) {
                Toast.makeText(checkFormActivity, "All Field Mandatory", Toast.LENGTH_LONG).show();
                return false;
            }
        }

        for (Document2 doc : docList) {
            // Any option other than No passes with an empty remark.
            if (doc.getOptions().equals("No") && doc.getRemarks().isEmpty())
            {
                Toast.makeText(checkFormActivity, getResources().getString(R.string.remarks_is_mandatory_for_all_un_staisfactory_selections), Toast.LENGTH_LONG).show();
                return false;
            }
        }

        return true;
    }

}
