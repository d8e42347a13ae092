/*
 * Holds one audit answer: question, rating, remarks, section, category, experience and crew ids.
 * Several accessors are named differently from their fields.
 */
package com.dalnelio.cabincrewaudit.datamodel;

public class QuestionsResponseModel  {

    public String category;

    private String SectionExp;

    private String Question;

    /**
     * Both getRating/setRating and getRatings/setRatings read and write this one field, so each
     * pair sees the other's value.
     */
    private String Ratings;

    private String Remarks;

    private String section;

    /**
     * Starts as an empty string rather than null, so a read before any set returns "".
     */
    public String CrewIds = "";

    public String getQuestion() {
        return Question;
    }

    public void setQuestion(String Question) {
        this.Question = Question;
    }

    public String getRating() {
        return Ratings;
    }

    public void setRating(String rating) {
        this.Ratings = rating;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String Remarks) {
        this.Remarks = Remarks;
    }

    /**
     * Named getSectionName but backed by the field section, while the category field is kept
     * separately.
     */
    public String getSectionName() {
        return section;
    }

    public void setSectionName(String section) {
        this.section = section;
    }

    public String getExperience() {
        return SectionExp;
    }

    public void setExperience(String experience) {
        this.SectionExp = experience;
    }

    public String getCrewIds() {
        return CrewIds;
    }

    public void setCrewIds(String crewIds) {
        CrewIds = crewIds;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getRatings() {
        return Ratings;
    }

    public void setRatings(String ratings) {
        Ratings = ratings;
    }
}
