/*
 * Pairs a section name with its rating, both as strings in public fields; nothing here checks the
 * rating's format or range.
 */
package com.dalnelio.cabincrewaudit.datamodel;

public class CrewRatingModel {

    public String SectionName;

    public String SectionRating;

    public String getSectionName() {
        return SectionName;
    }

    public void setSectionName(String sectionName) {
        this.SectionName = sectionName;
    }

    public String getSectionRating() {
        return SectionRating;
    }

    public void setSectionRating(String sectionRating) {
        this.SectionRating = sectionRating;
    }
}
