/*
 * Two requests run in a chain and both are answered in onNetworkResponse, where the request code
 * chooses the branch: the sign-in reply is stored through the editor made in onCreate and starts
 * the transporter request, whose reply opens the next screen. Each reply first closes the wait
 * dialog opened for it. Empty fields or no network show a message and send nothing.
 */
package com.jalsarex.logistic.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.jalsarex.logistic.R;
import com.jalsarex.logistic.broadcast.ConnectionDetector;
import com.jalsarex.logistic.databinding.ActivityLoginBinding;
import com.jalsarex.logistic.helper.ConnectionManagerWithSpeed;
import com.jalsarex.logistic.helper.Constants;
import com.jalsarex.logistic.servercall.NetworkCall;
import com.jalsarex.logistic.servercall.NetworkResponse;
import com.google.firebase.analytics.FirebaseAnalytics;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Signs in with email and password, stores the token, path and plant, then the transporters under
 * that path, and opens the main screen.
 */
public class LoginActivity extends AppCompatActivity implements NetworkResponse {

    ActivityLoginBinding binding;
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        FirebaseAnalytics.getInstance(this);
        editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        binding.btnLoginExisting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    login();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * An empty field gets an error on its input layout and nothing is sent.
     */
    public void login() throws JSONException {
        // The email is trimmed but the password is sent exactly as typed, spaces included.
        String email = String.valueOf(binding.edtEmailExisting.getText()).trim();
        String password = String.valueOf(binding.edtPasswordExisting.getText());
        // Both errors are set or cleared before the early return, so a field filled since the last
        // tap loses its old error, and an empty password alone marks only the password layout.
        binding.inputLayoutMailExisting.setError(email.isEmpty() ? "Enter your email" : null);
        binding.inputLayoutPasswordExisting.setError(password.isEmpty() ? "Enter your password" : null);
        if (email.isEmpty() || password.isEmpty()) {
            return;
        }
        if (ConnectionDetector.isConnected()) {
            ConnectionManagerWithSpeed.callDialog(this, "Please wait...\nSigning in..");
            JSONObject json = new JSONObject();
            json.put("email", email);
            json.put("password", password);
            // The same constant is the case that handles this reply in onNetworkResponse.
            new NetworkCall(this, Constants.LOGIN, Constants.LOGIN, this, Constants.POST).execute(json);
        } else {
            Toasty.warning(this, "No Internet !!", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onNetworkResponse(String response, String requestCode) throws JSONException {
        // Every reply, a failure included, closes the dialog opened for its request.
        ConnectionManagerWithSpeed.closeDialog(this);
        // A missing reply and the exact text "code : 2" both end here, with nothing stored.
        if (response == null || response.equals("code : 2")) {
            Toasty.error(this, "Error Code : 2", Toast.LENGTH_SHORT).show();
            return;
        }
        JSONObject object = new JSONObject(response);
        // A refusal carries "code" and "message" instead of a token.
        if (object.has("code")) {
            Toasty.error(this, object.optString("message"), Toast.LENGTH_LONG).show();
            return;
        }
        switch (requestCode) {
            case Constants.LOGIN:
                String path = object.getString("hierarchyPath");
                // Stored where NetworkHelper.post looks for its bearer token, the default
                // preferences under Constants.ACCESS_TOKEN, so later requests can carry it.
                editor.putString(Constants.ACCESS_TOKEN, object.getString("token"));
                editor.putString(Constants.USERNAME, object.getString("username"));
                editor.putString(Constants.ACCESS_HPATH, path);
                editor.putString(Constants.ACCESS_PID, object.getString("plantId"));
                editor.commit();
                ConnectionManagerWithSpeed.callDialog(this, "Please wait...\nFetching..");
                // The hierarchy path is appended to the address, so a path of "NORTH" asks for
                // Constants.GET_TRANSPORTER followed by "NORTH".
                new NetworkCall(this, Constants.GET_TRANSPORTER, Constants.GET_TRANSPORTER + path, this, Constants.GET)
                        .execute(new JSONObject());
                break;
            case Constants.GET_TRANSPORTER:
                JSONArray transporters = object.getJSONArray("transporters");
                ArrayList<String> ids = new ArrayList<>();
                ArrayList<String> names = new ArrayList<>();
                // Ids and names are taken at the same index from each transporter, so the two
                // stored lists stay parallel and in the reply's order.
                for (int i = 0; i < transporters.length(); i++) {
                    ids.add(transporters.getJSONObject(i).getString("transporterId"));
                    names.add(transporters.getJSONObject(i).getString("transporterName"));
                }
                ConnectionManagerWithSpeed.setStringArrayPref(this, Constants.ACCESS_TID, ids);
                ConnectionManagerWithSpeed.setStringArrayPref(this, Constants.ACCESS_TNAME, names);
                startActivity(new Intent(this, MainActivity.class));
                overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
                // Finishing removes the login screen from the back stack, so Back from the main
                // screen does not return to it.
                finish();
                break;
        }
    }
}
