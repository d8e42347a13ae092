/*
 * Wraps one SubmitDataModel so it can be passed along as a single event object.
 */
package com.dalnelio.cabincrewaudit.datamodel;

public class MessageEvent {
    SubmitDataModel submitDataModel;

    public SubmitDataModel getSubmitDataModel() {
        return submitDataModel;
    }

    public void setSubmitDataModel(SubmitDataModel submitDataModel) {
        this.submitDataModel = submitDataModel;
    }
}
