/*
 * One entry of the Questions array: a question's id and text, its category id and name, and its
 * options. Gson fills each field from its SerializedName key, and any key missing from the reply
 * leaves that field null.
 */
package com.dalnelio.cabincrewaudit.baseauditModule.Utitlity;

import com.google.gson.annotations.SerializedName;

public class QuestionsItem{

	@SerializedName("CategoryId")
	private String categoryId;

	/**
	 * Options arrive as one string, not a list, so any splitting into choices happens in the
	 * caller.
	 */
	@SerializedName("Options")
	private String options;

	@SerializedName("Category")
	private String category;

	@SerializedName("QuestionId")
	private String questionId;

	@SerializedName("Question")
	private String question;

	public String getCategoryId(){
		return categoryId;
	}

	public String getOptions(){
		return options;
	}

	public String getCategory(){
		return category;
	}

	public String getQuestionId(){
		return questionId;
	}

	public String getQuestion(){
		return question;
	}

    /**
     * These setters let code build or edit a question after Gson has parsed it.
     */
    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setOptions(String options) {
        this.options = options;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setQuestion(String question) {
        this.question = question;
    }
}
