/*
 * Gson fills both fields from the reply. The class has no setters, so callers only read isStatus
 * and getData.
 */
package com.dalnelio.cabincrewaudit.grooming.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of Grooming/GetCrewDutyandLocation. A missing "status" reads as false.
 */
public class CrewDutyLocationResponse {
    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("data")
    @Expose
    private CrewData data;

    public boolean isStatus() {
        return status;
    }

    public CrewData getData() {
        return data;
    }
}
