/*
 * Binds each submitted grooming checklist result to one row of a list, showing the parameter, its
 * criteria, the recorded status and the remark. The list is taken as given from the constructor
 * and read by position during binding, and the parameter text is coloured from the result's colour
 * value.
 */
package com.dalnelio.cabincrewaudit.grooming;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnelio.cabincrewaudit.R;
import com.dalnelio.cabincrewaudit.grooming.model.ShowParameterResult;

import java.util.List;

public class ShowSubmitAdapter extends RecyclerView.Adapter<ShowSubmitAdapter.ViewHolder> {
    /**
     * Rows are read straight from this list, so its order is the display order; a null list yields
     * zero rows.
     */
    private List<ShowParameterResult> groomingList;

    public ShowSubmitAdapter(List<ShowParameterResult> groomingList) {
        this.groomingList = groomingList;
    }

    @Override
    public void onBindViewHolder(ShowSubmitAdapter.ViewHolder holder, int position) {
        ShowParameterResult model = groomingList.get(position);
        holder.parameter.setText(model.getParameter());
        // Colour names compare case-insensitively: "Amber" or "AMBER" gives amber text, "red"
        // gives red, and any other value, such as "green", falls back to black, which also resets
        // a recycled row that earlier showed amber or red.
        if (model.getParameterColor().equalsIgnoreCase("amber"))
            holder.parameter.setTextColor(Color.parseColor("#FFC107"));
        else if (model.getParameterColor().equalsIgnoreCase("red")) {
            holder.parameter.setTextColor(Color.parseColor("#FF0000"));
        }else{
            holder.parameter.setTextColor(Color.parseColor("#000000"));
        }

        holder.criteria.setText(model.getCriteria());
        String answer = model.getParameterStatus();
        holder.status.setText(answer);
        holder.remark.setText(model.getParameterRemark());
    }

    @Override
    public ShowSubmitAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.submittedgroomingchecklistrow, parent, false);
        ShowSubmitAdapter.ViewHolder vh = new ShowSubmitAdapter.ViewHolder(v);
        return vh;
    }

    @Override
    public int getItemCount() {
        return groomingList != null ? groomingList.size() : 0;
    }


    /**
     * Holds the row's text views, looked up once per inflated row so rebinding does not search the
     * view tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView srno;
        TextView parameter;
        TextView criteria;
        TextView remark;
        TextView status;

        public ViewHolder(View itemView) {
            super(itemView);
            criteria = itemView.findViewById(R.id.criteriatv);
            parameter = itemView.findViewById(R.id.qestv);
            srno = itemView.findViewById(R.id.srnotv);
            status = itemView.findViewById(R.id.status);
            remark = itemView.findViewById(R.id.remark);
        }


    }
}
