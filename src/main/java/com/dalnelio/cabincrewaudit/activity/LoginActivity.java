package com.dalnelio.cabincrewaudit.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.dalnelio.cabincrewaudit.R;
import com.dalnelio.cabincrewaudit.database.SharedPreferenceManager;
import com.dalnelio.cabincrewaudit.grooming.ApiInterfaceGrooming;
import com.dalnelio.cabincrewaudit.grooming.RetrofitClass;
import com.dalnelio.cabincrewaudit.grooming.model.UserEcnResponse;
import com.dalnelio.cabincrewaudit.mediators.GetTokenMediator;
import com.dalnelio.cabincrewaudit.utils.CustomProgressDialog;
import com.dalnelio.cabincrewaudit.utils.Utility;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sign-in screen. After the fields are checked it looks up the user's ECN for the grooming module,
 * then hands the user name and password to GetTokenMediator, which stores the session and opens
 * the assessments screen, or shows its own alert when the server refuses them.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "LoginActivity";

    TextInputLayout inputLayoutUsername, inputLayoutPassword;
    EditText usernameEditText, passwordEditText;
    Button loginButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The two-argument BaseActivity onCreate sets the layout and reads the extras, so it must
        // run before any view lookup here.
        super.onCreate(savedInstanceState, R.layout.activity_login);
        // The login screen is a starting point: there is nothing to go back to.
        hideNavigationArrow();
        findViewById();
        setOnClickListener();
    }

    @Override
    protected void findViewById() {
        super.findViewById();
        inputLayoutUsername = findViewById(R.id.input_layout_username);
        inputLayoutPassword = findViewById(R.id.input_layout_password);
        usernameEditText = findViewById(R.id.username);
        passwordEditText = findViewById(R.id.password);
        loginButton = findViewById(R.id.login_button);
    }

    @Override
    protected void setOnClickListener() {
        super.setOnClickListener();
        loginButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.login_button) {
            attemptLogin();
        }
    }

    /**
     * Checks run in this order: user name, password, network. Only the first failure is shown.
     * A name or password of spaces only counts as empty; the password is otherwise sent as typed.
     */
    private void attemptLogin() {
        String userName = usernameEditText.getText().toString().trim();
        String password = passwordEditText.getText().toString();

        if (!validateField(userName, inputLayoutUsername, usernameEditText, R.string.err_msg_username)) {
            return;
        }
        if (!validateField(password.trim(), inputLayoutPassword, passwordEditText, R.string.err_msg_password)) {
            return;
        }
        if (!Utility.isNetworkAvailable(this)) {
            Utility.createAlert(this, "Internet Connection Error", getString(R.string.alert_network_not_available), false);
            return;
        }
        fetchUserEcn(userName, password);
    }

    /**
     * Shows the error on the field's TextInputLayout (or on the field itself when the layout has
     * none) and moves the focus there. A filled field has its old error cleared.
     */
    private boolean validateField(String value, TextInputLayout inputLayout, EditText editText, int errorMessageId) {
        if (TextUtils.isEmpty(value)) {
            if (inputLayout != null) {
                inputLayout.setError(getString(errorMessageId));
            } else {
                editText.setError(getString(errorMessageId));
            }
            editText.requestFocus();
            return false;
        }
        if (inputLayout != null) {
            inputLayout.setError(null);
            inputLayout.setErrorEnabled(false);
        } else {
            editText.setError(null);
        }
        return true;
    }

    /**
     * Asks the grooming service for the ECN of this user name and stores it as "user_ecn", which
     * the grooming screens send with their requests. The old value is cleared first, so a
     * previous user's ECN never stays behind. Sign-in goes on whatever the answer, because a user
     * without an ECN can still run the other audits.
     */
    private void fetchUserEcn(final String userName, final String password) {
        SharedPreferenceManager.setAppPreference(getApplicationContext(), "user_ecn", "");
        final CustomProgressDialog progressDialog = new CustomProgressDialog(this, getString(R.string.please_wait));
        progressDialog.show();

        JsonObject payload = new JsonObject();
        payload.addProperty("UserName", userName);
        ApiInterfaceGrooming apiService = RetrofitClass.getClient().create(ApiInterfaceGrooming.class);
        apiService.GetUserEcnbyUserName(payload).enqueue(new Callback<UserEcnResponse>() {
            @Override
            public void onResponse(Call<UserEcnResponse> call, Response<UserEcnResponse> response) {
                progressDialog.dismiss();
                UserEcnResponse body = response.body();
                if (response.isSuccessful() && body != null && body.isStatus() && !TextUtils.isEmpty(body.getData())) {
                    SharedPreferenceManager.setAppPreference(getApplicationContext(), "user_ecn", body.getData().trim());
                } else {
                    Log.d(TAG, "No ECN for " + userName + " (HTTP " + response.code() + ")");
                }
                requestToken(userName, password);
            }

            @Override
            public void onFailure(Call<UserEcnResponse> call, Throwable t) {
                progressDialog.dismiss();
                Log.e(TAG, "ECN lookup failed", t);
                requestToken(userName, password);
            }
        });
    }

    /**
     * GetTokenMediator reads the user name from the "Username" key of this body.
     */
    private void requestToken(String userName, String password) {
        if (isFinishing()) {
            return;
        }
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("Username", userName);
            jsonBody.put("Password", password);
        } catch (JSONException e) {
            Log.e(TAG, "Login body not built", e);
            return;
        }
        new GetTokenMediator(this, jsonBody, password);
    }
}
