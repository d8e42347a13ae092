/*
 * Pairs a section name with a completion flag that can be changed after construction.
 */
package com.dalnelio.cabincrewaudit.datamodel;

public class Section {
    private String sectionName;
    private boolean isSectionComplete;

    public Section(String sectionName){
        this.sectionName = sectionName;
        // New sections start out marked complete; a caller must call setSectionComplete(false) to
        // flag one as incomplete.
        this.isSectionComplete = true;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public boolean isSectionComplete() {
        return isSectionComplete;
    }

    public void setSectionComplete(boolean sectionComplete) {
        isSectionComplete = sectionComplete;
    }
}
