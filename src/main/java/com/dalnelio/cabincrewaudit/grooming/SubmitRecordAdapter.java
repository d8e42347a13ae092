/*
 * Renders submitted assessment records as cards showing ECN, crew name, check date, a reformatted
 * creation time and an assessment number, and forwards card taps to an ItemClickedListener as the
 * row's position. SubmitRecordActivity supplies both the list and a listener that indexes back
 * into that list.
 */
package com.dalnelio.cabincrewaudit.grooming;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnelio.cabincrewaudit.R;
import com.dalnelio.cabincrewaudit.grooming.model.Datum;
import com.dalnelio.cabincrewaudit.listeners.ItemClickedListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SubmitRecordAdapter extends RecyclerView.Adapter<SubmitRecordAdapter.ViewHolder> {

    private List<Datum> datumList;
    private Context mContext;
    private ItemClickedListener itemClickedListener;
    public SubmitRecordAdapter(List<Datum> datumList, Context mContext, ItemClickedListener itemClickedListener) {
        this.datumList = datumList;
        this.mContext = mContext;
        this.itemClickedListener = itemClickedListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.submit_record_adpter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Datum datum = datumList.get(position);
        holder.ecn.setText(datum.getCrewEcn());
        holder.crewName.setText(datum.getCrewName());
        holder.checkDate.setText(datum.getDate());
        // The creation time is read as year-month-day with 24-hour time and rewritten as
        // day/month/year with the same time, keeping the seconds.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault());

        try {
            Date parsedDate = inputFormat.parse(datum.getCreatedDate());
            String formattedDate = outputFormat.format(parsedDate);
            holder.creationDateTime.setText("" + formattedDate);
        } catch (ParseException e) {
            e.printStackTrace();
            holder.creationDateTime.setText(datum.getCreatedDate());
        }

        // The number shown is the record's id, so id 42 shows "Assessment #42".
        holder.assessmentNo.setText("Assessment #" + datum.getId());
        // The click handler is set again on every bind with that bind's position; a null listener
        // makes taps do nothing.
        holder.itemView.setOnClickListener(v -> {
            if (itemClickedListener != null) {
                itemClickedListener.onItemclicked(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datumList.size();
    }
    /**
     * Caches the card's views, including the delete icon, once when a card is inflated.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView ecn;
        TextView crewName;
        TextView checkDate;
        TextView creationDateTime;
        TextView assessmentNo;
        ImageView  deleteIcon;
        public ViewHolder(View itemView) {
            super(itemView);
            ecn = itemView.findViewById(R.id.ecn);
            crewName = itemView.findViewById(R.id.name);
            checkDate = itemView.findViewById(R.id.date);
            creationDateTime= itemView.findViewById(R.id.creationDate);
            assessmentNo= itemView.findViewById(R.id.assessmentNo);
            deleteIcon= itemView.findViewById(R.id.deleteIcon);
        }
    }
}
