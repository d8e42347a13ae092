/*
 * Declares the Retrofit calls for grooming audits: fetching checklist parameters, saving a score,
 * looking up an ECN by user name, fetching records by ECN or id, the latest record, employee
 * details, and the crew duty and location lists. Each method returns a Call that the caller must
 * execute or enqueue. For each @Body, the configured converter turns the argument into the request
 * body.
 */
package com.dalnelio.cabincrewaudit.grooming;

import com.google.gson.JsonObject;
import com.dalnelio.cabincrewaudit.grooming.model.CrewDutyLocationResponse;
import com.dalnelio.cabincrewaudit.grooming.model.EmployeeResponse;
import com.dalnelio.cabincrewaudit.grooming.model.GetDataByiddataResponse;
import com.dalnelio.cabincrewaudit.grooming.model.GroomingResponse;
import com.dalnelio.cabincrewaudit.grooming.model.LatestRecordResponse;
import com.dalnelio.cabincrewaudit.grooming.model.SaveRequest;
import com.dalnelio.cabincrewaudit.grooming.model.ShowResopnse;
import com.dalnelio.cabincrewaudit.grooming.model.UserEcnResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiInterfaceGrooming {
    /**
     * The path ends in a slash, unlike the others, and is resolved against the base URL exactly as
     * written.
     */
    @POST("Grooming/FetchParameter/")
    Call<GroomingResponse> fetchGroomingChecklist(@Body JsonObject payload);

    @POST("Grooming/savescore")
    Call<JsonObject> submitScore(@Body SaveRequest saveRequest);

    @POST("Grooming/GetUserEcnbyUserName")
    Call<UserEcnResponse> GetUserEcnbyUserName(@Body JsonObject payload);

    /**
     * The map's entries become the fields of the JSON request body.
     */
    @POST("Grooming/GetDataByEcn")
    Call<ShowResopnse> getDataByEcn(@Body Map<String, String> ECN);

    /**
     * The ecn value is sent as the ECN query parameter of a GET request.
     */
    @GET("Grooming/FetchEmpDetails")
    Call<EmployeeResponse> getEmployeeDetails(@Query("ECN")  String ecn);

    @POST("Grooming/GetDataById")
    Call<GetDataByiddataResponse> GetDataById(@Body JsonObject payload);

    @POST("Grooming/Getlatestrecord")
    Call<LatestRecordResponse> GetLatestRecord(@Body JsonObject payload);

    /**
     * Takes no arguments and sends no body.
     */
    @GET("Grooming/GetCrewDutyandLocation")
    Call<CrewDutyLocationResponse> getCrewDutyAndLocation();
}
