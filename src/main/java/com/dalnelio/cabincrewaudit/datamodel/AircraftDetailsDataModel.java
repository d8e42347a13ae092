/*
 * Holds the flight and aircraft details for an audit: registration, type, stations, scheduled
 * times, block time, crew complement, loads and the assigned staff list. The private fields are
 * bound to JSON keys through Jackson @JsonProperty names that differ from the Java field names.
 * Several other values, such as flight number, flight date, seat number and SSR load, are public
 * fields that callers can reach directly or through their getters and setters. The class
 * implements Serializable, so an instance can be placed in an Intent or Bundle as a whole object.
 */
package com.dalnelio.cabincrewaudit.datamodel;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

public class AircraftDetailsDataModel implements Serializable {


    /**
     * The JSON key "AircraftRegistration" fills this field, even though the field and its
     * accessors are spelled aircraftRegisteration.
     */
    @JsonProperty("AircraftRegistration")
    private String aircraftRegisteration;

    @JsonProperty("AircraftType")
    private String aircraftType;

    @JsonProperty("BlockTime")
    private String blockTime;

    @JsonProperty("CrewCompliment")
    private String crewCompliment;

    /**
     * Maps "DeptStation" to a single departure station string; the DeptStationList key below
     * carries a list of stations separately.
     */
    @JsonProperty("DeptStation")
    private String departureStation;

    @JsonProperty("ArriStation")
    private String arrivalStation;

    @JsonProperty("PaxLoad")
    private String paxLoad;

    /**
     * Returns the stored list reference itself, so changes a caller makes to it also change this
     * model.
     */
    public List<String> getDeptStationList() {
        return deptStationList;
    }

    public void setDeptStationList(List<String> deptStationList) {
        this.deptStationList = deptStationList;
    }

    public List<String> getArriStationList() {
        return arriStationList;
    }

    public void setArriStationList(List<String> arriStationList) {
        this.arriStationList = arriStationList;
    }

    /**
     * These two list fields are declared after the accessors that use them; field order does not
     * affect Java or Jackson here.
     */
    @JsonProperty("DeptStationList")
    private List<String> deptStationList;

    @JsonProperty("ArriStationList")
    private List<String> arriStationList;

    @JsonProperty("STD")
    private String STD;

    @JsonProperty("STA")
    private String STA;

    /**
     * The JSON key "StaffDetails" becomes a list of CrewDetails objects, each built from its own
     * EmpCode, EmpName and related keys.
     */
    @JsonProperty("StaffDetails")
    private List<CrewDetails> crewDetailsList;

    /**
     * Has a JSON binding but no getter or setter in this class, so Java code cannot read or change
     * it directly.
     */
    @JsonProperty("CrewBase")
    private String crewBase;
    public String Pax_SSR_Load;

    public String getFlight_No() {
        return Flight_No;
    }

    public void setFlight_No(String flight_No) {
        Flight_No = flight_No;
    }

    /**
     * The accessors above set and return this public field directly.
     */
    public String Flight_No;

    public String getFlightDate() {
        return FlightDate;
    }

    public void setFlightDate(String flightDate) {
        FlightDate = flightDate;
    }

    public String FlightDate;

    public String getSeatNo() {
        return SeatNo;
    }

    public void setSeatNo(String seatNo) {
        SeatNo = seatNo;
    }

    public String SeatNo;

    public String getPax_SSR_Load() {
        return Pax_SSR_Load;
    }

    public void setPax_SSR_Load(String pax_SSR_Load) {
        Pax_SSR_Load = pax_SSR_Load;
    }
    public String getSTD() {
        return STD;
    }

    public void setSTD(String STD) {
        this.STD = STD;
    }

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

    public String getCrewCompliment() {
        return crewCompliment;
    }

    public void setCrewCompliment(String crewCompliment) {
        this.crewCompliment = crewCompliment;
    }

    public String getAircraftType() {
        return aircraftType;
    }

    public void setAircraftType(String aircraftType) {
        this.aircraftType = aircraftType;
    }

    public String getAircraftRegisteration() {
        return aircraftRegisteration;
    }

    public void setAircraftRegisteration(String aircraftRegisteration) {
        this.aircraftRegisteration = aircraftRegisteration;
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

    public String getPaxLoad() {
        return paxLoad;
    }

    public void setPaxLoad(String paxLoad) {
        this.paxLoad = paxLoad;
    }

    public List<CrewDetails> getCrewDetailsList() {
        return crewDetailsList;
    }

    public void setCrewDetailsList(List<CrewDetails> crewDetailsList) {
        this.crewDetailsList = crewDetailsList;
    }
}
