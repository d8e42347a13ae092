package com.dalnelio.cabincrewaudit.utils;

/**
 * Values shared across screens.
 */
public class Constants {

    /**
     * Written by QuestionsExpandableListAdapter on every group bind: true when the last bound
     * question has a complete answer. Not final, and not tied to any one question.
     */
    public static boolean DONE = false;
}
