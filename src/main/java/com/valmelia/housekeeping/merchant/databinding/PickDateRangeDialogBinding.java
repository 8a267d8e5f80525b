/*
 * Binds pick_date_range_dialog, a LinearLayout root holding a WheelDatePicker, a confirm CheckBox
 * and a title TextView. inflate passes the inflated root to bind. bind looks up datePicker,
 * tv_confirm and tv_title in that order and throws with the first id it cannot find. The root cast
 * happens only after all three are found.
 */
package com.valmelia.housekeeping.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.widget.wheelpicker.widget.WheelDatePicker;

public final class PickDateRangeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be the project's WheelDatePicker class, or the implicit cast in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final WheelDatePicker datePicker;

  /**
   * A CheckBox despite the tv prefix, so it carries a checked state as well as its text.
   */
  @NonNull
  public final CheckBox tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private PickDateRangeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull WheelDatePicker datePicker, @NonNull CheckBox tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickDateRangeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickDateRangeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the dialog's LinearLayout, which bind later casts.
    View root = inflater.inflate(R.layout.pick_date_range_dialog, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickDateRangeDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.datePicker;
      WheelDatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      // The ids tv_confirm and tv_title use underscores, while their fields are tvConfirm and
      // tvTitle.
      id = R.id.tv_confirm;
      CheckBox tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws a ClassCastException here, after every child
      // lookup has passed.
      return new PickDateRangeDialogBinding((LinearLayout) rootView, datePicker, tvConfirm,
          tvTitle);
    }
    // For example, if the date picker is present but tv_confirm is not, id still holds
    // R.id.tv_confirm here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
