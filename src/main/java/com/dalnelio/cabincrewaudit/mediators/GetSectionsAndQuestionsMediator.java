/*
 * Creating the object runs the whole exchange. The constructor calls volleyCustomPreExecute, which
 * takes the base wake lock, shows a non-cancellable progress dialog and queues a GET tagged
 * "getQuestions". Jackson maps the reply into QuestionsParentDataModel. volleyCustomPostExecute
 * then releases the lock and dismisses the dialog. When the model's statusCode is 200, it starts
 * SearchFlightActivity with the model and a freshly drawn assessment number as extras. A 401 error
 * shows a session alert; other errors and unparsable bodies show a generic alert.
 */
package com.dalnelio.cabincrewaudit.mediators;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dalnelio.cabincrewaudit.R;
import com.dalnelio.cabincrewaudit.activity.SearchFlightActivity;
import com.dalnelio.cabincrewaudit.application.CabinCrewAuditApp;
import com.dalnelio.cabincrewaudit.database.SharedPreferenceManager;
import com.dalnelio.cabincrewaudit.datamodel.BaseControllerPropertiesModel;
import com.dalnelio.cabincrewaudit.datamodel.QuestionsParentDataModel;
import com.dalnelio.cabincrewaudit.utils.BaseActivityTypeEnum;
import com.dalnelio.cabincrewaudit.utils.ServiceURLProvider;
import com.dalnelio.cabincrewaudit.utils.Utility;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * This mediator fetches the sections and questions and then opens the flight search screen.
 */
public class GetSectionsAndQuestionsMediator extends AbstractVolleyMediator {
    ProgressDialog progressDialog;
    Context context;
    /**
     * Null until the response listener parses a reply, and still null if parsing fails;
     * volleyCustomPostExecute checks this.
     */
    QuestionsParentDataModel questionsParentDataModel;
    JsonObjectRequest jsonRequest;

    /**
     * context is stored before volleyCustomPreExecute because the dialog and the request both use
     * it straight away.
     */
    public GetSectionsAndQuestionsMediator(Context context) {
        super(context);
        this.context = context;
        volleyCustomPreExecute();
    }

    @Override
    public void volleyCustomPreExecute() {
        super.volleyCustomPreExecute();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please Wait...");
        progressDialog.setIndeterminate(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
        makeVolleyRequest();
    }

    public void prepareJsonrequest()
    {
        Log.d("response",ServiceURLProvider.getServiceURL(2));
        // The URL has no query parameters; the Token header added in getHeaders is the only
        // per-user input.
        jsonRequest = new JsonObjectRequest(Request.Method.GET,ServiceURLProvider.getServiceURL(2),"",

                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("response",response.toString());
                        try {
                            ObjectMapper mapper=new ObjectMapper();
                            // If mapping throws, the exception is only printed and the model stays
                            // null, so the post-execute step shows the alert rather than
                            // navigating.
                            questionsParentDataModel=mapper.readValue(response.toString(),new TypeReference<QuestionsParentDataModel>(){});

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                       volleyCustomPostExecute();
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Goes straight to the base release so the subclass override, which would
                        // show a second alert for the null model, does not run.
                        GetSectionsAndQuestionsMediator.super.volleyCustomPostExecute();
                        progressDialog.dismiss();
                        Log.d("response",error.toString());
                        NetworkResponse response = error.networkResponse;
                        // Only HTTP 401 gets the session alert; timeouts and other failures, with
                        // or without a networkResponse, get the generic alert.
                        if (response != null && response.statusCode == 401) {
                            Utility.createSessionAlert(context);
                        } else {
                            Utility.createAlert(context, "", context.getString(R.string.response_null), false);
                        }
                    }
                })  {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // The token is looked up when Volley requests the headers, with null as the
                // default when nothing is stored under "token".
                params.put("Token", SharedPreferenceManager.getAppPreference(context,"token",null));
                return params;
            }

        };

        // A 4000 ms timeout with no retries: a single short attempt before the error listener is
        // called.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(
                4000,
                0,
                1.0f));

    }

    @Override
    public void makeVolleyRequest() {
        prepareJsonrequest();
        // The tag "getQuestions" pairs with cancelMediator, which cancels every queued request
        // carrying it.
        CabinCrewAuditApp.getInstance(context).addToRequestQueue(jsonRequest,"getQuestions");
    }

    @Override
    public void cancelMediator() {
        CabinCrewAuditApp.getInstance(context).getRequestQueue().cancelAll("getQuestions");
    }

    @Override
    public void volleyCustomPostExecute() {
        super.volleyCustomPostExecute();
        progressDialog.dismiss();
        // Navigation happens only for a parsed model whose statusCode is 200; anything else shows
        // the generic alert.
        if(questionsParentDataModel != null && questionsParentDataModel.getStatusCode()==200){
            BaseControllerPropertiesModel baseControllerPropertiesModel = new BaseControllerPropertiesModel();
            baseControllerPropertiesModel.setScreenTitle("Department");
            baseControllerPropertiesModel.setScreenType(BaseActivityTypeEnum.DEFAULT);
            baseControllerPropertiesModel.setBackButtonVisible(true);
            Bundle data=new Bundle();
            // The next screen must read the extras "questionsParcelData" and "assessmentNoIntent";
            // putParcelable requires QuestionsParentDataModel to be Parcelable.
            data.putParcelable("questionsParcelData",questionsParentDataModel);
            // A new number is drawn from Utility.getRandomNumberInRange on each successful fetch
            // and logged before it is passed on.
            Long assessmentNo= Utility.getRandomNumberInRange();
            Log.d("assessmentIdSent"," : "+assessmentNo);
            data.putLong("assessmentNoIntent", assessmentNo);
            // The current screen is not finished, so it stays below SearchFlightActivity on the
            // back stack.
            Intent intent=new Intent(context,SearchFlightActivity.class);
            intent.putExtras(data);
            context.startActivity(intent);
        }else {
            Utility.createAlert(context, "", context.getString(R.string.response_null), false);
        }

    }
}
