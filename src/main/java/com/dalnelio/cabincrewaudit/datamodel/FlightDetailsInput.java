package com.dalnelio.cabincrewaudit.datamodel;

/**
 * Query values for the flight details service. FlightDetailsMediator appends them to the URL as
 * they are, so the caller supplies them already in the form the server expects (date
 * "MM-dd-yyyy", flight number with its space encoded, e.g. "SG%20123").
 */
public class FlightDetailsInput {

    private String date;

    private String flightNo;

    private String departureStation;

    private String arrivalStation;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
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
}
