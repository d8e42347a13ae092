/*
 * Holds a list of GroomingModel entries and an attempt count, which Gson reads from the
 * "GroomingModels" and "AttemptNumber" keys.
 */
package com.dalnelio.cabincrewaudit.grooming.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuestionData {
    @SerializedName("GroomingModels")
    @Expose
    private List<GroomingModel> groomingModels;
    /**
     * This is an Integer rather than an int, so a missing key leaves it null and unboxing it would
     * throw a NullPointerException.
     */
    @SerializedName("AttemptNumber")
    @Expose
    private Integer attemptNumber;

    public List<GroomingModel> getGroomingModels() {
        return groomingModels;
    }

    public void setGroomingModels(List<GroomingModel> groomingModels) {
        this.groomingModels = groomingModels;
    }

    public Integer getAttemptNumber() {
        return attemptNumber;
    }

    public void setAttemptNumber(Integer attemptNumber) {
        this.attemptNumber = attemptNumber;
    }

}
