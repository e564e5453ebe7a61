/*
 * Stand-in for the app's backend, a server that can't be had here: a small HTTP server on this
 * machine's loopback that answers ApiClient's four calls and keeps what it is sent. It approves
 * nothing by itself: only a test's own call to approve() does.
 */
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BackendStub {
  public static final long PLAN_MILLIS = 30L * 24 * 60 * 60 * 1000;

  /** Drivers' profiles as login sent them, and their submitted payments, by email. */
  public final Map<String, JsonObject> profiles = new ConcurrentHashMap<>();
  public final Map<String, JsonObject> payments = new ConcurrentHashMap<>();
  private final Map<String, Long> approvedAt = new ConcurrentHashMap<>();
  private final HttpServer server;

  /** Starts on a free loopback port; the payment config comes from these settings. */
  public BackendStub(String upiId, String merchantName) throws IOException {
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    server.createContext("/api/auth/login", exchange -> {
      JsonObject profile = body(exchange);
      if (!field(profile, "phone").matches("\\d{10,}")) {
        reply(exchange, 400, error("A mobile number of 10 or more digits is required"));
        return;
      }
      profiles.put(field(profile, "email"), profile);
      JsonObject answer = status(field(profile, "email"));
      answer.add("user", profile);
      reply(exchange, 200, answer);
    });
    server.createContext("/api/payment/config", exchange -> {
      JsonObject config = new JsonObject();
      config.addProperty("upiId", upiId);
      config.addProperty("merchantName", merchantName);
      JsonObject answer = new JsonObject();
      answer.add("config", config);
      reply(exchange, 200, answer);
    });
    server.createContext("/api/payment/submit", exchange -> {
      JsonObject payment = body(exchange);
      String email = field(payment, "email");
      if (email.isEmpty() || field(payment, "utr").isEmpty()) {
        reply(exchange, 400, error("email and utr are required"));
        return;
      }
      payments.put(email, payment);
      approvedAt.remove(email);
      reply(exchange, 200, status(email));
    });
    server.createContext("/api/user/status", exchange -> {
      String query = exchange.getRequestURI().getRawQuery();
      String email = query == null || !query.startsWith("email=") ? ""
          : URLDecoder.decode(query.substring(6), StandardCharsets.UTF_8);
      reply(exchange, 200, status(email));
    });
    server.start();
  }

  public String baseUrl() {
    return "http://localhost:" + server.getAddress().getPort() + "/api";
  }

  /** The admin's approval of a submitted payment, as of the given time. */
  public void approve(String email, long atMillis) {
    if (!payments.containsKey(email)) {
      throw new IllegalStateException("No payment submitted by " + email);
    }
    approvedAt.put(email, atMillis);
  }

  public void stop() {
    server.stop(0);
  }

  private JsonObject status(String email) {
    Long approved = approvedAt.get(email);
    String status;
    if (approved != null) {
      status = System.currentTimeMillis() < approved + PLAN_MILLIS ? "active" : "expired";
    } else {
      status = payments.containsKey(email) ? "pending_approval" : "pending_payment";
    }
    JsonObject answer = new JsonObject();
    answer.addProperty("status", status);
    answer.addProperty("isSubscriptionActive", status.equals("active"));
    return answer;
  }

  private static String field(JsonObject object, String name) {
    return object.has(name) ? object.get(name).getAsString() : "";
  }

  private static JsonObject error(String message) {
    JsonObject answer = new JsonObject();
    answer.addProperty("error", message);
    return answer;
  }

  private static JsonObject body(HttpExchange exchange) throws IOException {
    return JsonParser.parseReader(
        new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
  }

  private static void reply(HttpExchange exchange, int code, JsonObject answer) throws IOException {
    byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json");
    exchange.sendResponseHeaders(code, bytes.length);
    exchange.getResponseBody().write(bytes);
    exchange.close();
  }
}
