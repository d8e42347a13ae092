package com.dalnelio.cabincrewaudit.baseauditModule.Utitlity.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of GetAuditedBriefDetail: the user's submitted reports under Data._briefDetail. Status is
 * compared with "SUCCESS" exactly.
 */
public class GetAuditedBriefDetailResponse {

    @SerializedName("Status")
    @Expose
    private String status;

    @SerializedName("Data")
    @Expose
    private AuditedBriefDetalis data;

    public String getStatus() {
        return status;
    }

    public AuditedBriefDetalis getData() {
        return data;
    }

    public void setData(AuditedBriefDetalis data) {
        this.data = data;
    }
}
