package com.dalnelio.cabincrewaudit.datamodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Reply of the submit service, read with Jackson. On success "data" holds the id the server gave
 * the audit, which the app shows and stores.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SaveResponseDataModel {

    @JsonProperty(value = "StatusCode")
    private int statusCode;

    @JsonProperty(value = "Message")
    private String message;

    @JsonProperty(value = "Status")
    private String status;

    @JsonProperty(value = "data")
    private String data;

    /**
     * No-argument constructor used by Jackson.
     */
    public SaveResponseDataModel() {
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
