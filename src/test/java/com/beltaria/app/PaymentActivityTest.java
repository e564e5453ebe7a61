/*
 * Tests PaymentActivity against BackendStub, with a driver's email and vehicle put into
 * preferences before each test. It covers the header texts and the QR code, decoded back with
 * ZXing. It also checks the copy, UPI-chooser and chat buttons, and the refusal of a short UTR.
 * Further checks cover how the status badge follows the server's state, the error toast when the
 * server is down, and the path back to login. Asynchronous steps are awaited with waitFor.
 */
package com.beltaria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStub;

public class PaymentActivityTest extends BackendTestBase {
    @Before
    public void signIn() {
        // JUnit runs the superclass's @Before first, so the server is already up when these values
        // are stored. They must be in place before open builds the activity.
        prefs().edit().putString("user_email", EMAIL).putString("user_vehicle", "KA01AB1234").apply();
    }

    private static PaymentActivity open() {
        return Robolectric.buildActivity(PaymentActivity.class).setup().get();
    }

    private static void waitForStatus(PaymentActivity payment) throws InterruptedException {
        // The progress view being hidden marks that the first status call has answered, whether it
        // succeeded or failed.
        waitFor(() -> payment.findViewById(R.id.paymentProgress).getVisibility() == View.GONE);
    }

    @Test
    public void showsTheDriverAndPaysToTheConfiguredUpiId() throws Exception {
        PaymentActivity payment = open();
        assertEquals("Driver: " + EMAIL, text(payment, R.id.tvDriverEmail));
        assertEquals("Vehicle: KA01AB1234", text(payment, R.id.tvDriverVehicle));
        // The UPI id arrives with the payment config, so the test waits for it before the QR code
        // can hold the right payee.
        waitFor(() -> text(payment, R.id.tvUpiIdDisplay).equals(UPI_ID));

        Bitmap qr = ((BitmapDrawable) ((ImageView) payment.findViewById(R.id.ivQrCode)).getDrawable()).getBitmap();
        // getPixels fills one ARGB int per pixel, row by row, so the array needs width × height
        // entries.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // HybridBinarizer turns the image into black and white for the reader. decode throws when
        // it finds no QR code, which fails the test.
        String encoded = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        // startsWith allows further parameters after the amount. The space in the merchant name
        // appears as '+', and the decoded text is the message, so a failure shows what was
        // actually encoded.
        assertTrue(encoded, encoded.startsWith("upi://pay?pa=" + UPI_ID + "&pn=BeltaRia+Fleet&am=299.00"));

        click(payment, R.id.btnCopyUpi);
        ClipboardManager clipboard = payment.getSystemService(ClipboardManager.class);
        // The copied id must be the first item of the primary clip.
        assertEquals(UPI_ID, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        click(payment, R.id.btnPayUpiApp);
        Intent chooser = shadowOf(payment).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real intent in EXTRA_INTENT; that inner intent's data is the upi
        // URI, with the payee in pa.
        Uri upi = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getData();
        assertEquals("upi", upi.getScheme());
        assertEquals(UPI_ID, upi.getQueryParameter("pa"));

        click(payment, R.id.btnWhatsAppAdmin);
        Uri chat = shadowOf(payment).getNextStartedActivity().getData();
        assertEquals("wa.me", chat.getHost());
        // getQueryParameter decodes the text, so the driver's email line can be compared in plain
        // form.
        assertTrue(chat.getQueryParameter("text").endsWith("Email: " + EMAIL));
    }

    @Test
    public void shortUtrIsRefused() {
        PaymentActivity payment = open();
        // Seven digits fail the 12-digit rule. The button stays enabled because nothing was sent.
        type(payment, R.id.etUtrNumber, "1234567");
        click(payment, R.id.btnSubmitUtr);
        assertEquals("Please enter a valid 12-digit UTR number", ShadowToast.getTextOfLatestToast());
        assertTrue(payment.findViewById(R.id.btnSubmitUtr).isEnabled());
    }

    @Test
    public void checkApprovalShowsWhatTheBackendSays() throws Exception {
        PaymentActivity payment = open();
        // With no payment recorded, the server reports pending_payment, which the screen shows as
        // UNPAID.
        waitForStatus(payment);
        assertEquals("UNPAID", text(payment, R.id.tvPaymentStatusBadge));

        // Putting an empty payment straight into the server's map makes it report pending_approval
        // without any submit call. It also lets approve, which requires a payment, succeed later.
        backend.payments.put(EMAIL, new JsonObject());
        click(payment, R.id.btnCheckApproval);
        waitFor(() -> text(payment, R.id.tvPaymentStatusBadge).equals("PENDING APPROVAL"));

        // The approval lies PLAN_MILLIS plus one second in the past, so the plan ended a second
        // ago. For example, an approval at now − 30 days − 1 s is already expired.
        backend.approve(EMAIL, System.currentTimeMillis() - BackendStub.PLAN_MILLIS - 1000);
        click(payment, R.id.btnCheckApproval);
        waitFor(() -> text(payment, R.id.tvPaymentStatusBadge).equals("EXPIRED"));
        // An expired plan opens no other screen.
        assertNull(shadowOf(payment).getNextStartedActivity());
    }

    @Test
    public void statusErrorIsShownWhenTheBackendIsDown() throws Exception {
        // The server is stopped before the screen opens, so the first status call fails to connect
        // and arrives through onError with the exception's text.
        backend.stop();
        PaymentActivity payment = open();
        waitForStatus(payment);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Status check error: "));
    }

    @Test
    public void leavesForLoginWithoutASignedInUser() {
        PaymentActivity payment = open();
        // Switching account must clear every stored preference, start LoginActivity and finish
        // this screen.
        click(payment, R.id.tvSwitchAccount);
        assertEquals(LoginActivity.class.getName(), shadowOf(payment).getNextStartedActivity().getComponent().getClassName());
        assertTrue(payment.isFinishing());
        assertTrue(prefs().getAll().isEmpty());

        // With the preferences now empty and no email stored, simply opening the screen sends the
        // driver straight to login.
        PaymentActivity signedOut = open();
        assertEquals(LoginActivity.class.getName(), shadowOf(signedOut).getNextStartedActivity().getComponent().getClassName());
        assertTrue(signedOut.isFinishing());
    }
}
