package com.dalnelio.cabincrewaudit.baseauditModule.Utitlity;

/**
 * Element type of ResponseData's station list. A station is a StationsItem (keys "StationCode",
 * "StationName"); this name only lets ResponseData refer to it.
 */
public class Stations extends StationsItem {
}
