package com.dalnelio.cabincrewaudit.datamodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Reply of the flight details service, read with Jackson: a status envelope around the list of
 * aircraft records for the searched flight. An unknown flight comes back with an empty list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FlightDetailsDataModel {

    @JsonProperty(value = "StatusCode")
    private int statusCode;

    @JsonProperty(value = "Message")
    private String message;

    @JsonProperty(value = "Status")
    private String status;

    @JsonProperty(value = "data")
    private List<AircraftDetailsDataModel> aircraftDetailsDataModelList;

    /**
     * No-argument constructor used by Jackson.
     */
    public FlightDetailsDataModel() {
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Null when the reply had no "data" key. The list is returned by reference.
     */
    public List<AircraftDetailsDataModel> getAircraftDetailsDataModelList() {
        return aircraftDetailsDataModelList;
    }

    public void setAircraftDetailsDataModelList(List<AircraftDetailsDataModel> aircraftDetailsDataModelList) {
        this.aircraftDetailsDataModelList = aircraftDetailsDataModelList;
    }
}
