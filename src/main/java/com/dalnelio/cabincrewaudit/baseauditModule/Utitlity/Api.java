/*
 * Declares the audit service's Retrofit endpoints. Each method only builds a Call, and nothing is
 * sent until the caller executes or enqueues it. Each path is relative and resolves against the
 * base URL the Retrofit instance was built with.
 */
package com.dalnelio.cabincrewaudit.baseauditModule.Utitlity;

import com.dalnelio.cabincrewaudit.baseauditModule.Utitlity.pojo.GetAuditedBriefDetailResponse;
import com.dalnelio.cabincrewaudit.baseauditModule.Utitlity.pojo.WebAuditedDataResponse;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface Api {

    //GetMasterData
    @GET("GetMasterData")
    Call<Response> retrieveApiData();

    //SaveReport
    @POST("SaveReport")
    Call<APIStatus> saveReportApi(@Body RequestBody params);

    //GetAuditedBriefDetail
    @POST("GetAuditedBriefDetail")
    Call<GetAuditedBriefDetailResponse> getAuditedBriefDetail(@Body Map<String, String> param);

    /**
     * As with GetAuditedBriefDetail, the map is sent as the request body through the configured
     * converter, and the reply is parsed into WebAuditedDataResponse.
     */
    @POST("GetWebAuditedData")
    Call<WebAuditedDataResponse> getWebAuditedData(@Body Map<String, String> param);
}
