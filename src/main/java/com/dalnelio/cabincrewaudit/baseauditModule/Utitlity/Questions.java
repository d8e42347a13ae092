package com.dalnelio.cabincrewaudit.baseauditModule.Utitlity;

/**
 * Element type of ResponseData's question list. A question is a QuestionsItem (keys "CategoryId",
 * "Category", "QuestionId", "Question", "Options"); this name only lets ResponseData refer to it.
 */
public class Questions extends QuestionsItem {
}
