/*
 * One element of the Stations array. Gson sets its code and name from the StationCode and
 * StationName keys, and no setter changes them afterwards.
 */
package com.dalnelio.cabincrewaudit.baseauditModule.Utitlity;

import com.google.gson.annotations.SerializedName;

public class StationsItem{

	@SerializedName("StationCode")
	private String stationCode;

	@SerializedName("StationName")
	private String stationName;

	public String getStationName(){
		return stationName;
	}

	public String getStationCode(){
		return stationCode;
	}


}
