/*
 * Gson fills both lists from the payload's Stations and Questions keys. A getter returns null
 * rather than an empty list when its key is absent.
 */
package com.dalnelio.cabincrewaudit.baseauditModule.Utitlity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("Stations")
    private List<StationsItem> stations;

    @SerializedName("Questions")
    private List<QuestionsItem> questions;

    public List<StationsItem> getStations() {
        return stations;
    }

    public List<QuestionsItem> getQuestions() {
        return questions;
    }
}
