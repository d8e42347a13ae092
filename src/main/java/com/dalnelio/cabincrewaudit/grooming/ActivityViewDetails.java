/*
 * Sets up a screen holding a vertical list. onCreate draws the layout edge to edge, finds the list
 * view and gives it a linear layout manager, then pads the root view so content clears the system
 * bars.
 */
package com.dalnelio.cabincrewaudit.grooming;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnelio.cabincrewaudit.R;

public class ActivityViewDetails extends AppCompatActivity {

    //RecyclerView declaration
    RecyclerView recycleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the content draw behind the status and navigation bars; the insets listener below
        // then pushes it back inside them.
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_view_details);
        recycleView = findViewById(R.id.recyclerview);

        // it is references the layout Manager in Recycle view
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(linearLayoutManager);

        //Insets references
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            // Padding the root by the system bar sizes keeps the list from sitting under the
            // status bar or navigation bar.
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            // Returning the insets unconsumed lets child views still receive them.
            return insets;
        });
    }

}
