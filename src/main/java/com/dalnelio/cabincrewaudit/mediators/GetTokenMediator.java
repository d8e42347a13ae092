/*
 * Posts a login JSON body and reads the token that the server sends back in its response headers.
 * On success it stores the user name, password, login status and token in app preferences, then
 * replaces the current screen with AssessmentsActivity. The constructor calls
 * volleyCustomPreExecute, which takes the wake lock, shows a "Getting Token..." dialog and queues
 * a MetaRequest tagged "getToken". MetaRequest copies the HTTP response headers into the parsed
 * body under "headers", and that is how the success listener reaches them. An empty token, a
 * failed request or a body that is not a JSON object all end in the generic alert.
 */
package com.dalnelio.cabincrewaudit.mediators;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.dalnelio.cabincrewaudit.R;
import com.dalnelio.cabincrewaudit.activity.AssessmentsActivity;
import com.dalnelio.cabincrewaudit.activity.BaseActivity;
import com.dalnelio.cabincrewaudit.application.CabinCrewAuditApp;
import com.dalnelio.cabincrewaudit.database.SharedPreferenceManager;
import com.dalnelio.cabincrewaudit.datamodel.BaseControllerPropertiesModel;
import com.dalnelio.cabincrewaudit.utils.BaseActivityTypeEnum;
import com.dalnelio.cabincrewaudit.utils.ServiceURLProvider;
import com.dalnelio.cabincrewaudit.utils.Utility;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This mediator will handle the Token request for every user individually.
 */
public class GetTokenMediator extends AbstractVolleyMediator {
    ProgressDialog progressDialog;
    Context context;
    MetaRequest metaRequest;
    JSONObject jsonBody;
    /**
     * Set by the success listener; it becomes an empty string when no Token header is present,
     * which volleyCustomPostExecute treats as failure.
     */
    String token;
    String password;

    /**
     * jsonBody, context and password are stored before volleyCustomPreExecute because the request
     * and the post-execute step read them; context must be a BaseActivity for the success path.
     */
    public GetTokenMediator(Context context, JSONObject jsonBody, String password) {
        super(context);
        this.jsonBody = jsonBody;
        this.context = context;
        this.password = password;
        volleyCustomPreExecute();
    }

    @Override
    public void volleyCustomPreExecute() {
        super.volleyCustomPreExecute();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Getting Token...");
        progressDialog.setIndeterminate(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
        makeVolleyRequest();
    }

    public void prepareJsonrequest() {
        // No retry policy is set here, so Volley's default policy applies to this POST.
        metaRequest = new MetaRequest(Request.Method.POST, ServiceURLProvider.getServiceURL(4), jsonBody,

                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The token is returned in the response headers
                        JSONObject responseHeaders = response.optJSONObject("headers");
                        // optString returns an empty string for a missing Token key, and that
                        // routes to the alert branch in volleyCustomPostExecute.
                        token = responseHeaders.optString("Token");
                        volleyCustomPostExecute();
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Releases the lock through the base method so the override, which would
                        // show a second alert because the token is empty, is not run; unlike the
                        // other mediators, a 401 gets no special handling here.
                        GetTokenMediator.super.volleyCustomPostExecute();
                        progressDialog.dismiss();
                        Log.d("response", error.toString());
                        Utility.createAlert(context, "", context.getString(R.string.response_null), false);
                    }
                });
    }

    @Override
    public void makeVolleyRequest() {
        prepareJsonrequest();
        CabinCrewAuditApp.getInstance(context).addToRequestQueue(metaRequest, "getToken");
    }

    @Override
    public void cancelMediator() {
        CabinCrewAuditApp.getInstance(context).getRequestQueue().cancelAll("getToken");
    }

    public void deleteSubmittedAssessments() {
        Cursor specificAssessmentRow = CabinCrewAuditApp.sqliteOpenDBHelper.getDetails("tableData");
        if (specificAssessmentRow.moveToFirst()) {
            do {
                long assessmentID = specificAssessmentRow.getInt(0);
                CabinCrewAuditApp.sqliteOpenDBHelper.deleteWhere("tableData", "assessmentNo = " + assessmentID);
            } while (specificAssessmentRow.moveToNext());
        }
        SharedPreferenceManager.deleteAppPreferenceData(context, null, null);
    }

    @Override
    public void volleyCustomPostExecute() {
        super.volleyCustomPostExecute();
        progressDialog.dismiss();
        // For example, token "" shows the alert and stores nothing, while any non-empty token is
        // saved and the screen changes.
        if (!TextUtils.isEmpty(token)) {
            // optString yields an empty string for a missing Username, which is stored as is; a
            // non-empty name is trimmed first, so " crew1 " is saved as "crew1".
            String loggedInUserName = jsonBody.optString("Username");
            if(!TextUtils.isEmpty(loggedInUserName)){
                loggedInUserName=loggedInUserName.trim();
            }
            SharedPreferenceManager.setAppPreference(context, "user_name", loggedInUserName);
            SharedPreferenceManager.setAppPreference(context, "userPassword", password);
            SharedPreferenceManager.setAppPreference(context, "login_status", true);
            // "token" is the key the other mediators' getHeaders read, so later requests pick up
            // this value.
            SharedPreferenceManager.setAppPreference(context, "token", token);
            BaseControllerPropertiesModel baseControllerPropertiesModel = new BaseControllerPropertiesModel();
            baseControllerPropertiesModel.setScreenTitle("Assessments");
            baseControllerPropertiesModel.setScreenType(BaseActivityTypeEnum.DEFAULT);
            // Push runs before pop: AssessmentsActivity starts and the current screen then
            // finishes, so going back from Assessments does not return here; both calls need
            // context to be a BaseActivity.
            pushScreen((BaseActivity) context, AssessmentsActivity.class, baseControllerPropertiesModel, null);
            popScreen((BaseActivity) context);
        } else {
            Utility.createAlert(context, "", context.getString(R.string.response_null), false);
        }
    }

    /**
     * A JsonObjectRequest whose parsing also exposes the response headers to the success listener,
     * inside the returned JSON object.
     */
    public class MetaRequest extends JsonObjectRequest {

        public MetaRequest(String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
            super(url, jsonRequest, listener, errorListener);
        }

        public MetaRequest(int method, String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
            super(method, url, jsonRequest, listener, errorListener);
            Log.i("response", "URL:" + url);
        }


        @Override
        protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
            String jsonString;
            try {
                // Decodes using the charset from the response headers, falling back to utf-8 when
                // none is given.
                jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));

                JSONObject main = new JSONObject(jsonString);

                // Response headers are added to the body so the listener can read them
                main.put("headers", new JSONObject(response.headers));

                // Cache headers are parsed the usual way, so only the body gains the extra key.
                return Response.success(main, HttpHeaderParser.parseCacheHeaders(response));
            } catch (UnsupportedEncodingException e) {
                // Both failures become a ParseError delivered to the error listener; an empty or
                // non-object body fails here with a JSONException.
                return Response.error(new ParseError(e));
            } catch (JSONException je) {
                return Response.error(new ParseError(je));
            }
        }
    }
}
