/*
 * Collects a signed-in driver's phone and vehicle number, saves them locally, and sends them to
 * the backend along with the stored name. It then routes the driver to MainActivity or
 * PaymentActivity depending on subscription status. It shares the "RideFilters" preferences with
 * PaymentActivity, whose driver card reads the user_vehicle value written here. Saving chains two
 * requests, the profile call and then a status check, and the screen finishes only after that
 * check returns, whichever way each call goes.
 */
package com.beltaria.app;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;

public class ProfileActivity extends AppCompatActivity {

    private EditText etPhone, etVehicleNumber;
    private Button btnSaveProfile;
    private ProgressBar profileProgress;
    private SharedPreferences prefs;
    private String userEmail = "";
    private TextView tvProfileEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        prefs = getSharedPreferences("RideFilters", MODE_PRIVATE);
        userEmail = prefs.getString("user_email", "");

        // Without a stored email the screen closes at once and sends the user to login, so none of
        // the view setup below runs.
        if (userEmail.isEmpty()) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }

        etPhone = findViewById(R.id.etProfilePhone);
        etVehicleNumber = findViewById(R.id.etProfileVehicle);
        btnSaveProfile = findViewById(R.id.btnSaveProfile);
        profileProgress = findViewById(R.id.profileProgress);
        tvProfileEmail = findViewById(R.id.tvProfileEmail);

        tvProfileEmail.setText("Logged in as: " + userEmail);

        String savedPhone = prefs.getString("user_phone", "");
        String savedVehicle = prefs.getString("user_vehicle", "");

        // Previously saved values prefill the fields; an empty stored value leaves the field as
        // the layout defines it.
        if (!savedPhone.isEmpty()) etPhone.setText(savedPhone);
        if (!savedVehicle.isEmpty()) etVehicleNumber.setText(savedVehicle);

        btnSaveProfile.setOnClickListener(v -> saveProfile());
    }

    private void saveProfile() {
        String phone = etPhone.getText().toString().trim();
        String vehicle = etVehicleNumber.getText().toString().trim();

        // Only length is checked: a 9-character entry is rejected and 10 or more trimmed
        // characters pass, with no check for digits.
        if (phone.length() < 10) {
            Toast.makeText(this, "Please enter a valid 10-digit mobile number", Toast.LENGTH_SHORT).show();
            return;
        }
        if (vehicle.isEmpty()) {
            Toast.makeText(this, "Please enter your vehicle number", Toast.LENGTH_SHORT).show();
            return;
        }

        // Save locally immediately
        prefs.edit().putString("user_phone", phone).putString("user_vehicle", vehicle).apply();

        // Because the local save already happened, a failed server call still leaves phone and
        // vehicle stored for other screens.
        profileProgress.setVisibility(View.VISIBLE);
        btnSaveProfile.setEnabled(false);

        // Falls back to Driver when no name was stored.
        String name = prefs.getString("user_name", "Driver");
        // ApiClient.login is reused to upload the profile, passing email, name, phone and vehicle
        // together.
        ApiClient.login(userEmail, name, phone, vehicle, new ApiClient.ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject result) {
                profileProgress.setVisibility(View.GONE);
                btnSaveProfile.setEnabled(true);
                Toast.makeText(ProfileActivity.this, "Profile saved!", Toast.LENGTH_SHORT).show();

                // Re-check status instantly to determine routing and cache status
                ApiClient.checkUserStatus(userEmail, new ApiClient.ApiCallback<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject statusResult) {
                        boolean isActive = false;
                        try {
                            // isSubscriptionActive takes precedence; only when it is absent is a
                            // status of active, in any case, treated as active.
                            if (statusResult.has("isSubscriptionActive")) {
                                isActive = statusResult.get("isSubscriptionActive").getAsBoolean();
                            } else if (statusResult.has("status")) {
                                isActive = "active".equalsIgnoreCase(statusResult.get("status").getAsString());
                            }
                        } catch (Exception e) {}
                        
                        // Cache this state explicitly
                        prefs.edit().putBoolean("cached_sub_active", isActive).apply();
                        
                        // The cached flag is overwritten here with true or false, whereas
                        // PaymentActivity only ever writes true.
                        if (isActive) {
                            startActivity(new Intent(ProfileActivity.this, MainActivity.class));
                        } else {
                            startActivity(new Intent(ProfileActivity.this, PaymentActivity.class));
                        }
                        finish();
                    }

                    @Override
                    public void onError(String error) {
                        // A failed status check sends the driver to payment, where the status is
                        // checked again on arrival.
                        startActivity(new Intent(ProfileActivity.this, PaymentActivity.class));
                        finish();
                    }
                });
            }

            @Override
            public void onError(String error) {
                profileProgress.setVisibility(View.GONE);
                btnSaveProfile.setEnabled(true);
                // Routing still goes ahead after a failed save, with the profile held only in
                // local preferences.
                Toast.makeText(ProfileActivity.this, "Profile not saved to server: " + error, Toast.LENGTH_LONG).show();
                
                // Fallback to check status
                ApiClient.checkUserStatus(userEmail, new ApiClient.ApiCallback<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject statusResult) {
                        boolean isActive = false;
                        try {
                            // This fallback reads only isSubscriptionActive and never writes
                            // cached_sub_active, so any earlier cached value stays.
                            if (statusResult.has("isSubscriptionActive")) isActive = statusResult.get("isSubscriptionActive").getAsBoolean();
                        } catch (Exception e) {}
                        if (isActive) {
                            startActivity(new Intent(ProfileActivity.this, MainActivity.class));
                        } else {
                            startActivity(new Intent(ProfileActivity.this, PaymentActivity.class));
                        }
                        finish();
                    }

                    @Override
                    public void onError(String error) {
                        startActivity(new Intent(ProfileActivity.this, PaymentActivity.class));
                        finish();
                    }
                });
            }
        });
    }
}
