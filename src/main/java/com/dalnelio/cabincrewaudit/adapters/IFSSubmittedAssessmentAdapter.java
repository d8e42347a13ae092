/*
 * Lists submitted IFS assessments with their submitted assessment number, flight number,
 * reformatted STD and assessment date, and lets the user open one or narrow the list by text. Row
 * taps go to an ItemClickedListener with the holder's current adapter position in the list
 * currently shown. ifsAssessmentList is what is shown and ifsAssessmentListFull is what filtering
 * searches. The constructor points both at the same list passed in, and each filter result
 * replaces only the shown list before every row is redrawn.
 */
package com.dalnelio.cabincrewaudit.adapters;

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
import com.dalnelio.cabincrewaudit.datamodel.IFSAssessment;
import com.dalnelio.cabincrewaudit.listeners.ItemClickedListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class IFSSubmittedAssessmentAdapter extends RecyclerView.Adapter<IFSSubmittedAssessmentAdapter.AssessmentViewHolder> implements Filterable {

    Context context;
    List<IFSAssessment> ifsAssessmentList;
    /**
     * Replaced in the constructor by the caller's list object itself, so both fields refer to one
     * list until a filter result is published.
     */
    List<IFSAssessment> ifsAssessmentListFull = new ArrayList<>();
    ItemClickedListener itemClickedListener;

    public IFSSubmittedAssessmentAdapter(Context context, List<IFSAssessment> ifsAssessmentList, ItemClickedListener
            itemClickedListener) {
        this.context = context;
        this.ifsAssessmentList = ifsAssessmentList;
        this.itemClickedListener = itemClickedListener;
        ifsAssessmentListFull = ifsAssessmentList;
    }

    @Override
    public AssessmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout attributes on the row's root element are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.crew_submitted_row, null, false);
        AssessmentViewHolder assessmentViewHolder = new IFSSubmittedAssessmentAdapter.AssessmentViewHolder(view, itemClickedListener);
        return assessmentViewHolder;
    }

    @Override
    public void onBindViewHolder(AssessmentViewHolder holder, int position) {
        String givenDateString = ifsAssessmentList.get(position).getDate();
        // In the default locale, "05-Mar-2021 14:30:00" becomes "05-03-2021 14:30" for the date,
        // and an STD of "05-Mar-2021 09:15" becomes "05-03-2021".
        SimpleDateFormat storedDateFormat = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss");
        SimpleDateFormat storedStdFormat = new SimpleDateFormat("dd-MMM-yyyy HH:mm");
        SimpleDateFormat shownDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm");
        SimpleDateFormat shownStdFormat = new SimpleDateFormat("dd-MM-yyyy");
        // On a parse failure the date, flight number and STD are shown as stored, unformatted.
        try {
            Date assessedDate = storedDateFormat.parse(givenDateString);

            Date std = storedStdFormat.parse(ifsAssessmentList.get(holder.getAdapterPosition()).getStd());

            String assessedDateOutput = shownDateFormat.format(assessedDate);
            String stdOutput = shownStdFormat.format(std);


            // Texts are set only after both parses succeed, so no row shows a mix of formatted and
            // raw values.
            holder.date.setText(assessedDateOutput);
            holder.flightNo.setText(ifsAssessmentList.get(position).getFlightNo());
            holder.std.setText(stdOutput);
        } catch (Exception e) {

            e.printStackTrace();
            holder.date.setText(givenDateString);
            holder.flightNo.setText(ifsAssessmentList.get(position).getFlightNo());
            holder.std.setText(ifsAssessmentList.get(position).getStd());
        }

        // Set outside the try, so the assessment number shows whether or not the dates parse.
        holder.assessmentNo.setText(ifsAssessmentList.get(position).getSubmittedAssessmentNo());


    }

    @Override
    public int getItemCount() {
        return ifsAssessmentList.size();
    }

    /**
     * Static, so the holder carries its own listener reference.
     */
    static class AssessmentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView assessmentNo;
        TextView flightNo;
        TextView date;
        TextView std;
        LinearLayout adapterRow;
        ItemClickedListener itemClickedListener;

        public AssessmentViewHolder(View itemView, ItemClickedListener itemClickedListener) {
            super(itemView);
            initializeViews(itemView);
            this.itemClickedListener = itemClickedListener;
            itemView.setOnClickListener(this);
            // The cast needs the row layout's root to be a LinearLayout, otherwise construction
            // throws ClassCastException.
            adapterRow = (LinearLayout) itemView;
        }

        public void initializeViews(View itemView) {
            assessmentNo = itemView.findViewById(R.id.assessmentNo);
            flightNo = itemView.findViewById(R.id.flightNumber);
            date = itemView.findViewById(R.id.date);
            std = itemView.findViewById(R.id.stdTime);
        }

        @Override
        public void onClick(View view) {
            // Position counts rows in the currently shown list, which after filtering can differ
            // from the full list.
            itemClickedListener.onItemclicked(getAdapterPosition());

        }
    }

    @Override
    public Filter getFilter() {
        return resultFilter;
    }

    private Filter resultFilter = new Filter() {

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            // Runs on a worker thread. A null or empty query brings back every item from the full
            // list.
            List<IFSAssessment> filteredList = new ArrayList<>();
            if (charSequence == null || charSequence.length() == 0) {
                filteredList.addAll(ifsAssessmentListFull);
            } else if (charSequence.length() != 0) {
                // Lower-cased and trimmed, then matched as a substring of the stored date first
                // and of the flight number only if the date misses, so no item is added twice.
                String filteringText = charSequence.toString().toLowerCase().trim();
                for (IFSAssessment item : ifsAssessmentListFull) {
                    // Dates are matched as stored. For example, "mar" finds "05-Mar-2021 …", but
                    // the shown form "05-03" does not.
                    if (item.getDate().toLowerCase().contains(filteringText)) {
                        filteredList.add(item);
                    } else if (item.getFlightNo().toLowerCase().contains(filteringText)) {
                        filteredList.add(item);
                    }
                }
            }

            if(filteredList.isEmpty()){
                Toast.makeText(context,"No Data Found..",Toast.LENGTH_SHORT).show();
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = filteredList;
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Runs on the main thread. Only the shown list changes, so later searches still cover
            // every item.
            ifsAssessmentList = (List<IFSAssessment>) filterResults.values;
            notifyDataSetChanged();
        }
    };
}
