/*
 * Building the object starts the whole exchange: the constructor calls volleyCustomPreExecute,
 * which shows a blocking progress dialog and queues the POST. Jackson parses a successful reply
 * into SaveResponseDataModel. volleyCustomPostExecute then dismisses the dialog and passes the
 * model to the listener only when its StatusCode is 200; any other outcome shows an alert.
 * Transport errors take a separate path, which shows a session alert on HTTP 401.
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
import com.dalnelio.cabincrewaudit.datamodel.SaveResponseDataModel;
import com.dalnelio.cabincrewaudit.listeners.OutputDelegateListener;
import com.dalnelio.cabincrewaudit.utils.ServiceURLProvider;
import com.dalnelio.cabincrewaudit.utils.Utility;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * This mediator sends a finished crew audit to the server. The body is the audit JSON as the
 * caller built it; on success the listener gets the SaveResponseDataModel holding the server's id
 * for the audit.
 */
public class SubmitDataMediator extends AbstractVolleyMediator {
    ProgressDialog progressDialog;
    Context context;
    String jsonBody;
    String token;
    OutputDelegateListener outputDelegateListener;
    JsonObjectRequest jsonRequest;
    /**
     * Stays null when parsing fails, and volleyCustomPostExecute treats that like a failed reply.
     */
    SaveResponseDataModel saveResponseDataModel;

    public SubmitDataMediator(Context context, String jsonBody, String token, OutputDelegateListener outputDelegateListener) {
        super(context);
        this.context = context;
        this.jsonBody = jsonBody;
        this.token = token;
        this.outputDelegateListener = outputDelegateListener;
        // Called last, so every field is set before the dialog shows and the request is built.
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
        // The request is sent here, during construction, so any further makeVolleyRequest call
        // would queue a second POST.
        makeVolleyRequest();
    }

    public void prepareJsonrequest() {
        Log.d("response", ServiceURLProvider.getServiceURL(10));
        // The body goes out as the caller's string, not re-encoded, with the JSON content type of
        // JsonRequest.
        jsonRequest = new JsonObjectRequest(Request.Method.POST, ServiceURLProvider.getServiceURL(10), jsonBody,

                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("response", response.toString());
                        try {
                            ObjectMapper mapper = new ObjectMapper();
                            // A body that does not fit the model throws here. The exception is
                            // only logged and leaves saveResponseDataModel null.
                            saveResponseDataModel = mapper.readValue(response.toString(), new TypeReference<SaveResponseDataModel>() {});
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Runs whether or not parsing worked. The status check in
                        // volleyCustomPostExecute then chooses between the listener and the alert.
                        volleyCustomPostExecute();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The wake lock is released here too, not only on success.
                        SubmitDataMediator.super.volleyCustomPostExecute();
                        progressDialog.dismiss();
                        Log.d("response", error.toString());
                        NetworkResponse response = error.networkResponse;
                        // networkResponse is null when no HTTP reply arrived, as on a timeout or
                        // with no connection, so those cases fall to the generic alert.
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
                // A null token is sent as an empty Token header instead of leaving the header out.
                params.put("Token", token != null ? token : "");
                return params;
            }
        };

        // No retries: a retried submit that had reached the server would store the audit twice.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(20000,
                0,
                1.0f)
        );
    }

    @Override
    public void makeVolleyRequest() {
        prepareJsonrequest();
        // The tag is what lets cancelMediator find this request.
        CabinCrewAuditApp.getInstance(context).addToRequestQueue(jsonRequest, "submitData");
    }

    @Override
    public void cancelMediator() {
        // Cancels every queued request with this tag, including those of other instances. Volley
        // then delivers no reply to either listener.
        CabinCrewAuditApp.getInstance(context).getRequestQueue().cancelAll("submitData");
    }

    @Override
    public void volleyCustomPostExecute() {
        super.volleyCustomPostExecute();
        progressDialog.dismiss();
        // For example, a reply {"StatusCode":200,"data":"42"} reaches the listener. A StatusCode
        // of 500, or an unparsable body, shows the response_null alert instead.
        if (saveResponseDataModel != null && saveResponseDataModel.getStatusCode() == 200) {
            outputDelegateListener.processOutput(saveResponseDataModel);
        } else {
            Utility.createAlert(context, "", context.getString(R.string.response_null), false);
        }
    }
}
