/*
 * Holds one crew member's details as Gson reads them from PascalCase keys such as "CrewEcn" and
 * "BOName", with "gender" in lower case. Only getters are declared, so nothing in this class
 * changes the values after Gson fills them.
 */
package com.dalnelio.cabincrewaudit.grooming.model;

import com.google.gson.annotations.SerializedName;

public class EmployeeData {

    @SerializedName("CrewEcn")
    private String crewEcn;

    @SerializedName("CrewName")
    private String crewName;

    @SerializedName("CrewBase")
    private String crewBase;

    @SerializedName("BOName")
    private String boName;

    @SerializedName("gender")
    private String gender;

    public String getCrewEcn() {
        return crewEcn;
    }

    public String getCrewName() {
        return crewName;
    }

    public String getCrewBase() {
        return crewBase;
    }

    public String getBoName() {
        return boName;
    }

    public String getGender() {
        return gender;
    }
}
