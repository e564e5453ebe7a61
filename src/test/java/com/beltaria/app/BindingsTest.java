/*
 * Checks the generated view bindings against their layouts. Every public field of each binding
 * must hold the view whose R.id constant has the same name. Inflating with a parent must attach
 * the root as that parent's child. Binding a layout that lacks a required view must throw
 * NullPointerException naming the missing id. The inflater wraps the application in the app theme
 * so the layouts inflate as they would inside an activity.
 */
package com.beltaria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.beltaria.app.databinding.ActivityLoginBinding;
import com.beltaria.app.databinding.ActivityMainBinding;
import com.beltaria.app.databinding.ActivityPaymentBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_SpeedCatcher));

    /** Each public view of a binding is the layout's view of the same name. */
    private static void assertBound(Object binding) throws Exception {
        // getFields returns public fields only. If R.id has no constant of the same name, getField
        // throws NoSuchFieldException and the test fails.
        for (Field field : binding.getClass().getFields()) {
            // getInt(null) reads the static id constant. The field name serves as the assertion
            // message, so a mismatch names the view.
            assertEquals(field.getName(), R.id.class.getField(field.getName()).getInt(null),
                    ((View) field.get(binding)).getId());
        }
    }

    @Test
    public void bindingsInflateTheirLayouts() throws Exception {
        assertBound(ActivityLoginBinding.inflate(inflater));
        assertBound(ActivityPaymentBinding.inflate(inflater));
        assertBound(ActivityMainBinding.inflate(inflater));

        FrameLayout parent = new FrameLayout(inflater.getContext());
        // With attachToParent set to true, the new root must become the parent's only child, at
        // index 0.
        View root = ActivityLoginBinding.inflate(inflater, parent, true).getRoot();
        assertSame(root, parent.getChildAt(0));
    }

    @Test
    public void layoutLackingAViewFailsNamingIt() {
        // Inflating with a null parent gives a detached tree that can be edited before binding.
        View login = inflater.inflate(R.layout.activity_login, null);
        View loginProgress = login.findViewById(R.id.loginProgress);
        ((ViewGroup) loginProgress.getParent()).removeView(loginProgress);
        // The expected message carries the full resource name, in the form package:id/name.
        assertEquals("Missing required view with ID: com.beltaria.app:id/loginProgress",
                assertThrows(NullPointerException.class, () -> ActivityLoginBinding.bind(login)).getMessage());

        View payment = inflater.inflate(R.layout.activity_payment, null);
        View qr = payment.findViewById(R.id.ivQrCode);
        ((ViewGroup) qr.getParent()).removeView(qr);
        assertEquals("Missing required view with ID: com.beltaria.app:id/ivQrCode",
                assertThrows(NullPointerException.class, () -> ActivityPaymentBinding.bind(payment)).getMessage());

        View main = inflater.inflate(R.layout.activity_main, null);
        View scanner = main.findViewById(R.id.switchScanner);
        ((ViewGroup) scanner.getParent()).removeView(scanner);
        assertEquals("Missing required view with ID: com.beltaria.app:id/switchScanner",
                assertThrows(NullPointerException.class, () -> ActivityMainBinding.bind(main)).getMessage());
    }

    @Test
    public void mainActivityShowsActivityMain() {
        // Finding switchScanner after setup shows that the content view MainActivity sets is
        // activity_main.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(R.id.switchScanner, main.findViewById(R.id.switchScanner).getId());
    }
}
