/*
 * Builds the side menu of a base audit check form, one row per MenuActionItem, and swaps the
 * matching question fragment into the form when a row is tapped. getView picks each row's icon and
 * title by comparing the position with enum ordinals, highlights the row whose position equals
 * clickpos, and installs a click handler. The handler sends position 0, or any position while
 * assessmentNo is empty, to the primary details fragment. The other sections open only while
 * CheckFormActivity1.menuFlag is set. changeFragment packs position, title and assessment number
 * into arguments and replaces the fragment in the form held by the static activity. Because that
 * state is static, every instance shares one highlight, one assessment number and one Activity.
 */
package com.dalnelio.cabincrewaudit.baseauditModule.baseAdapters;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dalnelio.cabincrewaudit.R;
import com.dalnelio.cabincrewaudit.baseauditModule.BaseFacilitiesFragment;
import com.dalnelio.cabincrewaudit.baseauditModule.BriefingDebriefingFragment;
import com.dalnelio.cabincrewaudit.baseauditModule.CheckFormActivity1;
import com.dalnelio.cabincrewaudit.baseauditModule.FlightReportsFragment;
import com.dalnelio.cabincrewaudit.baseauditModule.GeneralFragment;
import com.dalnelio.cabincrewaudit.baseauditModule.KnowledgeEnhancementProcessFragment;
import com.dalnelio.cabincrewaudit.baseauditModule.ManagerialAbsenceBaseHeadFragment;
import com.dalnelio.cabincrewaudit.baseauditModule.ManualsTrainingCircularsFragment;
import com.dalnelio.cabincrewaudit.baseauditModule.MenuActionItem;
import com.dalnelio.cabincrewaudit.baseauditModule.NoticeBoardFragment;
import com.dalnelio.cabincrewaudit.baseauditModule.PFMCFragment;
import com.dalnelio.cabincrewaudit.baseauditModule.PrimaryDetailsFragment;
import com.dalnelio.cabincrewaudit.baseauditModule.RegulatoryTrainingFragment;
import com.dalnelio.cabincrewaudit.baseauditModule.SafetyManagementSystemsFragment;
import com.dalnelio.cabincrewaudit.baseauditModule.SubmissionFragment;

public class MenuListAdapter extends ArrayAdapter<MenuActionItem> {
    /**
     * These static fields are shared by every instance. activity holds the Activity from the most
     * recent constructor call until that form's menu is destroyed, clickpos the highlighted row,
     * and assessmentNo the current assessment.
     */
    public static Activity activity;

    public static int clickpos;
    public static String assessmentNo = "";
    public LinearLayout itemLayout;
    /**
     * Layout id inflated for every row; the same id is handed to ArrayAdapter.
     */
    int resource;

    public MenuListAdapter(int resource, Activity activity, MenuActionItem[] objects) {
        super(activity, resource, objects);
        this.resource = resource;
        // Overwrites the shared Activity, so all instances inflate with, and cast in
        // changeFragment, the Activity of the latest adapter built.
        MenuListAdapter.activity = activity;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Only a fresh row looks its views up; a recycled row reuses the holder stored as its tag.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(resource, null);

            MenuItemViewHolder holder = new MenuItemViewHolder();
            holder.menuItemImageView = convertView.findViewById(R.id.menu_item_image_view);
            holder.menuItemTextView = convertView.findViewById(R.id.menu_item_text_view);
            holder.menuItemLayout = convertView.findViewById(R.id.list_item);
            holder.menuLiIcon = convertView.findViewById(R.id.li_icon);

            convertView.setTag(holder);

        }

        final MenuItemViewHolder holder = (MenuItemViewHolder) convertView.getTag();


        // A position equal to none of the listed ordinals keeps the icon and text of the recycled
        // row. The click handler uses the literals 0 to 12, so the two agree only while ITEM1 to
        // ITEM13 have ordinals 0 to 12.
        if (position == MenuActionItem.ITEM1.ordinal()) {
            holder.menuItemImageView.setImageDrawable(activity.getDrawable(R.drawable.ic_primary_detail_icon));
            holder.menuItemTextView.setText(activity.getResources().getString(R.string.primary_details));
        } else if (position == MenuActionItem.ITEM2.ordinal()) {
            holder.menuItemImageView.setImageDrawable(activity.getDrawable(R.drawable.ic_briefing_icon));
            holder.menuItemTextView.setText(activity.getResources().getString(R.string.general));
        } else if (position == MenuActionItem.ITEM3.ordinal()) {
            holder.menuItemImageView.setImageDrawable(activity.getDrawable(R.drawable.ic_check_icon));
            holder.menuItemTextView.setText(activity.getResources().getString(R.string.pfmc));
        } else if (position == MenuActionItem.ITEM4.ordinal()) {
            holder.menuItemImageView.setImageDrawable(activity.getDrawable(R.drawable.ic_discussion_as_per_checklist));
            holder.menuItemTextView.setText(activity.getResources().getString(R.string.regulatory_trainings));
        } else if (position == MenuActionItem.ITEM5.ordinal()) {
            holder.menuItemImageView.setImageDrawable(activity.getDrawable(R.drawable.ic_boarding_post_boarding));
            holder.menuItemTextView.setText(activity.getResources().getString(R.string.manuals_and_training_circulars));
        } else if (position == MenuActionItem.ITEM6.ordinal()) {
            holder.menuItemImageView.setImageDrawable(activity.getDrawable(R.drawable.ic_welcome_announcement));
            holder.menuItemTextView.setText(activity.getResources().getString(R.string.base_facilities));
        } else if (position == MenuActionItem.ITEM7.ordinal()) {
            holder.menuItemImageView.setImageDrawable(activity.getDrawable(R.drawable.ic_cabin_management));
            holder.menuItemTextView.setText(activity.getResources().getString(R.string.notice_board_display));
        } else if (position == MenuActionItem.ITEM8.ordinal()) {
            holder.menuItemImageView.setImageDrawable(activity.getDrawable(R.drawable.ic_safety_demonstration));
            holder.menuItemTextView.setText(activity.getResources().getString(R.string.flight_reports));
        } else if (position == MenuActionItem.ITEM9.ordinal()) {
            holder.menuItemImageView.setImageDrawable(activity.getDrawable(R.drawable.ic_securing_the_cabin));
            holder.menuItemTextView.setText(activity.getResources().getString(R.string.managerial_and_operational_continuity_in_absence_base_head));
        } else if (position == MenuActionItem.ITEM10.ordinal()) {
            holder.menuItemImageView.setImageDrawable(activity.getDrawable(R.drawable.ic_post_takeoff_));
            holder.menuItemTextView.setText(activity.getResources().getString(R.string.briefing_debriefing));
        } else if (position == MenuActionItem.ITEM11.ordinal()) {
            holder.menuItemImageView.setImageDrawable(activity.getDrawable(R.drawable.ic_guidance));
            holder.menuItemTextView.setText(activity.getResources().getString(R.string.knowledge_enhancement_process));
        } else if (position == MenuActionItem.ITEM12.ordinal()) {
            holder.menuItemImageView.setImageDrawable(activity.getDrawable(R.drawable.ic_post_service));
            holder.menuItemTextView.setText(activity.getResources().getString(R.string.safety_management_systems));
        } else if (position == MenuActionItem.ITEM13.ordinal()) {
            holder.menuItemImageView.setImageDrawable(activity.getDrawable(R.drawable.ic_submission));
            holder.menuItemTextView.setText(activity.getResources().getString(R.string.attachment));
        }

        // clickpos starts at 0, the default for a static int, so the first row is highlighted
        // until another is chosen.
        if (clickpos == position) {
            holder.menuLiIcon.setBackground(activity.getDrawable(R.drawable.bg_menu_icon_select));

        } else {
            holder.menuLiIcon.setBackground(activity.getDrawable(R.drawable.bg_menu_icon_unselect));


        }


        // A new listener replaces the old one on every bind, capturing this position and holder,
        // so a recycled row always acts for the position it shows now.
        holder.menuItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                itemLayout = holder.menuLiIcon;
                // The title is the text set for this row above, so it follows the string
                // resources.
                String quesTitle = holder.menuItemTextView.getText().toString();
                //for showing the specific fragment
                //The second parameter quesTitle is passed to the fragment as its title
                System.out.println("MenuListAdapter assessmentNo = " + assessmentNo);

                // This is not part of the chain below. With menuFlag set, position 3 and an empty
                // assessmentNo commit primary details and then RegulatoryTrainingFragment. Replace
                // operations run in commit order, so the second one wins.
                if (position == 0 || assessmentNo.isEmpty()) {
                    //set Primary details Fragment
                    PrimaryDetailsFragment primaryDetailsFragment = PrimaryDetailsFragment.getInstance();
                    // Unlike the other sections, which are built fresh on each tap, primary
                    // details comes from getInstance.
                    changeFragment(primaryDetailsFragment, quesTitle, position, assessmentNo);
                }

                // With menuFlag false, only the branch above can navigate. Tapping position 0 then
                // opens primary details and still shows the toast below, leaving clickpos at 0.
                if (CheckFormActivity1.menuFlag) {


                    if (position == 1) {
                        GeneralFragment generalFragment = new GeneralFragment();
                        changeFragment(generalFragment, quesTitle, position, assessmentNo);
                    } else if (position == 2) {
                        PFMCFragment pfmcFragment = new PFMCFragment();
                        changeFragment(pfmcFragment, quesTitle, position, assessmentNo);
                    } else if (position == 3) {
                        RegulatoryTrainingFragment regulatoryTrainingFragment = new RegulatoryTrainingFragment();
                        changeFragment(regulatoryTrainingFragment, quesTitle, position, assessmentNo);
                    } else if (position == 4) {
                        ManualsTrainingCircularsFragment manualsTrainingCircularsFragment = new ManualsTrainingCircularsFragment();
                        changeFragment(manualsTrainingCircularsFragment, quesTitle, position, assessmentNo);
                    } else if (position == 5) {
                        BaseFacilitiesFragment baseFacilitiesFragment = new BaseFacilitiesFragment();
                        changeFragment(baseFacilitiesFragment, quesTitle, position, assessmentNo);
                    } else if (position == 6) {
                        NoticeBoardFragment noticeBoardFragment = new NoticeBoardFragment();
                        changeFragment(noticeBoardFragment, quesTitle, position, assessmentNo);
                    } else if (position == 7) {
                        FlightReportsFragment flightReportsFragment = new FlightReportsFragment();
                        changeFragment(flightReportsFragment, quesTitle, position, assessmentNo);
                    } else if (position == 8) {
                        ManagerialAbsenceBaseHeadFragment managerialAbsenceBaseHeadFragment = new ManagerialAbsenceBaseHeadFragment();
                        changeFragment(managerialAbsenceBaseHeadFragment, quesTitle, position, assessmentNo);
                    } else if (position == 9) {
                        BriefingDebriefingFragment briefingDebriefingFragment = new BriefingDebriefingFragment();
                        changeFragment(briefingDebriefingFragment, quesTitle, position, assessmentNo);
                    } else if (position == 10) {
                        KnowledgeEnhancementProcessFragment knowledgeEnhancementProcessFragment = new KnowledgeEnhancementProcessFragment();
                        changeFragment(knowledgeEnhancementProcessFragment, quesTitle, position, assessmentNo);
                    } else if (position == 11) {
                        SafetyManagementSystemsFragment safetyManagementSystemsFragment = new SafetyManagementSystemsFragment();
                        changeFragment(safetyManagementSystemsFragment, quesTitle, position, assessmentNo);
                    } else if (position == 12) {
                        SubmissionFragment submissionFragment = new SubmissionFragment();
                        changeFragment(submissionFragment, quesTitle, position, assessmentNo);
                    }


                    // The highlight moves only when the gate passes; tapping a section sets it to
                    // that row's position.
                    clickpos = position;

                } else {

                    Toast.makeText(getContext(), "Please fill all Primary details.", Toast.LENGTH_LONG).show();

                    // Resets the highlight to the first row, whichever row was tapped.
                    clickpos = 0;
                }


                // Makes every visible row bind again, so each one recomputes its background from
                // the new clickpos.
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    /**
     * Caches a row's four views in the row's tag, so getView looks them up only once per row.
     */
    private static class MenuItemViewHolder {
        public ImageView menuItemImageView;
        public TextView menuItemTextView;
        public LinearLayout menuItemLayout;
        public LinearLayout menuLiIcon;
    }

    /**
     * Target fragments must read the keys as spelled here: "ques_postion", "ques_title" and
     * "assessmentNo". The cast requires the shared activity to be a CheckFormActivity1. replace
     * removes whatever sits in fl_question_fragment, every section uses the tag "fragment", and
     * nothing is added to the back stack, so Back does not return to the previous section. commit
     * only schedules the transaction.
     */
    public void changeFragment(Fragment fragment, String fragmentTitle, int postion, String assessmentNo) {
        //1. Create Bundle object
        Bundle bundle = new Bundle();
        //2. put the required data using key/value pair
        bundle.putInt("ques_postion", postion);
        bundle.putString("ques_title", fragmentTitle);
        bundle.putString("assessmentNo", assessmentNo);
        //3. now set the data for the target Fragment
        fragment.setArguments(bundle);

        ((CheckFormActivity1) activity).getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_question_fragment, fragment, "fragment")
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .commit();
    }
}
