/*
 * Shows the full detail of one submitted grooming assessment, read-only. onCreate pulls the record
 * passed under "selected_record" from the launching intent, fills the header fields, shows flight
 * details only for flight duty, and hands the record's parameter results to ShowSubmitAdapter for
 * the list. The options menu shows the stored user name and offers logout, which clears stored
 * preferences and restarts at the login screen.
 */
package com.dalnelio.cabincrewaudit.grooming;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnelio.cabincrewaudit.R;
import com.dalnelio.cabincrewaudit.activity.BaseActivity;
import com.dalnelio.cabincrewaudit.activity.LoginActivity;
import com.dalnelio.cabincrewaudit.database.SharedPreferenceManager;
import com.dalnelio.cabincrewaudit.database.SqliteOpenDBHelper;
import com.dalnelio.cabincrewaudit.grooming.model.Datum;
import com.dalnelio.cabincrewaudit.grooming.model.ShowParameterResult;

import java.util.List;

public class ShowSubmitDataActivity extends BaseActivity {
    private TextView crewBaseTextView,dateTextView,boNameTextView,location,flight_number,flightName,ecnTextView,crewNameTextView,score,question,status,remarks,criteria,crewDuty,bo_remarks;
    private String gender = "";
    String ecn;
    RecyclerView recyclerView;
    String crewEcn,assessmentNo = "";
    public static final String IS_SUBMITTED = "is_submitted";
    private String savedCrewDuty = null;
    private String savedLocation = null;
    private Button saveButton;
    boolean fromDraft;
    SqliteOpenDBHelper dbHelper;
    TextView tvCrewDutyError, tvLocationError;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_groming);
        crewBaseTextView = findViewById(R.id.crew_base);
        crewDuty = findViewById(R.id.crew_duty);
        boNameTextView = findViewById(R.id.bo_name);
        dateTextView = findViewById(R.id.date);
        location = findViewById(R.id.location);
        flight_number = findViewById(R.id.sg_flt);
        flightName = findViewById(R.id.flight_name);
        ecnTextView = findViewById(R.id.ecn);
        crewNameTextView = findViewById(R.id.crew_name);
        score = findViewById(R.id.score);
        bo_remarks = findViewById(R.id.bo_remarks);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true); // Show back button
        }
        recyclerView = findViewById(R.id.recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        Intent intent = getIntent();
        // The record arrives as a Serializable extra; if it is missing, every header view keeps
        // its layout default and the list gets no adapter, so it shows nothing.
        Datum selectedRecord = (Datum) intent.getSerializableExtra("selected_record");
        if (selectedRecord != null) {
            ecnTextView.setText(selectedRecord.getCrewEcn());
            crewNameTextView.setText(selectedRecord.getCrewName());
            crewBaseTextView.setText(selectedRecord.getCrewBase());
            crewDuty.setText(selectedRecord.getCrewDuty());
            boNameTextView.setText(selectedRecord.getBoName());
            dateTextView.setText(selectedRecord.getDate());
            location.setText(selectedRecord.getLocation());
            // Only a duty of "FLT", in any letter case, shows the flight label and number; any
            // other duty hides both with GONE so they take no space in the layout.
            if (selectedRecord.getCrewDuty().equalsIgnoreCase("FLT")) {
                flightName.setVisibility(View.VISIBLE);
                flight_number.setVisibility(View.VISIBLE);
                flight_number.setText(selectedRecord.getFlightId());
            } else {
                flightName.setVisibility(View.GONE);
                flight_number.setVisibility(View.GONE);
            }
            // The adapter is created once per screen and shows the results in the order received;
            // a null result list shows no rows.
            List<ShowParameterResult> parameterresult = selectedRecord.getParameterresult();
            ShowSubmitAdapter adapter = new ShowSubmitAdapter(parameterresult);
            recyclerView.setAdapter(adapter);
            score.setText(selectedRecord.getScore());
            bo_remarks.setText(selectedRecord.getBORemark());
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_base, menu);
        MenuItem item = menu.findItem(R.id.userName);
        // The user name saved in preferences becomes the menu item's title, or an empty title when
        // none is stored.
        String userName = SharedPreferenceManager.getAppPreference(this,"user_name","");
        item.setTitle(userName);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.logOut) {
            SharedPreferenceManager.clearAppPreference(ShowSubmitDataActivity.this);
            Intent logoutIntent = new Intent(ShowSubmitDataActivity.this, LoginActivity.class);
            // NEW_TASK together with CLEAR_TASK drops every activity in the task, so pressing back
            // on the login screen cannot return to this record after preferences were cleared.
            logoutIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(logoutIntent);
            finish();
            return true;
        }
        // Handle back button click
        else if (id == android.R.id.home) {
            // The toolbar's up arrow behaves like the system back key and returns to the screen
            // that launched this one.
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
