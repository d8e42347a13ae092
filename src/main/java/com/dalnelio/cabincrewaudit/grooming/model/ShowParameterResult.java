package com.dalnelio.cabincrewaudit.grooming.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One parameter of a submitted check inside Datum. It must be Serializable because the Datum
 * holding it travels as an Intent extra.
 */
public class ShowParameterResult implements Serializable {
    @SerializedName("parameter")
    @Expose
    private String parameter;
    @SerializedName("criteria")
    @Expose
    private String criteria;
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
