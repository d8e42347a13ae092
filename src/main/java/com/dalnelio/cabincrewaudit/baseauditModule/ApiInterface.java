/*
 * Declares the Retrofit POST calls: Authenticate takes a TokenBody, and GetEmployeeDetails takes a
 * JsonObject plus a Token header. Both return the response body as a String.
 */
package com.dalnelio.cabincrewaudit.baseauditModule;

import com.google.gson.JsonObject;
import com.dalnelio.cabincrewaudit.baseauditModule.model.TokenBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ApiInterface {
    @POST("Authenticate")
    Call<String> getToken(@Header("Content-Type") String contentType, @Header("Accept") String accept, @Body TokenBody body);

    @POST("GetEmployeeDetails")
    Call<String> postEDEM(@Header("Content-Type") String contentType, @Header("Accept") String accept, @Header("Token") String token, @Body JsonObject jsonObject);

}
