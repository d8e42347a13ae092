/*
 * Callback that hands back a finished request's result as an Object; FlightDetailsMediator passes
 * its parsed model here.
 */
package com.dalnelio.cabincrewaudit.listeners;

public interface OutputDelegateListener {

	public abstract void processOutput(Object output);

}
