/*
 * Shows the audited brief reports of the current user in a two-column grid, fetched from the
 * base-audit API with the user name stored under "user_name" in the app preferences. onResume
 * starts the request only while no adapter exists and the list is empty; a successful response
 * replaces the list and builds the adapter. The toolbar search box filters through that adapter, a
 * tap opens SavedDataActivity for the chosen report number, and back returns to
 * AssessmentsActivity.
 */
package com.dalnelio.cabincrewaudit.baseauditModule;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnelio.cabincrewaudit.R;
import com.dalnelio.cabincrewaudit.activity.AssessmentsActivity;
import com.dalnelio.cabincrewaudit.baseauditModule.Utitlity.Api;
import com.dalnelio.cabincrewaudit.baseauditModule.Utitlity.pojo.GetAuditedBriefDetailResponse;
import com.dalnelio.cabincrewaudit.baseauditModule.Utitlity.pojo.ReportData;
import com.dalnelio.cabincrewaudit.baseauditModule.baseAdapters.ShowDataAdapter;
import com.dalnelio.cabincrewaudit.database.SharedPreferenceManager;
import com.dalnelio.cabincrewaudit.utils.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShowDataActivity extends AppCompatActivity implements ShowDataAdapter.MyOnItemClickListener {
    public Toolbar mToolbar;
    TextView toolbarTitleTextView;
    RecyclerView recyclerView;
    /**
     * Starts empty; it is cleared before each request and replaced by the response list on
     * success.
     */
    List<ReportData> reportDataList = new ArrayList<>();
    ShowDataAdapter showDataAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_data_activity);
        recyclerView = findViewById(R.id.rvQuestions);
        // Only sets up the grid; loading is left to onResume, which also runs on the first
        // display.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        Log.d("TAg", "Inside ShowDataActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a failed request the adapter is still null and the list empty, so the next resume
        // sends the request again; once an adapter exists, returning to the screen reuses it
        // without reloading.
        if (showDataAdapter == null) {
            if (reportDataList.size() == 0) {
                postData();
            } else {
                showDataAdapter = new ShowDataAdapter(this, this, reportDataList);
                recyclerView.setAdapter(showDataAdapter);
            }
        }
    }
    @Override
    public void onBackPressed() {
        Intent i = new Intent(this, AssessmentsActivity.class);
        // If AssessmentsActivity is already in the task, the activities above it are closed and it
        // is brought to the front instead of a second copy being stacked.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }
    public void postData() {
        String userName = SharedPreferenceManager.getAppPreference(this, "user_name", "");
        Map<String, String> mapObject = new HashMap<>();
        mapObject.put("userName", userName);

        final ProgressDialog mprogressbar = new ProgressDialog(this);
        mprogressbar.setMessage("Please Wait...");
        mprogressbar.show();
        // The user cannot dismiss the dialog; it closes only through onResponse or onFailure.
        mprogressbar.setCancelable(false);
        reportDataList.clear();
        Log.d("postData", "userName="+userName);
        Api api = ApiBaseAudit.getClient().create(Api.class);
        Call<GetAuditedBriefDetailResponse> getAuditedBriefDetail = api.getAuditedBriefDetail(mapObject);
        getAuditedBriefDetail.enqueue(new Callback<GetAuditedBriefDetailResponse>() {
            @Override
            public void onResponse(Call<GetAuditedBriefDetailResponse> call, final Response<GetAuditedBriefDetailResponse> response) {
                try {
                    if (response.body() != null && response.code() == 200) {
                        // The status must equal "SUCCESS" exactly, case included; any other value
                        // leaves the adapter null, so the grid stays empty and search does
                        // nothing.
                        if (response.body().getStatus().equals("SUCCESS")) {
                            GetAuditedBriefDetailResponse auditReportResponse = new GetAuditedBriefDetailResponse();
                            auditReportResponse.setData(response.body().getData());

                            // The field now points at the response's list, which the adapter
                            // filters; onItemClick asks the adapter for the row it shows.
                            reportDataList = response.body().getData().getBriefDetail();
                            showDataAdapter = new ShowDataAdapter(ShowDataActivity.this, ShowDataActivity.this, reportDataList);

                            recyclerView.setAdapter(showDataAdapter);
                        }
                        response.body().setData(response.body().getData());
                    } else {
                        Log.d("SavedDataActivity.java", "response = " + response.body().toString());
                    }
                } catch (Exception e) {
                    Log.d("SavedDataActivity.java", "response = " + e);
                }
                // The dialog stays up for one more second after the response before it is
                // dismissed.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mprogressbar.dismiss();
                    }
                }, 1000);
            }

            @Override
            public void onFailure(Call<GetAuditedBriefDetailResponse> call, Throwable t) {
                mprogressbar.dismiss();
                Utility.showDialog(ShowDataActivity.this,getString(R.string.error_msg));
                Log.d("TAG", "error" + t.toString());
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.filter_tool_bar, menu);
        final MenuItem searchItem = menu.findItem(R.id.action_filter);
        final SearchView searchView = (SearchView) searchItem.getActionView();


        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // No adapter yet while the data is loading or after a failed request
                if (showDataAdapter == null) {
                    return false;
                }
                // Filtering starts at three characters: typing "ab" keeps the previous result,
                // "abc" filters, and clearing the box to zero characters shows all rows again.
                if (newText.length() > 2) {
                    showDataAdapter.getFilter().filter(newText);
                } else if (newText.length() == 0) {
                    showDataAdapter.getFilter().filter("");
                }
                // Returning false leaves the SearchView to apply its default handling.
                return false;
            }
        });
        return true;
    }

    @Override
    public void onItemClick(int pos) {
        String reportNumber = showDataAdapter.getItem(pos).getReportNumber();
        Intent intent = new Intent(getApplicationContext(), SavedDataActivity.class);
        // The report number is passed under the "report_no" extra.
        intent.putExtra("report_no", reportNumber);
        startActivity(intent);
    }
}
