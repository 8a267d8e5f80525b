/*
 * Binds the delete_city_dialog layout, a RoundLinearLayout root holding two required TextViews
 * found under R.id.tv_cancel and R.id.tv_confirm. inflate creates the tree and calls bind. bind
 * returns a binding with both buttons or throws NullPointerException naming the first ID not
 * found. The lookup code matches the other two delete-dialog bindings and differs only in the
 * layout it inflates.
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

public final class DeleteCityDialogBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private, so instances come only from bind, after both TextViews were found.
   */
  private DeleteCityDialogBinding(@NonNull RoundLinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm) {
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
  public static DeleteCityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteCityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so it can supply LayoutParams. The root is attached below by hand so that
    // bind receives the dialog root, not the parent.
    View root = inflater.inflate(R.layout.delete_city_dialog, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteCityDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // id is set inside the call before the search. If tv_cancel is missing, the error below
      // reports it and tv_confirm is never looked up.
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id = R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id = R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      // Casts the root to RoundLinearLayout. Any other root type throws ClassCastException.
      return new DeleteCityDialogBinding((RoundLinearLayout) rootView, tvCancel, tvConfirm);
    }
    // Turns the ID into a readable name, such as "<package>:id/tv_confirm", for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
