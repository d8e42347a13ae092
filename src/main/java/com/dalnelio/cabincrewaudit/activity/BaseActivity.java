/*
 * Gives screens a shared toolbar, back handling, user menu and keyboard behaviour. The toolbar
 * becomes the action bar and shows its title in a custom TextView. Both the toolbar arrow and the
 * hardware Back key route through manageBackButtonClicked. The options menu shows the stored user
 * name and offers a confirmed logout, and touches outside a focused EditText hide the soft
 * keyboard. Subclasses call onCreate(Bundle, int) with their layout; it sets up the toolbar, then
 * reads the INIT_DATA and PROPERTIES extras to set the title, subtitle and back arrow. Empty hooks
 * such as findViewById and dinitMemory are for subclasses to override, and dinitMemory runs from
 * onDestroy.
 */
package com.dalnelio.cabincrewaudit.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dalnelio.cabincrewaudit.R;
import com.dalnelio.cabincrewaudit.database.SharedPreferenceManager;
import com.dalnelio.cabincrewaudit.datamodel.BaseControllerPropertiesModel;
import com.dalnelio.cabincrewaudit.mediators.AbstractVolleyMediator;
import com.dalnelio.cabincrewaudit.utils.BaseActivityTypeEnum;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Filled from the INIT_DATA extra in onCreate(Bundle, int); stays null when that extra is
     * absent.
     */
    protected Parcelable parcelableObject;
    BaseControllerPropertiesModel properties;
    BaseActivityTypeEnum screenType;
    TextView toolbarTitleTextView;
    String strScreenTitle, strScreenSubTitle, strUrlPath, strCallToActionLabel;
    public Toolbar mToolbar;
    boolean isCallToActionApplicable = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
    }

    /**
     * Calls AppCompatActivity.onCreate itself. A subclass overriding the one-argument onCreate
     * therefore forwards here instead of calling the one-argument super, as AssessmentsActivity
     * does.
     */
    public void onCreate(Bundle savedInstanceState, int id) {
        super.onCreate(savedInstanceState);
        setContentView(id);
        initToolBar();
        // Extras are optional. With none, the toolbar keeps its layout defaults, and
        // parcelableObject, properties and screenType stay null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Read with the untyped get and cast, so any Parcelable can be passed; a value of
            // another type under this key throws ClassCastException.
            parcelableObject = (Parcelable) extras.get("INIT_DATA");
            properties = extras.getParcelable("PROPERTIES");

            if (properties != null) {
                screenType = properties.getScreenType();
                strScreenTitle = properties.getScreenTitle();
                // A null or whitespace-only title such as "  " calls hideScreenTitle, which clears
                // only the action bar's own title and leaves the custom title view's text as it
                // was.
                if (strScreenTitle != null) {
                    if (strScreenTitle.trim().length() > 0) {
                        setScreenTitle(strScreenTitle);
                    } else {
                        hideScreenTitle();
                    }
                } else {
                    hideScreenTitle();
                }

                // The subtitle follows the same rule: null or blank text is passed on as null,
                // which clears it.
                strScreenSubTitle = properties.getScreenSubTitle();
                if (strScreenSubTitle != null) {
                    if (strScreenSubTitle.trim().length() > 0) {
                        setScreenSubTitle(strScreenSubTitle);
                    } else {
                        setScreenSubTitle(null);
                    }
                } else {
                    setScreenSubTitle(null);
                }

                // When shown, the arrow's clicks reach manageBackButtonClicked through the
                // navigation listener set in initToolBar.
                if (properties.isBackButtonVisible()) {
                    showNavigationArrow();
                } else {
                    hideNavigationArrow();
                }

                strCallToActionLabel = properties.getCallToActionLabel();
                switch (screenType) {
                }
            }
        }
    }

    /**
     * Registers the toolbar as the support action bar and routes its navigation icon to
     * manageBackButtonClicked. Any exception is swallowed; for example, a layout without
     * base_top_toolbar fails at the lookup and leaves no action bar. The helpers below check
     * getSupportActionBar for null, so they then do nothing.
     */
    private void initToolBar() {
        try {
            mToolbar = findViewById(R.id.base_top_toolbar);
            toolbarTitleTextView = mToolbar.findViewById(R.id.toolbar_title);
            if (mToolbar != null) {
                setSupportActionBar(mToolbar);
                mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        manageBackButtonClicked();
                    }
                });
            }
        } catch (Exception e) {
        }

    }

    /**
     * Works like initToolBar but also shows the back arrow and sets the given title; it is
     * package-private, so only classes in this package can call it.
     */
    void initiateToolbar(String title) {
        try {
            mToolbar = findViewById(R.id.base_top_toolbar);
            toolbarTitleTextView = mToolbar.findViewById(R.id.toolbar_title);
            if (mToolbar != null) {
                setSupportActionBar(mToolbar);
                showNavigationArrow();
                setScreenTitle(title);
                mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        manageBackButtonClicked();
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Single back path for both the toolbar arrow and the Back key. Subclasses override it to
     * change back behaviour; by default it falls through to onBackPressed.
     */
    protected void manageBackButtonClicked() {
        onBackPressed();
    }

    protected void manageCallToActionClicked() {
    }

    protected void refreshMenuIconClicked() {
    }

    protected void findViewById() {
    }

    protected void dinitMemory() {
    }

    protected void setOnClickListener() {
    }

    /**
     * Returning true for KEYCODE_BACK consumes the key here, so the framework's own back handling
     * is skipped and manageBackButtonClicked is the only back action.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            manageBackButtonClicked();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs the subclass cleanup hook after the framework's own destroy work.
        dinitMemory();
    }

    /**
     * Does nothing unless both the custom title view and the action bar exist. It turns off the
     * built-in title so the text is not shown twice.
     */
    protected void setScreenTitle(String title) {
        if (toolbarTitleTextView != null) {
            if (getSupportActionBar() != null) {
                toolbarTitleTextView.setVisibility(View.VISIBLE);
                toolbarTitleTextView.setText(title);
                getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
        }
    }

    protected void setScreenSubTitle(String subtitle) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setSubtitle(subtitle);
        }
    }

    /**
     * Clears only the action bar's built-in title; the custom title view is untouched.
     */
    protected void hideScreenTitle() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(null);
        }
    }

    /**
     * Turns off the built-in title and blanks the custom title view; it does not touch the action
     * bar subtitle.
     */
    protected void hideScreenSubTitle() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);

        }
        if (toolbarTitleTextView != null)
            toolbarTitleTextView.setText("");
    }

    /**
     * The logo is only drawn once setDisplayUseLogoEnabled(true) is set, so both calls are needed.
     */
    protected void showDefaultLogo(Drawable image) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setLogo(image);
            getSupportActionBar().setDisplayUseLogoEnabled(true);
        }
    }

    protected void hideDefaultLogo() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayUseLogoEnabled(false);
        }
    }

    protected void showNavigationArrow() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
    }

    protected void hideNavigationArrow() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(false);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The userName item shows the stored user_name preference, or an empty title when none is
        // stored.
        getMenuInflater().inflate(R.menu.menu_base, menu);
        MenuItem menuItem = menu.findItem(R.id.userName);
        String userName = SharedPreferenceManager.getAppPreference(this,"user_name","");
        menuItem.setTitle(userName);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only logOut is handled here. The dialog cannot be cancelled, so the user must choose OK,
        // which logs out, or Cancel, which does nothing.
        if (item.getItemId()==R.id.logOut){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Confirm");
            builder.setCancelable(false);
            builder.setMessage("Are you sure want to logout ?");
            builder.setPositiveButton(getString(R.string.global_str_ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    logoutUser();
                }
            });
            builder.setNegativeButton(getString(R.string.global_str_cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.show();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The user name is read before it is cleared so it can be kept as lastLoggedIn. Then
     * login_status is set to false, user_name is emptied, and the login screen is pushed without a
     * back arrow, with properties asking for the task to be cleared.
     */
    private void logoutUser() {
        String userName = SharedPreferenceManager.getAppPreference(this,"user_name","");
        SharedPreferenceManager.setAppPreference(this, "login_status", false);
        SharedPreferenceManager.setAppPreference(this,"lastLoggedIn", userName);
        SharedPreferenceManager.setAppPreference(this,"user_name","");
        BaseControllerPropertiesModel properties_loginScreen = new BaseControllerPropertiesModel();
        properties_loginScreen.setScreenType(BaseActivityTypeEnum.DEFAULT);
        properties_loginScreen.setBackButtonVisible(false);
        properties_loginScreen.setClearTask(true);
        AbstractVolleyMediator.pushScreen(BaseActivity.this, LoginActivity.class, properties_loginScreen, null);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }


    @Override
    public void finish() {
        super.finish();
    }

    // Hides the soft keyboard when the user touches outside the focused EditText
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only acts when an EditText outside android.webkit classes has focus and the event is an
        // UP or MOVE.
        View v = getCurrentFocus();
        if (v != null &&
                (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_MOVE) &&
                v instanceof EditText &&
                !v.getClass().getName().startsWith("android.webkit.")) {
            int scrcoords[] = new int[2];
            v.getLocationOnScreen(scrcoords);
            // Maps raw screen coordinates into the parent space of the view's
            // left/top/right/bottom. Example: a view with left 40 drawn at screen x 40, touched at
            // rawX 10, gives x = 10 + 40 - 40 = 10, which is less than 40, so the touch is outside
            // and the keyboard is hidden.
            float x = ev.getRawX() + v.getLeft() - scrcoords[0];
            float y = ev.getRawY() + v.getTop() - scrcoords[1];
            if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom()) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getApplicationWindowToken(), 0);
            }
        }
        // The event is always passed on, so the touch still reaches its target after the keyboard
        // is hidden.
        return super.dispatchTouchEvent(ev);
    }
}
