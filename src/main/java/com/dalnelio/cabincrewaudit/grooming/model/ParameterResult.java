package com.dalnelio.cabincrewaudit.grooming.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One parameter of a stored check, as GetDataById returns it. ShowParameterResult carries the same
 * keys for the Serializable Datum.
 */
public class ParameterResult {
    @SerializedName("parameter")
    @Expose
    private String parameter;
    @SerializedName("criteria")
    @Expose
    private String criteria;
    /**
     * The option chosen for the parameter, e.g. "Satisfactory" or "Unsatisfactory".
     */
    @SerializedName("parameter_status")
    @Expose
    private String parameterStatus;
    @SerializedName("parameter_remark")
    @Expose
    private String parameterRemark;
    /**
     * "black", "amber" or "red". The adapter compares it without a null check.
     */
    @SerializedName("parameter_color")
    @Expose
    private String parameterColor;

    public String getParameter() {
        return parameter;
    }

    public String getCriteria() {
        return criteria;
    }

    public String getParameterStatus() {
        return parameterStatus;
    }

    public String getParameterRemark() {
        return parameterRemark;
    }

    public String getParameterColor() {
        return parameterColor;
    }
}
