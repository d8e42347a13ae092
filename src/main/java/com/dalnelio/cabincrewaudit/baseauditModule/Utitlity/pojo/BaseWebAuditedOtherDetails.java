/*
 * One element of the _BaseWebAuditedOtherDetails array: the header of an audited report, with its
 * comments and remarks, status, assessment number, station and submission time. Each value is kept
 * as the raw JSON string, so no number or date is checked or converted here, and any field missing
 * from the reply stays null. The @Expose marks take effect only when Gson is built to exclude
 * fields without them. Otherwise every field is mapped by its SerializedName key either way.
 */
package com.dalnelio.cabincrewaudit.baseauditModule.Utitlity.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseWebAuditedOtherDetails {

    @SerializedName("AppComment")
    @Expose
    private String appComment;

    @SerializedName("AuditeeRemarks")
    @Expose
    private String auditeeRemarks;

    @SerializedName("AdminRemarks")
    @Expose
    private String adminRemarks;

    /**
     * This is held as text, so compare it with string equality, not as a number. A numeric JSON
     * value still parses, because Gson reads numbers into String fields as their text.
     */
    @SerializedName("StatusId")
    @Expose
    private String statusId;

    @SerializedName("AssessmentNo")
    @Expose
    private String assessmentNo;

    @SerializedName("StationCode")
    @Expose
    private String stationCode;

    @SerializedName("StationName")
    @Expose
    private String stationName;

    /**
     * This stays unparsed, so any formatting or date arithmetic must first parse it in whatever
     * form the server sends.
     */
    @SerializedName("SubmissionDateTime")
    @Expose
    private String submissionDateTime;

    /**
     * The two re-open comments are stored apart from the remarks above, one under the admin key
     * and one under the auditee key.
     */
    @SerializedName("AdminReOpenComment")
    @Expose
    private String adminReOpenComment;

    @SerializedName("AuditeeReOpenComment")
    @Expose
    private String auditeeReOpenComment;

    public String getAppComment() {
        return appComment;
    }

    public void setAppComment(String appComment) {
        this.appComment = appComment;
    }

    public String getAuditeeRemarks() {
        return auditeeRemarks;
    }

    public void setAuditeeRemarks(String auditeeRemarks) {
        this.auditeeRemarks = auditeeRemarks;
    }

    public String getAdminRemarks() {
        return adminRemarks;
    }

    public void setAdminRemarks(String adminRemarks) {
        this.adminRemarks = adminRemarks;
    }

    public String getStatusId() {
        return statusId;
    }

    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }

    public String getAssessmentNo() {
        return assessmentNo;
    }

    public void setAssessmentNo(String assessmentNo) {
        this.assessmentNo = assessmentNo;
    }

    public String getStationCode() {
        return stationCode;
    }

    public void setStationCode(String stationCode) {
        this.stationCode = stationCode;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getSubmissionDateTime() {
        return submissionDateTime;
    }

    public void setSubmissionDateTime(String submissionDateTime) {
        this.submissionDateTime = submissionDateTime;
    }

    public String getAdminReOpenComment() {
        return adminReOpenComment;
    }

    public void setAdminReOpenComment(String adminReOpenComment) {
        this.adminReOpenComment = adminReOpenComment;
    }

    public String getAuditeeReOpenComment() {
        return auditeeReOpenComment;
    }

    public void setAuditeeReOpenComment(String auditeeReOpenComment) {
        this.auditeeReOpenComment = auditeeReOpenComment;
    }
}
