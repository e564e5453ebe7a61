/*
 * Wraps the payment screen's layout, activity_payment, and exposes its action buttons, input
 * field, QR image, progress bar and status texts as fixed fields. The inflate overloads create the
 * view tree and pass it to bind. bind checks fourteen child IDs in a fixed order and builds the
 * binding only when all of them are found. Otherwise it throws with the resource name of the first
 * missing view, so callers never receive a partly bound screen.
 */
package com.beltaria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltaria.app.R;

public final class ActivityPaymentBinding implements ViewBinding {
  /**
   * Holds the same view passed to bind, cast to ScrollView; getRoot hands it back for adding to a
   * window or container.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnCheckApproval;

  @NonNull
  public final Button btnCopyUpi;

  @NonNull
  public final Button btnPayUpiApp;

  @NonNull
  public final Button btnSubmitUtr;

  @NonNull
  public final Button btnWhatsAppAdmin;

  @NonNull
  public final EditText etUtrNumber;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ProgressBar paymentProgress;

  @NonNull
  public final TextView tvDriverEmail;

  @NonNull
  public final TextView tvDriverVehicle;

  @NonNull
  public final TextView tvPaymentStatusBadge;

  @NonNull
  public final TextView tvPlanPrice;

  @NonNull
  public final TextView tvSwitchAccount;

  @NonNull
  public final TextView tvUpiIdDisplay;

  /**
   * Arguments must follow the order of the call in bind. Five Buttons and six TextViews sit side
   * by side, so swapping two of one type compiles but binds the wrong view.
   */
  private ActivityPaymentBinding(@NonNull ScrollView rootView, @NonNull Button btnCheckApproval,
      @NonNull Button btnCopyUpi, @NonNull Button btnPayUpiApp, @NonNull Button btnSubmitUtr,
      @NonNull Button btnWhatsAppAdmin, @NonNull EditText etUtrNumber, @NonNull ImageView ivQrCode,
      @NonNull ProgressBar paymentProgress, @NonNull TextView tvDriverEmail,
      @NonNull TextView tvDriverVehicle, @NonNull TextView tvPaymentStatusBadge,
      @NonNull TextView tvPlanPrice, @NonNull TextView tvSwitchAccount,
      @NonNull TextView tvUpiIdDisplay) {
    this.rootView = rootView;
    this.btnCheckApproval = btnCheckApproval;
    this.btnCopyUpi = btnCopyUpi;
    this.btnPayUpiApp = btnPayUpiApp;
    this.btnSubmitUtr = btnSubmitUtr;
    this.btnWhatsAppAdmin = btnWhatsAppAdmin;
    this.etUtrNumber = etUtrNumber;
    this.ivQrCode = ivQrCode;
    this.paymentProgress = paymentProgress;
    this.tvDriverEmail = tvDriverEmail;
    this.tvDriverVehicle = tvDriverVehicle;
    this.tvPaymentStatusBadge = tvPaymentStatusBadge;
    this.tvPlanPrice = tvPlanPrice;
    this.tvSwitchAccount = tvSwitchAccount;
    this.tvUpiIdDisplay = tvUpiIdDisplay;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the caller must place getRoot into a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, parent must be non-null or addView
    // below throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to that view's ID. A break out of the block therefore leaves
    // the missing ID ready for the error message.
    missingId: {
      id = R.id.btnCheckApproval;
      Button btnCheckApproval = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckApproval == null) {
        break missingId;
      }

      id = R.id.btnCopyUpi;
      Button btnCopyUpi = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyUpi == null) {
        break missingId;
      }

      id = R.id.btnPayUpiApp;
      Button btnPayUpiApp = ViewBindings.findChildViewById(rootView, id);
      if (btnPayUpiApp == null) {
        break missingId;
      }

      id = R.id.btnSubmitUtr;
      Button btnSubmitUtr = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitUtr == null) {
        break missingId;
      }

      id = R.id.btnWhatsAppAdmin;
      Button btnWhatsAppAdmin = ViewBindings.findChildViewById(rootView, id);
      if (btnWhatsAppAdmin == null) {
        break missingId;
      }

      // If a view with this ID exists but is not an EditText, the generic result's cast throws
      // ClassCastException instead of the missing-view error.
      id = R.id.etUtrNumber;
      EditText etUtrNumber = ViewBindings.findChildViewById(rootView, id);
      if (etUtrNumber == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.paymentProgress;
      ProgressBar paymentProgress = ViewBindings.findChildViewById(rootView, id);
      if (paymentProgress == null) {
        break missingId;
      }

      id = R.id.tvDriverEmail;
      TextView tvDriverEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverEmail == null) {
        break missingId;
      }

      id = R.id.tvDriverVehicle;
      TextView tvDriverVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverVehicle == null) {
        break missingId;
      }

      id = R.id.tvPaymentStatusBadge;
      TextView tvPaymentStatusBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentStatusBadge == null) {
        break missingId;
      }

      id = R.id.tvPlanPrice;
      TextView tvPlanPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanPrice == null) {
        break missingId;
      }

      id = R.id.tvSwitchAccount;
      TextView tvSwitchAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchAccount == null) {
        break missingId;
      }

      id = R.id.tvUpiIdDisplay;
      TextView tvUpiIdDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvUpiIdDisplay == null) {
        break missingId;
      }

      // The cast requires a ScrollView root; it runs only after all fourteen children were found.
      return new ActivityPaymentBinding((ScrollView) rootView, btnCheckApproval, btnCopyUpi,
          btnPayUpiApp, btnSubmitUtr, btnWhatsAppAdmin, etUtrNumber, ivQrCode, paymentProgress,
          tvDriverEmail, tvDriverVehicle, tvPaymentStatusBadge, tvPlanPrice, tvSwitchAccount,
          tvUpiIdDisplay);
    }
    // Produces a name such as "com.beltaria.app:id/etUtrNumber" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing stops construction, so a returned binding always has every field set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
