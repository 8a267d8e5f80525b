/*
 * Binds the choose_date_dialog_view layout, a LinearLayout with a CheckBox and a project
 * WheelDatePicker. Both inflate overloads delegate to bind, which checks the two views in order
 * and throws naming the first missing ID.
 */
package com.valmelia.housekeeping.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.widget.wheelpicker.widget.WheelDatePicker;

public final class ChooseDateDialogViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CheckBox, so callers get its checked state and listener API, not just those of a
   * plain view.
   */
  @NonNull
  public final CheckBox confirm;

  /**
   * WheelDatePicker is a project widget. A different class declared under this ID in the XML makes
   * the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final WheelDatePicker datePicker;

  private ChooseDateDialogViewBinding(@NonNull LinearLayout rootView, @NonNull CheckBox confirm,
      @NonNull WheelDatePicker datePicker) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.datePicker = datePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseDateDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseDateDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is this layout's root. This matters when the
    // view is handed to a dialog instead of a parent.
    View root = inflater.inflate(R.layout.choose_date_dialog_view, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseDateDialogViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.confirm;
      CheckBox confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // Reached only after confirm was found. If both views are missing, the error names confirm.
      id = R.id.datePicker;
      WheelDatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast.
      return new ChooseDateDialogViewBinding((LinearLayout) rootView, confirm, datePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
