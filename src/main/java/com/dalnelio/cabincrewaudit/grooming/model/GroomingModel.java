package com.dalnelio.cabincrewaudit.grooming.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One checklist item. The server sends id, parameter, criteria, selected_option, remark, color and
 * status; attempt, gender and originalStatus are filled by the app and are transient, so Gson
 * neither reads nor writes them.
 */
public class GroomingModel {
    /**
     * A primitive int, because callers pass it straight to int parameters.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("parameter")
    @Expose
    private String parameter;
    @SerializedName("criteria")
    @Expose
    private String criteria;
    /**
     * The spinner text chosen for this item. The adapter builds the spinner only when this is not
     * null.
     */
    @SerializedName("selected_option")
    @Expose
    private String selectedOption;
    @SerializedName("remark")
    @Expose
    private String remark;
    /**
     * "black", "amber" or "red". The adapter lower-cases it, so it is expected to be set.
     */
    @SerializedName("color")
    @Expose
    private String color;
    /**
     * From the server this is the result of the previous check; the adapter overwrites it with
     * the option chosen now.
     */
    @SerializedName("status")
    @Expose
    private String status;

    private transient int attempt;
    private transient String gender;
    /**
     * The status stored in original_grooming_questions for this ECN and id.
     */
    private transient String originalStatus;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getParameter() {
        return parameter;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }

    public String getCriteria() {
        return criteria;
    }

    public void setCriteria(String criteria) {
        this.criteria = criteria;
    }

    public String getSelectedOption() {
        return selectedOption;
    }

    public void setSelectedOption(String selectedOption) {
        this.selectedOption = selectedOption;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getAttempt() {
        return attempt;
    }

    public void setAttempt(int attempt) {
        this.attempt = attempt;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getOriginalStatus() {
        return originalStatus;
    }

    public void setOriginalStatus(String originalStatus) {
        this.originalStatus = originalStatus;
    }

    /**
     * A new object with the same values, so later edits to either one do not show in the other.
     */
    public GroomingModel cloneModel() {
        GroomingModel copy = new GroomingModel();
        copy.id = id;
        copy.parameter = parameter;
        copy.criteria = criteria;
        copy.selectedOption = selectedOption;
        copy.remark = remark;
        copy.color = color;
        copy.status = status;
        copy.attempt = attempt;
        copy.gender = gender;
        copy.originalStatus = originalStatus;
        return copy;
    }
}
