package com.dalnelio.cabincrewaudit.grooming.model;

/**
 * One parameter of a stored check, as GetDataById returns it: the same keys and getters as
 * ShowParameterResult, the one that travels inside the Serializable Datum.
 */
public class ParameterResult extends ShowParameterResult {
}
