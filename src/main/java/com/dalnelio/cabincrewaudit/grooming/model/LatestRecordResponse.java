/*
 * Gson fills both fields from the reply, and the class offers only getters.
 */
package com.dalnelio.cabincrewaudit.grooming.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of Grooming/Getlatestrecord: the crew member's stored checks, newest first.
 */
public class LatestRecordResponse {
    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("data")
    @Expose
    private List<LatestRecordData> data = null;

    public boolean getStatus() {
        return status;
    }

    public List<LatestRecordData> getData() {
        return data;
    }
}
