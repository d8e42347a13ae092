package com.dalnelio.cabincrewaudit.grooming.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A crew duty, such as "FLT". Spinners show toString(), and the screens compare and store
 * that same text, so toString() is the name.
 */
public class Duty {
    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
