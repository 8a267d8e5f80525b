/*
 * Gives typed access to the views of the pick_service_type_dialog layout: a parent and a child
 * WheelPicker, a confirm CheckBox and a title TextView. inflate builds the layout and defers to
 * bind, which resolves all four children by id before constructing anything. A returned binding
 * therefore has every field filled, and a layout lacking any of them fails with a
 * NullPointerException naming the missing id. getRoot exposes the LinearLayout root.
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

public final class PickServiceTypeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelPicker childPicker;

  @NonNull
  public final WheelPicker parentPicker;

  @NonNull
  public final CheckBox tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private PickServiceTypeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull WheelPicker childPicker, @NonNull WheelPicker parentPicker,
      @NonNull CheckBox tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.childPicker = childPicker;
    this.parentPicker = parentPicker;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickServiceTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickServiceTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater size the root with the parent's
    // layout params; addView then attaches it only on request.
    View root = inflater.inflate(R.layout.pick_service_type_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickServiceTypeDialogBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id left in `id`.
    int id;
    // Lookups run in field order, childPicker before parentPicker. The first null breaks out with
    // its id still in id, so a layout missing both pickers reports childPicker.
    missingId: {
      id = R.id.childPicker;
      // findChildViewById is generic, so assigning its result to WheelPicker casts it; a view of
      // another class under this id throws ClassCastException here rather than returning null.
      WheelPicker childPicker = ViewBindings.findChildViewById(rootView, id);
      if (childPicker == null) {
        break missingId;
      }

      id = R.id.parentPicker;
      WheelPicker parentPicker = ViewBindings.findChildViewById(rootView, id);
      if (parentPicker == null) {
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

      return new PickServiceTypeDialogBinding((LinearLayout) rootView, childPicker, parentPicker,
          tvConfirm, tvTitle);
    }
    // Reached only by a break; getResourceName turns the int id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
