/*
 * Gson fills this envelope from the reply, and it has no setters. Callers read the status flag,
 * then the QuestionData under "data".
 */
package com.dalnelio.cabincrewaudit.grooming.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of Grooming/FetchParameter/. A missing "status" reads as false.
 */
public class GroomingResponse {
    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("data")
    @Expose
    private QuestionData data;

    public boolean getStatus() {
        return status;
    }

    public QuestionData getData() {
        return data;
    }
}
