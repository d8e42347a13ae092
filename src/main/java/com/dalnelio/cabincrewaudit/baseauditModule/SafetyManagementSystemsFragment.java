/*
 * Shows the safety-management-systems checklist (category 10 of a base audit) for the assessment
 * number in the fragment arguments, and stores the answers. onCreateView loads the category's
 * question labels, question ids, saved options, remarks and header through a local
 * SqliteOpenDBHelper, wraps each label in a Document2 and binds them through a QuestionsAdapter.
 * On Save, the adapter's documents go through validData. Options and then remarks are written per
 * question id, and the screen moves on to SubmissionFragment. The host must be a
 * CheckFormActivity1 that also implements MoveFragment.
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
import androidx.annotation.Nullable;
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

public class SafetyManagementSystemsFragment extends Fragment {

    List<String> labels=null;
    List<Integer> queId=null;
    List<String> options=null;
    List<String> remarks=null;
    PfmcFragmentBinding mBinding;
    private RecyclerView recyclerView;
    QuestionsAdapter questionsAdapter;
    /**
     * Host activity, cast in onAttach and used as the Context for the validation toasts.
     */
    public CheckFormActivity1 checkFormActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        checkFormActivity= (CheckFormActivity1) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding= PfmcFragmentBinding.inflate(inflater);

        recyclerView=mBinding.rvQuestions;
        // Throws NullPointerException if no arguments Bundle was set. The value is later passed on
        // to SubmissionFragment.
        String assessmentNo = this.getArguments().getString("assessmentNo");

        String header="";
        List<Document2> documents= new ArrayList<>();
        Cursor cursor;
        // Serves only as an existence check for the assessment in baseAuditEntries. With no row,
        // every guarded read below is skipped, so the lists stay null, documents stays empty and
        // the header stays "".
        cursor = CabinCrewAuditApp.sqliteOpenDBHelper.getDetailsWithAssessmentNo("baseAuditEntries", assessmentNo);

        // Category reads use this helper, created whether or not the assessment exists. The
        // updates on Save use the app-wide CabinCrewAuditApp.sqliteOpenDBHelper instead.
        SqliteOpenDBHelper sqliteOpenDBHelper= new SqliteOpenDBHelper(getActivity(),SqliteOpenDBHelper.DB_NAME,null,SqliteOpenDBHelper.DB_VERSION);
        if(cursor.moveToFirst()){
            labels=sqliteOpenDBHelper.getQuestionsWithAssessmentNO(10,assessmentNo);
            // Documents follow label order, and each starts with an empty remark. The save loops
            // rely on this order matching queId.
            for (int i=0;i<labels.size();i++){
                Document2 document=new Document2();
                document.setQuestion(labels.get(i));
                document.setRemarks("");
                documents.add(document);

            }

        }
        if (cursor.moveToFirst()){
            header=sqliteOpenDBHelper.getCategoryWithAssessment(10,assessmentNo);
        }
        if(cursor.moveToFirst()){
            queId=sqliteOpenDBHelper.getQuestionsIdWithAssessmentNo(10,assessmentNo);
        }

        if(cursor.moveToFirst()){
            // Here the category id is the string "10", while the question, header and id queries
            // take the int 10.
            options=sqliteOpenDBHelper.getOptionsForCatIdWithAssessmentNo("10",assessmentNo);
        }
        if(cursor.moveToFirst()){
            remarks=sqliteOpenDBHelper.getRemarksForCatIdWithAssessmentNo("10",assessmentNo);
        }
        cursor.close();
        mBinding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                List<Document2> documentList = questionsAdapter.getDocuments();
                if (validData(documentList)){
                    Toast.makeText(getActivity(),"Saved",Toast.LENGTH_SHORT).show();
                    // All options are written before any remark. Row i is saved under
                    // queId.get(i), which needs queId to be in the same order as the documents and
                    // at least as long.
                    for (int i=0;i<documentList.size();i++){
                        int id= queId.get(i);
                        String option= documentList.get(i).getOptions();
                        CabinCrewAuditApp.sqliteOpenDBHelper.updateOptions(10,option,id,assessmentNo);
                    }
                    for (int i=0;i<documentList.size();i++){
                        int id= queId.get(i);
                        String remarks= documentList.get(i).getRemarks();
                        Log.d("tag","remarks "+remarks);
                        CabinCrewAuditApp.sqliteOpenDBHelper.updateRemarks(10,remarks,id,assessmentNo);
                    }
                    Fragment fragment= new SubmissionFragment();
                    Bundle bundle= new Bundle();
                    bundle.putString("assessmentNo",assessmentNo);
                    fragment.setArguments(bundle);

                    FragmentManager fragmentManager = getFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.fl_question_fragment,fragment);
                    // Back from SubmissionFragment returns to this checklist because the
                    // transaction is on the back stack.
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                    MoveFragment moveFragment= (MoveFragment) getActivity();
                    // Moves the host activity's selection to position 12 for this assessment.
                    moveFragment.selectFragmentPosition(12,assessmentNo);

                }
                else {
                    Toast.makeText(checkFormActivity,"Please fill all values",Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The adapter is built after the listener is set, but the listener reads it only on a tap,
        // by which time it exists.
        questionsAdapter= new QuestionsAdapter(labels,options,remarks,getActivity());
        questionsAdapter.setDocuments(documents);

        recyclerView.setAdapter(questionsAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mBinding.tvHeader.setText(header);
        return mBinding.getRoot();

    }

    /**
     * The first loop rejects any row still on "Select" before the second loop looks at remarks.
     * Rows [No with empty remarks, Select] therefore fail with "All Field Mandatory" from row 2.
     * Only a "No" requires a non-empty remark. Options must be non-null because equals is called
     * on them.
     */
    private Boolean validData(List<Document2> documents) {

        for (Document2 document: documents){
            if (document.getOptions().equals("Select")){
                Toast.makeText(checkFormActivity,"All Field Mandatory",Toast.LENGTH_LONG).show();
                return false;
            }
        }


        for (Document2 document: documents){
            if (document.getOptions().equals("No") && document.getRemarks().isEmpty()){
                Toast.makeText(checkFormActivity,getResources().getString(R.string.remarks_is_mandatory_for_all_un_staisfactory_selections),Toast.LENGTH_LONG).show();
                return false;
            }
        }

        return true;
    }
}
