package com.dalnelio.cabincrewaudit.grooming.model;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of Grooming/FetchEmpDetails. "data" is kept as raw JSON: the caller reads it as
 * EmployeeData only when it is an object, so null or any other value means an unknown ECN.
 */
public class EmployeeResponse {
    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("data")
    @Expose
    private JsonElement data;

    public boolean isStatus() {
        return status;
    }

    public JsonElement getData() {
        return data;
    }
}
