package com.dalnelio.cabincrewaudit.grooming.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of Grooming/GetDataById: one stored check with its parameter results.
 */
public class GetDataByiddataResponse {
    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("data")
    @Expose
    private GetDataByIdData data;

    public boolean getStatus() {
        return status;
    }

    public GetDataByIdData getData() {
        return data;
    }
}
