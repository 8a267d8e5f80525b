/*
 * Gives typed access to the views of the pick_time_range_1_dialog layout: hour and minute
 * WheelPickers for a first and a second time, plus a confirm CheckBox and a title TextView.
 * Callers go through inflate, which builds the layout, or through bind on an existing root. bind
 * checks all six children in turn and only then calls the private constructor. Each field of a
 * returned binding is therefore non-null and fixed for its lifetime. getRoot returns the
 * LinearLayout root.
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
import com.valmelia.housekeeping.merchant.widget.wheelpicker.WheelPicker;

public final class PickTimeRange1DialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelPicker firstHourPicker;

  @NonNull
  public final WheelPicker firstMinutePicker;

  @NonNull
  public final WheelPicker secondHourPicker;

  @NonNull
  public final WheelPicker secondMinutePicker;

  @NonNull
  public final CheckBox tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private PickTimeRange1DialogBinding(@NonNull LinearLayout rootView,
      @NonNull WheelPicker firstHourPicker, @NonNull WheelPicker firstMinutePicker,
      @NonNull WheelPicker secondHourPicker, @NonNull WheelPicker secondMinutePicker,
      @NonNull CheckBox tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.firstHourPicker = firstHourPicker;
    this.firstMinutePicker = firstMinutePicker;
    this.secondHourPicker = secondHourPicker;
    this.secondMinutePicker = secondMinutePicker;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickTimeRange1DialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container, so layout_ attributes
    // on the root element take effect only once some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickTimeRange1DialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false to the inflater; when the caller asks for
    // attaching, addView below needs parent to be non-null.
    View root = inflater.inflate(R.layout.pick_time_range_1_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickTimeRange1DialogBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id left in `id`.
    int id;
    // Six lookups run in order, hours before minutes and first before second. With only
    // secondMinutePicker absent, the first three succeed and the break leaves
    // R.id.secondMinutePicker in id.
    missingId: {
      id = R.id.firstHourPicker;
      WheelPicker firstHourPicker = ViewBindings.findChildViewById(rootView, id);
      if (firstHourPicker == null) {
        break missingId;
      }

      id = R.id.firstMinutePicker;
      WheelPicker firstMinutePicker = ViewBindings.findChildViewById(rootView, id);
      if (firstMinutePicker == null) {
        break missingId;
      }

      id = R.id.secondHourPicker;
      WheelPicker secondHourPicker = ViewBindings.findChildViewById(rootView, id);
      if (secondHourPicker == null) {
        break missingId;
      }

      id = R.id.secondMinutePicker;
      WheelPicker secondMinutePicker = ViewBindings.findChildViewById(rootView, id);
      if (secondMinutePicker == null) {
        break missingId;
      }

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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new PickTimeRange1DialogBinding((LinearLayout) rootView, firstHourPicker,
          firstMinutePicker, secondHourPicker, secondMinutePicker, tvConfirm, tvTitle);
    }
    // Only reachable through a break; the resource name of the failed id goes into the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
