/*
 * Shows and saves the category 8 audit questions (briefing and debriefing) for one assessment,
 * then moves on to the knowledge enhancement step. onCreateView loads from SQLite the question
 * texts, ids, saved options, saved remarks and header name for this category and assessment
 * number. It wraps each question in a Document2 for a QuestionsAdapter. Save validates the
 * adapter's documents and writes answers and remarks back by question id. It then swaps in
 * KnowledgeEnhancementProcessFragment and tells the host to mark menu entry 10.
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

import androidx.annotation.NonNull;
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

public class BriefingDebriefingFragment extends Fragment {
    QuestionsAdapter questionsAdapter;
    PfmcFragmentBinding mBinding;
    private RecyclerView recyclerView;
    /**
     * These stay null unless the assessment has a row in baseAuditEntries, since each lookup is
     * guarded by moveToFirst.
     */
    List<String> labels = null;
    /**
     * Question ids are indexed like labels. Save writes document i under queId i, so the lists
     * must keep the same order.
     */
    List<Integer> queId = null;
    List<String> options = null;
    List<String> remarks = null;
    public CheckFormActivity1 checkFormActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be CheckFormActivity1; any other activity makes this cast throw.
        checkFormActivity = (CheckFormActivity1) context;
    }

    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup root, Bundle bundle) {

        mBinding = PfmcFragmentBinding.inflate(inflater);

        recyclerView = mBinding.rvQuestions;

        // The fragment must be created with an assessmentNo argument, because every query and
        // update uses it.
        String assessmentNo = getArguments().getString("assessmentNo");

        List<Document2> documents = new ArrayList<>();
        // This cursor is read only through moveToFirst, as a guard that the assessment exists. It
        // is closed after the last lookup.
        Cursor assessmentData = CabinCrewAuditApp.sqliteOpenDBHelper.getDetailsWithAssessmentNo("baseAuditEntries", assessmentNo);

        SqliteOpenDBHelper sqlHelper = new SqliteOpenDBHelper(this.getActivity(), SqliteOpenDBHelper.DB_NAME, null, SqliteOpenDBHelper.DB_VERSION);

        // Category 8 is written as the string catid and as the literal 8 in the calls below. The
        // two must agree or the lookups and updates target different categories.
        String catid = "8";
        String catName = "";
        if (assessmentData.moveToFirst()) {
            labels = sqlHelper.getQuestionsWithAssessmentNO(8, assessmentNo);
            for (int i = 0; i < labels.size(); i++) {
                Document2 document = new Document2();
                document.setQuestion(labels.get(i));
                // An empty starting remark means a "No" answer fails validation until the user
                // types a remark.
                document.setRemarks("");
                documents.add(document);
            }
        }

        if (assessmentData.moveToFirst()) {
            catName = sqlHelper.getCategoryWithAssessment(8, assessmentNo);
        }

        if (assessmentData.moveToFirst()) {
            queId = sqlHelper.getQuestionsIdWithAssessmentNo(8, assessmentNo);
        }

        if (assessmentData.moveToFirst()) {
            options = sqlHelper.getOptionsForCatIdWithAssessmentNo(catid, assessmentNo);
        }

        if (assessmentData.moveToFirst()) {
            remarks = sqlHelper.getRemarksForCatIdWithAssessmentNo(catid, assessmentNo);
        }
        assessmentData.close();

        mBinding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This takes the adapter's documents, which reflect the user's edits, not the list
                // built when the view was created.
                List<Document2> documents = questionsAdapter.getDocuments();
                // If validation fails, validData shows its own toast and this else branch adds
                // "Please fill all values".
                if (validData(documents)) {
                    Toast.makeText(BriefingDebriefingFragment.this.getActivity(), "Saved", Toast.LENGTH_SHORT).show();

                    // Options are saved in one pass and remarks in a second. Both use the queId at
                    // the document's index, so document 0 is written under queId.get(0).
                    for (int i = 0; i < documents.size(); i++) {
                        Integer quesId = queId.get(i);
                        String ans = documents.get(i).getOptions();
                        CabinCrewAuditApp.sqliteOpenDBHelper.updateOptions(Integer.parseInt(catid), ans, quesId, assessmentNo);
                    }
                    for (int i = 0; i < documents.size(); i++) {
                        Integer quesId = queId.get(i);
                        String ans = documents.get(i).getRemarks();
                        Log.d("tag", "remarks " + ans);
                        CabinCrewAuditApp.sqliteOpenDBHelper.updateRemarks(Integer.parseInt(catid), ans, quesId, assessmentNo);
                    }
                    // The assessment number is forwarded so the next step opens the same record.
                    Fragment myFragment = new KnowledgeEnhancementProcessFragment();
                    Bundle args = new Bundle();
                    args.putString("assessmentNo", assessmentNo);
                    myFragment.setArguments(args);
                    FragmentTransaction transaction = BriefingDebriefingFragment.this.getFragmentManager().beginTransaction();
                    transaction.replace(R.id.fl_question_fragment, myFragment);
                    transaction.addToBackStack(null);
                    transaction.commit();
                    ((MoveFragment) BriefingDebriefingFragment.this.getActivity()).selectFragmentPosition(10, assessmentNo);

                } else
                    Toast.makeText(checkFormActivity, "Please fill all values", Toast.LENGTH_SHORT).show();

            }
        });

        // questionsAdapter is assigned here, after the listener, but the listener only reads it
        // when Save is tapped.
        questionsAdapter = new QuestionsAdapter(labels, options, remarks, this.getActivity());
        questionsAdapter.setDocuments(documents);
        recyclerView.setAdapter(questionsAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mBinding.tvHeader.setText(catName);
        return mBinding.getRoot();

    }

    /**
     * Checks every document for "Select" first, and only then checks for "No" with an empty
     * remark. It returns false with one toast at the first match. With answers No (remark "late")
     * and Select, the first pass fails on the second document before remarks are looked at.
     */
    private Boolean validData(List<Document2> documents) {
        for (Document2 doc : documents) {
            if (doc.getOptions().equals("Select")) {
                Toast.makeText(checkFormActivity, "All Field Mandatory", Toast.LENGTH_LONG).show();
                return false;
            }
        }

        for (Document2 doc : documents) {
            if (doc.getOptions().equals("No") && doc.getRemarks().isEmpty()) {
                Toast.makeText(checkFormActivity, getResources().getString(R.string.remarks_is_mandatory_for_all_un_staisfactory_selections), Toast.LENGTH_LONG).show();
                return false;
            }
        }
        return true;
    }

}
