/*
 * Holds a response envelope (status code, message, status text and a list of AuditSection) that
 * Jackson fills from keys such as "StatusCode" and "data". Android can also carry the object
 * between components as a Parcelable. The class-level NON_EMPTY rule makes Jackson leave out null
 * or empty strings and lists when writing.
 */
package com.dalnelio.cabincrewaudit.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
public class QuestionsParentDataModel implements Parcelable {

    @JsonProperty(value = "StatusCode")
    private int statusCode;

    @JsonProperty(value = "Message")
    private String message;

    @JsonProperty(value = "Status")
    private String status;

    @JsonProperty(value = "data")
    private ArrayList<AuditSection> auditSectionList;

    /**
     * Reads fields in the exact order writeToParcel writes them; Parcel data has no keys, so
     * changing the order on one side only corrupts every field after the change.
     */
    protected QuestionsParentDataModel(Parcel in) {
        statusCode = in.readInt();
        message = in.readString();
        status = in.readString();
        auditSectionList = in.createTypedArrayList(AuditSection.CREATOR);
    }

    /**
     * Android uses this to rebuild instances from a Parcel and to size arrays of them.
     */
    public static final Creator<QuestionsParentDataModel> CREATOR = new Creator<QuestionsParentDataModel>() {
        @Override
        public QuestionsParentDataModel createFromParcel(Parcel in) {
            return new QuestionsParentDataModel(in);
        }

        @Override
        public QuestionsParentDataModel[] newArray(int size) {
            return new QuestionsParentDataModel[size];
        }
    };

    /**
     * Gives Jackson a no-argument constructor so it can create the object before setting the
     * fields.
     */
    public QuestionsParentDataModel() {

    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public ArrayList<AuditSection> getAuditSectionList() {
        return auditSectionList;
    }

    public void setAuditSectionList(ArrayList<AuditSection> auditSectionList) {
        this.auditSectionList = auditSectionList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(statusCode);
        parcel.writeString(message);
        parcel.writeString(status);
        // A null list is written as a null marker, which createTypedArrayList reads back as null.
        parcel.writeTypedList(auditSectionList);
    }
}
