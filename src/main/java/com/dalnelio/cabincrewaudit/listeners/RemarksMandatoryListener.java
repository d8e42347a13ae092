/*
 * Callback with no arguments, raised when remarks are left unfilled.
 */
package com.dalnelio.cabincrewaudit.listeners;

public interface RemarksMandatoryListener {
    void remarksNotFilled();
}
