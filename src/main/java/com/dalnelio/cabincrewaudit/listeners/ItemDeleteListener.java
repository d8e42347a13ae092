/*
 * Callback for a delete action identified only by its list position.
 */
package com.dalnelio.cabincrewaudit.listeners;

public interface ItemDeleteListener {
    void deletePressed(int position);
}
