package com.dalnelio.cabincrewaudit.baseauditModule.Utitlity.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of GetWebAuditedData: one report's answers, details and documents under Data. Status is
 * compared with "SUCCESS" exactly.
 */
public class WebAuditedDataResponse {

    @SerializedName("Status")
    @Expose
    private String status;

    @SerializedName("Data")
    @Expose
    private WebAuditedData data;

    public String getStatus() {
        return status;
    }

    public WebAuditedData getData() {
        return data;
    }

    public void setData(WebAuditedData data) {
        this.data = data;
    }
}
