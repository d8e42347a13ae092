/*
 * Holds the two lists Gson fills from the "CrewDuty" and "CrewLocation" keys of a JSON response;
 * either list stays null when its key is absent.
 */
package com.dalnelio.cabincrewaudit.grooming.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CrewData {
    @SerializedName("CrewDuty")
    private List<Duty> crewDuty = null;
    @SerializedName("CrewLocation")
    private List<Location> crewLocation = null;

    public List<Duty> getCrewDuty() {
        return crewDuty;
    }

    public List<Location> getCrewLocation() {
        return crewLocation;
    }
}
