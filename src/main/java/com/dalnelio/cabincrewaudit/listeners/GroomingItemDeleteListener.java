/*
 * Callback for a delete action that carries a list position and an assessment number.
 */
package com.dalnelio.cabincrewaudit.listeners;

public interface GroomingItemDeleteListener {
    public void deletePressed(int position, String assessmentNo);
}
