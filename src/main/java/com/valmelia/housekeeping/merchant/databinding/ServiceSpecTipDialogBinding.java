/*
 * Binds the service spec tip dialog layout, whose root is cast to the RoundLinearLayout imported
 * from com.flyco.roundview and which must contain a TextView with id tv_confirm and a plain View
 * with id view. inflate creates the tree and hands it to bind, which checks both ids in that order
 * and throws, naming the first one missing.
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

public final class ServiceSpecTipDialogBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final View view;

  private ServiceSpecTipDialogBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView tvConfirm, @NonNull View view) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.view = view;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceSpecTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceSpecTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; parent only sets the root's layout params, and
    // addView attaches only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.service_spec_tip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceSpecTipDialogBinding bind(@NonNull View rootView) {
    int id;
    // If tv_confirm is absent the block is left at once, so the message names tv_confirm and view
    // is never checked.
    missingId: {
      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ServiceSpecTipDialogBinding((RoundLinearLayout) rootView, tvConfirm, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
