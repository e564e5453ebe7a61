/*
 * Gates a signed-in driver behind a paid subscription. It shows a UPI payment QR code and a button
 * that opens a UPI app, collects the bank reference (UTR) the driver enters after paying, and
 * checks the backend for approval. onCreate reads the email stored in the shared "RideFilters"
 * preferences and returns to login if it is missing; otherwise it wires the views, loads the
 * payment config and checks status. The payee fields are shared by the QR code, the UPI intent and
 * the copy button, so a backend config update reaches all three. A status check that reports an
 * active subscription caches that flag and hands over to MainActivity.
 */
package com.beltaria.app;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

public class PaymentActivity extends AppCompatActivity {
    private TextView tvPaymentStatusBadge, tvDriverEmail, tvDriverVehicle, tvPlanPrice, tvUpiIdDisplay, tvSwitchAccount;
    private Button btnPayUpiApp, btnCopyUpi, btnSubmitUtr, btnCheckApproval, btnWhatsAppAdmin;
    private EditText etUtrNumber;
    private ImageView ivQrCode;
    private ProgressBar paymentProgress;
    
    private SharedPreferences prefs;
    private String userEmail = "";
    /**
     * Payee address and merchant name start with these defaults so the QR code and buttons work
     * before, or without, the backend config; loadPaymentConfig may overwrite both.
     */
    private String upiId = "payee@okexample";
    private String merchantName = "BeltaRia Automation";
    /**
     * Placed verbatim into the am parameter of both the QR URI and the UPI intent.
     */
    private String planPrice = "299.00";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);

        // The same preferences file holds the session, and its user_email key is the only sign of
        // login checked here.
        prefs = getSharedPreferences("RideFilters", MODE_PRIVATE);
        userEmail = prefs.getString("user_email", "");

        // Returning right after goToLogin skips initViews, so no listener or network call is set
        // up for an activity that is already finishing.
        if (userEmail.isEmpty()) {
            goToLogin();
            return;
        }

        initViews();
        // Both requests start without waiting for each other. Their callbacks update separate
        // views (payee text and QR code versus the status badge), so they can finish in either
        // order.
        loadPaymentConfig();
        checkCurrentStatus();
    }

    private void initViews() {
        tvPaymentStatusBadge = findViewById(R.id.tvPaymentStatusBadge);
        tvDriverEmail = findViewById(R.id.tvDriverEmail);
        tvDriverVehicle = findViewById(R.id.tvDriverVehicle);
        tvPlanPrice = findViewById(R.id.tvPlanPrice);
        tvUpiIdDisplay = findViewById(R.id.tvUpiIdDisplay);
        btnPayUpiApp = findViewById(R.id.btnPayUpiApp);
        btnCopyUpi = findViewById(R.id.btnCopyUpi);
        etUtrNumber = findViewById(R.id.etUtrNumber);
        btnSubmitUtr = findViewById(R.id.btnSubmitUtr);
        paymentProgress = findViewById(R.id.paymentProgress);
        btnCheckApproval = findViewById(R.id.btnCheckApproval);
        btnWhatsAppAdmin = findViewById(R.id.btnWhatsAppAdmin);
        tvSwitchAccount = findViewById(R.id.tvSwitchAccount);
        ivQrCode = findViewById(R.id.ivQrCode);

        tvDriverEmail.setText("Driver: " + userEmail);
        String vehicle = prefs.getString("user_vehicle", "");
        // An empty vehicle from the profile step is shown as Not Specified.
        tvDriverVehicle.setText("Vehicle: " + (vehicle.isEmpty() ? "Not Specified" : vehicle));

        btnPayUpiApp.setOnClickListener(v -> launchUpiApp());

        // Copies whatever upiId holds at click time, so once the config has arrived the backend
        // payee is copied rather than the default.
        btnCopyUpi.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("UPI ID", upiId);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(this, "UPI ID copied: " + upiId, Toast.LENGTH_SHORT).show();
        });

        btnSubmitUtr.setOnClickListener(v -> submitUtrProof());

        btnCheckApproval.setOnClickListener(v -> checkCurrentStatus());

        btnWhatsAppAdmin.setOnClickListener(v -> {
            try {
                String msg = "Hello BeltaRia Admin, I have paid for subscription. Email: " + userEmail;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Uri.encode percent-escapes the message (for example, spaces become %20), so the
                // whole text and email travel as the single text query parameter.
                intent.setData(Uri.parse("https://wa.me/910000000000?text=" + Uri.encode(msg)));
                startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(this, "Cannot open WhatsApp: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

        tvSwitchAccount.setOnClickListener(v -> {
            // Clears every key in RideFilters before login, including user_email and
            // cached_sub_active, not only the session.
            prefs.edit().clear().apply();
            goToLogin();
        });
    }

    private void loadPaymentConfig() {
        // Show default QR instantly, then try to enrich from backend
        generateAndShowQr();
        ApiClient.getPaymentConfig(new ApiClient.ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject result) {
                try {
                    // A response without a config object, a parse failure or an error callback all
                    // leave the defaults and the first QR code in place.
                    if (result.has("config")) {
                        JsonObject cfg = result.getAsJsonObject("config");
                        // Each field is replaced only when it is present, so a config carrying
                        // just upiId keeps the default merchant name.
                        if (cfg.has("upiId")) upiId = cfg.get("upiId").getAsString();
                        if (cfg.has("merchantName")) merchantName = cfg.get("merchantName").getAsString();
                        // tvUpiIdDisplay is set only here, so when no config arrives it keeps
                        // whatever the layout gives it.
                        tvUpiIdDisplay.setText(upiId);
                        generateAndShowQr();
                    }
                } catch (Exception e) {}
            }
            @Override public void onError(String error) {}
        });
    }
    
    private void generateAndShowQr() {
        try {
            String upiUri = "upi://pay?pa=" + upiId + "&pn=" + merchantName.replace(" ", "+") + "&am=" + planPrice + "&cu=INR&tn=BeltaRia+Subscription";
            int size = 512;
            QRCodeWriter writer = new QRCodeWriter();
            BitMatrix bitMatrix = writer.encode(upiUri, BarcodeFormat.QR_CODE, size, size);
            // The BitMatrix is read as get(x, y), but the array is row-major, so column x of row y
            // goes to y*size+x. For example, x=3 and y=2 land at 2*512+3 = 1027.
            int[] pixels = new int[size * size];
            for (int y=0; y<size; y++) {
                for (int x=0; x<size; x++) {
                    pixels[y*size+x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            // RGB_565 has no alpha channel and uses two bytes per pixel, which is enough for pure
            // black and white.
            Bitmap bmp = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565);
            bmp.setPixels(pixels, 0, size, 0, 0, size, size);
            ivQrCode.setImageBitmap(bmp);
        } catch (Exception e) {
            // Hide ImageView if ZXing fails — fall back to button only
            ivQrCode.setVisibility(View.GONE);
        }
    }

    private void launchUpiApp() {
        try {
            // Unlike the QR string, Uri.Builder percent-encodes each query value, so the spaces in
            // merchantName and in the note are escaped automatically.
            Uri uri = new Uri.Builder()
                    .scheme("upi")
                    .authority("pay")
                    .appendQueryParameter("pa", upiId)
                    .appendQueryParameter("pn", merchantName)
                    .appendQueryParameter("am", planPrice)
                    .appendQueryParameter("cu", "INR")
                    .appendQueryParameter("tn", "BeltaRia Speed Subscription")
                    .build();

            Intent upiIntent = new Intent(Intent.ACTION_VIEW);
            upiIntent.setData(uri);
            // Wrapping the intent in a chooser asks the driver which UPI app to use each time
            // instead of going straight to a default.
            Intent chooser = Intent.createChooser(upiIntent, "Pay with UPI App");
            startActivity(chooser);
        } catch (Exception e) {
            Toast.makeText(this, "No UPI App found: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void submitUtrProof() {
        String utr = etUtrNumber.getText().toString().trim();
        // Input shorter than 8 characters after trimming is rejected before any network call;
        // longer input is sent as typed, with no digit check.
        if (utr.length() < 8) {
            Toast.makeText(this, "Please enter a valid 12-digit UTR number", Toast.LENGTH_SHORT).show();
            return;
        }

        paymentProgress.setVisibility(View.VISIBLE);
        // The button stays disabled until one of the callbacks re-enables it, so a second
        // submission cannot start while one is in flight.
        btnSubmitUtr.setEnabled(false);

        // 30_days is the plan identifier sent with every submission; planPrice itself is not sent.
        ApiClient.submitPayment(userEmail, "30_days", utr, new ApiClient.ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject result) {
                paymentProgress.setVisibility(View.GONE);
                btnSubmitUtr.setEnabled(true);
                Toast.makeText(PaymentActivity.this, "Payment submitted! Awaiting admin approval.", Toast.LENGTH_LONG).show();
                // The badge is set to pending locally without a fresh query, and the next
                // checkCurrentStatus replaces it with the server's state.
                tvPaymentStatusBadge.setText("PENDING APPROVAL");
                tvPaymentStatusBadge.setTextColor(Color.parseColor("#FBBF24"));
                tvPaymentStatusBadge.setBackgroundColor(Color.parseColor("#78350F"));
            }

            @Override
            public void onError(String error) {
                paymentProgress.setVisibility(View.GONE);
                btnSubmitUtr.setEnabled(true);
                Toast.makeText(PaymentActivity.this, "Error submitting payment: " + error, Toast.LENGTH_LONG).show();
            }
        });
    }

    private void checkCurrentStatus() {
        paymentProgress.setVisibility(View.VISIBLE);
        ApiClient.checkUserStatus(userEmail, new ApiClient.ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject result) {
                paymentProgress.setVisibility(View.GONE);
                // These defaults mean that a response lacking both fields, or one whose fields
                // fail to parse, is shown as UNPAID.
                boolean isSubscriptionActive = false;
                String status = "pending_payment";
                try {
                    if (result.has("isSubscriptionActive")) {
                        isSubscriptionActive = result.get("isSubscriptionActive").getAsBoolean();
                    }
                    if (result.has("status")) {
                        status = result.get("status").getAsString();
                    }
                } catch (Exception e) {}

                // An active subscription wins over any status string, and the cached flag is
                // written before MainActivity starts.
                if (isSubscriptionActive) {
                    prefs.edit().putBoolean("cached_sub_active", true).apply();
                    Toast.makeText(PaymentActivity.this, "Subscription Active! Launching Speed Scanner.", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(PaymentActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                } else if ("pending_approval".equalsIgnoreCase(status)) {
                    tvPaymentStatusBadge.setText("PENDING APPROVAL");
                    tvPaymentStatusBadge.setTextColor(Color.parseColor("#FBBF24"));
                    tvPaymentStatusBadge.setBackgroundColor(Color.parseColor("#78350F"));
                    Toast.makeText(PaymentActivity.this, "Payment is pending admin approval.", Toast.LENGTH_SHORT).show();
                } else if ("expired".equalsIgnoreCase(status)) {
                    tvPaymentStatusBadge.setText("EXPIRED");
                    tvPaymentStatusBadge.setTextColor(Color.parseColor("#F87171"));
                    tvPaymentStatusBadge.setBackgroundColor(Color.parseColor("#7F1D1D"));
                } else {
                    tvPaymentStatusBadge.setText("UNPAID");
                    tvPaymentStatusBadge.setTextColor(Color.parseColor("#F87171"));
                    tvPaymentStatusBadge.setBackgroundColor(Color.parseColor("#7F1D1D"));
                }
            }

            @Override
            public void onError(String error) {
                paymentProgress.setVisibility(View.GONE);
                // On error the badge keeps its previous text and the driver stays on this screen.
                Toast.makeText(PaymentActivity.this, "Status check error: " + error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void goToLogin() {
        // Finishing removes this screen from the back stack, so Back from login does not return to
        // payment.
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }
}
