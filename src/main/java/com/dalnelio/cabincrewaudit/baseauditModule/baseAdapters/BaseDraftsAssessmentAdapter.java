/*
 * Lists saved draft assessments and lets the user open or delete one. Tapping a row passes the
 * holder's current position to ItemClickedListener. Tapping the delete icon removes the draft's
 * rows from two database tables by assessment number, then reports the position to
 * ItemDeleteListener and calls notifyItemRemoved. The adapter never removes anything from
 * draftAssessmentList itself. RecyclerView requires the size reported by getItemCount to have
 * dropped by one by the time notifyItemRemoved runs, so the item has to leave the list inside the
 * deletion listener.
 */
package com.dalnelio.cabincrewaudit.baseauditModule.baseAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnelio.cabincrewaudit.R;
import com.dalnelio.cabincrewaudit.application.CabinCrewAuditApp;
import com.dalnelio.cabincrewaudit.baseauditModule.model.BaseDraftAssessment;
import com.dalnelio.cabincrewaudit.listeners.ItemClickedListener;
import com.dalnelio.cabincrewaudit.listeners.ItemDeleteListener;

import java.util.ArrayList;

public class BaseDraftsAssessmentAdapter extends RecyclerView.Adapter<BaseDraftsAssessmentAdapter.AssessmentViewHolder> {

    /**
     * Held as passed; binding and getItemCount read it directly, so changes to it show after a
     * notify call.
     */
    ArrayList<BaseDraftAssessment> draftAssessmentList;
    Context context;

    //interface
    ItemClickedListener itemClickedListener;
    //interface
    ItemDeleteListener itemDeleteListener;

    public BaseDraftsAssessmentAdapter(ArrayList<BaseDraftAssessment> draftAssessmentList, Context context,
                                       ItemClickedListener itemClickedListener, ItemDeleteListener itemDeleteListener) {
        this.draftAssessmentList = draftAssessmentList;
        this.context = context;

        //interface initilize
        this.itemClickedListener = itemClickedListener;

        //interface initilize
        this.itemDeleteListener = itemDeleteListener;

    }


    //This method will inflate the layout and return the view holder
    @Override
    public AssessmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //inflating the layout resources
        View view = LayoutInflater.from(context).inflate(R.layout.base_draft_assessment_row, null, false);
        // Inflated without a parent, so the row root's layout_ attributes have no parent
        // LayoutParams to be applied to.
        return new AssessmentViewHolder(view, itemClickedListener);
    }

    //getting the current draft_assessment item respect to position specified by holder
    @Override
    public void onBindViewHolder(AssessmentViewHolder holder, final int position) {
        BaseDraftAssessment draftAssessment = draftAssessmentList.get(position);

        //setting values to item
        holder.ecn.setText(draftAssessment.getECN());
        holder.name.setText(draftAssessment.getName());
        holder.stationCode.setText(draftAssessment.getBase());
        holder.assessmentNo.setText(draftAssessment.getAssessmentNo());
        holder.date.setText(draftAssessment.getDate());

        //delete row
        holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap while the row is being removed has no position any more.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                // The number comes from the row's TextView, which was filled from getAssessmentNo
                // during binding.
                deleteEntryFromDb(holder.assessmentNo.getText().toString());

                // The listener and notifyItemRemoved both read the holder's current position, and
                // the listener runs first, after the database rows are already gone.
                itemDeleteListener.deletePressed(holder.getAdapterPosition());
                notifyItemRemoved(holder.getAdapterPosition());
            }
        });
    }


    //this method will return the draftAssessmentList size in int
    @Override
    public int getItemCount() {

        return draftAssessmentList.size();
    }

    /**
     * Child entries are deleted before the draft row; both tables are matched on assessmentNo,
     * with the value placed unquoted into the clause, e.g. "assessmentNo = 12".
     */
    private void deleteEntryFromDb(String assessmentNo) {

        //delete from baseAuditEntries table
        CabinCrewAuditApp.sqliteOpenDBHelper.deleteWhere("baseAuditEntries", "assessmentNo = " + assessmentNo);

        //delete from baseAuditDrafts table
        CabinCrewAuditApp.sqliteOpenDBHelper.deleteWhere("baseAuditDrafts", "assessmentNo = " + assessmentNo);

    }

    /**
     * Static, so it holds no adapter reference; the click listener is handed in through the
     * constructor instead.
     */
    static class AssessmentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView ecn, name, stationCode, assessmentNo, date;
        ImageView deleteIcon;
        LinearLayout adapterRow;

        //interface
        ItemClickedListener itemClickedListener;

        public AssessmentViewHolder(View itemView, ItemClickedListener itemClickedListener) {
            super(itemView);
            initializeViews(itemView);

            this.itemClickedListener = itemClickedListener;

            itemView.setOnClickListener(this);
            // Replaces the draftItemLayout view set by initializeViews with the root view itself;
            // the cast requires the row root to be a LinearLayout, otherwise a ClassCastException
            // is thrown.
            adapterRow = (LinearLayout) itemView;

        }

        public void initializeViews(View view) {

            ecn = view.findViewById(R.id.ecn);
            name = view.findViewById(R.id.name);
            stationCode = view.findViewById(R.id.station);
            date = view.findViewById(R.id.creationDate);
            deleteIcon = view.findViewById(R.id.deleteIcon);
            assessmentNo = view.findViewById(R.id.assessmentNo);
            adapterRow = view.findViewById(R.id.draftItemLayout);
        }

        @Override
        public void onClick(View v) {
            // The position can be RecyclerView.NO_POSITION (-1) while the row is being removed,
            // and it is passed on as is.
            itemClickedListener.onItemclicked(getAdapterPosition());
        }
    }
}
