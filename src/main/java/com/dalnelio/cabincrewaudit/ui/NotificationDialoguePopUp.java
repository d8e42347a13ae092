package com.dalnelio.cabincrewaudit.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.dalnelio.cabincrewaudit.R;
import com.dalnelio.cabincrewaudit.datamodel.CrewMembers;
import com.dalnelio.cabincrewaudit.datamodel.QuestionsResponseModel;
import com.dalnelio.cabincrewaudit.datamodel.SubmitDataModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Summary of a crew audit before it is submitted, shown from the observation screen. The audit
 * comes as SubmitDataModel Gson JSON in the argument "ifsSubmitModel". The list shows the overall
 * score, then per category its percentage followed by every question answered "No" with its
 * remarks and the crew it names.
 */
public class NotificationDialoguePopUp extends DialogFragment {

    public static final String ARG_SUBMIT_MODEL = "ifsSubmitModel";

    private LinearLayout liContainer;

    public NotificationDialoguePopUp() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pop_up_notification, container, false);
        liContainer = view.findViewById(R.id.li_container);
        View cancelButton = view.findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        SubmitDataModel submitDataModel = null;
        if (getArguments() != null) {
            String json = getArguments().getString(ARG_SUBMIT_MODEL);
            if (!TextUtils.isEmpty(json)) {
                submitDataModel = new Gson().fromJson(json, SubmitDataModel.class);
            }
        }
        if (submitDataModel != null) {
            showSummary(inflater, submitDataModel);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The summary uses the full width of the screen.
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void showSummary(LayoutInflater inflater, SubmitDataModel submitDataModel) {
        if (!TextUtils.isEmpty(submitDataModel.getOverallExp())) {
            addRow(inflater, "Overall Score", submitDataModel.getOverallExp() + " %", false);
        }

        List<QuestionsResponseModel> audit = submitDataModel.getAudit();
        if (audit == null) {
            return;
        }

        // Categories in the order they first appear. Every item of a category carries the same
        // percentage (SectionExp), so the first one gives it.
        Map<String, List<QuestionsResponseModel>> byCategory = new LinkedHashMap<>();
        for (QuestionsResponseModel item : audit) {
            String category = item.getCategory();
            if (!byCategory.containsKey(category)) {
                byCategory.put(category, new ArrayList<QuestionsResponseModel>());
            }
            byCategory.get(category).add(item);
        }

        Map<String, String> crewNames = crewNamesByCode(submitDataModel.getStaff());
        for (Map.Entry<String, List<QuestionsResponseModel>> entry : byCategory.entrySet()) {
            String percentage = entry.getValue().get(0).getExperience();
            addRow(inflater, entry.getKey(), TextUtils.isEmpty(percentage) ? "-" : percentage + " %", false);
            for (QuestionsResponseModel item : entry.getValue()) {
                if ("No".equalsIgnoreCase(item.getRating())) {
                    addRow(inflater, item.getQuestion(), noAnswerDetails(item, crewNames), true);
                }
            }
        }
    }

    /**
     * "Remarks : ..." and, when the answer names crew, "Crew : ..." with their names (or codes
     * that are not in the staff list).
     */
    private String noAnswerDetails(QuestionsResponseModel item, Map<String, String> crewNames) {
        StringBuilder details = new StringBuilder();
        details.append("Remarks : ").append(TextUtils.isEmpty(item.getRemarks()) ? "-" : item.getRemarks());
        if (!TextUtils.isEmpty(item.getCrewIds())) {
            List<String> names = new ArrayList<>();
            for (String code : item.getCrewIds().split(",")) {
                String trimmed = code.trim();
                if (trimmed.isEmpty()) {
                    continue;
                }
                String name = crewNames.get(trimmed.toLowerCase());
                names.add(TextUtils.isEmpty(name) ? trimmed : name);
            }
            if (!names.isEmpty()) {
                details.append("\nCrew : ").append(TextUtils.join(", ", names));
            }
        }
        return details.toString();
    }

    /**
     * Codes are compared ignoring case, as the observation screen does.
     */
    private Map<String, String> crewNamesByCode(List<CrewMembers> staff) {
        Map<String, String> names = new LinkedHashMap<>();
        if (staff != null) {
            for (CrewMembers member : staff) {
                if (member.getCode() != null) {
                    names.put(member.getCode().trim().toLowerCase(), member.getName());
                }
            }
        }
        return names;
    }

    /**
     * One observation_parent_row. A "No" answer shows the row's marker; a score line is shown in
     * green instead.
     */
    private void addRow(LayoutInflater inflater, String title, String detail, boolean isNoAnswer) {
        View row = inflater.inflate(R.layout.observation_parent_row, liContainer, false);
        TextView question = row.findViewById(R.id.question);
        TextView remarks = row.findViewById(R.id.remarks);
        TextView mandatory = row.findViewById(R.id.mandatory);
        question.setText(title);
        remarks.setText(detail);
        if (isNoAnswer) {
            mandatory.setVisibility(View.VISIBLE);
        } else {
            mandatory.setVisibility(View.GONE);
            remarks.setTextColor(ContextCompat.getColor(requireContext(), R.color.popup_green_color));
        }
        liContainer.addView(row);
    }
}
