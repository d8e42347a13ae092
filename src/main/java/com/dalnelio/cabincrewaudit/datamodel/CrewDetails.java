/*
 * Describes one staff member as read from JSON: employee code, staff type, name, base and
 * designation are each bound to a JSON key through @JsonProperty. The section field has no key
 * mapping and is filled only through its setter or directly, since it is public.
 */
package com.dalnelio.cabincrewaudit.datamodel;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CrewDetails {
    /**
     * The "EmpCode" key fills this field; the field and its accessors are spelled employeeCoe.
     */
    @JsonProperty("EmpCode")
    private String employeeCoe;

    @JsonProperty("TypeofStaff")
    private String staffType;

    @JsonProperty("EmpName")
    private String crewName;

    @JsonProperty("CrewBase")
    private String crewBase;

    @JsonProperty("EmpDesignation")
    private String crewDesignation;
    public  String section;

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getCrewBase() {
        return crewBase;
    }

    public void setCrewBase(String crewBase) {
        this.crewBase = crewBase;
    }

    public String getCrewDesignation() {
        return crewDesignation;
    }

    public void setCrewDesignation(String crewDesignation) {
        this.crewDesignation = crewDesignation;
    }

    public String getEmployeeCoe() {
        return employeeCoe;
    }

    public void setEmployeeCoe(String employeeCoe) {
        this.employeeCoe = employeeCoe;
    }

    public String getStaffType() {
        return staffType;
    }

    public void setStaffType(String staffType) {
        this.staffType = staffType;
    }

    public String getCrewName() {
        return crewName;
    }

    public void setCrewName(String crewName) {
        this.crewName = crewName;
    }
}
