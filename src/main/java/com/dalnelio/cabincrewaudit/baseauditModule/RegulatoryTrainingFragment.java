/*
 * Shows the regulatory-training checklist (category 2 of a base audit) for the assessment number
 * passed in the fragment arguments, and saves the answers. onCreateView reads the category's
 * question texts, ids, stored options, remarks and header from SQLite. It builds one Document2 per
 * question and hands everything to a QuestionsAdapter. Save reads the edited documents back from
 * the adapter and checks them with validData. It then writes options and remarks row by row and
 * replaces this fragment with ManualsTrainingCircularsFragment. The host activity must be a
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

public class RegulatoryTrainingFragment extends Fragment {
    List<String> labels=null;
    List<Integer> queId=null;
    List<String> options=null;
    List<String> remarks=null;
    PfmcFragmentBinding mBinding;
    private RecyclerView recyclerView;
    QuestionsAdapter questionsAdapter;
    /**
     * Host activity, used as the Context for the validation toasts.
     */
    public CheckFormActivity1 checkFormActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when this fragment is attached to any activity other
        // than CheckFormActivity1.
        checkFormActivity= (CheckFormActivity1) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding= PfmcFragmentBinding.inflate(inflater);

        recyclerView=mBinding.rvQuestions;

        // The creator of this fragment must supply an arguments Bundle; without one this throws
        // NullPointerException. The same assessment number is forwarded to the next fragment on
        // save.
        String assessmentNo = this.getArguments().getString("assessmentNo");

        String header="";

        List<Document2> documents= new ArrayList<>();
        // The cursor only checks that the assessment has a row in baseAuditEntries, and each query
        // below is guarded by moveToFirst on it. With no row, labels, queId, options and remarks
        // stay null, documents stays empty and the header stays "".
        Cursor cursor=CabinCrewAuditApp.sqliteOpenDBHelper.getDetailsWithAssessmentNo("baseAuditEntries",assessmentNo);
        if(cursor.moveToFirst()){
            SqliteOpenDBHelper sqliteOpenDBHelper= new SqliteOpenDBHelper(getActivity(),SqliteOpenDBHelper.DB_NAME,null,SqliteOpenDBHelper.DB_VERSION);
             labels=sqliteOpenDBHelper.getQuestionsWithAssessmentNO(2,assessmentNo);
            // One Document2 per question label, in label order, with remarks preset to "".
            // Position i here must line up with queId.get(i) when saving.
            for (int i=0;i<labels.size();i++){
                Document2 document=new Document2();
                document.setQuestion(labels.get(i));
                document.setRemarks("");
                documents.add(document);
            }
        }


        // Reads go through this newly created helper, while the existence check and the updates
        // use the app-wide CabinCrewAuditApp.sqliteOpenDBHelper.
        SqliteOpenDBHelper sqliteOpenDBHelper= new SqliteOpenDBHelper(getActivity(),SqliteOpenDBHelper.DB_NAME,null,SqliteOpenDBHelper.DB_VERSION);
        if (cursor.moveToFirst()){
            header=sqliteOpenDBHelper.getCategoryWithAssessment(2,assessmentNo);
        }
        if(cursor.moveToFirst()){
            queId=sqliteOpenDBHelper.getQuestionsIdWithAssessmentNo(2,assessmentNo);
        }

        if(cursor.moveToFirst()){
            // Options and remarks take the category id as the string "2"; the other queries take
            // the int 2.
            options=sqliteOpenDBHelper.getOptionsForCatIdWithAssessmentNo("2",assessmentNo);
        }
        if(cursor.moveToFirst()){
            remarks=sqliteOpenDBHelper.getRemarksForCatIdWithAssessmentNo("2",assessmentNo);
        }
        cursor.close();

        mBinding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list given to setDocuments below, now carrying what the user picked or
                // typed.
                List<Document2> documentList = questionsAdapter.getDocuments();
                if (validData(documentList)){
                    Toast.makeText(getActivity(),"Saved",Toast.LENGTH_SHORT).show();
                    // Options for all rows are written first, then remarks in a second pass. Both
                    // passes index queId by the document position, so the ids must be in the same
                    // order and at least as many as the documents.
                    for (int i=0;i<documentList.size();i++){
                        int id= queId.get(i);
                        String option= documentList.get(i).getOptions();
                        CabinCrewAuditApp.sqliteOpenDBHelper.updateOptions(2,option,id,assessmentNo);
                    }
                    for (int i=0;i<documentList.size();i++){
                        int id= queId.get(i);
                        String remarks= documentList.get(i).getRemarks();
                        Log.d("tag","remarks "+remarks);
                        CabinCrewAuditApp.sqliteOpenDBHelper.updateRemarks(2,remarks,id,assessmentNo);
                    }
                    Fragment fragment= new ManualsTrainingCircularsFragment();
                    Bundle bundle= new Bundle();
                    bundle.putString("assessmentNo",assessmentNo);
                    fragment.setArguments(bundle);

                    FragmentManager fragmentManager = getFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.fl_question_fragment,fragment);
                    // Because the transaction is on the back stack, Back returns to this
                    // checklist.
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                    MoveFragment moveFragment= (MoveFragment) getActivity();
                    // Tells the host activity to select position 4 for the same assessment.
                    moveFragment.selectFragmentPosition(4,assessmentNo);

                }
                else {
                    // Shown on top of the more specific toast that validData has already raised.
                    Toast.makeText(checkFormActivity,"Please fill all values",Toast.LENGTH_SHORT).show();
                }
            }
        });


        // The click listener reads questionsAdapter only when Save is tapped, so creating the
        // adapter after registering the listener still gives the click a non-null adapter.
        questionsAdapter= new QuestionsAdapter(labels,options,remarks,getActivity());
        questionsAdapter.setDocuments(documents);

        recyclerView.setAdapter(questionsAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mBinding.tvHeader.setText(header);
        return mBinding.getRoot();

    }

    /**
     * Every row is checked for "Select" before any row is checked for remarks. For example, rows
     * [No with empty remarks, Select] fail in the first loop on row 2 with "All Field Mandatory",
     * not on row 1's missing remark. A "No" answer needs a non-empty remark; any other answer may
     * leave it empty. Each option must be non-null, since equals is called on it.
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
