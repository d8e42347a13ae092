/*
 * Shows and saves the category 4 audit questions for one assessment, then moves the form on to the
 * notice board step. onCreateView reads the assessment number from the arguments and loads five
 * things from SQLite: question texts, question ids, saved options, saved remarks and the category
 * name. It passes them to a QuestionsAdapter, which holds one Document2 per question. Save checks
 * the adapter's documents and writes each answer and remark back by question id. It then replaces
 * the question container with NoticeBoardFragment and asks the host activity to mark menu entry 6.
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

public class BaseFacilitiesFragment extends Fragment {
    QuestionsAdapter questionsAdapter;
    PfmcFragmentBinding mBinding;
    private RecyclerView recyclerView;
    /**
     * These lists are filled in onCreateView only when the assessment has a row in
     * baseAuditEntries. Otherwise they stay null, and the documents list stays empty.
     */
    List<String> labels = null;
    /**
     * Question ids are in the same order as labels. The save loops pair document i with queId i,
     * so the two lists must be ordered alike.
     */
    List<Integer> queId = null;
    List<String> options = null;
    List<String> remarks = null;
    public CheckFormActivity1 checkFormActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast makes CheckFormActivity1 the required host. Attaching to any other activity
        // throws ClassCastException.
        checkFormActivity = (CheckFormActivity1) context;
    }

    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup root, Bundle bundle) {

        mBinding = PfmcFragmentBinding.inflate(inflater);

        recyclerView = mBinding.rvQuestions;

        // The arguments must carry assessmentNo, because every lookup and update below is keyed by
        // it.
        String assessmentNo = getArguments().getString("assessmentNo");

        List<Document2> documents = new ArrayList<>();
        // This cursor only serves as an existence check. Each lookup below runs only if
        // moveToFirst finds a row for this assessment, and the cursor is closed once they are
        // done.
        Cursor assessmentData = CabinCrewAuditApp.sqliteOpenDBHelper.getDetailsWithAssessmentNo("baseAuditEntries", assessmentNo);

        SqliteOpenDBHelper sqlHelper = new SqliteOpenDBHelper(this.getActivity(), SqliteOpenDBHelper.DB_NAME, null, SqliteOpenDBHelper.DB_VERSION);

        // The category appears in two forms: the string catid for the option, remark and update
        // calls, and the literal 4 for the question, id and category-name lookups. Both must
        // change together.
        String catid = "4";
        String catName = "";
        if (assessmentData.moveToFirst()) {
            labels = sqlHelper.getQuestionsWithAssessmentNO(4, assessmentNo);
            for (int i = 0; i < labels.size(); i++) {
                Document2 document = new Document2();
                document.setQuestion(labels.get(i));
                // Each remark starts as an empty string, so validData's remarks rule applies to a
                // row the user never filled in.
                document.setRemarks("");
                documents.add(document);
            }
        }

        if (assessmentData.moveToFirst()) {
            catName = sqlHelper.getCategoryWithAssessment(4, assessmentNo);
        }

        if (assessmentData.moveToFirst()) {
            queId = sqlHelper.getQuestionsIdWithAssessmentNo(4, assessmentNo);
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

                // This reads the adapter's list rather than the one built above, so it carries the
                // user's current selections.
                List<Document2> documents = questionsAdapter.getDocuments();
                // A failed check shows two toasts: the specific one from validData and the general
                // one in the else branch.
                if (validData(documents)) {
                    Toast.makeText(BaseFacilitiesFragment.this.getActivity(), "Saved", Toast.LENGTH_SHORT).show();

                    // All options are written before any remarks. With three questions that means
                    // three updateOptions calls, then three updateRemarks calls, each using the
                    // queId at the same index.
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
                    // The next step receives the same assessment number, so it works on the same
                    // record.
                    Fragment myFragment = new NoticeBoardFragment();
                    Bundle args = new Bundle();
                    args.putString("assessmentNo", assessmentNo);
                    myFragment.setArguments(args);
                    FragmentTransaction transaction = BaseFacilitiesFragment.this.getFragmentManager().beginTransaction();
                    transaction.replace(R.id.fl_question_fragment, myFragment);
                    transaction.addToBackStack(null);
                    transaction.commit();
                    ((MoveFragment) BaseFacilitiesFragment.this.getActivity()).selectFragmentPosition(6, assessmentNo);

                } else
                    Toast.makeText(checkFormActivity, "Please fill all values", Toast.LENGTH_SHORT).show();

            }
        });

        // The adapter is built after the click listener is set. The listener reads
        // questionsAdapter only when the button is tapped.
        questionsAdapter = new QuestionsAdapter(labels, options, remarks, this.getActivity());
        questionsAdapter.setDocuments(documents);
        recyclerView.setAdapter(questionsAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mBinding.tvHeader.setText(catName);
        return mBinding.getRoot();

    }

    /**
     * Returns false at the first problem, with one toast for it. The first pass looks for any
     * question still at "Select"; the second looks for any "No" with an empty remark. For answers
     * Yes and No with remark "", the first pass succeeds and the second fails on the second
     * document.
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
