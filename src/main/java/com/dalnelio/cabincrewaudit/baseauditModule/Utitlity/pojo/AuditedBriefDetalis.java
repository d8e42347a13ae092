/*
 * Wraps the _briefDetail array as ReportData rows. The getter returns null, not an empty list,
 * when the key is missing.
 */
package com.dalnelio.cabincrewaudit.baseauditModule.Utitlity.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AuditedBriefDetalis {

    @SerializedName("_briefDetail")
    @Expose
    private List<ReportData> briefDetail = null;

    public List<ReportData> getBriefDetail() {
        return briefDetail;
    }
}
