/*
 * Callback that reports a position picked in a Spinner, with its crew index and section.
 */
package com.dalnelio.cabincrewaudit.listeners;

import android.widget.Spinner;

public interface CrewPositionListener {

    public void onCrewPositionSelected(Spinner spinner, String position, int crewIndex, String section);
}
