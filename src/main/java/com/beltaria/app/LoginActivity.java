/*
 * Starts the sign-in flow. The button opens the system account chooser, limited to Google
 * accounts. The chosen account name is stored as user_email in the "RideFilters" preferences, and
 * then ProfileActivity opens and this screen finishes, so Back does not return to it. A second
 * link opens a chat with a prefilled help message.
 */
package com.beltaria.app;

import android.accounts.AccountManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.beltaria.app.databinding.ActivityLoginBinding;

/** The launcher: the driver picks the Google account to sign in with. */
public class LoginActivity extends AppCompatActivity {
    /**
     * Matched in onActivityResult so that results from any other request are ignored.
     */
    private static final int REQUEST_ACCOUNT = 1;
    private ActivityLoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Only the allowed account type is set; the null arguments leave every other chooser
        // option at its default.
        binding.btnGoogleSignIn.setOnClickListener(v -> startActivityForResult(
                AccountManager.newChooseAccountIntent(null, null, new String[]{"com.google"}, null, null, null, null),
                REQUEST_ACCOUNT));

        binding.tvLoginWhatsApp.setOnClickListener(v -> {
            try {
                String msg = "Hello BeltaRia Admin, I need help signing in.";
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The message is percent-encoded into the text parameter so that its spaces and
                // commas survive.
                intent.setData(Uri.parse("https://wa.me/910000000000?text=" + Uri.encode(msg)));
                startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(this, "Cannot open WhatsApp: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_ACCOUNT) return;
        // Data is null when the chooser is cancelled, so it is checked before the extra is read.
        String email = data == null ? null : data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
        if (resultCode != RESULT_OK || email == null) {
            Toast.makeText(this, "No Google account chosen", Toast.LENGTH_SHORT).show();
            return;
        }
        // The other screens and the tests read user_email from this same "RideFilters" file.
        getSharedPreferences("RideFilters", MODE_PRIVATE).edit().putString("user_email", email).apply();
        startActivity(new Intent(this, ProfileActivity.class));
        finish();
    }
}
