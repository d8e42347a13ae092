package com.dalnelio.cabincrewaudit.baseauditModule.baseAdapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnelio.cabincrewaudit.R;
import com.dalnelio.cabincrewaudit.baseauditModule.model.Document2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Each row shows a question, an option spinner and a remark field. Answers are written into
 * documents at the row's index, so documents must line up one-to-one with itemQuestions.
 */
public class QuestionsAdapter extends RecyclerView.Adapter<QuestionsAdapter.ViewHolder> {
    List<String> itemQuestions;
    List<String> itemOptions;
    List<String> itemRemarks;
    List<String> optionLabelList = new ArrayList<>();
    List<Document2> documents = new ArrayList<>();
    ArrayAdapter<String> optionAdapter;
    String[] optionLabels;
    private Context context;

    /**
     * itemQuestions, itemOptions and itemRemarks are all read by the same index. The last two need
     * at least as many entries as itemQuestions.
     */
    public QuestionsAdapter(List<String> itemList, List<String> itemOptions, List<String> itemRemarks, Context context) {
        this.itemQuestions = itemList;
        this.itemOptions = itemOptions;
        this.itemRemarks = itemRemarks;
        this.context = context;
        optionLabels = context.getResources().getStringArray(R.array.spiner_array1);
        optionLabelList = Arrays.asList(optionLabels);
        // One adapter instance serves every row's spinner, since all rows offer the same option
        // list.
        optionAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, optionLabels);
        optionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //inflate your layout and pass it to view holder
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.spinnerOption.setAdapter(optionAdapter);

        holder.itemTxtQue.setText(itemQuestions.get(holder.getAdapterPosition()));
        holder.itemEdtRemark.setText(itemRemarks.get(holder.getAdapterPosition()));

        // A recycled row drops the watcher of its previous binding, so only one writes per edit.
        if (holder.remarkWatcher != null) {
            holder.itemEdtRemark.removeTextChangedListener(holder.remarkWatcher);
        }
        holder.remarkWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A blank remark is flagged only while "No" is selected. The comparison is on the
                // option's text.
                if (s.toString().isEmpty() && holder.spinnerOption.getSelectedItem().equals("No")) {
                    holder.itemEdtRemark.setError("Please fill remarks");
                } else {
                    holder.itemEdtRemark.setError(null);
                }
                // Every edit is written straight into documents. setDocuments must have been given
                // a list at least as long as itemQuestions.
                documents.get(holder.getAdapterPosition()).setRemarks(s.toString());
            }
        };
        holder.itemEdtRemark.addTextChangedListener(holder.remarkWatcher);

        holder.spinnerOption.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedOption = holder.spinnerOption.getSelectedItem().toString();
                documents.get(holder.getAdapterPosition()).setOptions(selectedOption);
                // The current remark is stored with the option, so the saved entry reflects both
                // fields after a selection.
                documents.get(holder.getAdapterPosition()).setRemarks(holder.itemEdtRemark.getText().toString());
                if (position == 3) {
                    holder.itemEdtRemark.setError("Please fill remarks");
                } else {
                    holder.itemEdtRemark.setError(null);
                }
                // For "No", these checks set the final error state, overriding the result of the
                // index check above.
                if(selectedOption.equals("No") && !holder.itemEdtRemark.getText().toString().isEmpty()) {
                    holder.itemEdtRemark.setError(null);
                } else if(selectedOption.equals("No") && holder.itemEdtRemark.getText().toString().isEmpty()) {
                    holder.itemEdtRemark.setError("Please fill remarks");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Restores the saved option by matching its text. With no match, the spinner keeps its
        // default selection. A changed selection runs the listener above, which writes back into
        // documents.
        for (int i = 0; i < optionLabels.length; i++) {
            if (optionLabels[i].equals(itemOptions.get(holder.getAdapterPosition()))) {
                holder.spinnerOption.setSelection(i);
            }
        }
    }

    public void setDocuments(List<Document2> tempDocuments) {
        // Keeps the caller's list itself, so row edits show up in that list.
        documents = tempDocuments;
    }

    public List<Document2> getDocuments() {
        return documents;
    }

    @Override
    public int getItemCount() {
        return itemQuestions.size();
    }

    //the class is holding individual views
    public class ViewHolder extends RecyclerView.ViewHolder {
        EditText itemEdtRemark;
        TextView itemTxtQue;
        TextWatcher remarkWatcher;

        Spinner spinnerOption;

        public ViewHolder(View itemView) {
            super(itemView);
            itemEdtRemark = itemView.findViewById(R.id.et_remark1);
            itemTxtQue = itemView.findViewById(R.id.q1);
            spinnerOption = itemView.findViewById(R.id.sp_ques1);
        }
    }
}
