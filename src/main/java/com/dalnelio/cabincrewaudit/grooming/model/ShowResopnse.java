package com.dalnelio.cabincrewaudit.grooming.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of Grooming/GetDataByEcn. The records sit three "data" levels deep:
 * {"status":true,"data":{"data":{"data":[Datum...]}}}.
 */
public class ShowResopnse {
    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("data")
    @Expose
    private Result data;

    public boolean getStatus() {
        return status;
    }

    public Result getData() {
        return data;
    }

    /**
     * First level under the envelope.
     */
    public static class Result {
        @SerializedName("data")
        @Expose
        private Page data;

        public Page getData() {
            return data;
        }
    }

    /**
     * Second level, holding the list of submitted checks.
     */
    public static class Page {
        @SerializedName("data")
        @Expose
        private List<Datum> data = null;

        public List<Datum> getData() {
            return data;
        }
    }
}
