/*
 * One row of the _briefDetail list: a report's number, submission and creation dates, station,
 * status id and text, user id and assessment number. Each is kept as the raw string Gson reads.
 * Missing keys leave their fields null, so code that formats or compares these values needs a null
 * check first.
 */
package com.dalnelio.cabincrewaudit.baseauditModule.Utitlity.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReportData {

    @SerializedName("ReportNumber")
    @Expose
    private String reportNumber;

    @SerializedName("SubmissionDate")
    @Expose
    private String submissionDate;

    @SerializedName("CreatedOn")
    @Expose
    private String createdOn;

    @SerializedName("StationCode")
    @Expose
    private String stationCode;

    /**
     * Both a status id and a status text are carried. Nothing here keeps them consistent; each
     * holds whatever the reply sent.
     */
    @SerializedName("StatusId")
    @Expose
    private String statusId;

    @SerializedName("Status")
    @Expose
    private String status;

    @SerializedName("UserId")
    @Expose
    private String userId;

    /**
     * The key is spelled AssesmentNumber and must match the server's JSON exactly. Renaming the
     * Java field or its accessors leaves the mapping intact, but changing this string breaks it.
     */
    @SerializedName("AssesmentNumber")
    @Expose
    private String assessmentNumber;

    public String getReportNumber() {
        return reportNumber;
    }

    public void setReportNumber(String reportNumber) {
        this.reportNumber = reportNumber;
    }

    public String getSubmissionDate() {
        return submissionDate;
    }

    public void setSubmissionDate(String submissionDate) {
        this.submissionDate = submissionDate;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getStationCode() {
        return stationCode;
    }

    public void setStationCode(String stationCode) {
        this.stationCode = stationCode;
    }

    public String getStatusId() {
        return statusId;
    }

    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAssessmentNumber() {
        return assessmentNumber;
    }

    public void setAssessmentNumber(String assessmentNumber) {
        this.assessmentNumber = assessmentNumber;
    }
}
