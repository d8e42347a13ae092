package com.dalnelio.cabincrewaudit.datamodel;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

/**
 * One crew member of an audited flight. The current flow stores it as Gson JSON inside the
 * tableData row (SubmitDataModel "Staff"); the older flow sends it with Jackson
 * (IFSSubmitParentDataModel "Staff"). Both use the keys given on the fields.
 */
public class CrewMembers {

    /**
     * The flight search fills this with setName, while the later screens rebuild the list with
     * setFinalCrewName and read it back with getName. Both setters therefore write this one field.
     */
    @SerializedName("Name")
    @JsonProperty("Name")
    private String name;

    @SerializedName("CrewBase")
    @JsonProperty("CrewBase")
    private String crewBase;

    /**
     * Index into the crew_positions array, as text ("0" is the unassigned "Assign"). The older
     * flow stores the position label here instead.
     */
    @SerializedName("Position")
    @JsonProperty("Position")
    private String position;

    /**
     * The position label, e.g. "R1", or null while none is chosen.
     */
    @SerializedName("Section")
    @JsonProperty("Section")
    private String section;

    /**
     * Employee code from the flight's staff list. "No" answers name crew members by this code.
     */
    @SerializedName("Code")
    @JsonProperty("Code")
    private String code;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Same field as setName.
     */
    public void setFinalCrewName(String finalCrewName) {
        this.name = finalCrewName;
    }

    public String getCrewBase() {
        return crewBase;
    }

    public void setCrewBase(String crewBase) {
        this.crewBase = crewBase;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
