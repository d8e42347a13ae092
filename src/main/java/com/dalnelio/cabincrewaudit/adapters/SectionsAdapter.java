/*
 * Shows the audit's sections as a selectable list with an icon for each section, highlighting one
 * and flagging those not yet complete. selectedPosition, starting at 0, decides which row is drawn
 * with the highlight colour, arrow and selected icon. The other rows are styled by whether their
 * section is complete. A row tap updates selectedPosition inside the holder and then passes the
 * tapped position to the ItemClickedListener, and rows show the new highlight only when they are
 * next bound.
 */
package com.dalnelio.cabincrewaudit.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnelio.cabincrewaudit.R;
import com.dalnelio.cabincrewaudit.datamodel.Section;
import com.dalnelio.cabincrewaudit.listeners.ItemClickedListener;

import java.util.List;

public class SectionsAdapter extends RecyclerView.Adapter<SectionsAdapter.AuditSectionsViewHolder> {
    Context context;
    List<Section> sectionList;
    ItemClickedListener itemClickedListener;
    ColorStateList oldColors;

    public SectionsAdapter(Context context, List<Section> sectionList, ItemClickedListener itemClickedListener) {
        this.context = context;
        this.sectionList = sectionList;
        this.itemClickedListener = itemClickedListener;
    }


    /**
     * Icons match sections by index: section i uses entry i. Both arrays hold twelve entries in
     * the same order, plain and selected.
     */
    private static int[] ifsSectionIcons = {R.drawable.flightdetails, R.drawable.pretakeoff, R.drawable.aftertakeoff, R.drawable.boarding, R.drawable.announcements, R.drawable.customerservice, R.drawable.cabinappearance,
            R.drawable.postlanding, R.drawable.ncricon, R.drawable.post_flight, R.drawable.uniform, R.drawable.auditorremark};
    private static int[] ifsSelectedIcons = {R.drawable.flightdetails2, R.drawable.pretakeoff2,
            R.drawable.aftertakeoff2, R.drawable.boarding2, R.drawable.announcements2, R.drawable.customerservice2,R.drawable.cabinappearance2,
            R.drawable.postlanding2, R.drawable.ncricon2, R.drawable.post_flight2, R.drawable.uniform2, R.drawable.auditorremark2};




    /**
     * Index of the highlighted row, shared by every holder through the inner class.
     */
    private int selectedPosition = 0;


    @Override
    public AuditSectionsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.section_row, parent, false);
        AuditSectionsViewHolder auditSectionsViewHolder = new AuditSectionsViewHolder(view, itemClickedListener);
        return auditSectionsViewHolder;
    }

    @Override
    public void onBindViewHolder(AuditSectionsViewHolder holder, int position) {
        holder.sectionName.setText(sectionList.get(position).getSectionName());
        // The selected row is styled the same whatever its completion state.
        if (position == selectedPosition) {
            holder.itemView.setSelected(true);
            holder.sectionName.setTextColor(context.getResources().getColor(R.color.app_yellow_color));
            holder.sectionName.setAlpha(1.0f);
            holder.rightArrow.setVisibility(View.VISIBLE);
            // A section index past the twelfth icon throws ArrayIndexOutOfBoundsException, which
            // is ignored here. The view then keeps the icon it already had.
            try{
                holder.sectionIcon.setImageResource(ifsSelectedIcons[position]);
            }catch (Exception e){

            }
        } else {
            holder.itemView.setSelected(false);
            holder.rightArrow.setVisibility(View.GONE);
            // Incomplete sections use the primary colour at full opacity with the unfilled marker,
            // while complete ones are black at 54% opacity without it.
            if (sectionList.get(position).isSectionComplete() == false) {
                holder.sectionName.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                holder.sectionName.setAlpha(1.0f);
                holder.unfilledIcon.setVisibility(View.VISIBLE);

            } else {
                holder.sectionName.setTextColor(Color.parseColor("#000000"));
                holder.sectionName.setAlpha(0.54f);
                holder.unfilledIcon.setVisibility(View.GONE);
            }
            try{
                holder.sectionIcon.setImageResource(ifsSectionIcons[position]);
            }catch (Exception e){

            }

        }
    }

    @Override
    public int getItemCount() {
        return sectionList.size();
    }


    public class AuditSectionsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView sectionName;
        ImageView sectionIcon;
        ImageView rightArrow;
        LinearLayout adapterRow;
        ItemClickedListener itemClickedListener;
        ImageView unfilledIcon;

        public AuditSectionsViewHolder(View itemView, ItemClickedListener itemClickedListener) {
            super(itemView);
            initializeViews(itemView);
            this.itemClickedListener = itemClickedListener;
            itemView.setOnClickListener(this);
            adapterRow = (LinearLayout) itemView;


        }

        public void initializeViews(View itemView) {
            sectionName = itemView.findViewById(R.id.sectionName);
            rightArrow = itemView.findViewById(R.id.rightArrow);
            sectionIcon = itemView.findViewById(R.id.sectionIcon);
            unfilledIcon = itemView.findViewById(R.id.unfilledicon);
        }

        @Override
        public void onClick(View v) {
            int previousPosition = 0;
            // this is new position after the click
            int newPosition = getAdapterPosition();
            // Tapping the row that is already selected leaves the selection as it is, but the
            // listener is still told below.
            if (selectedPosition != newPosition) {
                previousPosition = selectedPosition;
                // Only the field changes here. The previously selected row keeps its highlight
                // until it is bound again.
                selectedPosition = newPosition;
                // Marks only the tapped view as selected straight away, before any rebind.
                v.setSelected(true);
            }
            // Passes the tapped row's current adapter position.
            itemClickedListener.onItemclicked(getAdapterPosition());
        }
    }

}
