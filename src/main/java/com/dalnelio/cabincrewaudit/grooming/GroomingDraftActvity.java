/*
 * Shows the grooming drafts saved in the local SQLite database as cards in a two-column grid. The
 * drafts are reloaded on every onResume, so the screen reflects changes made elsewhere when the
 * user returns. Tapping a card opens PrimaryDetailsActivity with that draft's ECN, its assessment
 * number and a fromDraft flag. Tapping the delete icon removes the draft from the database and
 * from the grid. The toolbar menu shows the stored user name and offers logout.
 */
package com.dalnelio.cabincrewaudit.grooming;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnelio.cabincrewaudit.R;
import com.dalnelio.cabincrewaudit.activity.LoginActivity;
import com.dalnelio.cabincrewaudit.database.SharedPreferenceManager;
import com.dalnelio.cabincrewaudit.database.SqliteOpenDBHelper;
import com.dalnelio.cabincrewaudit.grooming.model.DraftGroomingModel;

import java.util.ArrayList;

public class GroomingDraftActvity extends AppCompatActivity {

    TextView toolbarTitleTextView;
    String assessmentNo;
    RecyclerView recyclerView;
    GroomingDraftAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_grooming_draft_actvity);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true); // Show back arrow
        }
        recyclerView = findViewById(R.id.draftsRecyclerView);
        // Set up the layout for the RecyclerView
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here instead of in onCreate rebuilds the list each time the screen comes back
        // into view, for example after a draft is opened and edited.
        loadDrafts();
    }

    private void loadDrafts() {
        ArrayList<DraftGroomingModel> draftGroomingModels = new ArrayList<>();
        // A new helper is created on each load. The delete callback below captures it and keeps
        // using it.
        SqliteOpenDBHelper dbHelper = new SqliteOpenDBHelper(this, SqliteOpenDBHelper.DB_NAME, null, SqliteOpenDBHelper.DB_VERSION);
        Cursor cursor = dbHelper.getAllGroomingDrafts();
        // moveToFirst returns false for an empty result, so no drafts gives an empty list and an
        // empty grid. In that case the cursor is still closed by the else branch.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                DraftGroomingModel model = new DraftGroomingModel();
                // getColumnIndexOrThrow throws IllegalArgumentException if the query result lacks
                // one of these columns.
                model.setAssessmentNo(cursor.getString(cursor.getColumnIndexOrThrow("assessmentNo")));
                model.setECN(cursor.getString(cursor.getColumnIndexOrThrow("groomingEcn")));
                model.setName(cursor.getString(cursor.getColumnIndexOrThrow("groomingCrewName")));
                model.setDate(cursor.getString(cursor.getColumnIndexOrThrow("groomingDate")));
                model.setCreatedDate(cursor.getString(cursor.getColumnIndexOrThrow("createdDateTime")));
                draftGroomingModels.add(model);
            } while (cursor.moveToNext());
            cursor.close(); // Ensure cursor is closed to free resources
        } else if (cursor != null) {
            cursor.close();
        }
        // A new adapter replaces the previous one on every load. It shares the draftGroomingModels
        // list with both callbacks.
        adapter = new GroomingDraftAdapter(draftGroomingModels, this, position -> {
            // Handle item click
            Intent intent = new Intent(this,PrimaryDetailsActivity.class);
            // The position comes from the adapter at click time, so it indexes the current list
            // even after earlier rows are removed.
            intent.putExtra("ecn",draftGroomingModels.get(position).getECN());
            intent.putExtra("assessmentNo",draftGroomingModels.get(position).getAssessmentNo());
            intent.putExtra("fromDraft",true);
            startActivity(intent);
        }, (position, assessmentNo) -> {
            // Handle delete action
            boolean deleted = dbHelper.deleteDraftByECN(draftGroomingModels.get(position).getECN());
            if (deleted) {
                // The adapter holds this same list, so removing the entry here and notifying the
                // adapter keeps the grid in step without a reload.
                draftGroomingModels.remove(position);
                // adapter is assigned before any tap can run this callback, so it is not null
                // here.
                adapter.notifyItemRemoved(position);
                Toast.makeText(this, "Draft deleted", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "Failed to delete draft", Toast.LENGTH_SHORT).show();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_base, menu);
        MenuItem item = menu.findItem(R.id.userName);
        // Falls back to an empty title when no user name has been saved.
        String userName = SharedPreferenceManager.getAppPreference(this, "user_name","");
        item.setTitle(userName);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.logOut) {
            SharedPreferenceManager.clearAppPreference(this);
            Intent logoutIntent = new Intent(this, LoginActivity.class);
            // NEW_TASK together with CLEAR_TASK empties the back stack, so pressing back on the
            // login screen cannot return to this screen.
            logoutIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(logoutIntent);
            finish();
            return true;
        } else if (itemId == android.R.id.home) {
            // The toolbar's up arrow acts the same as the back button.
            onBackPressed(); // Call the default back button behavior
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
