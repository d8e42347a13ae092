/*
 * Hosts the base-audit form: a sliding pane with the menu fragment beside a container where the
 * question fragments replace one another. onCreate wires the menu toggle and the back button. It
 * then picks the first fragment from the launch extras: either a draft reopened with its saved
 * details, or an empty new form. After each save, question fragments call selectFragmentPosition
 * through the MoveFragment interface so the menu follows the current step. Leaving, by the back
 * key or the back image, always goes through a confirmation dialog.
 */
package com.dalnelio.cabincrewaudit.baseauditModule;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import com.dalnelio.cabincrewaudit.R;
import com.dalnelio.cabincrewaudit.baseauditModule.Utitlity.MoveFragment;
import com.dalnelio.cabincrewaudit.baseauditModule.baseAdapters.MenuListAdapter;

public class CheckFormActivity1 extends AppCompatActivity implements MoveFragment {
    /**
     * Found by fragment_master in onCreate; selectFragmentPosition depends on it being present in
     * the layout.
     */
    MenuFormFragment menuFormFragment;
    /**
     * The pane starts open (the openPane call below), so the flag starts true; taps on the menu
     * image toggle it.
     */
    private boolean menuVisible = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_form);

        menuFormFragment = (MenuFormFragment)getSupportFragmentManager()
                .findFragmentById(R.id.fragment_master);

        SlidingPaneLayout slidingLayout = findViewById(R.id.slide_layout);
        ImageView menuImage = findViewById(R.id.open_menu_img1);
        ImageView backImage=findViewById(R.id.btn_back);
        RelativeLayout menuButtonLayout =findViewById(R.id.li_open_menu);

        // Each tap flips the pane and sets the button colour and icon to match. The flag, not the
        // pane itself, decides which way a tap goes.
        menuImage.setOnClickListener((View view)->{
            if(!menuVisible) {
                slidingLayout.openPane();
                menuButtonLayout.setBackgroundColor(getResources().getColor(R.color.menu_color));
                menuImage.setBackground(getResources().getDrawable(R.drawable.ic_menu_open));
                menuVisible = true;
            }else{
                menuButtonLayout.setBackgroundColor(getResources().getColor(R.color.white_color));
                menuImage.setBackground(getResources().getDrawable(R.drawable.ic_menu_close));
                slidingLayout.closePane();
                menuVisible = false;
            }
        });
        slidingLayout.openPane();

        backImage.setOnClickListener((View v)->{
            showAreYouSurePopup();
        });

        //////======================Starting of Draft=====================////

        Intent intent = getIntent();
        Bundle extra = intent.getExtras();
        // The launching Intent must carry extras with draftData, or this line throws. Any value
        // other than "Not Blank" or "Blank" leaves the question container empty.
        String draftData = extra.getString("draftData");
        if (draftData.equals("Not Blank")) {

            String assessmentNo = extra.getString("assessmentNo");
            String draftECN = extra.getString("DraftECN");
            String draftName = extra.getString("DraftName");
            String draftDate = extra.getString("DraftDate");
            String draftBase = extra.getString("DraftBase");

            // A draft reopens at the primary details step with its stored assessment number and
            // its ECN, name, date and base passed as arguments.
            PrimaryDetailsFragment firstDetail = PrimaryDetailsFragment.getInstance();
            Bundle bundle = new Bundle();
            bundle.putString("assessmentNo",assessmentNo);
            bundle.putString("DraftECN", draftECN);
            bundle.putString("DraftName",draftName);
            bundle.putString("DraftDate",draftDate);
            bundle.putString("DraftBase",draftBase);
            firstDetail.setArguments(bundle);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_question_fragment, firstDetail, "fragment")
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .commit();

        }else if (draftData.equals("Blank")){
            changeFragment();
        }
        //////======================Ending of Draft=====================////
    }

    @Override
    public void onBackPressed() {
        showAreYouSurePopup();
    }
    /**
     * OK dismisses the dialog and finishes the activity. Cancel only dismisses it, leaving the
     * form as it was.
     */
    private void showAreYouSurePopup(){
        new AlertDialog.Builder(this)
                .setTitle("Discard Form")
                .setMessage("Are you sure you want to exit?")
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        dialog.dismiss();
                        CheckFormActivity1.this.finish();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        dialog.dismiss();
                    }
                })
                .show();
    }




    /**
     * Starts a new form at the primary details step with question position 0 and an empty
     * assessment number, unlike the draft path, which passes a stored one.
     */
    public void changeFragment () {
        PrimaryDetailsFragment firstDetail =  PrimaryDetailsFragment.getInstance();
        Bundle bundle = new Bundle();
        bundle.putInt("ques_postion",0);

        bundle.putString("assessmentNo","");
        firstDetail.setArguments(bundle);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_question_fragment, firstDetail, "fragment")
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .commit();
    }

    public static boolean menuFlag = false;

    @Override
    public void selectFragmentPosition(int index, String assessmentNo) {

        // The index and assessment number go into static fields of MenuListAdapter, shared by all
        // its instances. They are set before SetAdapter is called, so that call sees them. For
        // example, saving the base facilities step passes 6.
        MenuListAdapter.clickpos = index;
        MenuListAdapter.assessmentNo = assessmentNo;
        menuFormFragment.SetAdapter();

    }
}
