/*
 * Binds each saved draft to a card showing its ECN, check date, crew name, assessment number and
 * creation time. Taps on a card, and on its delete icon, are passed to the two listeners supplied
 * by the caller, with the holder's position as it stands at tap time. The adapter reads the
 * caller's list directly, so the caller must remove entries itself and notify the adapter.
 */
package com.dalnelio.cabincrewaudit.grooming;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnelio.cabincrewaudit.R;
import com.dalnelio.cabincrewaudit.grooming.model.DraftGroomingModel;
import com.dalnelio.cabincrewaudit.listeners.GroomingItemDeleteListener;
import com.dalnelio.cabincrewaudit.listeners.ItemClickedListener;

import java.util.ArrayList;

public class GroomingDraftAdapter extends RecyclerView.Adapter<GroomingDraftAdapter.ViewHolder> {
    /**
     * This is the same list object the caller passes in, not a copy.
     */
    ArrayList<DraftGroomingModel> draftGroomingModels;
    Context mContext;
    ItemClickedListener itemClickedListener;
    GroomingItemDeleteListener itemDeleteListener;

    /**
     * Either listener may be null; taps are then ignored.
     */
    public GroomingDraftAdapter(ArrayList<DraftGroomingModel> draftGroomingModels, Context mcontext, ItemClickedListener itemClickedListener,GroomingItemDeleteListener listener) {
        this.draftGroomingModels = draftGroomingModels;
        mContext = mcontext;
        this.itemClickedListener = itemClickedListener;
        this.itemDeleteListener = listener;
    }

    @NonNull
    @Override
    public GroomingDraftAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the card view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grooming_draft_adpter,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // One card per draft; an empty list shows an empty grid.
        return draftGroomingModels.size();
    }

    @Override
    public void onBindViewHolder(@NonNull GroomingDraftAdapter.ViewHolder holder, int position) {

   // The bind-time position is used only to fill the texts. The click handlers below look the
   // position up again when tapped.
   DraftGroomingModel model = draftGroomingModels.get(position);
   holder.ecn.setText(model.getECN());
   holder.checkDate.setText(model.getDate());
   holder.crewName.setText(model.getName());
   holder.assessmentNo.setText(model.getAssessmentNo());
   holder.creationDateTime.setText(model.getCreatedDate());

        // The listener is set again on every bind. A recycled holder therefore never keeps a
        // handler from the row it showed before.
        holder.itemView.setOnClickListener(view -> {
            if (itemClickedListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION){
                // The position is read at click time, so it stays correct after earlier rows are
                // removed without a rebind. A card already being removed has none.
                itemClickedListener.onItemclicked(holder.getAdapterPosition());
            }
        });

        holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemDeleteListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION){
                    // Passes the current position together with that draft's assessment number. A
                    // second tap on a card already being removed finds no position and does nothing.
                    itemDeleteListener.deletePressed(holder.getAdapterPosition(),draftGroomingModels.get(holder.getAdapterPosition()).getAssessmentNo());
                }
            }
        });
    }

    /**
     * Caches the card's views so findViewById runs once per holder, not once per bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{

        TextView ecn;
        TextView crewName;
        TextView checkDate;
        TextView creationDateTime;
        ImageView deleteIcon;
        TextView assessmentNo;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ecn = itemView.findViewById(R.id.ecn);
            crewName = itemView.findViewById(R.id.name);
            checkDate = itemView.findViewById(R.id.date);
            creationDateTime = itemView.findViewById(R.id.creationDate);
            deleteIcon = itemView.findViewById(R.id.deleteIcon);
            assessmentNo = itemView.findViewById(R.id.assessmentNo);
        }
    }
}
