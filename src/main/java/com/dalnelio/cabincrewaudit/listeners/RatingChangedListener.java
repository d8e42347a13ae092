/*
 * Callback that reports a new rating as a float.
 */
package com.dalnelio.cabincrewaudit.listeners;

public interface RatingChangedListener {
    public void ratingChanged(float rating);
}
