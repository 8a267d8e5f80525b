/*
 * Wraps order_cancel_tip_dialog_view, whose root is a CardView holding two CheckBoxes and a plain
 * View. inflate inflates the layout and passes it to bind. bind resolves cancel, confirm and
 * middleLine in that order. It returns an instance only when all three exist, and otherwise throws
 * with the first missing id's resource name.
 */
package com.valmelia.housekeeping.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.merchant.R;

public final class OrderCancelTipDialogViewBinding implements ViewBinding {
  /**
   * Typed as CardView because bind casts the inflated root to it; getRoot returns this narrower
   * type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox cancel;

  @NonNull
  public final CheckBox confirm;

  /**
   * Typed as a plain View, so any view class under the middleLine id satisfies the lookup.
   */
  @NonNull
  public final View middleLine;

  private OrderCancelTipDialogViewBinding(@NonNull CardView rootView, @NonNull CheckBox cancel,
      @NonNull CheckBox confirm, @NonNull View middleLine) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.middleLine = middleLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCancelTipDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCancelTipDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only provides layout params here; the root is attached below only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.order_cancel_tip_dialog_view, parent, false);
    // attachToParent true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCancelTipDialogViewBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancel;
      CheckBox cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      CheckBox confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.middleLine;
      View middleLine = ViewBindings.findChildViewById(rootView, id);
      if (middleLine == null) {
        break missingId;
      }

      // Needs a CardView root; any other root type throws ClassCastException at this cast.
      return new OrderCancelTipDialogViewBinding((CardView) rootView, cancel, confirm, middleLine);
    }
    // Converts the id left by the break into its resource name, so the exception names the first
    // of cancel, confirm or middleLine that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
