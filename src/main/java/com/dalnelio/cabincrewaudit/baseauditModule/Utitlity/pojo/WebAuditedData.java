/*
 * Groups the four arrays of a web-audited reply: question submissions, other details, web-uploaded
 * documents and app-uploaded documents. Gson maps each from its underscore-prefixed key. Each list
 * starts as null and stays null when its key is absent, so a missing array reads as null while an
 * empty one reads as a list of size zero.
 */
package com.dalnelio.cabincrewaudit.baseauditModule.Utitlity.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WebAuditedData {

    @SerializedName("_BaseWebAuditedQuestionsSubmission")
    @Expose
    private List<BaseWebAuditedQuestionsSubmission> baseWebAuditedQuestionsSubmission = null;

    /**
     * BaseWebAuditedOtherDetails describes one report, yet this key maps to a list. Code that
     * reads index 0 must guard against null and an empty list first.
     */
    @SerializedName("_BaseWebAuditedOtherDetails")
    @Expose
    private List<BaseWebAuditedOtherDetails> baseWebAuditedOtherDetails = null;

    @SerializedName("_BaseWebUploadedDocs")
    @Expose
    private List<BaseWebUploadedDocs> baseWebUploadedDocs = null;

    @SerializedName("_BaseAppUploadedDocs")
    @Expose
    private List<BaseAppUploadedDocs> baseAppUploadedDocs = null;

    public List<BaseWebAuditedQuestionsSubmission> getBaseWebAuditedQuestionsSubmission() {
        return baseWebAuditedQuestionsSubmission;
    }

    public void setBaseWebAuditedQuestionsSubmission(List<BaseWebAuditedQuestionsSubmission> baseWebAuditedQuestionsSubmission) {
        this.baseWebAuditedQuestionsSubmission = baseWebAuditedQuestionsSubmission;
    }

    public List<BaseWebAuditedOtherDetails> getBaseWebAuditedOtherDetails() {
        return baseWebAuditedOtherDetails;
    }

    public void setBaseWebAuditedOtherDetails(List<BaseWebAuditedOtherDetails> baseWebAuditedOtherDetails) {
        this.baseWebAuditedOtherDetails = baseWebAuditedOtherDetails;
    }

    public List<BaseWebUploadedDocs> getBaseWebUploadedDocs() {
        return baseWebUploadedDocs;
    }

    public void setBaseWebUploadedDocs(List<BaseWebUploadedDocs> baseWebUploadedDocs) {
        this.baseWebUploadedDocs = baseWebUploadedDocs;
    }

    public List<BaseAppUploadedDocs> getBaseAppUploadedDocs() {
        return baseAppUploadedDocs;
    }

    public void setBaseAppUploadedDocs(List<BaseAppUploadedDocs> baseAppUploadedDocs) {
        this.baseAppUploadedDocs = baseAppUploadedDocs;
    }
}
