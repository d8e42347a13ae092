/*
 * Shows an audit already stored on the server, looked up by the report number in the launching
 * intent. onCreate gives each of the four RecyclerViews a vertical layout manager and then calls
 * fetchWebAuditedData. That method posts the request with Retrofit while a progress dialog is
 * shown. On a successful answer, the callback takes the questions, other details, web documents
 * and app documents lists from the response data and gives each its own adapter. Any other outcome
 * dismisses the dialog and shows a generic error dialog.
 */
package com.dalnelio.cabincrewaudit.baseauditModule;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dalnelio.cabincrewaudit.R;
import com.dalnelio.cabincrewaudit.baseauditModule.Utitlity.Api;
import com.dalnelio.cabincrewaudit.baseauditModule.Utitlity.pojo.BaseAppUploadedDocs;
import com.dalnelio.cabincrewaudit.baseauditModule.Utitlity.pojo.BaseWebAuditedOtherDetails;
import com.dalnelio.cabincrewaudit.baseauditModule.Utitlity.pojo.BaseWebAuditedQuestionsSubmission;
import com.dalnelio.cabincrewaudit.baseauditModule.Utitlity.pojo.BaseWebUploadedDocs;
import com.dalnelio.cabincrewaudit.baseauditModule.Utitlity.pojo.WebAuditedDataResponse;
import com.dalnelio.cabincrewaudit.baseauditModule.baseAdapters.AppDocsAdapter;
import com.dalnelio.cabincrewaudit.baseauditModule.baseAdapters.OtherDetailsAdapter;
import com.dalnelio.cabincrewaudit.baseauditModule.baseAdapters.SavedValuesAdapter;
import com.dalnelio.cabincrewaudit.baseauditModule.baseAdapters.WebDocsAdapter;
import com.dalnelio.cabincrewaudit.utils.CustomProgressDialog;
import com.dalnelio.cabincrewaudit.utils.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SavedDataActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private RecyclerView rvOtherDetails;
    private RecyclerView rvWebDocs;
    private RecyclerView rvAppDocs;
    Button btnDone;

    /**
     * Start as empty lists in onCreate and are replaced by the lists from the response on success.
     */
    List<BaseWebAuditedQuestionsSubmission> listBaseWebAuditedQuestionsSubmissions;
    List<BaseWebAuditedOtherDetails> listOtherDetails;
    List<BaseAppUploadedDocs> listAppUploadedDocs;
    List<BaseWebUploadedDocs> listWebUploadedDocs;

    /**
     * Created only on a successful response; until then the RecyclerViews have a layout manager
     * but no adapter.
     */
    SavedValuesAdapter savedValuesAdapter;
    OtherDetailsAdapter otherDetailsAdapter;
    WebDocsAdapter webDocsAdapter;
    AppDocsAdapter appDocsAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_data);

        listBaseWebAuditedQuestionsSubmissions = new ArrayList<>();
        listOtherDetails = new ArrayList<>();
        listAppUploadedDocs = new ArrayList<>();
        listWebUploadedDocs = new ArrayList<>();


        recyclerView = findViewById(R.id.rvQuestions);
        rvOtherDetails = findViewById(R.id.rvOtherDetails);
        rvWebDocs = findViewById(R.id.rvWebURLs);
        rvAppDocs = findViewById(R.id.rvAppURLs);

        btnDone = findViewById(R.id.btnDone);

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Done only closes this screen.
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(SavedDataActivity.this));

        rvOtherDetails.setLayoutManager(new LinearLayoutManager(SavedDataActivity.this));

        rvWebDocs.setLayoutManager(new LinearLayoutManager(SavedDataActivity.this));

        rvAppDocs.setLayoutManager(new LinearLayoutManager(SavedDataActivity.this));


        // Without extras no request is made and the lists stay empty. If extras exist but lack
        // "report_no", the value is null and is still sent.
        if (getIntent().getExtras() != null) {
            String report_no = getIntent()
                    .getExtras().getString("report_no");

            fetchWebAuditedData(report_no);
        }
    }

    public void fetchWebAuditedData(String reportNumber) {
        Log.d("TAG SavedDataActivity", "inside fetchWebAuditedData");

        // The request is a one-entry map under the key "reportNumber", passed to
        // getWebAuditedData.
        Map<String, String> request = new HashMap<>();
        request.put("reportNumber", reportNumber);

        // With no network the method returns without a dialog or message, and the screen stays
        // empty.
        if (Utility.isNetworkAvailable(this)) {
            final CustomProgressDialog progressDialog = new CustomProgressDialog(this, getString(R.string.fetching_details));
            progressDialog.show();

            // The Api service is built from ApiBaseAudit.getClient() on every call of this method.
            Api api = ApiBaseAudit.getClient().create(Api.class);
            Call<WebAuditedDataResponse> call = api.getWebAuditedData(request);


            // enqueue runs the call in the background; Retrofit on Android delivers onResponse and
            // onFailure on the main thread, so the adapters can be set directly there.
            call.enqueue(new Callback<WebAuditedDataResponse>() {
                @Override
                public void onResponse(Call<WebAuditedDataResponse> call, final Response<WebAuditedDataResponse> response) {

                    WebAuditedDataResponse webAuditedDataResponse = null;
                    Log.d("TAG SavedDataActivity", "Response = " + response.body());
                    // A null status or null data throws inside this block; it is logged and then
                    // reported like any other answer that is not a success.
                    try {
                        // Only a 200 with a body and status "SUCCESS" fills the lists. Any other
                        // answer ends the wait with the error message below.
                        if (response.body() != null && response.code() == 200) {
                            String status = response.body().getStatus();
                            if (status.equals("SUCCESS")) {

                                Gson gson = new GsonBuilder()
                                        .create();
                                String responsee = gson.toJson(response.body());
                                webAuditedDataResponse = new WebAuditedDataResponse();
                                webAuditedDataResponse.setData(response.body().getData());

                                // Each list field takes the reference from the response data, and
                                // the matching adapter is built with the application context.
                                listBaseWebAuditedQuestionsSubmissions = response.body().getData().getBaseWebAuditedQuestionsSubmission();
                                savedValuesAdapter = new SavedValuesAdapter(SavedDataActivity.this.getApplicationContext(), listBaseWebAuditedQuestionsSubmissions);
                                recyclerView.setAdapter(savedValuesAdapter);

                                listOtherDetails = response.body().getData().getBaseWebAuditedOtherDetails();
                                otherDetailsAdapter = new OtherDetailsAdapter(SavedDataActivity.this.getApplicationContext(), listOtherDetails);
                                rvOtherDetails.setAdapter(otherDetailsAdapter);

                                listWebUploadedDocs = response.body().getData().getBaseWebUploadedDocs();
                                webDocsAdapter = new WebDocsAdapter(SavedDataActivity.this.getApplicationContext(), listWebUploadedDocs);
                                rvWebDocs.setAdapter(webDocsAdapter);

                                listAppUploadedDocs = response.body().getData().getBaseAppUploadedDocs();
                                appDocsAdapter = new AppDocsAdapter(SavedDataActivity.this.getApplicationContext(), listAppUploadedDocs);
                                rvAppDocs.setAdapter(appDocsAdapter);


                                // On success the dialog is dismissed after 1000 ms rather than at
                                // once, and the return skips the error dialog below.
                                new Handler().postDelayed(() -> progressDialog.dismiss(), 1000);
                                return;
                            }
                        } else

                            Log.d("SavedDataActivity.java", "response = " + response.code());
                    } catch (Exception exception) {

                        Log.d("SavedDataActivity.java", "response = " + exception);
                    }
                    // Reached for a non-200 code, a null body, a status other than "SUCCESS", or
                    // an exception in the block above.
                    progressDialog.dismiss();
                    Utility.showDialog(SavedDataActivity.this, getString(R.string.error_msg));
                }

                @Override
                public void onFailure(Call<WebAuditedDataResponse> call, Throwable t) {
                    progressDialog.dismiss();
                    Utility.showDialog(SavedDataActivity.this, getString(R.string.error_msg));
                    Log.d("TAG", "error" + t.toString());


                }
            });
        }
    }


}
