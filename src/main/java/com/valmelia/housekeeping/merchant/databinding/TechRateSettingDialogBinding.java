/*
 * Gives typed access to the tech_rate_setting_dialog layout: a close image, a confirm
 * RoundTextView, a name label and an editable rate field under a LinearLayout root. It is built
 * through inflate or bind. bind refuses to create a binding unless all four children are present.
 */
package com.valmelia.housekeeping.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.valmelia.housekeeping.merchant.R;

public final class TechRateSettingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RoundTextView confirm;

  @NonNull
  public final TextView name;

  /**
   * Typed as EditText, so callers get EditText methods such as setSelection without casting.
   */
  @NonNull
  public final EditText rate;

  private TechRateSettingDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull RoundTextView confirm, @NonNull TextView name, @NonNull EditText rate) {
    this.rootView = rootView;
    this.close = close;
    this.confirm = confirm;
    this.name = name;
    this.rate = rate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TechRateSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is nothing to attach to and no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TechRateSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tech_rate_setting_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TechRateSettingDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.close;
      // Lookups run in the order close, confirm, name, rate. The first null sends control to the
      // error path with id still set to that view's id.
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm;
      RoundTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rate;
      EditText rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      return new TechRateSettingDialogBinding((LinearLayout) rootView, close, confirm, name, rate);
    }
    // Example: a layout without the rate field passes the first three checks and breaks with id
    // equal to R.id.rate. It then throws NullPointerException naming package:id/rate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
