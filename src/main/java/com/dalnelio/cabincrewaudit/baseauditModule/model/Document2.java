package com.dalnelio.cabincrewaudit.baseauditModule.model;

/**
 * The answer to one question on a section page. QuestionsAdapter writes the option and remark as
 * the row is edited. A row that was never bound keeps the defaults, "Select" and "", which the
 * pages' checks treat as unanswered.
 */
public class Document2 {
    private String question;
    private String options = "Select";
    private String remarks = "";

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getOptions() {
        return options;
    }

    public void setOptions(String options) {
        this.options = options;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
