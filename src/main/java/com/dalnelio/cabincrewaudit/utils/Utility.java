package com.dalnelio.cabincrewaudit.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.dalnelio.cabincrewaudit.R;
import com.dalnelio.cabincrewaudit.activity.BaseActivity;
import com.dalnelio.cabincrewaudit.activity.LoginActivity;
import com.dalnelio.cabincrewaudit.database.SharedPreferenceManager;
import com.dalnelio.cabincrewaudit.datamodel.BaseControllerPropertiesModel;
import com.dalnelio.cabincrewaudit.mediators.AbstractVolleyMediator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * Static helpers shared by every module: alert dialogs, the network check, date formatting and
 * the labels derived from scores and positions.
 */
public final class Utility {

    /**
     * Same labels, in the same order, as the crew_positions string array. A crew member's position
     * is stored as an index into it, and index 0 is the "Assign" placeholder.
     */
    private static final String[] CREW_POSITIONS = {"Assign", "R1", "L2", "R2", "R4", "L1"};

    /**
     * Lowest and highest new assessment numbers. Both fit in a positive int, because drafts are
     * read back with Cursor.getInt.
     */
    private static final int MIN_ASSESSMENT_NO = 100000;
    private static final int MAX_ASSESSMENT_NO = Integer.MAX_VALUE - 1;

    private static final Random RANDOM = new Random();

    private Utility() {
    }

    /**
     * Shows a dialog with one OK button. With finishActivity true, OK also closes the activity
     * that showed it. Nothing is shown for a context that is a finishing activity, since the
     * window would already be gone.
     */
    public static void createAlert(final Context context, String title, String message, final boolean finishActivity) {
        if (isFinishing(context)) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(context.getString(R.string.global_str_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (finishActivity && context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
        builder.show();
    }

    /**
     * Tells the user the server no longer accepts the token (HTTP 401). OK signs the user out the
     * way the logout menu does and opens the login screen on a cleared task.
     */
    public static void createSessionAlert(final Context context) {
        if (isFinishing(context)) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.session_timeout));
        builder.setMessage(context.getString(R.string.session_timeout_msg));
        // Not cancelable: the only way on is to sign in again.
        builder.setCancelable(false);
        builder.setPositiveButton(context.getString(R.string.global_str_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                signOut(context);
            }
        });
        builder.show();
    }

    /**
     * The same steps as BaseActivity's logout: the login flag is cleared, the user name moves to
     * "lastLoggedIn", and LoginActivity opens with no back button on a cleared task.
     */
    private static void signOut(Context context) {
        String userName = SharedPreferenceManager.getAppPreference(context, "user_name", "");
        SharedPreferenceManager.setAppPreference(context, "login_status", false);
        SharedPreferenceManager.setAppPreference(context, "lastLoggedIn", userName);
        SharedPreferenceManager.setAppPreference(context, "user_name", "");
        BaseControllerPropertiesModel properties = new BaseControllerPropertiesModel();
        properties.setScreenType(BaseActivityTypeEnum.DEFAULT);
        properties.setBackButtonVisible(false);
        properties.setClearTask(true);
        // The mediators that report a 401 all run on BaseActivity screens.
        AbstractVolleyMediator.pushScreen((BaseActivity) context, LoginActivity.class, properties, null);
    }

    /**
     * Shows a message with an OK button and no title.
     */
    public static void showDialog(Context context, String message) {
        createAlert(context, "", message, false);
    }

    /**
     * True when the system reports an active network that is connected. It says nothing about
     * whether the server itself can be reached.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * The current date and time in the given SimpleDateFormat pattern, e.g. "dd-MM-yyyy". It uses
     * the default locale, which is also what the adapters parse these values back with.
     */
    public static String getCurrentDate(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    /**
     * Re-formats a date, e.g. "25-03-2024" from "dd-MM-yyyy" to "MM-dd-yyyy" gives "03-25-2024".
     * A value that does not match fromPattern is returned unchanged, and null stays null.
     */
    public static String convertDateFormat(String value, String fromPattern, String toPattern) {
        if (TextUtils.isEmpty(value)) {
            return value;
        }
        try {
            SimpleDateFormat from = new SimpleDateFormat(fromPattern, Locale.getDefault());
            from.setLenient(false);
            Date date = from.parse(value);
            return new SimpleDateFormat(toPattern, Locale.getDefault()).format(date);
        } catch (ParseException | IllegalArgumentException e) {
            return value;
        }
    }

    /**
     * Label of a crew position stored as its index, e.g. "1" gives "R1" and "0" gives "Assign".
     * A value that is not an index into the list is returned as it is.
     */
    public static String getCrewPosition(String positionIndex) {
        if (positionIndex == null) {
            return null;
        }
        try {
            int index = Integer.parseInt(positionIndex.trim());
            if (index >= 0 && index < CREW_POSITIONS.length) {
                return CREW_POSITIONS[index];
            }
        } catch (NumberFormatException e) {
            // Not a number: already a label, or something the list does not know.
        }
        return positionIndex;
    }

    /**
     * Word for a score in percent: 90 and above "Excellent", 75 "Good", 50 "Average",
     * 25 "Below Average", under 25 "Poor". A score that is not a number (no question rated yet)
     * gives "".
     */
    public static String getExperience(float percent) {
        if (Float.isNaN(percent) || Float.isInfinite(percent)) {
            return "";
        }
        if (percent >= 90) {
            return "Excellent";
        } else if (percent >= 75) {
            return "Good";
        } else if (percent >= 50) {
            return "Average";
        } else if (percent >= 25) {
            return "Below Average";
        }
        return "Poor";
    }

    /**
     * Word for a smiley rating "0".."5", matching the smiley buttons of the question list.
     * "N/A" stays "N/A"; anything else gives "".
     */
    public static String getRatingText(String rating) {
        if (rating == null) {
            return "";
        }
        switch (rating) {
            case "0":
                return "Bad";
            case "1":
                return "Poor";
            case "2":
                return "Below Average";
            case "3":
                return "Average";
            case "4":
                return "Good";
            case "5":
                return "Excellent";
            case "N/A":
                return "N/A";
            default:
                return "";
        }
    }

    /**
     * A new local assessment number between MIN_ASSESSMENT_NO and MAX_ASSESSMENT_NO. It is
     * random, not sequential, so numbers are not reused after drafts are deleted.
     */
    public static Long getRandomNumberInRange() {
        int number;
        synchronized (RANDOM) {
            number = MIN_ASSESSMENT_NO + RANDOM.nextInt(MAX_ASSESSMENT_NO - MIN_ASSESSMENT_NO + 1);
        }
        return Long.valueOf(number);
    }

    private static boolean isFinishing(Context context) {
        return context instanceof Activity && ((Activity) context).isFinishing();
    }
}
