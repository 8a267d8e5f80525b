/*
 * Gives typed access to the title, the confirm text and the WheelPicker of the app_pick_dialog
 * layout. inflate inflates without attaching, adds the result to the parent if asked, then passes
 * it to bind. bind resolves the three IDs in turn and builds the binding only when all are found;
 * otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.valmelia.housekeeping.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.widget.wheelpicker.WheelPicker;

/**
 * The single-wheel pick sheet of PickDialog and PickServiceUnitsDialog: title, confirm and the
 * wheel.
 */
public final class AppPickDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * WheelPicker is the app's own widget. bind assigns the picker view to it through the generic
   * return type of findChildViewById, so a view of another class under that ID fails with
   * ClassCastException at that assignment.
   */
  @NonNull
  public final WheelPicker picker;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private AppPickDialogBinding(@NonNull LinearLayout rootView, @NonNull WheelPicker picker,
      @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.picker = picker;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppPickDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppPickDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.app_pick_dialog, parent, false);
    // The view is added before bind runs, so if a child is missing, the exception is thrown with
    // the view already attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppPickDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.picker;
      WheelPicker picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AppPickDialogBinding((LinearLayout) rootView, picker, tvConfirm, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
