/*
 * Callback contract: the implementer receives a position and an assessment number and decides what
 * to show.
 */
package com.dalnelio.cabincrewaudit.baseauditModule.Utitlity;

public interface MoveFragment {

    public void selectFragmentPosition(int position, String assessmentNo);
}
