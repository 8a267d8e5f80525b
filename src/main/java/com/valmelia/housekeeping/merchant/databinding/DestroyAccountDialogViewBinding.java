/*
 * Binds the destroy_account_dialog_view layout: a CardView root holding two required CheckBoxes,
 * cancel and confirm, and a plain View, middleLine. inflate builds the tree and calls bind. bind
 * finds the three children in order and returns a binding only when all exist. If any lookup
 * returns null, it throws NullPointerException naming the first missing resource ID.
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

public final class DestroyAccountDialogViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as CheckBox, so code using it can read or set a checked state as well as handle clicks.
   */
  @NonNull
  public final CheckBox cancel;

  @NonNull
  public final CheckBox confirm;

  /**
   * Only a plain View, so only generic View properties such as visibility and background are
   * reachable through it.
   */
  @NonNull
  public final View middleLine;

  private DestroyAccountDialogViewBinding(@NonNull CardView rootView, @NonNull CheckBox cancel,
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
  public static DestroyAccountDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DestroyAccountDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. attachToRoot stays false so that inflate returns
    // the CardView that bind expects.
    View root = inflater.inflate(R.layout.destroy_account_dialog_view, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DestroyAccountDialogViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Every lookup sets id first. A break therefore carries the failing ID to the error code after
    // the block.
    missingId: {
      CheckBox cancel = ViewBindings.findChildViewById(rootView, id = R.id.cancel);
      if (cancel == null) {
        break missingId;
      }

      // Reached only when cancel was found. If cancel and confirm are both missing, only cancel is
      // reported.
      CheckBox confirm = ViewBindings.findChildViewById(rootView, id = R.id.confirm);
      if (confirm == null) {
        break missingId;
      }

      View middleLine = ViewBindings.findChildViewById(rootView, id = R.id.middleLine);
      if (middleLine == null) {
        break missingId;
      }

      // Casts the root to CardView. A root of another type throws ClassCastException instead of
      // the missing-view error.
      return new DestroyAccountDialogViewBinding((CardView) rootView, cancel, confirm, middleLine);
    }
    // Produces a readable name such as "<package>:id/middleLine" for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
