package com.dalnelio.cabincrewaudit.datamodel;

/**
 * One question while it is being answered: its text and category (section type), and the rating
 * and remarks given so far. Ratings are text, e.g. "0".."5" or "N/A" in the smiley list.
 */
public class QuestionsDataModel {

    private String question;

    private String category;

    private String rating;

    private String remarks;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
