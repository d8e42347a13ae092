package com.dalnelio.cabincrewaudit.grooming;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnelio.cabincrewaudit.R;
import com.dalnelio.cabincrewaudit.database.SqliteOpenDBHelper;
import com.dalnelio.cabincrewaudit.grooming.model.GroomingModel;

import java.util.List;

/**
 * Checklist rows for one grooming check. Rows are drawn and edited from the activity's shared copy
 * list. The original list supplies each row's id, stored colour and previous status. One position
 * indexes both lists, so they must have the same size and order.
 */
public class CheckListAdapter extends RecyclerView.Adapter<CheckListAdapter.ViewHolder> {
    private List<GroomingModel> groomingList;
    private List<GroomingModel> copygroomingList;
    Context mContext;
    private SqliteOpenDBHelper dbHelper;
    private String crewEcn;
    private int attempt;

    // Constructor
    public CheckListAdapter(Context context, List<GroomingModel> groomingList, List<GroomingModel> copygroomingList, int attempt, String crewEcn) {
        this.mContext = context;
        this.groomingList = groomingList;
        // The rows edited here belong to the activity's static list, so CheckListActivity sees
        // every change without a callback.
        this.copygroomingList = CheckListActivity.copygroomingModelList;
        this.attempt = attempt;
        this.crewEcn = crewEcn;
        // Uses the same database file name and version as the draft screen.
        this.dbHelper = new SqliteOpenDBHelper(mContext, SqliteOpenDBHelper.DB_NAME, null, SqliteOpenDBHelper.DB_VERSION);
    }

    // ViewHolder class for caching the views of each item in the RecyclerView
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView parameter,srno, criteria;
        Spinner spinnerItem;
        EditText etremarks;
        // The remark watcher of the row this holder shows, removed before the holder is rebound.
        TextWatcher remarkWatcher;
        public ViewHolder(View itemView) {
            super(itemView);
            // Initialize views by finding them in the inflated item layout
            criteria = itemView.findViewById(R.id.criteriatv); // criteria tv
            parameter = itemView.findViewById(R.id.qestv); // parameter tv
            srno = itemView.findViewById(R.id.srnotv); // sr. no. tv
            spinnerItem = itemView.findViewById(R.id.spinner_item);
            etremarks = itemView.findViewById(R.id.remark); //remark id
        }
    }

    // Create a new ViewHolder when RecyclerView needs a new one
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflate the item layout and return a new ViewHolder instance
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grooming_checklist_row, parent, false);
        return new ViewHolder(view);
    }

    // Bind data to each item view
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Get the current GroomingModel object from the list using the position
        GroomingModel groomingModel = copygroomingList.get(position);
        // Set data to the TextViews in the ViewHolder
        holder.parameter.setText(groomingModel.getParameter());
        holder.criteria.setText(groomingModel.getCriteria());

        // Determine and set text color based on the original model's color name
        setTextColorBasedOnModel(holder, groomingList.get(position).getColor());

        // Set item selected listener for the spinner
        holder.spinnerItem.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Position 0 is never saved as an answer. Only real choices update the model and
                // the database.
                if (pos > 0) {
                    String selItem = parent.getItemAtPosition(pos).toString();
                    groomingModel.setSelectedOption(selItem);

                    // Determine the color based on attempt and selected option
                    String previousStatus = groomingList.get(holder.getAdapterPosition()).getStatus();
                    String newGroomingColor = determineColor(attempt, previousStatus, selItem, groomingModel.getColor());

                    setTextColorBasedOnColorName(holder, newGroomingColor);
                    groomingModel.setColor(newGroomingColor);
                    groomingModel.setStatus(selItem);
                    // The selected option is stored both as the answer and as the status, together
                    // with the new colour and the current attempt.
                    dbHelper.updateChecklistAnswerWithAllFields(crewEcn, groomingList.get(holder.getAdapterPosition()).getId(), selItem, groomingModel.getRemark(), newGroomingColor, selItem, attempt);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        //Set the selected option to the spinner if it exists in groomingModel
        if (groomingModel.getSelectedOption() != null) {
            // Set up the spinner adapter and set the initial selection based on groomingModel
            ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(holder.itemView.getContext(),R.array.spiner_array,android.R.layout.simple_spinner_item);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            holder.spinnerItem.setAdapter(adapter);
            // Set initial selection based on groomingModel
            int spinnerPosition = adapter.getPosition(groomingModel.getSelectedOption());
            holder.spinnerItem.setSelection(spinnerPosition);
        } else {
            // An unanswered row shows "Select", not the answer of the row this holder showed before.
            holder.spinnerItem.setSelection(0);
        }
        // Set remarks based on groomingModel
        holder.etremarks.removeTextChangedListener(holder.remarkWatcher);
        holder.etremarks.setText(groomingModel.getRemark());
        // Set TextWatcher to listen for changes in remarks EditText
        holder.etremarks.addTextChangedListener(holder.remarkWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //Do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Do nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                String remarkText = s.toString(); // Get the text from the EditText

                GroomingModel current = CheckListActivity.copygroomingModelList.get(holder.getAdapterPosition());
                current.setRemark(remarkText); //set the text in adapter position
                // Saves on every keystroke, writing the remark together with the row's current
                // option, colour and status.
                dbHelper.updateChecklistAnswerWithAllFields(crewEcn, groomingList.get(holder.getAdapterPosition()).getId(), current.getSelectedOption(), remarkText, current.getColor(), current.getStatus(), current.getAttempt());

            }
        });
    }
    // Method to determine the color based on attempt and selected option
    private String determineColor(int attempt, String previousStatus, String selectedOption, String previousColor) {
        // If selected option is "SATISFACTORY", return black color
        if (selectedOption.equalsIgnoreCase("SATISFACTORY")) {
            return "black";
        }
        // if it's first attempt then show black
        else if (attempt == 0) {
            // Attempt 0 has no earlier status to compare against, so an unsatisfactory answer
            // still shows black.
            return "black";
        }
        else if (attempt >= 1) {
            //now if secondattmept or thirdattempt
            if ("SATISFACTORY".equalsIgnoreCase(previousStatus) && "UNSATISFACTORY".equalsIgnoreCase(selectedOption)) {
                return "amber";// Return amber
            } else if ("UNSATISFACTORY".equalsIgnoreCase(previousStatus) && "UNSATISFACTORY".equalsIgnoreCase(selectedOption)) {
                return "red"; // Return red
            }
        }
        return "black"; // Default to black
    }

    // Method to set text color based on color name
    private void setTextColorBasedOnColorName(ViewHolder holder, String colorName) {
        // Matching ignores case. Names other than black, amber and red show black.
        switch (colorName.toLowerCase()) {
            case "black":
                holder.parameter.setTextColor(Color.parseColor("#000000")); // or use Color.BLACK
                break;
            case "amber":
                holder.parameter.setTextColor(Color.parseColor("#FFC107")); // Amber
                break;
            case "red":
                holder.parameter.setTextColor(Color.parseColor("#FF0000")); // Red
                break;
            default:
                holder.parameter.setTextColor(Color.BLACK); // Default color (black)
                break;
        }
    }
    // Set text color based on model's color details
    private void setTextColorBasedOnModel(ViewHolder holder, String colorName) {
        setTextColorBasedOnColorName(holder, colorName);  // Call the method that handles color changes based on the color name
    }

    /**
     * The count comes from the original list while rows bind from the copy, so both lists must
     * stay the same length.
     */
    @Override
    public int getItemCount() {
        // Return the size of the groomingList
        return groomingList.size();
    }
}
