/*
 * Shows a two-tab screen of saved and submitted assessments, each tab backed by a fragment in a
 * ViewPager. The tabs take their titles from the pager adapter. onCreate lets the base class
 * inflate the layout and register the toolbar. It then wires the tabs through the overridden
 * findViewById hook and replaces the toolbar title with fixed text.
 */
package com.dalnelio.cabincrewaudit.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dalnelio.cabincrewaudit.R;
import com.dalnelio.cabincrewaudit.adapters.ViewPagerAdapter;
import com.dalnelio.cabincrewaudit.fragments.SavedAssessmentFragment;
import com.dalnelio.cabincrewaudit.fragments.SubmittedAssessmentFragment;

public class AssessmentsActivity extends BaseActivity {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private int[] tabIcons = {
            R.drawable.savedassessment,
            R.drawable.submittedassesment
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The two-argument base onCreate sets the content view and the support action bar, so the
        // views looked up next already exist.
        super.onCreate(savedInstanceState, R.layout.activity_assessments);
        findViewById();
        mToolbar = findViewById(R.id.base_top_toolbar);
        toolbarTitleTextView = mToolbar.findViewById(R.id.toolbar_title);
        toolbarTitleTextView.setText("Audit Assessments");
        // The action bar is non-null here because the base onCreate registered the toolbar.
        // Turning off its built-in title leaves the custom TextView as the only title shown.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    protected void findViewById() {
        super.findViewById();
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.pager);
        setupViewPager(viewPager);
        // The tabs are created from the adapter's pages and titles, so setupViewPager has to run
        // first.
        tabLayout.setupWithViewPager(viewPager);
    }

    private void setupTabIcons() {
        tabLayout.getTabAt(0).setIcon(tabIcons[0]);
        tabLayout.getTabAt(1).setIcon(tabIcons[1]);
    }

    private void setupViewPager(ViewPager viewPager) {
        // The order of addFragment calls sets tab order: index 0 is saved and index 1 is
        // submitted, the same order as tabIcons.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new SavedAssessmentFragment(), getString(R.string.saved_assessments));
        adapter.addFragment(new SubmittedAssessmentFragment(), getString(R.string.submitted_assessments));
        viewPager.setAdapter(adapter);
    }
}
