/*
 * Inflates the mobile-binding layout and holds its six required child views as public final
 * fields, with the root ConstraintLayout behind getRoot. Both inflate overloads funnel into bind.
 * bind looks each view up by ID in a fixed order and calls the private constructor only when all
 * six are found. The first missing view ends the lookups and raises a NullPointerException
 * carrying its resource name. Instances are built only through these static factories.
 */
package com.valmelia.housekeeping.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.valmelia.housekeeping.merchant.R;

/**
 * Binds a mobile number at sign-up: the two inputs sit in round boxes whose stroke shows the
 * focused one. The presenter toasts each input's hint when it is empty.
 */
public final class BusinessBindingMobileActivityBinding implements ViewBinding {
  /**
   * The layout's top view; bind casts the given root to this type, so a root of any other type
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final RoundLinearLayout llCode;

  @NonNull
  public final RoundLinearLayout llMobile;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final RoundTextView tvNext;

  private BusinessBindingMobileActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etMobile, @NonNull EditText etSmsCode, @NonNull RoundLinearLayout llCode,
      @NonNull RoundLinearLayout llMobile, @NonNull TextView tvGetCode,
      @NonNull RoundTextView tvNext) {
    this.rootView = rootView;
    this.etMobile = etMobile;
    this.etSmsCode = etSmsCode;
    this.llCode = llCode;
    this.llMobile = llMobile;
    this.tvGetCode = tvGetCode;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessBindingMobileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent-generated layout params and is never added to a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessBindingMobileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.business_binding_mobile_activity, parent, false);
    // With attachToParent false, a supplied parent only shapes the root's layout params, and
    // adding the view is left to the caller.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessBindingMobileActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view is reported by name.
    int id;
    // The labeled block can only be left by a break, since its last statement returns; every break
    // skips to the throw below with id still holding the ID that failed.
    missingId: {
      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_sms_code;
      EditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.ll_code;
      RoundLinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.ll_mobile;
      RoundLinearLayout llMobile = ViewBindings.findChildViewById(rootView, id);
      if (llMobile == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_next;
      RoundTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      return new BusinessBindingMobileActivityBinding((ConstraintLayout) rootView, etMobile,
          etSmsCode, llCode, llMobile, tvGetCode, tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if et_sms_code is absent, id holds R.id.et_sms_code and the message ends with its
    // full resource name in package:id/et_sms_code form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
