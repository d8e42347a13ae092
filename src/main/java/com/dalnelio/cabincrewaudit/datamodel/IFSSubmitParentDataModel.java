/*
 * Defines the JSON shape of a submitted audit for Jackson: each private field is bound to a wire
 * key by @JsonProperty, so Java names can differ from keys such as "Flight_No" or "Audited By".
 * Flight details, timings, passenger load and auditor notes are plain strings. The audit answers
 * and the staff are nested lists of QuestionsResponseModel and CrewMembers. No value is parsed or
 * checked here, and the getters and setters only read and write the fields.
 */
package com.dalnelio.cabincrewaudit.datamodel;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class IFSSubmitParentDataModel {
    @JsonProperty(value = "BlockTime")
    private String blockTime;

    @JsonProperty(value = "CrewCompliment")
    private String crewCompliment;

    /**
     * The keys mix case ("Arrival_station" next to "Departure_Station") and must match the other
     * side exactly, since Jackson matches property names case-sensitively by default.
     */
    @JsonProperty(value = "Arrival_station")
    private String arrivalStation;

    @JsonProperty(value = "Departure_Station")
    private String departureStation;

    @JsonProperty(value = "Flight_No")
    private String flightNo;

    @JsonProperty(value = "SeatNo")
    private String seatNo;

    @JsonProperty(value = "Aircraft_Type")
    private String aircraftType;

    @JsonProperty(value = "Aircraft_Registration")
    private String aircraftRegistration;

    @JsonProperty(value = "FlightDate")
    private String flightDate;

    @JsonProperty(value = "Date")
    private String date;

    @JsonProperty(value = "STD")
    private String STD;

    @JsonProperty(value = "STA")
    private String STA;

    @JsonProperty(value = "AuditorRemarks")
    private String auditorRemarks;

    /**
     * This key contains a space, which JSON allows but no Java field name can, so only the
     * annotation can express it.
     */
    @JsonProperty(value = "Audited By")
    private String auditor;

    @JsonProperty(value = "CrewBase")
    private String crewBase;

    @JsonProperty(value = "OverallExp")
    private String overallExp;

    @JsonProperty(value = "Pax_SSR_Load")
    private String paxLoad;

    /**
     * Holds the audit answers as a JSON array under "Audit"; each element maps to one
     * QuestionsResponseModel.
     */
    @JsonProperty(value = "Audit")
    private List<QuestionsResponseModel> questionsResponseModelList;

    @JsonProperty(value = "Staff")
    private List<CrewMembers> staffList;

    /**
     * Jackson pairs this getter with the paxLoad field through their shared implicit name, so the
     * getter inherits the "Pax_SSR_Load" key without its own annotation; the same holds for the
     * other camelCase accessors.
     */
    public String getPaxLoad() {
        return paxLoad;
    }

    public void setPaxLoad(String paxLoad) {
        this.paxLoad = paxLoad;
    }

    public String getSeatNo() {
        return seatNo;
    }

    public void setSeatNo(String seatNo) {
        this.seatNo = seatNo;
    }

    /**
     * The getter repeats the "STD" key because Jackson derives the implicit name "std" from
     * getSTD, which does not match the field's name "STD"; without this annotation the value could
     * also be written under a second key.
     */
    @JsonProperty(value = "STD")
    public String getSTD() {
        return STD;
    }

    public void setSTD(String STD) {
        this.STD = STD;
    }

    /**
     * Annotated for the same reason as getSTD, which keeps this getter on the "STA" key.
     */
    @JsonProperty(value = "STA")
    public String getSTA() {
        return STA;
    }

    public void setSTA(String STA) {
        this.STA = STA;
    }

    public String getBlockTime() {
        return blockTime;
    }

    public void setBlockTime(String blockTime) {
        this.blockTime = blockTime;
    }

    public String getCrewBase() {
        return crewBase;
    }

    public void setCrewBase(String crewBase) {
        this.crewBase = crewBase;
    }

    public String getFlightDate() {
        return flightDate;
    }

    public void setFlightDate(String flightDate) {
        this.flightDate = flightDate;
    }

    public String getAuditor() {
        return auditor;
    }

    public void setAuditor(String auditor) {
        this.auditor = auditor;
    }

    public String getAuditorRemarks() {
        return auditorRemarks;
    }

    public void setAuditorRemarks(String auditorRemarks) {
        this.auditorRemarks = auditorRemarks;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getOverallExp() {
        return overallExp;
    }

    public void setOverallExp(String overallExp) {
        this.overallExp = overallExp;
    }

    public String getAircraftType() {
        return aircraftType;
    }

    public void setAircraftType(String aircraftType) {
        this.aircraftType = aircraftType;
    }

    public String getAircraftRegistration() {
        return aircraftRegistration;
    }

    public void setAircraftRegistration(String aircraftRegistration) {
        this.aircraftRegistration = aircraftRegistration;
    }

    public String getFlightNo() {
        return flightNo;
    }

    public void setFlightNo(String flightNo) {
        this.flightNo = flightNo;
    }

    public String getDepartureStation() {
        return departureStation;
    }

    public void setDepartureStation(String departureStation) {
        this.departureStation = departureStation;
    }

    public String getArrivalStation() {
        return arrivalStation;
    }

    public void setArrivalStation(String arrivalStation) {
        this.arrivalStation = arrivalStation;
    }

    public String getCrewCompliment() {
        return crewCompliment;
    }

    public void setCrewCompliment(String crewCompliment) {
        this.crewCompliment = crewCompliment;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object.
     */
    public List<CrewMembers> getStaffList() {
        return staffList;
    }

    public void setStaffList(List<CrewMembers> staffList) {
        this.staffList = staffList;
    }

    public List<QuestionsResponseModel> getQuestionsResponseModelList() {
        return questionsResponseModelList;
    }

    public void setQuestionsResponseModelList(List<QuestionsResponseModel> questionsResponseModelList) {
        this.questionsResponseModelList = questionsResponseModelList;
    }

}
