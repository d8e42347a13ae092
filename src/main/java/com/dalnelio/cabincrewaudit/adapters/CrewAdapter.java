/*
 * Shows each crew member as a row with name, base and a position spinner, and reports position
 * choices back through a CrewPositionListener. The constructor reads the position labels from a
 * string array resource once and builds a single ArrayAdapter that every row's spinner shares, so
 * a spinner index is also an index into that array. A row whose crew member already holds a
 * position other than "0" shows that position locked. Any other row gets a selection listener that
 * passes the spinner, the chosen index as text, the row position and the chosen label to the
 * listener.
 */
package com.dalnelio.cabincrewaudit.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnelio.cabincrewaudit.R;
import com.dalnelio.cabincrewaudit.datamodel.CrewMembers;
import com.dalnelio.cabincrewaudit.listeners.CrewPositionListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CrewAdapter extends RecyclerView.Adapter<CrewAdapter.CrewViewHolder> {

    /**
     * Replaced in the constructor by a fixed-size list backed by the crewPositions array, so it
     * can't be added to or removed from.
     */
    List<String> positions = new ArrayList<>();
    Context context;
    List<CrewMembers> crewList;
    ArrayAdapter<String> positionAdapter;
    String[] crewPositions;
    CrewPositionListener crewPositionListener;

    public CrewAdapter(Context context, List<CrewMembers> crewList, CrewPositionListener
            crewPositionListener) {
        this.context = context;
        this.crewList = crewList;
        this.crewPositionListener=crewPositionListener;
         crewPositions = context.getResources().getStringArray(R.array.crew_positions);
         positions = Arrays.asList(crewPositions);
        // All rows share this one adapter and differ only in which index their spinner selects.
        positionAdapter = new ArrayAdapter<String>(context,
                android.R.layout.simple_spinner_item, crewPositions);
        positionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @Override
    public CrewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.crew_row, parent, false);
        CrewViewHolder crewViewHolder = new CrewViewHolder(view);
        return crewViewHolder;
    }

    @Override
    public void onBindViewHolder(final CrewViewHolder holder, final int position) {
        // Text and spinner state are set on every bind because a holder is reused for different
        // rows.
        holder.crewName.setText(crewList.get(position).getName());
        holder.crewBase.setText(crewList.get(position).getCrewBase());
        holder.crewPositionSpinner.setAdapter(positionAdapter);
        // A crew member with an assigned position keeps it fixed; otherwise the position can be chosen
        if (crewList.get(position).getPosition() != null && !crewList.get(position).getPosition().equals("0")) {
            // A recycled holder may still carry the listener of the row it showed before.
            holder.crewPositionSpinner.setOnItemSelectedListener(null);
            // The stored position is an index into crewPositions held as text. For example, "2"
            // selects the third label. Text that is not a whole number makes parseInt throw
            // NumberFormatException.
            holder.crewPositionSpinner.setSelection(Integer.parseInt(crewList.get(position).getPosition()));
            // Disabled and unclickable so an assigned position can't be changed from the list.
            holder.crewPositionSpinner.setEnabled(false);
            holder.crewPositionSpinner.setClickable(false);
        } else {
            // Enabled again here because a reused holder may have been locked by the row it showed
            // before.
            holder.crewPositionSpinner.setEnabled(true);
            holder.crewPositionSpinner.setClickable(true);
            holder.crewPositionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i,
                                           long l) {
                    // The index is sent as text, for example "3", the same form the stored
                    // position is parsed from. position is the row index captured when this row
                    // was bound.
                    crewPositionListener.onCrewPositionSelected(holder.crewPositionSpinner, holder.crewPositionSpinner.getSelectedItemPosition() + ""
                            , position, (String) holder.crewPositionSpinner.getSelectedItem());
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return crewList.size();
    }

    /**
     * Linear search for the first item whose text equals label, ignoring case. It returns 0 when
     * nothing matches, so a missing label looks the same as the first item.
     */
    private int getIndex(Spinner spinner, String label) {
        int index = 0;

        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equalsIgnoreCase(label)) {
                index = i;
                break; // terminate loop
            }
        }
        return index;
    }


    /**
     * Looks up the three row views once per inflated row so that binds don't search the layout
     * again.
     */
    public class CrewViewHolder extends RecyclerView.ViewHolder {

        TextView crewName;
        TextView crewBase;
        Spinner crewPositionSpinner;

        public CrewViewHolder(View itemView) {
            super(itemView);
            initializeViews(itemView);
        }

        public void initializeViews(View itemView) {
            crewName = itemView.findViewById(R.id.crewname);
            crewBase = itemView.findViewById(R.id.base);
            crewPositionSpinner = itemView.findViewById(R.id.crewSpinner);
        }
    }
}
