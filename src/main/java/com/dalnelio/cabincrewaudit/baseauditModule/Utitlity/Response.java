package com.dalnelio.cabincrewaudit.baseauditModule.Utitlity;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of GetMasterData: {"Status","Message","Data"}. Only Data, with the stations and the
 * questions, is read; an absent key leaves it null.
 */
public class Response {

    @SerializedName("Data")
    private Data data;

    public Data getData() {
        return data;
    }
}
