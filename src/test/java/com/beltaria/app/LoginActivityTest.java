/*
 * Tests the sign-in screen without any backend. Cancelling the account chooser must show a toast,
 * keep the screen open and store no email. The help link must start an intent aimed at the admin
 * chat with a text parameter.
 */
package com.beltaria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Test
    public void cancellingTheChooserStaysWithAMessage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btnGoogleSignIn).performClick();
        Intent chooser = shadowOf(login).getNextStartedActivity();
        // A cancelled result with null data exercises the branch where the extra cannot be read at
        // all.
        shadowOf(login).receiveResult(chooser, Activity.RESULT_CANCELED, null);

        assertEquals("No Google account chosen", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        // The "" default means a missing key reads as empty, so this assertion shows that nothing
        // was stored.
        assertTrue(BackendTestBase.prefs().getString("user_email", "").isEmpty());
    }

    @Test
    public void whatsAppLinkOpensTheAdminChat() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tvLoginWhatsApp).performClick();
        // Only the prefix is compared, because the message follows text= in percent-encoded form.
        assertTrue(shadowOf(login).getNextStartedActivity().getDataString().startsWith("https://wa.me/910000000000?text="));
    }
}
