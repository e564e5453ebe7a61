/*
 * Tests ProfileActivity with an email already signed in. Invalid phone or vehicle input is refused
 * with a toast, and nothing is saved. Previously saved values prefill the fields. After a save,
 * the app logs in to the server and then, for an approved driver, opens MainActivity and caches
 * the active flag. That happens even when the server refuses the login.
 */
package com.beltaria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ProfileActivityTest extends BackendTestBase {
    @Before
    public void signIn() {
        prefs().edit().putString("user_email", EMAIL).apply();
    }

    /**
     * A payment must exist before approve, or the server throws IllegalStateException. Approving
     * at the current time leaves the plan active.
     */
    private void approveDriver() {
        backend.payments.put(EMAIL, new JsonObject());
        backend.approve(EMAIL, System.currentTimeMillis());
    }

    @Test
    public void badInputIsRefusedWithItsMessage() {
        Activity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // Five digits fail the 10-digit rule.
        type(profile, R.id.etProfilePhone, "98765");
        type(profile, R.id.etProfileVehicle, "KA01AB1234");
        click(profile, R.id.btnSaveProfile);
        assertEquals("Please enter a valid 10-digit mobile number", ShadowToast.getTextOfLatestToast());

        type(profile, R.id.etProfilePhone, "9876543210");
        // A vehicle number made only of spaces must be refused like an empty one.
        type(profile, R.id.etProfileVehicle, "  ");
        click(profile, R.id.btnSaveProfile);
        assertEquals("Please enter your vehicle number", ShadowToast.getTextOfLatestToast());
        // After both refusals no phone is saved and no screen is started.
        assertFalse(prefs().contains("user_phone"));
        assertNull(shadowOf(profile).getNextStartedActivity());
    }

    @Test
    public void savedProfileIsPrefilledAndAnApprovedDriverGoesToTheMainScreen() throws Exception {
        // These values are written before the activity is built, so onCreate finds them.
        prefs().edit().putString("user_phone", "9876543210").putString("user_vehicle", "KA01AB1234").apply();
        approveDriver();
        Activity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        assertEquals("9876543210", text(profile, R.id.etProfilePhone));
        assertEquals("KA01AB1234", text(profile, R.id.etProfileVehicle));

        click(profile, R.id.btnSaveProfile);
        // Reaching MainActivity and finding the phone in the server's profiles shows that the
        // login went through before the status check.
        assertTrue(next(profile) instanceof MainActivity);
        assertTrue(prefs().getBoolean("cached_sub_active", false));
        assertEquals("9876543210", backend.profiles.get(EMAIL).get("phone").getAsString());
    }

    @Test
    public void failedLoginStillChecksTheStatus() throws Exception {
        approveDriver();
        Activity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // Long enough for the app, but the backend wants digits only.
        type(profile, R.id.etProfilePhone, "98765 43210");
        type(profile, R.id.etProfileVehicle, "KA01AB1234");
        // The server's rule of ten or more digits rejects the space, so it answers 400 and login
        // ends in onError.
        click(profile, R.id.btnSaveProfile);

        assertTrue(next(profile) instanceof MainActivity);
        // No profile was recorded, so MainActivity was reached through the separate status check
        // and not through the login answer.
        assertTrue(backend.profiles.isEmpty());
    }
}
