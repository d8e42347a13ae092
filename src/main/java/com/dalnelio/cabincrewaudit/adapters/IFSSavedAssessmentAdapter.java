/*
 * Lists saved IFS assessments with flight number, reformatted STD and assessment date, lets the
 * user open or delete one, and filters the list by text. Row taps go to an ItemClickedListener and
 * delete-icon taps to an ItemDeleteListener, both with the holder's current adapter position,
 * which counts rows in the list currently shown. ifsAssessmentList is what is shown and
 * ifsAssessmentListFull is what filtering searches. The constructor points both at the same list
 * passed in, and each published filter result replaces only the shown list and then redraws every
 * row.
 */
package com.dalnelio.cabincrewaudit.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnelio.cabincrewaudit.R;
import com.dalnelio.cabincrewaudit.datamodel.IFSAssessment;
import com.dalnelio.cabincrewaudit.listeners.ItemClickedListener;
import com.dalnelio.cabincrewaudit.listeners.ItemDeleteListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class IFSSavedAssessmentAdapter extends RecyclerView.Adapter<IFSSavedAssessmentAdapter.AssessmentViewHolder> implements Filterable {

    Context context;
    List<IFSAssessment> ifsAssessmentList;
    /**
     * The empty list created here is replaced in the constructor by the caller's list object
     * itself, so later changes the caller makes to that list appear in both fields.
     */
    List<IFSAssessment> ifsAssessmentListFull = new ArrayList<>();
    ItemClickedListener itemClickedListener;
    ItemDeleteListener itemDeleteListener;

    public IFSSavedAssessmentAdapter(Context context, List<IFSAssessment> ifsAssessmentList, ItemClickedListener itemClickedListener, ItemDeleteListener itemDeleteListener) {
        this.context = context;
        this.ifsAssessmentList = ifsAssessmentList;
        ifsAssessmentListFull = ifsAssessmentList;
        this.itemClickedListener = itemClickedListener;
        this.itemDeleteListener = itemDeleteListener;
    }

    @Override
    public AssessmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout attributes on the row's root element have no parent to be
        // resolved against and are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.assesement_row, null, false);
        AssessmentViewHolder assessmentViewHolder = new IFSSavedAssessmentAdapter.AssessmentViewHolder(view, itemClickedListener);
        return assessmentViewHolder;
    }

    @Override
    public void onBindViewHolder(AssessmentViewHolder holder, final int position) {
        String givenDateString = ifsAssessmentList.get(holder.getAdapterPosition()).getDate();
        // Formats use the default locale. A stored date such as "05-Mar-2021 14:30:00" is shown as
        // "05-03-2021 14:30", and a stored STD such as "05-Mar-2021 09:15" is shown as
        // "05-03-2021".
        SimpleDateFormat storedDateFormat = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss");
        SimpleDateFormat storedStdFormat = new SimpleDateFormat("dd-MMM-yyyy HH:mm");
        SimpleDateFormat shownDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm");
        SimpleDateFormat shownStdFormat = new SimpleDateFormat("dd-MM-yyyy");

        // If either parse fails, the three texts are shown as stored, unformatted.
        try {
            Date assessedDate = storedDateFormat.parse(givenDateString);
            Date std = storedStdFormat.parse(ifsAssessmentList.get(position).getStd());
            String assessedDateOutput = shownDateFormat.format(assessedDate);
            String stdOutput = shownStdFormat.format(std);


            // Concatenating "" turns a null flight number into the text "null".
            holder.flightNo.setText(ifsAssessmentList.get(holder.getAdapterPosition()).getFlightNo() + "");
            holder.stdTime.setText(stdOutput);
            holder.date.setText(assessedDateOutput);


        } catch (Exception e) {
            e.printStackTrace();
            holder.flightNo.setText(ifsAssessmentList.get(holder.getAdapterPosition()).getFlightNo() + "");
            holder.stdTime.setText(ifsAssessmentList.get(position).getStd());
            holder.date.setText(givenDateString);
        }


        // The position is read when the icon is tapped, not at bind time, so a row that has moved
        // since binding reports where it is now.
        holder.deleteIcon.setOnClickListener(v -> {
            itemDeleteListener.deletePressed(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return ifsAssessmentList.size();
    }

    /**
     * Static, so the holder keeps its own listener reference instead of reaching the adapter's
     * fields.
     */
    static class AssessmentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView flightNo;
        TextView date;
        ImageView deleteIcon;
        TextView stdTime;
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
            flightNo = itemView.findViewById(R.id.stationCode);
            date = itemView.findViewById(R.id.submitDate);
            deleteIcon = itemView.findViewById(R.id.deleteIcon);
            stdTime = itemView.findViewById(R.id.stdTime);
        }

        @Override
        public void onClick(View view) {
            // After filtering, this position counts rows in the filtered list, not the full one.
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
            List<IFSAssessment> filteredList = new ArrayList<>();
            if (charSequence == null || charSequence.length() == 0) {
                filteredList.addAll(ifsAssessmentListFull);
            } else if (charSequence.length() != 0) {
                // The query is lower-cased and trimmed, then looked for as a substring of the date
                // or the flight number. The flight number is checked only when the date misses, so
                // each item is added at most once.
                String filteringText = charSequence.toString().toLowerCase().trim();
                for (IFSAssessment item : ifsAssessmentListFull) {
                    // Matching uses the stored date text, not the shown format. For example,
                    // "mar-2021" matches a stored "05-Mar-2021 …", but "03-2021" as shown on
                    // screen does not.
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
            // Runs on the main thread. Only the shown list is swapped, so the next search still
            // runs over the full list.
            ifsAssessmentList = (List<IFSAssessment>) filterResults.values;
            notifyDataSetChanged();
        }
    };
}
