package com.dalnelio.cabincrewaudit.baseauditModule.Utitlity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of SaveReport. Status is compared with "SUCCESS" exactly. Data is a message string, so a
 * JSON object there fails to parse.
 */
public class APIStatus {

    @SerializedName("Status")
    @Expose
    private String status;

    @SerializedName("Data")
    @Expose
    private String data;

    /**
     * The number the server gave the stored report.
     */
    @SerializedName("ReportNumber")
    @Expose
    private String reportNumber;

    public String getStatus() {
        return status;
    }

    public String getData() {
        return data;
    }

    public String getReportNumber() {
        return reportNumber;
    }
}
