package com.dalnelio.cabincrewaudit.datamodel;

/**
 * One row of the crew audit lists (drafts and submitted), taken from a tableData row and the
 * SubmitDataModel JSON it holds.
 */
public class IFSAssessment {

    /**
     * Local key of the tableData row.
     */
    private long assessmentNo;

    private String flightNo;

    /**
     * When the audit was last saved, "dd-MMM-yyyy HH:mm:ss".
     */
    private String date;

    /**
     * Scheduled departure of the flight, "dd-MMM-yyyy HH:mm".
     */
    private String std;

    /**
     * Id the server gave the audit when it was submitted; null for drafts.
     */
    private String submittedAssessmentNo;

    public long getAssessmentNo() {
        return assessmentNo;
    }

    public void setAssessmentNo(long assessmentNo) {
        this.assessmentNo = assessmentNo;
    }

    public String getFlightNo() {
        return flightNo;
    }

    public void setFlightNo(String flightNo) {
        this.flightNo = flightNo;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStd() {
        return std;
    }

    public void setStd(String std) {
        this.std = std;
    }

    public String getSubmittedAssessmentNo() {
        return submittedAssessmentNo;
    }

    public void setSubmittedAssessmentNo(String submittedAssessmentNo) {
        this.submittedAssessmentNo = submittedAssessmentNo;
    }
}
