package com.dalnelio.cabincrewaudit.grooming.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of Grooming/GetUserEcnbyUserName: the ECN of the signed-in user, or status false and a
 * null data for an unknown user name.
 */
public class UserEcnResponse {
    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("data")
    @Expose
    private String data;

    public boolean isStatus() {
        return status;
    }

    public String getData() {
        return data;
    }
}
