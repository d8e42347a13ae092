/*
 * Shows audited base records as cards, each with comments, remarks, assessment number, station,
 * submission time, reopen comments and a status label. Binding copies each getter of the record at
 * that position into its TextView and turns the status id into a word. No click handling is
 * attached, and the list is used as passed to the constructor.
 */
package com.dalnelio.cabincrewaudit.baseauditModule.baseAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnelio.cabincrewaudit.R;
import com.dalnelio.cabincrewaudit.baseauditModule.Utitlity.pojo.BaseWebAuditedOtherDetails;

import java.util.List;

public class OtherDetailsAdapter extends RecyclerView.Adapter<OtherDetailsAdapter.ViewHolder> {

    List<BaseWebAuditedOtherDetails> listBaseWebAuditedOtherDetails;
    private Context context;

    public OtherDetailsAdapter(Context context, List<BaseWebAuditedOtherDetails> listBaseWebAuditedOtherDetails) {
        this.context = context;
        this.listBaseWebAuditedOtherDetails = listBaseWebAuditedOtherDetails;
    }

    //This method will inflate the layout and return the view holder
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false: the row gets the parent's layout
        // params, and RecyclerView attaches it itself later.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.saved_base_other_details_items, parent, false);
        return new ViewHolder(view);
    }

    //getting the current other details item respect to position specified by holder
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {


        // Each field fetches the record again by position; a null getter result shows as empty
        // text in the TextView.
        holder.appComment.setText(listBaseWebAuditedOtherDetails.get(position).getAppComment());
        holder.auditeeRemarks.setText(listBaseWebAuditedOtherDetails.get(position).getAuditeeRemarks());
        holder.adminRemarks.setText(listBaseWebAuditedOtherDetails.get(position).getAdminRemarks());
        holder.assessmentNo.setText(listBaseWebAuditedOtherDetails.get(position).getAssessmentNo());
        holder.stationName.setText(listBaseWebAuditedOtherDetails.get(position).getStationName());
        holder.stationCode.setText(listBaseWebAuditedOtherDetails.get(position).getStationCode());
        holder.submissionDate.setText(listBaseWebAuditedOtherDetails.get(position).getSubmissionDateTime());
        holder.adminReOpenComment.setText(listBaseWebAuditedOtherDetails.get(position).getAdminReOpenComment());
        holder.auditeeReOpenComment.setText(listBaseWebAuditedOtherDetails.get(position).getAuditeeReOpenComment());

        // getStatusId must not return null here, since equals is called on the returned value.
        String status = listBaseWebAuditedOtherDetails.get(position).getStatusId();

        // Matching is on the exact string, so "3", "01" or " 1" all fall through to "active".
        if (status.equals("1")) {
            holder.statusId.setText("Open");
        } else if (status.equals("2")) {
            holder.statusId.setText("Under Review");
        } else if (status.equals("6")) {
            holder.statusId.setText("Re-Open");
        } else if (status.equals("7")) {
            holder.statusId.setText("Closed");
        } else {
            holder.statusId.setText("active");
        }


    }

    //this method will return the listBaseWebAuditedOtherDetails size in int
    @Override
    public int getItemCount() {

        return listBaseWebAuditedOtherDetails.size();
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter; the ten views are looked up
     * once per row here.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView appComment, auditeeRemarks, adminRemarks, assessmentNo, stationName, stationCode, statusId, submissionDate, adminReOpenComment, auditeeReOpenComment;

        public ViewHolder(View itemView) {

            super(itemView);

            this.appComment = itemView.findViewById(R.id.appComment);
            this.auditeeRemarks = itemView.findViewById(R.id.auditeeRemarks);
            this.adminRemarks = itemView.findViewById(R.id.adminRemarks);
            this.assessmentNo = itemView.findViewById(R.id.assessmentNo);
            // Lookup order differs from the declaration, but each field takes the view id of the
            // same name.
            this.stationCode = itemView.findViewById(R.id.stationCode);
            this.stationName = itemView.findViewById(R.id.stationName);
            this.statusId = itemView.findViewById(R.id.statusId);
            this.submissionDate = itemView.findViewById(R.id.submissionDate);
            this.adminReOpenComment = itemView.findViewById(R.id.adminReOpenComment);
            this.auditeeReOpenComment = itemView.findViewById(R.id.auditeeReOpenComment);

        }
    }
}
