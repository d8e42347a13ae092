/*
 * Maps the Stations and Questions keys into lists of Stations and Questions. Both start as null
 * and stay null if the key is absent.
 */
package com.dalnelio.cabincrewaudit.baseauditModule.Utitlity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseData {

    @SerializedName("Stations")
    @Expose
    private List<Stations> apiDataStations = null;

    @SerializedName("Questions")
    @Expose
    private List<Questions> apiDataQuestions = null;


}
