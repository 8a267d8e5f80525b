/*
 * Binds the delete_service_dialog layout, a RoundLinearLayout root with two required TextViews
 * under R.id.tv_cancel and R.id.tv_confirm. inflate builds the view tree and passes it to bind.
 * bind checks the two children in that order and returns a binding only if both exist. Otherwise
 * it throws NullPointerException naming the missing resource.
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

public final class DeleteServiceDialogBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Only bind calls this, and it does so once both children were found. Each public field is
   * therefore non-null.
   */
  private DeleteServiceDialogBinding(@NonNull RoundLinearLayout rootView,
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
  public static DeleteServiceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteServiceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the dialog root. With true it would return the
    // parent, and bind would search that instead.
    View root = inflater.inflate(R.layout.delete_service_dialog, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteServiceDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The labeled block lets one shared error path serve every lookup. Each break leaves id equal
    // to the ID that returned null.
    missingId: {
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id = R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      // Runs only if tv_cancel was found. When both are missing, the message names tv_cancel
      // alone.
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id = R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      // A root that is not a RoundLinearLayout throws ClassCastException at this cast.
      return new DeleteServiceDialogBinding((RoundLinearLayout) rootView, tvCancel, tvConfirm);
    }
    // The full resource name, such as "<package>:id/tv_cancel", goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
