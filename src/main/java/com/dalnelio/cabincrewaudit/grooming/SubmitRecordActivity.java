/*
 * Lists the grooming assessments the logged-in user has submitted, fetched from the server and
 * shown in a two-column grid. onCreate reads the user's ECN from preferences and calls
 * fetchGroomingRecords, which posts it through Retrofit behind a progress dialog and, on a usable
 * reply, installs SubmitRecordAdapter over the returned records. Tapping a card opens
 * ShowSubmitDataActivity with that record. The menu carries the same user-name title and logout
 * handling as the detail screen.
 */
package com.dalnelio.cabincrewaudit.grooming;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.dalnelio.cabincrewaudit.R;
import com.dalnelio.cabincrewaudit.activity.LoginActivity;
import com.dalnelio.cabincrewaudit.database.SharedPreferenceManager;
import com.dalnelio.cabincrewaudit.grooming.model.Datum;
import com.dalnelio.cabincrewaudit.grooming.model.ShowResopnse;
import com.dalnelio.cabincrewaudit.utils.CustomProgressDialog;
import com.dalnelio.cabincrewaudit.utils.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubmitRecordActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    private SubmitRecordAdapter adapter;
    String userEcn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_record);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        recyclerView = findViewById(R.id.draftsRecyclerView);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,2);
        recyclerView.setLayoutManager(gridLayoutManager);
        // An ECN not yet stored comes back as the empty default and is still sent to the server.
        userEcn = SharedPreferenceManager.getAppPreference(SubmitRecordActivity.this, "user_ecn", "");
        fetchGroomingRecords(userEcn);
        Log.d("ECN_SAVED", "Saved ECN: " + userEcn);
    }

    private void fetchGroomingRecords(String ecn) {
        // API request parameters
        Map<String, String> param = new HashMap<>();
        param.put("user_ecn", ecn);
        Log.d("FETCHING_ECN", "Sending ECN to API: " + ecn);
        Log.d("FETCHING_MAP", new Gson().toJson(param));
        // Without a network the request is not made, no dialog appears and the grid stays empty
        // apart from the toast.
        if (Utility.isNetworkAvailable(SubmitRecordActivity.this)) {
            CustomProgressDialog progressDialog = new CustomProgressDialog(SubmitRecordActivity.this, getString(R.string.please_wait));
            progressDialog.show();
            ApiInterfaceGrooming apiInterface = RetrofitClass.getClient().create(ApiInterfaceGrooming.class);
            Call<ShowResopnse> call = apiInterface.getDataByEcn(param);

            // Set up API callback
            call.enqueue(new Callback<ShowResopnse>() {
                @Override
                public void onResponse(Call<ShowResopnse> call, Response<ShowResopnse> response) {
                    // The dialog is dismissed first on every response, and likewise in onFailure,
                    // so no outcome leaves it showing.
                    progressDialog.dismiss();

                    // An unsuccessful HTTP response normally carries a null body, so the null
                    // check comes first and both cases fall through to the server-error toast.
                    if (response.body() != null && response.isSuccessful()) {
                        // A false status from the server means no records; a true status with a
                        // null or empty list gets its own, separate message.
                        if (response.body().getStatus()) {
                            // The records sit three getData levels deep in the response wrapper.
                            List<Datum> submittedRecords = response.body().getData().getData().getData();
                            if (submittedRecords != null && !submittedRecords.isEmpty()) {
                                SubmitRecordAdapter adapter = new SubmitRecordAdapter(submittedRecords,
                                        SubmitRecordActivity.this,
                                        position -> {
                                            Datum selected = submittedRecords.get(position);
                                            Toast.makeText(SubmitRecordActivity.this, "Clicked ECN: " + selected.getCrewEcn(), Toast.LENGTH_SHORT).show();

                                            Intent intent = new Intent(SubmitRecordActivity.this, ShowSubmitDataActivity.class);
                                            intent.putExtra("selected_record", selected);
                                            // The list is copied into an ArrayList so it can
                                            // travel as a Serializable extra alongside the chosen
                                            // record.
                                            intent.putExtra("record_list", new ArrayList<>(submittedRecords));
                                            startActivity(intent);
                                        });

                                recyclerView.setAdapter(adapter);
                            } else {
                                Toast.makeText(SubmitRecordActivity.this, "No grooming records found", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(SubmitRecordActivity.this, "No records found", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(SubmitRecordActivity.this, "Server error: " + response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ShowResopnse> call, Throwable t) {
                    progressDialog.dismiss();
                    // Network errors and unreadable responses land here; the throwable's message
                    // is shown as it is.
                    Toast.makeText(SubmitRecordActivity.this, "API failed: " + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });

        } else {
            Toast.makeText(this, "No internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_base, menu);
        MenuItem item = menu.findItem(R.id.userName);
        String userName = SharedPreferenceManager.getAppPreference(this,"user_name","");
        item.setTitle(userName);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.logOut) {
            SharedPreferenceManager.clearAppPreference(SubmitRecordActivity.this);
            Intent logoutIntent = new Intent(SubmitRecordActivity.this, LoginActivity.class);
            logoutIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(logoutIntent);
            finish();
            return true;
        }
        // Handle back button click
        else if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
