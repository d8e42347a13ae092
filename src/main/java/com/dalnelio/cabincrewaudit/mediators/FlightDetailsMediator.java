/*
 * Fetches flight details for a date, flight number, departure station and arrival station, and
 * hands a successfully parsed model to the OutputDelegateListener. Creating the object starts
 * everything. The constructor calls volleyCustomPreExecute, which shows a blocking progress dialog
 * and calls makeVolleyRequest, which builds the GET request and queues it under the tag
 * "getFlightDetails". Jackson maps the JSON reply into FlightDetailsDataModel.
 * volleyCustomPostExecute then releases the wake lock, dismisses the dialog, and either delivers
 * the model or shows a generic alert. Network errors take a separate path that ends in a session
 * alert or the same generic alert.
 */
package com.dalnelio.cabincrewaudit.mediators;

import android.app.ProgressDialog;
import android.content.Context;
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
import com.dalnelio.cabincrewaudit.application.CabinCrewAuditApp;
import com.dalnelio.cabincrewaudit.database.SharedPreferenceManager;
import com.dalnelio.cabincrewaudit.datamodel.FlightDetailsDataModel;
import com.dalnelio.cabincrewaudit.datamodel.FlightDetailsInput;
import com.dalnelio.cabincrewaudit.listeners.OutputDelegateListener;
import com.dalnelio.cabincrewaudit.utils.ServiceURLProvider;
import com.dalnelio.cabincrewaudit.utils.Utility;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class FlightDetailsMediator extends AbstractVolleyMediator {
    Context context;
    OutputDelegateListener outputDelegateListener;
    JsonObjectRequest jsonRequest;
    FlightDetailsInput flightDetailsInput;
    /**
     * Set only by the response listener; it stays null if parsing fails, which
     * volleyCustomPostExecute treats as failure.
     */
    FlightDetailsDataModel flightDetailsDataModel;
    ProgressDialog progressDialog;

    /**
     * Fields are assigned before volleyCustomPreExecute because that call immediately builds the
     * URL from flightDetailsInput and later reports to outputDelegateListener.
     */
    public FlightDetailsMediator(Context context, FlightDetailsInput flightDetailsInput, OutputDelegateListener outputDelegateListener) {
        super(context);
        this.context = context;
        this.flightDetailsInput = flightDetailsInput;
        this.outputDelegateListener = outputDelegateListener;
        volleyCustomPreExecute();
    }

    @Override
    public void volleyCustomPreExecute() {
        super.volleyCustomPreExecute();
        // Neither the back key nor an outside touch can dismiss the dialog, so it stays up until
        // the success or error callback dismisses it.
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please Wait...");
        progressDialog.setIndeterminate(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
        makeVolleyRequest();
    }

    public void prepareJsonrequest() {
        // The query string comes straight from the input's getters in a fixed order, e.g.
        // "?Date=D&FlightNo=F&DepartureStation=A&ArrivalStation=B"; the "" argument is an empty
        // request body for the GET.
        jsonRequest = new JsonObjectRequest(Request.Method.GET, ServiceURLProvider.getServiceURL(9) + "?Date=" + flightDetailsInput.getDate() +
                "&FlightNo=" + flightDetailsInput.getFlightNo() +
                "&DepartureStation=" + flightDetailsInput.getDepartureStation() +
                "&ArrivalStation=" + flightDetailsInput.getArrivalStation(), "",

                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("response", ServiceURLProvider.getServiceURL(9) + "?Date=" + flightDetailsInput.getDate() +
                                "&FlightNo=" + flightDetailsInput.getFlightNo() +
                                "&DepartureStation=" + flightDetailsInput.getDepartureStation() +
                                "&ArrivalStation=" + flightDetailsInput.getArrivalStation());
                        Log.d("response", response.toString());
                        try {
                            ObjectMapper mapper = new ObjectMapper();
                            // A parse failure is only printed; the model stays null and
                            // volleyCustomPostExecute shows the generic alert instead of calling
                            // the listener.
                            flightDetailsDataModel = mapper.readValue(response.toString(), new TypeReference<FlightDetailsDataModel>() {});
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        volleyCustomPostExecute();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Calls the base release directly so this class's override, which would
                        // dismiss the dialog again and add a second alert, is skipped.
                        FlightDetailsMediator.super.volleyCustomPostExecute();
                        progressDialog.dismiss();
                        Log.d("response", error.toString());
                        NetworkResponse response = error.networkResponse;
                        // HTTP 401 leads to the session alert; any other failure, including a
                        // timeout with no networkResponse, leads to the generic alert.
                        if (response != null && response.statusCode == 401) {
                            Utility.createSessionAlert(context);
                        } else {
                            Utility.createAlert(context, "", context.getString(R.string.response_null), false);
                        }
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // The token is read from preferences when Volley builds the request headers, not
                // when the mediator is constructed; null is the default if none is stored.
                params.put("Token", SharedPreferenceManager.getAppPreference(context, "token",null));
                return params;
            }

        };

        // A 20000 ms timeout with 0 retries and a multiplier of 1.0 means one attempt, after which
        // the error listener runs.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(20000,
                0,
                1.0f)
        );
    }

    @Override
    public void makeVolleyRequest() {
        prepareJsonrequest();
        // This tag must match the one cancelMediator passes to cancelAll.
        CabinCrewAuditApp.getInstance(context).addToRequestQueue(jsonRequest, "getFlightDetails");
    }

    @Override
    public void cancelMediator() {
        CabinCrewAuditApp.getInstance(context).getRequestQueue().cancelAll("getFlightDetails");
    }

    @Override
    public void volleyCustomPostExecute() {
        super.volleyCustomPostExecute();
        progressDialog.dismiss();
        // Success needs both a parsed model and a body statusCode of 200; for example, a parsed
        // model with statusCode 500 shows the alert and the listener is never called.
        if (flightDetailsDataModel != null && flightDetailsDataModel.getStatusCode() == 200) {
            outputDelegateListener.processOutput(flightDetailsDataModel);
        } else {
            Utility.createAlert(context, "", context.getString(R.string.response_null), false);
        }
    }
}
