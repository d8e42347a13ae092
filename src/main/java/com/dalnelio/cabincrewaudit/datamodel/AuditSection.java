/*
 * Represents one audit section as a type label plus its list of question strings. Jackson reads
 * the section from the "Type" and "Questions" JSON keys. The section can also be passed between
 * Android components as a Parcelable, with writeToParcel and the Parcel constructor kept in the
 * same field order.
 */
package com.dalnelio.cabincrewaudit.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

/**
 * NON_EMPTY leaves out a null or empty type and a null or empty question list when the section is
 * written to JSON.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class AuditSection implements Parcelable {

    @JsonProperty("Type")
    private String type;
    @JsonProperty("Questions")
    private ArrayList<String> questions;

    /**
     * Reads fields in the same order that writeToParcel writes them, type first and then
     * questions.
     */
    protected AuditSection(Parcel in) {
        type = in.readString();
        questions = in.createStringArrayList();
    }

    /**
     * No-argument constructor so that Jackson can create an instance before it fills the fields.
     */
    public AuditSection() {

    }

    public static final Creator<AuditSection> CREATOR = new Creator<AuditSection>() {
        @Override
        public AuditSection createFromParcel(Parcel in) {
            return new AuditSection(in);
        }

        @Override
        public AuditSection[] newArray(int size) {
            return new AuditSection[size];
        }
    };

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ArrayList<String> getQuestions() {
        return questions;
    }

    public void setQuestions(ArrayList<String> questions) {
        this.questions = questions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(type);
        // A null list is written with a marker that makes createStringArrayList return null, so a
        // null question list stays null after parceling.
        parcel.writeStringList(questions);
    }
}
