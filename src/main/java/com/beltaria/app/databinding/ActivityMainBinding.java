/*
 * Wraps the main screen's layout, activity_main, and exposes its banners, buttons, inputs,
 * switches and status texts as fields that are filled once and never change. The inflate overloads
 * build the view tree and hand it to bind. bind looks up every required child by ID, in field
 * order, and stops at the first one missing. It then throws with that view's resource name, so a
 * layout that lacks any bound view fails at bind time and never yields a half-filled binding.
 */
package com.beltaria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltaria.app.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * getRoot returns this field, and it is the same view that bind searched, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The thirty-one public fields from here on are final and set only in the constructor. Their
   * non-null marking holds because bind refuses to build a binding while any lookup comes back
   * null.
   */
  @NonNull
  public final LinearLayout bannerSubscription;

  @NonNull
  public final LinearLayout bannerUpdate;

  @NonNull
  public final Button btnDisableBatteryOpt;

  @NonNull
  public final Button btnDownloadUpdate;

  @NonNull
  public final Button btnEnableAccessibility;

  @NonNull
  public final Button btnEnableNotif;

  @NonNull
  public final Button btnEnableOverlay;

  @NonNull
  public final Button btnSaveFilters;

  @NonNull
  public final Button btnViewHistory;

  @NonNull
  public final EditText etMaxPickup;

  @NonNull
  public final EditText etMaxPrice;

  @NonNull
  public final EditText etMinPrice;

  @NonNull
  public final ProgressBar pbUpdateDownload;

  @NonNull
  public final LinearLayout rowAccessibility;

  @NonNull
  public final LinearLayout rowBattery;

  @NonNull
  public final LinearLayout rowNotifAccess;

  @NonNull
  public final LinearLayout rowOverlay;

  @NonNull
  public final LinearLayout statusPillLayout;

  @NonNull
  public final SwitchMaterial switchScanner;

  @NonNull
  public final SwitchMaterial switchStealth;

  @NonNull
  public final TextView tvAccessibilityDesc;

  @NonNull
  public final TextView tvAccessibilityIcon;

  @NonNull
  public final TextView tvHeaderStatus;

  @NonNull
  public final TextView tvOverlayDesc;

  @NonNull
  public final TextView tvOverlayIcon;

  @NonNull
  public final TextView tvRemainingDays;

  @NonNull
  public final TextView tvScannerStatus;

  @NonNull
  public final TextView tvScannerSub;

  @NonNull
  public final TextView tvShizukuDesc;

  @NonNull
  public final TextView tvTopSubStatus;

  @NonNull
  public final TextView tvUpdateMsg;

  /**
   * The argument order must match the call in bind exactly. Neighbours often share a type, for
   * example seven Buttons, three EditTexts and eleven TextViews. Swapping two of the same type,
   * such as etMaxPrice and etMinPrice, still compiles but binds the wrong view.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bannerSubscription, @NonNull LinearLayout bannerUpdate,
      @NonNull Button btnDisableBatteryOpt, @NonNull Button btnDownloadUpdate,
      @NonNull Button btnEnableAccessibility, @NonNull Button btnEnableNotif,
      @NonNull Button btnEnableOverlay, @NonNull Button btnSaveFilters,
      @NonNull Button btnViewHistory, @NonNull EditText etMaxPickup, @NonNull EditText etMaxPrice,
      @NonNull EditText etMinPrice, @NonNull ProgressBar pbUpdateDownload,
      @NonNull LinearLayout rowAccessibility, @NonNull LinearLayout rowBattery,
      @NonNull LinearLayout rowNotifAccess, @NonNull LinearLayout rowOverlay,
      @NonNull LinearLayout statusPillLayout, @NonNull SwitchMaterial switchScanner,
      @NonNull SwitchMaterial switchStealth, @NonNull TextView tvAccessibilityDesc,
      @NonNull TextView tvAccessibilityIcon, @NonNull TextView tvHeaderStatus,
      @NonNull TextView tvOverlayDesc, @NonNull TextView tvOverlayIcon,
      @NonNull TextView tvRemainingDays, @NonNull TextView tvScannerStatus,
      @NonNull TextView tvScannerSub, @NonNull TextView tvShizukuDesc,
      @NonNull TextView tvTopSubStatus, @NonNull TextView tvUpdateMsg) {
    // Plain field stores with no checks; bind has already found every view before it calls this
    // constructor.
    this.rootView = rootView;
    this.bannerSubscription = bannerSubscription;
    this.bannerUpdate = bannerUpdate;
    this.btnDisableBatteryOpt = btnDisableBatteryOpt;
    this.btnDownloadUpdate = btnDownloadUpdate;
    this.btnEnableAccessibility = btnEnableAccessibility;
    this.btnEnableNotif = btnEnableNotif;
    this.btnEnableOverlay = btnEnableOverlay;
    this.btnSaveFilters = btnSaveFilters;
    this.btnViewHistory = btnViewHistory;
    this.etMaxPickup = etMaxPickup;
    this.etMaxPrice = etMaxPrice;
    this.etMinPrice = etMinPrice;
    this.pbUpdateDownload = pbUpdateDownload;
    this.rowAccessibility = rowAccessibility;
    this.rowBattery = rowBattery;
    this.rowNotifAccess = rowNotifAccess;
    this.rowOverlay = rowOverlay;
    this.statusPillLayout = statusPillLayout;
    this.switchScanner = switchScanner;
    this.switchStealth = switchStealth;
    this.tvAccessibilityDesc = tvAccessibilityDesc;
    this.tvAccessibilityIcon = tvAccessibilityIcon;
    this.tvHeaderStatus = tvHeaderStatus;
    this.tvOverlayDesc = tvOverlayDesc;
    this.tvOverlayIcon = tvOverlayIcon;
    this.tvRemainingDays = tvRemainingDays;
    this.tvScannerStatus = tvScannerStatus;
    this.tvScannerSub = tvScannerSub;
    this.tvShizukuDesc = tvShizukuDesc;
    this.tvTopSubStatus = tvTopSubStatus;
    this.tvUpdateMsg = tvUpdateMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not resolved against any
    // container and nothing is attached, so the caller must add getRoot to a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout parameters for that
    // parent without adding the view, so the single addView below is the only attach.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here, so callers that attach must supply the
      // container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it. Success
    // leaves only through the return at the end of the block.
    missingId: {
      // Every step sets id before searching, so at a break id still names the view that was not
      // found.
      id = R.id.bannerSubscription;
      LinearLayout bannerSubscription = ViewBindings.findChildViewById(rootView, id);
      if (bannerSubscription == null) {
        break missingId;
      }

      id = R.id.bannerUpdate;
      LinearLayout bannerUpdate = ViewBindings.findChildViewById(rootView, id);
      if (bannerUpdate == null) {
        break missingId;
      }

      id = R.id.btnDisableBatteryOpt;
      Button btnDisableBatteryOpt = ViewBindings.findChildViewById(rootView, id);
      if (btnDisableBatteryOpt == null) {
        break missingId;
      }

      id = R.id.btnDownloadUpdate;
      Button btnDownloadUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadUpdate == null) {
        break missingId;
      }

      id = R.id.btnEnableAccessibility;
      Button btnEnableAccessibility = ViewBindings.findChildViewById(rootView, id);
      if (btnEnableAccessibility == null) {
        break missingId;
      }

      id = R.id.btnEnableNotif;
      Button btnEnableNotif = ViewBindings.findChildViewById(rootView, id);
      if (btnEnableNotif == null) {
        break missingId;
      }

      id = R.id.btnEnableOverlay;
      Button btnEnableOverlay = ViewBindings.findChildViewById(rootView, id);
      if (btnEnableOverlay == null) {
        break missingId;
      }

      id = R.id.btnSaveFilters;
      Button btnSaveFilters = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveFilters == null) {
        break missingId;
      }

      id = R.id.btnViewHistory;
      Button btnViewHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnViewHistory == null) {
        break missingId;
      }

      // Lookup order decides only which missing ID is reported first. For example, if both
      // etMaxPrice and etMinPrice are absent, the error names etMaxPrice, since it is checked
      // earlier.
      id = R.id.etMaxPickup;
      EditText etMaxPickup = ViewBindings.findChildViewById(rootView, id);
      if (etMaxPickup == null) {
        break missingId;
      }

      id = R.id.etMaxPrice;
      EditText etMaxPrice = ViewBindings.findChildViewById(rootView, id);
      if (etMaxPrice == null) {
        break missingId;
      }

      id = R.id.etMinPrice;
      EditText etMinPrice = ViewBindings.findChildViewById(rootView, id);
      if (etMinPrice == null) {
        break missingId;
      }

      id = R.id.pbUpdateDownload;
      ProgressBar pbUpdateDownload = ViewBindings.findChildViewById(rootView, id);
      if (pbUpdateDownload == null) {
        break missingId;
      }

      id = R.id.rowAccessibility;
      LinearLayout rowAccessibility = ViewBindings.findChildViewById(rootView, id);
      if (rowAccessibility == null) {
        break missingId;
      }

      id = R.id.rowBattery;
      LinearLayout rowBattery = ViewBindings.findChildViewById(rootView, id);
      if (rowBattery == null) {
        break missingId;
      }

      id = R.id.rowNotifAccess;
      LinearLayout rowNotifAccess = ViewBindings.findChildViewById(rootView, id);
      if (rowNotifAccess == null) {
        break missingId;
      }

      id = R.id.rowOverlay;
      LinearLayout rowOverlay = ViewBindings.findChildViewById(rootView, id);
      if (rowOverlay == null) {
        break missingId;
      }

      id = R.id.statusPillLayout;
      LinearLayout statusPillLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusPillLayout == null) {
        break missingId;
      }

      // findChildViewById is generic, so the assignment casts the view it finds. A view with this
      // ID but another type, such as a plain Switch, throws ClassCastException here rather than
      // the missing-view error.
      id = R.id.switchScanner;
      SwitchMaterial switchScanner = ViewBindings.findChildViewById(rootView, id);
      if (switchScanner == null) {
        break missingId;
      }

      id = R.id.switchStealth;
      SwitchMaterial switchStealth = ViewBindings.findChildViewById(rootView, id);
      if (switchStealth == null) {
        break missingId;
      }

      id = R.id.tvAccessibilityDesc;
      TextView tvAccessibilityDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessibilityDesc == null) {
        break missingId;
      }

      id = R.id.tvAccessibilityIcon;
      TextView tvAccessibilityIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessibilityIcon == null) {
        break missingId;
      }

      id = R.id.tvHeaderStatus;
      TextView tvHeaderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderStatus == null) {
        break missingId;
      }

      id = R.id.tvOverlayDesc;
      TextView tvOverlayDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOverlayDesc == null) {
        break missingId;
      }

      id = R.id.tvOverlayIcon;
      TextView tvOverlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvOverlayIcon == null) {
        break missingId;
      }

      id = R.id.tvRemainingDays;
      TextView tvRemainingDays = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingDays == null) {
        break missingId;
      }

      id = R.id.tvScannerStatus;
      TextView tvScannerStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvScannerStatus == null) {
        break missingId;
      }

      id = R.id.tvScannerSub;
      TextView tvScannerSub = ViewBindings.findChildViewById(rootView, id);
      if (tvScannerSub == null) {
        break missingId;
      }

      id = R.id.tvShizukuDesc;
      TextView tvShizukuDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvShizukuDesc == null) {
        break missingId;
      }

      id = R.id.tvTopSubStatus;
      TextView tvTopSubStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTopSubStatus == null) {
        break missingId;
      }

      // This is the last check; reaching the return below means all thirty-one lookups succeeded.
      id = R.id.tvUpdateMsg;
      TextView tvUpdateMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateMsg == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; a different root type fails here
      // even though every child was found.
      return new ActivityMainBinding((LinearLayout) rootView, bannerSubscription, bannerUpdate,
          btnDisableBatteryOpt, btnDownloadUpdate, btnEnableAccessibility, btnEnableNotif,
          btnEnableOverlay, btnSaveFilters, btnViewHistory, etMaxPickup, etMaxPrice, etMinPrice,
          pbUpdateDownload, rowAccessibility, rowBattery, rowNotifAccess, rowOverlay,
          statusPillLayout, switchScanner, switchStealth, tvAccessibilityDesc, tvAccessibilityIcon,
          tvHeaderStatus, tvOverlayDesc, tvOverlayIcon, tvRemainingDays, tvScannerStatus,
          tvScannerSub, tvShizukuDesc, tvTopSubStatus, tvUpdateMsg);
    }
    // This gives the full resource name, for example "com.beltaria.app:id/tvUpdateMsg", so the
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means a caller can't hold a binding with an empty
    // field. The fault surfaces at bind time instead of on first use of a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
