/*
 * Carries one crew member's name, remarks and per-section ratings as public fields with plain
 * accessors.
 */
package com.dalnelio.cabincrewaudit.datamodel;

import java.util.ArrayList;
import java.util.List;

public class CrewObservationModel {

    public List<CrewRatingModel> CrewRatings;

    public String CrewName;

    public String remarks;

    public String getCrewName() {
        return CrewName;
    }

    public void setCrewName(String CrewName) {
        this.CrewName = CrewName;
    }

    public List<CrewRatingModel> getCrewRatings() {
        return CrewRatings;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to it show through
     * getCrewRatings; callers must pass an ArrayList even though the getter returns a List.
     */
    public void setCrewRatings(ArrayList<CrewRatingModel> CrewRatingslist) {
        this.CrewRatings = CrewRatingslist;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
