/*
 * Gives the app static calls for four backend endpoints. Each public method builds a path and, for
 * POSTs, a JSON body, then passes them to request. request does the HTTP exchange on a pooled
 * background thread and posts exactly one callback, onSuccess or onError, to the main looper. The
 * only shared state is the mutable baseUrl, which is read when each queued request actually runs.
 * Changing it therefore affects every request that has not yet started.
 */
package com.beltaria.app;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The backend's API: JSON over HTTP, sent off the main thread. Each callback runs on the main
 * thread, since the callers touch views.
 */
public class ApiClient {
    /** The backend's base URL; by default the backend on this machine. */
    public static String baseUrl = "http://localhost:8080/api";

    /**
     * A cached pool starts a new thread whenever none is idle, so concurrent requests do not wait
     * behind a slow one.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * Each request ends in exactly one of these two calls, always made on the main thread.
     */
    public interface ApiCallback<T> {
        void onSuccess(T result);
        void onError(String error);
    }

    public static void getPaymentConfig(ApiCallback<JsonObject> callback) {
        request("GET", "/payment/config", null, callback);
    }

    public static void submitPayment(String email, String plan, String utr, ApiCallback<JsonObject> callback) {
        JsonObject body = new JsonObject();
        body.addProperty("email", email);
        body.addProperty("plan", plan);
        body.addProperty("utr", utr);
        request("POST", "/payment/submit", body, callback);
    }

    public static void checkUserStatus(String email, ApiCallback<JsonObject> callback) {
        // Uri.encode percent-escapes the email so characters such as '@' and '+' cannot break the
        // query string; for example, "a+b@x" is sent as "a%2Bb%40x".
        request("GET", "/user/status?email=" + Uri.encode(email), null, callback);
    }

    public static void login(String email, String name, String phone, String vehicle, ApiCallback<JsonObject> callback) {
        JsonObject body = new JsonObject();
        body.addProperty("email", email);
        body.addProperty("name", name);
        body.addProperty("phone", phone);
        body.addProperty("vehicle", vehicle);
        request("POST", "/auth/login", body, callback);
    }

    /**
     * Every code path leaves either result non-null or error set, and that choice alone decides
     * which callback fires.
     */
    private static void request(String method, String path, JsonObject body, ApiCallback<JsonObject> callback) {
        executor.execute(() -> {
            JsonObject result = null;
            String error;
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(baseUrl + path).openConnection();
                conn.setRequestMethod(method);
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(15000);
                // Only calls that carry a body write one and set a Content-Type; the GET calls
                // pass null and send nothing.
                if (body != null) {
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/json");
                    try (OutputStream out = conn.getOutputStream()) {
                        out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                    }
                }
                // getResponseCode completes the exchange. Codes below 400 read the normal body,
                // and anything else reads the error stream, which can be null when the server sent
                // no body.
                int code = conn.getResponseCode();
                InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
                // A malformed body or a non-object JSON value throws here and lands in the catch.
                // A 200 answer holding a bare array therefore ends in onError.
                JsonObject json = in == null ? new JsonObject()
                        : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                conn.disconnect();
                if (code < 400) {
                    result = json;
                    error = null;
                } else {
                    // The server's own "error" text is preferred; without it, a 404 gives "HTTP
                    // 404".
                    error = json.has("error") ? json.get("error").getAsString() : "HTTP " + code;
                }
            } catch (Exception e) {
                // A refused connection, a timeout or a parse failure becomes the exception's
                // toString, such as "java.net.ConnectException: ...", and result stays null.
                error = e.toString();
            }
            // These copies are effectively final, which the posted lambda requires.
            JsonObject answer = result;
            String message = error;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (answer != null) callback.onSuccess(answer);
                else callback.onError(message);
            });
        });
    }
}
