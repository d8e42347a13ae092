/*
 * Models the JSON written for an audit save. Callers fill the fields through setters, including a
 * list of ParamterRemark entries, and Gson writes each one under its @SerializedName key. The key
 * style differs from the record types read back, for example "User_Ecn" here against "user_ecn",
 * and "BOremark" against "BORemark", so the two sets of classes cannot share one mapping. Fields
 * left unset are null, and Gson leaves them out of the output unless it is built with
 * serializeNulls.
 */
package com.dalnelio.cabincrewaudit.grooming.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SaveRequest {
    /**
     * The keys use capitalised words joined by underscores, and they must match the receiving side
     * exactly since Gson writes the string as given.
     */
    @SerializedName("User_Ecn")
    @Expose
    private String userEcn;
    @SerializedName("Flight_Id")
    @Expose
    private String flightId;
    @SerializedName("Crew_Ecn")
    @Expose
    private String crewEcn;
    @SerializedName("Crew_Name")
    @Expose
    private String crewName;
    @SerializedName("Crew_Base")
    @Expose
    private String crewBase;
    @SerializedName("Crew_Duty")
    @Expose
    private String crewDuty;
    @SerializedName("BOName")
    @Expose
    private String bOName;
    /**
     * The score is sent as text, so a value such as 7.5 has to be formatted into a string by the
     * caller before it is set.
     */
    @SerializedName("score")
    @Expose
    private String score;
    /**
     * The key is "BOremark" with a lower-case r, which differs from the "BORemark" key the record
     * types read.
     */
    @SerializedName("BOremark")
    @Expose
    private String bOremark;

    /**
     * The date is passed through as the caller's string, and nothing here enforces a format.
     */
    @SerializedName("Date")
    @Expose
    private String date;

    @SerializedName("Location")
    @Expose
    private String location;
    /**
     * The key is spelled "ParamterRemarks" exactly. If the list is never set it stays null and,
     * under Gson's defaults, the key is left out entirely rather than written as an empty array.
     */
    @SerializedName("ParamterRemarks")
    @Expose
    private List<ParamterRemark> paramterRemarks = null;

    public String getUserEcn() {
        return userEcn;
    }

    public void setUserEcn(String userEcn) {
        this.userEcn = userEcn;
    }

    public String getFlightId() {
        return flightId;
    }

    public void setFlightId(String flightId) {
        this.flightId = flightId;
    }

    public String getCrewEcn() {
        return crewEcn;
    }

    public void setCrewEcn(String crewEcn) {
        this.crewEcn = crewEcn;
    }

    public String getCrewName() {
        return crewName;
    }

    public void setCrewName(String crewName) {
        this.crewName = crewName;
    }

    public String getCrewBase() {
        return crewBase;
    }

    public void setCrewBase(String crewBase) {
        this.crewBase = crewBase;
    }

    public String getCrewDuty() {
        return crewDuty;
    }

    public void setCrewDuty(String crewDuty) {
        this.crewDuty = crewDuty;
    }

    public String getBOName() {
        return bOName;
    }

    public void setBOName(String bOName) {
        this.bOName = bOName;
    }

    public List<ParamterRemark> getParamterRemarks() {
        return paramterRemarks;
    }

    public void setParamterRemarks(List<ParamterRemark> paramterRemarks) {
        this.paramterRemarks = paramterRemarks;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getBOremark() {
        return bOremark;
    }

    public void setBOremark(String bOremark) {
        this.bOremark = bOremark;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * This is a non-static inner class, so code outside SaveRequest must create instances through
     * an enclosing object, as in request.new ParamterRemark().
     */
    public class ParamterRemark {

        @SerializedName("criteria")
        private String criteria;

        public String getCriteria() {
            return criteria;
        }

        public void setCriteria(String criteria) {
            this.criteria = criteria;
        }

        @SerializedName("parameter_name")
        private String parameterName;

        public String getParameterName() {
            return parameterName;
        }

        public void setParameterName(String parameterName) {
            this.parameterName = parameterName;
        }

        public String getParamterId() {
            return paramterId;
        }

        /**
         * The key is spelled "paramter_id" exactly. Gson writes it character for character, so
         * changing the string changes the JSON field name the receiver sees.
         */
        @SerializedName("paramter_id")
        @Expose
        private String paramterId;
        /**
         * The status is free text, and no set of allowed values is enforced here.
         */
        @SerializedName("parameter_status")
        @Expose
        private String parameterStatus;
        @SerializedName("parameter_remark")
        @Expose
        private String parameterRemark;

        public void setParamterId(String paramterId) {
            this.paramterId = paramterId;
        }

        /**
         * The colour is carried as a plain string, and no format is checked before it is written.
         */
        @SerializedName("parameter_color")
        @Expose
        private String parameterColor;

        public String getParameterStatus() {
            return parameterStatus;
        }

        public void setParameterStatus(String parameterStatus) {
            this.parameterStatus = parameterStatus;
        }

        public String getParameterRemark() {
            return parameterRemark;
        }

        public void setParameterRemark(String parameterRemark) {
            this.parameterRemark = parameterRemark;
        }

        public String getParameterColor() {
            return parameterColor;
        }

        public void setParameterColor(String parameterColor) {
            this.parameterColor = parameterColor;
        }

    }
}
