/*
 * Wraps the login screen's layout, activity_login, and keeps direct references to its button,
 * progress bar and text view so callers need no further lookups. Both inflate overloads build the
 * view tree and pass it to bind, which finds each required child by ID and either returns a filled
 * binding or throws, naming the first ID it could not find.
 */
package com.beltaria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltaria.app.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnGoogleSignIn;

  @NonNull
  public final ProgressBar loginProgress;

  @NonNull
  public final TextView tvLoginWhatsApp;

  private ActivityLoginBinding(@NonNull ScrollView rootView, @NonNull Button btnGoogleSignIn,
      @NonNull ProgressBar loginProgress, @NonNull TextView tvLoginWhatsApp) {
    this.rootView = rootView;
    this.btnGoogleSignIn = btnGoogleSignIn;
    this.loginProgress = loginProgress;
    this.tvLoginWhatsApp = tvLoginWhatsApp;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters that suit it. Attaching is done
    // by hand below, so when attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id holding the first view
    // not found.
    missingId: {
      id = R.id.btnGoogleSignIn;
      Button btnGoogleSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogleSignIn == null) {
        break missingId;
      }

      id = R.id.loginProgress;
      ProgressBar loginProgress = ViewBindings.findChildViewById(rootView, id);
      if (loginProgress == null) {
        break missingId;
      }

      id = R.id.tvLoginWhatsApp;
      TextView tvLoginWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginWhatsApp == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView; any other root type throws
      // ClassCastException here.
      return new ActivityLoginBinding((ScrollView) rootView, btnGoogleSignIn, loginProgress,
          tvLoginWhatsApp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
