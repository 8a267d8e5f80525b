/*
 * Binds a dialog layout whose CardView root holds two CheckBox views, cancel and confirm, found by
 * id in that order. inflate creates the tree from its layout resource, and bind wraps it or throws
 * if either id is missing.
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

public final class ShoppingBindWechatPushDialogViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox cancel;

  @NonNull
  public final CheckBox confirm;

  /**
   * Only bind constructs this, after both lookups succeed, so neither CheckBox field is null.
   */
  private ShoppingBindWechatPushDialogViewBinding(@NonNull CardView rootView,
      @NonNull CheckBox cancel, @NonNull CheckBox confirm) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingBindWechatPushDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingBindWechatPushDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView below does so only when attachToParent is true, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.shopping_bind_wechat_push_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingBindWechatPushDialogViewBinding bind(@NonNull View rootView) {
    int id;
    // A missing cancel stops the search with id at R.id.cancel, so the message names cancel and
    // confirm is left unchecked; confirm can be reported only when cancel exists.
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

      return new ShoppingBindWechatPushDialogViewBinding((CardView) rootView, cancel, confirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
