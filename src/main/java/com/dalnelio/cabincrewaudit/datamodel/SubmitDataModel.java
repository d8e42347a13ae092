/*
 * Gathers a full audit submission: flight details, timings, auditor notes, passenger load, audit
 * answers, staff and per-crew observations. Each value sits in a private field whose name,
 * underscores and capitals included, matches most keys used by IFSSubmitParentDataModel, such as
 * Flight_No or Arrival_station. Plain getters and setters read and write the fields. Nothing is
 * parsed or validated, so every value keeps whatever form the caller gave it.
 */
package com.dalnelio.cabincrewaudit.datamodel;

import java.util.List;

public class SubmitDataModel {

    private String CrewBase;

    private String Aircraft_Type;

    private String STD;

    private String STA;

    private String BlockTime;

    private String FlightDate;

    private String Aircraft_Registration;

    private String Departure_Station;

    private String Flight_No;

    /**
     * The answers list is passed in and handed back as the same object, not as a copy.
     */
    private List<QuestionsResponseModel> Audit;

    private List<CrewMembers> Staff;

    private String Arrival_station;

    private String CrewCompliment;

    private String SeatNo;

    private String Date;

    /**
     * Read and written through getAuditor/setAuditor rather than accessors named after the field;
     * its name differs from IFSSubmitParentDataModel's "Audited By" key by the underscore.
     */
    private String Audited_By;

    private String AuditorRemarks;

    /**
     * Of the two submission models, only this one holds per-crew observations, each a
     * CrewObservationModel with its own ratings list.
     */
    private List<CrewObservationModel> CrewObservation;

    private String Pax_SSR_Load;

    public String getAuditor() {
        return Audited_By;
    }

    public void setAuditor(String Audited_By) {
        this.Audited_By = Audited_By;
    }

    /**
     * Declared after the auditor accessors but otherwise an ordinary field, reached through
     * getOverallExp and setOverallExp.
     */
    private String OverallExp;

    public List<CrewObservationModel> getCrewObservation() {
        return CrewObservation;
    }

    public void setCrewObservation(List<CrewObservationModel> crewObservation) {
        CrewObservation = crewObservation;
    }

    public String getSTA() {
        return STA;
    }

    public void setSTA(String STA) {
        this.STA = STA;
    }

    public String getSTD() {
        return STD;
    }

    public void setSTD(String STD) {
        this.STD = STD;
    }

    /**
     * Accessor names keep the field's underscores, unlike the camelCase accessors in
     * IFSSubmitParentDataModel.
     */
    public String getAircraft_Registration() {
        return Aircraft_Registration;
    }

    public void setAircraft_Registration(String Aircraft_Registration) {
        this.Aircraft_Registration = Aircraft_Registration;
    }

    public String getAircraft_Type() {
        return Aircraft_Type;
    }

    public void setAircraft_Type(String Aircraft_Type) {
        this.Aircraft_Type = Aircraft_Type;
    }

    public String getArrival_station() {
        return Arrival_station;
    }

    public void setArrival_station(String Arrival_station) {
        this.Arrival_station = Arrival_station;
    }

    public String getAuditorRemarks() {
        return AuditorRemarks;
    }

    public void setAuditorRemarks(String AuditorRemarks) {
        this.AuditorRemarks = AuditorRemarks;
    }

    public String getBlockTime() {
        return BlockTime;
    }

    public void setBlockTime(String BlockTime) {
        this.BlockTime = BlockTime;
    }

    public String getCrewBase() {
        return CrewBase;
    }

    public void setCrewBase(String CrewBase) {
        this.CrewBase = CrewBase;
    }

    public String getCrewCompliment() {
        return CrewCompliment;
    }

    public void setCrewCompliment(String CrewCompliment) {
        this.CrewCompliment = CrewCompliment;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String Date) {
        this.Date = Date;
    }

    public String getDeparture_Station() {
        return Departure_Station;
    }

    public void setDeparture_Station(String Departure_Station) {
        this.Departure_Station = Departure_Station;
    }

    public String getFlightDate() {
        return FlightDate;
    }

    public void setFlightDate(String FlightDate) {
        this.FlightDate = FlightDate;
    }

    public String getFlight_No() {
        return Flight_No;
    }

    public void setFlight_No(String Flight_No) {
        this.Flight_No = Flight_No;
    }

    public String getOverallExp() {
        return OverallExp;
    }

    public void setOverallExp(String OverallExp) {
        this.OverallExp = OverallExp;
    }

    public String getPax_SSR_Load() {
        return Pax_SSR_Load;
    }

    public void setPax_SSR_Load(String Pax_SSR_Load) {
        this.Pax_SSR_Load = Pax_SSR_Load;
    }

    public String getSeatNo() {
        return SeatNo;
    }

    public void setSeatNo(String SeatNo) {
        this.SeatNo = SeatNo;
    }

    public List<QuestionsResponseModel> getAudit() {
        return Audit;
    }

    public void setAudit(List<QuestionsResponseModel> Audit) {
        this.Audit = Audit;
    }

    /**
     * The staff list, like Audit and CrewObservation, is shared by reference with the caller.
     */
    public List<CrewMembers> getStaff() {
        return Staff;
    }

    public void setStaff(List<CrewMembers> Staff) {
        this.Staff = Staff;
    }
}
