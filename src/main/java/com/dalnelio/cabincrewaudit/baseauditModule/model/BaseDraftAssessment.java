package com.dalnelio.cabincrewaudit.baseauditModule.model;

/**
 * One row of baseAuditDrafts: the primary details of a base audit that has not been submitted.
 * base holds the station code.
 */
public class BaseDraftAssessment {
    private final String ECN;
    private final String name;
    private final String date;
    private final String base;
    private final String assessmentNo;

    public BaseDraftAssessment(String ECN, String name, String date, String base, String assessmentNo) {
        this.ECN = ECN;
        this.name = name;
        this.date = date;
        this.base = base;
        this.assessmentNo = assessmentNo;
    }

    public String getECN() {
        return ECN;
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public String getBase() {
        return base;
    }

    public String getAssessmentNo() {
        return assessmentNo;
    }
}
