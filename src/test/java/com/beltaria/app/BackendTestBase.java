/*
 * Base class for the tests that need the backend. Before each test it starts a fresh BackendStub
 * on a free loopback port and points ApiClient.baseUrl at it; after the test it stops that server,
 * so no recorded data carries over between tests. Static helpers read and write views by id and
 * open the app's "RideFilters" preferences. Asynchronous answers are awaited by pumping the main
 * looper, where ApiClient posts its callbacks.
 */
package com.beltaria.app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import backend.BackendStub;

/** Points ApiClient at a new backend stand-in for each test; helpers to walk the screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTestBase {
    /**
     * Used both as the signed-in driver and as the UPI id that the server's payment config
     * returns.
     */
    static final String EMAIL = "driver@gmail.com";
    static final String UPI_ID = "fleet@okaxis";
    protected BackendStub backend;

    @Before
    public void startBackend() throws Exception {
        backend = new BackendStub(UPI_ID, "BeltaRia Fleet");
        // This must happen before any activity is built, because each request reads baseUrl when
        // it runs.
        ApiClient.baseUrl = backend.baseUrl();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("RideFilters", Context.MODE_PRIVATE);
    }

    static String text(Activity activity, int id) {
        // The cast also covers EditText and Button, since both are TextView subclasses.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** Runs the main looper, where ApiClient delivers its answers, until done holds. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Each round runs any callbacks already posted, then sleeps 10 ms so the background HTTP
        // call can finish. After 1000 rounds, about 10 seconds, the test fails.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // The condition is checked once more after the loop, so a condition that became true
        // during the last sleep still passes.
        if (!done.getAsBoolean()) fail("timed out");
    }

    /** Waits for the activity that from starts, and starts it. */
    static Activity next(Activity from) throws Exception {
        // peek leaves the intent queued, and getNextStartedActivity then consumes it. A later call
        // to next therefore waits for a new start.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The class is built from the intent's component name, and the intent itself is passed
        // along so its extras reach the new activity. setup drives it through create, start and
        // resume.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }
}
