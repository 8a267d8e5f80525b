/*
 * Binds the delete_service_point_dialog layout: a RoundLinearLayout root with two required
 * TextViews, tv_cancel and tv_confirm. inflate creates the tree and hands it to bind. bind looks
 * up each child in turn and either returns a binding holding both or throws NullPointerException
 * that names the first absent ID. Callers use tvCancel and tvConfirm directly, since every field
 * is non-null once construction succeeds.
 */
package com.valmelia.housekeeping.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;
import com.valmelia.housekeeping.merchant.R;

public final class DeleteServicePointDialogBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private, so the only way to get an instance is through bind after both lookups succeed.
   */
  private DeleteServicePointDialogBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteServicePointDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteServicePointDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate LayoutParams for the root. Attaching happens separately,
    // so the value returned, and then bound, is the dialog root.
    View root = inflater.inflate(R.layout.delete_service_point_dialog, parent, false);
    // Expects a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteServicePointDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Before each search, id is set to the ID about to be looked up. That way the code after the
    // block knows which view was missing.
    missingId: {
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id = R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      // Skipped when tv_cancel is absent, because the break above has already left the block.
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id = R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root must be a RoundLinearLayout. Any other type throws ClassCastException here.
      return new DeleteServicePointDialogBinding((RoundLinearLayout) rootView, tvCancel, tvConfirm);
    }
    // Resolves the numeric ID to a name such as "<package>:id/tv_confirm" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
