package com.dalnelio.cabincrewaudit.grooming.model;

/**
 * One row of grooming_primary_details as shown on a draft card. Filled from the database only,
 * never from JSON. assessmentNo is null for drafts started from a new check.
 */
public class DraftGroomingModel {
    private String assessmentNo;
    private String ECN;
    private String name;
    private String date;
    private String createdDate;

    public String getAssessmentNo() {
        return assessmentNo;
    }

    public void setAssessmentNo(String assessmentNo) {
        this.assessmentNo = assessmentNo;
    }

    public String getECN() {
        return ECN;
    }

    public void setECN(String ECN) {
        this.ECN = ECN;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }
}
