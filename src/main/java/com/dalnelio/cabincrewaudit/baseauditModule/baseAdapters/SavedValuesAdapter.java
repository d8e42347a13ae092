/*
 * Shows a read-only list of audited question submissions, one row per entry of the list given to
 * the constructor. Each row's six text views are looked up once in the holder and then filled on
 * every bind from the entry at that row's position; nothing the user does is read back into the
 * list.
 */
package com.dalnelio.cabincrewaudit.baseauditModule.baseAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnelio.cabincrewaudit.R;
import com.dalnelio.cabincrewaudit.baseauditModule.Utitlity.pojo.BaseWebAuditedQuestionsSubmission;

import java.util.List;

public class SavedValuesAdapter extends RecyclerView.Adapter<SavedValuesAdapter.ViewHolder> {

    /**
     * Kept by reference, not copied, so the row count and contents follow whatever the caller's
     * list holds at the next count or bind.
     */
    List<BaseWebAuditedQuestionsSubmission> listBaseWebAuditedQuestionsSubmissions;
    private Context context;

    public SavedValuesAdapter(Context context, List<BaseWebAuditedQuestionsSubmission> listBaseWebAuditedQuestionsSubmissions) {
        this.context = context;
        this.listBaseWebAuditedQuestionsSubmissions = listBaseWebAuditedQuestionsSubmissions;
    }

    @Override
    public SavedValuesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //inflate your layout and pass it to view holder
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.saved_row_item, parent, false);
        return new SavedValuesAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SavedValuesAdapter.ViewHolder holder, final int position) {
        // All six fields come from the same entry, so a recycled row has every text view
        // overwritten and keeps nothing from its earlier position.
        holder.queText.setText(listBaseWebAuditedQuestionsSubmissions.get(position).getQuestion());
        holder.optionText.setText(listBaseWebAuditedQuestionsSubmissions.get(position).getSelectedOption());
        holder.remarkText.setText(listBaseWebAuditedQuestionsSubmissions.get(position).getRemarksAgainstQuestion());
        holder.rootCause.setText(listBaseWebAuditedQuestionsSubmissions.get(position).getRootCause());
        holder.correctiveAction.setText(listBaseWebAuditedQuestionsSubmissions.get(position).getCorrectiveAction());
        holder.baseRemarks.setText(listBaseWebAuditedQuestionsSubmissions.get(position).getBaseRemarks());
    }

    @Override
    public int getItemCount() {
        // Row count is the list's size; an empty list shows no rows.
        return listBaseWebAuditedQuestionsSubmissions.size();
    }

    //the class is holding individual views
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView queText, optionText, remarkText, rootCause, correctiveAction, baseRemarks;

        public ViewHolder(View itemView) {
            super(itemView);
            // The saved_row_item layout must contain all six ids; a missing one leaves its field
            // null and the matching setText in the bind throws.
            queText = itemView.findViewById(R.id.q1);
            optionText = itemView.findViewById(R.id.selectedOption);
            remarkText = itemView.findViewById(R.id.t3);
            rootCause = itemView.findViewById(R.id.rootCause);
            correctiveAction = itemView.findViewById(R.id.correctiveAction);
            baseRemarks = itemView.findViewById(R.id.baseRemarks);
        }
    }
}
