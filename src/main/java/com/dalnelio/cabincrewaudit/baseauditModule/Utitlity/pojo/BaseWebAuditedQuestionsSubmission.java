package com.dalnelio.cabincrewaudit.baseauditModule.Utitlity.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One answered question of a submitted report. SelectedOption and RemarksAgainstQuestion are what
 * the app sent; RootCause, CorrectiveAction and BaseRemarks are filled on the web side and may be
 * empty. Absent keys stay null.
 */
public class BaseWebAuditedQuestionsSubmission {

    @SerializedName("Question")
    @Expose
    private String question;

    @SerializedName("SelectedOption")
    @Expose
    private String selectedOption;

    @SerializedName("RemarksAgainstQuestion")
    @Expose
    private String remarksAgainstQuestion;

    @SerializedName("RootCause")
    @Expose
    private String rootCause;

    @SerializedName("CorrectiveAction")
    @Expose
    private String correctiveAction;

    @SerializedName("BaseRemarks")
    @Expose
    private String baseRemarks;

    public String getQuestion() {
        return question;
    }

    public String getSelectedOption() {
        return selectedOption;
    }

    public String getRemarksAgainstQuestion() {
        return remarksAgainstQuestion;
    }

    public String getRootCause() {
        return rootCause;
    }

    public String getCorrectiveAction() {
        return correctiveAction;
    }

    public String getBaseRemarks() {
        return baseRemarks;
    }
}
