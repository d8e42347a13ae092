/*
 * Lists submitted assessment reports and lets the user narrow them with a text filter and pick one
 * by tapping. reportDataListFull holds the complete list and is only read by the filter, while
 * reportData is the list currently shown. The filter builds a new list from the full one, and
 * publishResults swaps it into reportData before redrawing. Taps reach the supplied listener as a
 * row position, which getItem maps back to a report in the current, possibly filtered, list.
 */
package com.dalnelio.cabincrewaudit.baseauditModule.baseAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnelio.cabincrewaudit.R;
import com.dalnelio.cabincrewaudit.baseauditModule.Utitlity.pojo.ReportData;

import java.util.ArrayList;
import java.util.List;

public class ShowDataAdapter extends RecyclerView.Adapter<ShowDataAdapter.AssessmentViewHolder> implements Filterable {

    List<ReportData> reportData;
    List<ReportData> reportDataListFull = new ArrayList<>();
    MyOnItemClickListener itemClickedListener;
    Context context;

    public ShowDataAdapter(Context context, MyOnItemClickListener itemClickedListener, List<ReportData> reportData) {
        this.context = context;
        this.itemClickedListener = itemClickedListener;
        // Both fields start as the same list object; filtering never changes it, since results go
        // into a fresh list that replaces only reportData.
        reportDataListFull = reportData;
        this.reportData = reportData;
    }

    @Override
    public AssessmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.aps_submitted_row, null, false);
        return new AssessmentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AssessmentViewHolder holder, final int position) {
        holder.assessmentNo.setText(reportData.get(position).getAssessmentNumber());
        holder.basecode.setText(reportData.get(position).getStationCode());
        holder.submissionDate.setText(reportData.get(position).getSubmissionDate());
        holder.creationDate.setText(reportData.get(position).getCreatedOn());
        holder.status.setText(reportData.get(position).getStatus());

        // Forwards the position captured at bind time; getItem resolves that position against the
        // list shown now, not the full one.
        holder.adapterRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickedListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return reportData.size();
    }

    /** The report shown at this position of the current, possibly filtered, list. */
    public ReportData getItem(int position) {
        return reportData.get(position);
    }

    @Override
    public Filter getFilter() {
        return resultFilter;
    }

    public interface MyOnItemClickListener {
        void onItemClick(int position);
    }

    static class AssessmentViewHolder extends RecyclerView.ViewHolder {

        TextView assessmentNo, basecode, submissionDate, creationDate, status;
        LinearLayout adapterRow;

        public AssessmentViewHolder(View itemView) {
            super(itemView);
            initializeViews(itemView);
            // The row layout's root view must be a LinearLayout, or this cast throws when the
            // holder is built.
            adapterRow = (LinearLayout) itemView;
        }

        public void initializeViews(View view) {
            assessmentNo = view.findViewById(R.id.assessmentNo);
            basecode = view.findViewById(R.id.stationCode);
            submissionDate = view.findViewById(R.id.submitDate);
            creationDate = view.findViewById(R.id.creationDate);
            status = view.findViewById(R.id.status);
        }
    }


    // Matches reports by status or assessment number; an empty constraint shows all
    private Filter resultFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<ReportData> filteredList = new ArrayList<>();

            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(reportDataListFull);
            } else if (constraint.length() != 0) {

                // Lower-cased and trimmed, so matching ignores case and surrounding spaces: " 12 "
                // becomes "12" and keeps a report numbered "A-12" whatever its status.
                String filterPattern = constraint.toString().toLowerCase().trim();

                for (ReportData report : reportDataListFull) {
                    if (report.getStatus().toLowerCase().contains(filterPattern)) {
                        filteredList.add(report);
                    } else if (report.getAssessmentNumber().toLowerCase().contains(filterPattern)) {
                        filteredList.add(report);
                    }
                }
            }
            // An empty result, whether from no match or an empty full list, shows a short notice
            // and still publishes the empty list.
            if (filteredList.isEmpty()) {
                Toast.makeText(context, "No Data Found..", Toast.LENGTH_SHORT).show();
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = filteredList;
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Replaces the shown list with the filtered one and redraws every row.
            reportData = (List<ReportData>) results.values;
            notifyDataSetChanged();
        }
    };
}
