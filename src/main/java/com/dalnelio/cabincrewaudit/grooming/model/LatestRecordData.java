/*
 * Maps a single audit record's header fields from JSON, using the same snake_case keys as Datum
 * and GetDataByIdData. Unlike those two it has no "parameterresult" list and holds "id" as a
 * String. The getters and setters simply read and write the fields, so this type suits code that
 * needs the record's summary without its per-parameter results.
 */
package com.dalnelio.cabincrewaudit.grooming.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LatestRecordData {
    /**
     * The id is a String here, while the other record types use Integer. Gson's string reading
     * accepts a JSON number as its text, so 42 arrives as "42", and code comparing ids across
     * these types must convert one side.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("user_ecn")
    @Expose
    private String userEcn;
    @SerializedName("flight_id")
    @Expose
    private String flightId;
    /**
     * Same mixed-case "BORemark" key as the other record types; it must match the response exactly
     * or the field stays null.
     */
    @SerializedName("BORemark")
    @Expose
    private String bORemark;
    /**
     * The score stays a string and is neither parsed nor range-checked here.
     */
    @SerializedName("score")
    @Expose
    private String score;
    /**
     * The created and record dates are plain strings with no parsing, so their ordering or
     * comparison is up to the caller.
     */
    @SerializedName("created_date")
    @Expose
    private String createdDate;
    @SerializedName("crew_ecn")
    @Expose
    private String crewEcn;
    @SerializedName("crew_name")
    @Expose
    private String crewName;
    @SerializedName("crew_base")
    @Expose
    private String crewBase;
    @SerializedName("crew_duty")
    @Expose
    private String crewDuty;
    @SerializedName("bo_name")
    @Expose
    private String boName;
    @SerializedName("date")
    @Expose
    private String date;
    /**
     * Without a parameter list, this is the last field Gson fills; any extra keys in the response
     * are ignored.
     */
    @SerializedName("location")
    @Expose
    private String location;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserEcn() {
        return userEcn;
    }

    public void setUserEcn(String userEcn) {
        this.userEcn = userEcn;
    }

    public String getFlightId() {
        return flightId;
    }

    public void setFlightId(String flightId) {
        this.flightId = flightId;
    }

    public String getBORemark() {
        return bORemark;
    }

    public void setBORemark(String bORemark) {
        this.bORemark = bORemark;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getCrewEcn() {
        return crewEcn;
    }

    public void setCrewEcn(String crewEcn) {
        this.crewEcn = crewEcn;
    }

    public String getCrewName() {
        return crewName;
    }

    public void setCrewName(String crewName) {
        this.crewName = crewName;
    }

    public String getCrewBase() {
        return crewBase;
    }

    public void setCrewBase(String crewBase) {
        this.crewBase = crewBase;
    }

    public String getCrewDuty() {
        return crewDuty;
    }

    public void setCrewDuty(String crewDuty) {
        this.crewDuty = crewDuty;
    }

    public String getBoName() {
        return boName;
    }

    public void setBoName(String boName) {
        this.boName = boName;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
