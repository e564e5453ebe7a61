/*
 * Walks the whole driver flow in Robolectric against the in-process BackendStub server. It fakes
 * the account chooser's answer, fills in the profile, submits a UTR, and has the test approve the
 * payment. At each hop, next waits for the activity the previous screen started and launches it,
 * and the test checks both preferences and what the server recorded.
 */
package com.beltaria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The app as a driver runs it: from the launcher through sign-in, profile and payment. */
public class AppStartTest extends BackendTestBase {
    @Test
    public void driverSignsInPaysAndReachesMainScreenOnceApproved() throws Exception {
        // Asking the package manager for the launch intent proves that the manifest's launcher is
        // LoginActivity.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.beltaria.app");
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        Activity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();

        click(login, R.id.btnGoogleSignIn);
        // No chooser is really shown; receiveResult delivers an OK result carrying the account
        // name, as if the driver had picked it.
        Intent chooser = shadowOf(login).getNextStartedActivity();
        shadowOf(login).receiveResult(chooser, Activity.RESULT_OK,
                new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, EMAIL));
        assertEquals(EMAIL, prefs().getString("user_email", ""));

        Activity profile = next(login);
        assertEquals("Logged in as: " + EMAIL, text(profile, R.id.tvProfileEmail));
        type(profile, R.id.etProfilePhone, "9876543210");
        type(profile, R.id.etProfileVehicle, "KA01AB1234");
        click(profile, R.id.btnSaveProfile);

        Activity payment = next(profile);
        assertTrue(payment instanceof PaymentActivity);
        assertEquals("KA01AB1234", backend.profiles.get(EMAIL).get("vehicle").getAsString());
        type(payment, R.id.etUtrNumber, "412345678901");
        click(payment, R.id.btnSubmitUtr);
        // The submit answer arrives asynchronously, so the test waits for the badge to change
        // rather than reading it at once.
        waitFor(() -> text(payment, R.id.tvPaymentStatusBadge).equals("PENDING APPROVAL"));
        assertEquals("412345678901", backend.payments.get(EMAIL).get("utr").getAsString());

        // Approving at the current time keeps the subscription active for the stub's whole
        // PLAN_MILLIS window.
        backend.approve(EMAIL, System.currentTimeMillis());
        click(payment, R.id.btnCheckApproval);
        // The approval check must end on MainActivity and leave the active flag cached in
        // preferences.
        assertTrue(next(payment) instanceof MainActivity);
        assertTrue(prefs().getBoolean("cached_sub_active", false));
    }
}
