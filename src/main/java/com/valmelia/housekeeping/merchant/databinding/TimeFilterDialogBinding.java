/*
 * Gives typed access to the time_filter_dialog layout: a confirm CheckBox, a WheelDatePicker,
 * start and end time labels, and two plain views named after those labels. bind looks up these six
 * children in order and creates the binding only when all are found. The inflate overloads build
 * the layout and delegate to bind.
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

public final class TimeFilterDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a CheckBox, so its checked-state methods are available to callers along with click
   * handling.
   */
  @NonNull
  public final CheckBox confirm;

  @NonNull
  public final WheelDatePicker datePicker;

  @NonNull
  public final TextView endTime;

  /**
   * Typed as a plain View, so the lookup accepts any widget under that id; only its existence is
   * required.
   */
  @NonNull
  public final View endTimeLine;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final View startTimeLine;

  private TimeFilterDialogBinding(@NonNull LinearLayout rootView, @NonNull CheckBox confirm,
      @NonNull WheelDatePicker datePicker, @NonNull TextView endTime, @NonNull View endTimeLine,
      @NonNull TextView startTime, @NonNull View startTimeLine) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.datePicker = datePicker;
    this.endTime = endTime;
    this.endTimeLine = endTimeLine;
    this.startTime = startTime;
    this.startTimeLine = startTimeLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.time_filter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeFilterDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.confirm;
      CheckBox confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.datePicker;
      // WheelDatePicker is an app widget. The assignment casts the found view to it, so a
      // different type under datePicker throws ClassCastException.
      WheelDatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.endTime;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.endTimeLine;
      View endTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (endTimeLine == null) {
        break missingId;
      }

      id = R.id.startTime;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.startTimeLine;
      View startTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (startTimeLine == null) {
        break missingId;
      }

      // The root cast means the layout must start with a LinearLayout. The six found views are
      // passed in the constructor's parameter order.
      return new TimeFilterDialogBinding((LinearLayout) rootView, confirm, datePicker, endTime,
          endTimeLine, startTime, startTimeLine);
    }
    // With startTime absent, id is R.id.startTime at the break and the message names
    // package:id/startTime; startTimeLine is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
