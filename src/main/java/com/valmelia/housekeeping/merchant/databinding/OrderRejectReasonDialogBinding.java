/*
 * Gives typed access to the three children of the order_reject_reason_dialog layout: a title, a
 * WheelPicker and a CheckBox named confirm. inflate inflates the layout and passes its root to
 * bind. bind resolves the children in the order confirm, picker, title and throws with the name of
 * the first one not found. The LinearLayout cast of the root happens only after all three are
 * found.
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

public final class OrderRejectReasonDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A CheckBox, not a Button, despite its name, so it carries its own checked state.
   */
  @NonNull
  public final CheckBox confirm;

  @NonNull
  public final WheelPicker picker;

  @NonNull
  public final TextView title;

  private OrderRejectReasonDialogBinding(@NonNull LinearLayout rootView, @NonNull CheckBox confirm,
      @NonNull WheelPicker picker, @NonNull TextView title) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.picker = picker;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderRejectReasonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderRejectReasonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the dialog's LinearLayout, which the later
    // cast in bind requires.
    View root = inflater.inflate(R.layout.order_reject_reason_dialog, parent, false);
    // Passing true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderRejectReasonDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If both confirm and picker are absent, the error names confirm, because it is checked
      // first.
      id = R.id.confirm;
      CheckBox confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.picker;
      // The view with id picker must be the project's WheelPicker class, or the implicit cast on
      // this line throws a ClassCastException.
      WheelPicker picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws a ClassCastException here, after all three
      // lookups have passed.
      return new OrderRejectReasonDialogBinding((LinearLayout) rootView, confirm, picker, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
