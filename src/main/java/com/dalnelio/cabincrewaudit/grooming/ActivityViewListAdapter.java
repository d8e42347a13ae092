/*
 * Binds a list of parameter results to rows showing the parameter, criteria and remark. The
 * parameter text is colored by the result's color name. The adapter reads the list it was given on
 * every bind and count, so whoever owns that list must notify the adapter after changing it.
 */
package com.dalnelio.cabincrewaudit.grooming;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnelio.cabincrewaudit.R;
import com.dalnelio.cabincrewaudit.grooming.model.ParameterResult;

import java.util.List;

/**
 * Each row is one ParameterResult, taken by position from the list passed in.
 */
public class ActivityViewListAdapter extends RecyclerView.Adapter<ActivityViewListAdapter.ViewHolder> {

    // the model for the recycle view
    private List<ParameterResult> parameterList;

    /**
     * The list is stored by reference, not copied, so changes made to it by the caller show here
     * after a notify.
     */
    public ActivityViewListAdapter(List<ParameterResult> parameterList) {
        this.parameterList = parameterList;
    }

    //only for initialising the recyleview
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView srno, question, criteria, unsatisfactory, remark;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            srno = itemView.findViewById(R.id.srnotv); //serno
            question = itemView.findViewById(R.id.qestv); //question textview
            criteria = itemView.findViewById(R.id.criteriatv); //criteria textview
            unsatisfactory = itemView.findViewById(R.id.unsatisfactory);
            remark = itemView.findViewById(R.id.remark);   //remark textview
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Position runs from 0 to getItemCount() - 1, so it always indexes the list.
        ParameterResult parameterResult = parameterList.get(position);

        holder.question.setText(parameterResult.getParameter()); //parameter setText

        //qestv textview color setting
        if (parameterResult.getParameterColor().equalsIgnoreCase("amber")) {
            holder.question.setTextColor(Color.parseColor("#FFC107")); // Amber
        } else if (parameterResult.getParameterColor().equalsIgnoreCase("red")) {
            holder.question.setTextColor(Color.parseColor("#FF0000")); // Red
        } else {
            // Any other name, including an empty one, gives black. This also resets a recycled row
            // that last showed amber or red.
            holder.question.setTextColor(Color.parseColor("#000000")); // Default color (black)
        }

        holder.criteria.setText(parameterResult.getCriteria());//criteria setText
        holder.remark.setText(parameterResult.getParameterRemark());//remark setText


    }

    //recycle view initialisation
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.groming_view_detail, parent, false);
        return new ViewHolder(view);
    }

    //return count the arraylist
    @Override
    public int getItemCount() {
        // One row per list entry; an empty list gives no rows.
        return parameterList.size();
    }

}
