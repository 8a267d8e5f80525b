/*
 * Wraps modify_password_activity, a LinearLayout-rooted layout holding an included title bar,
 * three EditText fields and a RoundTextView. inflate creates the view tree and hands its root to
 * bind. bind resolves each child by id in a fixed order and builds the nested title bar binding
 * from the included view. It returns an instance only when every view was found; a missing view
 * raises NullPointerException naming its resource.
 */
package com.valmelia.housekeeping.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.valmelia.housekeeping.merchant.R;

public final class ModifyPasswordActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the title bar's own binding, built in bind from the included view, not a raw View.
   */
  @NonNull
  public final AppBaseTitleLayoutBinding bar;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordConfirm;

  @NonNull
  public final EditText etPasswordOld;

  @NonNull
  public final RoundTextView tvConfirm;

  private ModifyPasswordActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppBaseTitleLayoutBinding bar, @NonNull EditText etPassword,
      @NonNull EditText etPasswordConfirm, @NonNull EditText etPasswordOld,
      @NonNull RoundTextView tvConfirm) {
    this.rootView = rootView;
    this.bar = bar;
    this.etPassword = etPassword;
    this.etPasswordConfirm = etPasswordConfirm;
    this.etPasswordOld = etPasswordOld;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifyPasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params to the inflated root; adding it to parent is controlled
    // by attachToParent below.
    View root = inflater.inflate(R.layout.modify_password_activity, parent, false);
    // Needs a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifyPasswordActivityBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      // Converted right after the bar view is found; the following lookups still search rootView,
      // not the included bar.
      AppBaseTitleLayoutBinding binding_bar = AppBaseTitleLayoutBinding.bind(bar);

      // The lookup order is et_password, et_password_confirm, et_password_old, tv_confirm. If
      // et_password_confirm and et_password_old were both missing, the message names
      // et_password_confirm.
      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_password_confirm;
      EditText etPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.et_password_old;
      EditText etPasswordOld = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordOld == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      RoundTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded; the cast assumes a LinearLayout root.
      return new ModifyPasswordActivityBinding((LinearLayout) rootView, binding_bar, etPassword,
          etPasswordConfirm, etPasswordOld, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
