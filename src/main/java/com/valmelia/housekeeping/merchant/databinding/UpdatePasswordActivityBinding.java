/*
 * Holds typed references to the update-password layout's views. The inflate methods inflate the
 * layout and pass its root to bind, and bind can also be called on a tree that is already
 * inflated. bind checks each required child in a fixed order. It either returns an instance with
 * every field set or throws. The included title bar gets its own nested binding instead of a plain
 * view.
 */
package com.valmelia.housekeeping.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.valmelia.housekeeping.merchant.R;

public final class UpdatePasswordActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included title bar, built in bind by passing the found view to
   * AppBaseTitleLayoutBinding.bind.
   */
  @NonNull
  public final AppBaseTitleLayoutBinding bar;

  @NonNull
  public final RoundTextView confirm;

  @NonNull
  public final CheckBox getCode;

  @NonNull
  public final EditText password;

  @NonNull
  public final EditText repeatPassword;

  @NonNull
  public final EditText telephone;

  @NonNull
  public final EditText verifyCode;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found.
   */
  private UpdatePasswordActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppBaseTitleLayoutBinding bar, @NonNull RoundTextView confirm,
      @NonNull CheckBox getCode, @NonNull EditText password, @NonNull EditText repeatPassword,
      @NonNull EditText telephone, @NonNull EditText verifyCode) {
    this.rootView = rootView;
    this.bar = bar;
    this.confirm = confirm;
    this.getCode = getCode;
    this.password = password;
    this.repeatPassword = repeatPassword;
    this.telephone = telephone;
    this.verifyCode = verifyCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdatePasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static UpdatePasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root afterwards, so the value returned here is the layout
    // root itself rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.update_password_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdatePasswordActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      // Only the included view's presence is checked here. Any exception that
      // AppBaseTitleLayoutBinding.bind throws passes straight out of this method.
      AppBaseTitleLayoutBinding binding_bar = AppBaseTitleLayoutBinding.bind(bar);

      id = R.id.confirm;
      RoundTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.getCode;
      CheckBox getCode = ViewBindings.findChildViewById(rootView, id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.repeatPassword;
      EditText repeatPassword = ViewBindings.findChildViewById(rootView, id);
      if (repeatPassword == null) {
        break missingId;
      }

      id = R.id.telephone;
      EditText telephone = ViewBindings.findChildViewById(rootView, id);
      if (telephone == null) {
        break missingId;
      }

      id = R.id.verifyCode;
      EditText verifyCode = ViewBindings.findChildViewById(rootView, id);
      if (verifyCode == null) {
        break missingId;
      }

      return new UpdatePasswordActivityBinding((LinearLayout) rootView, binding_bar, confirm,
          getCode, password, repeatPassword, telephone, verifyCode);
    }
    // For example, if both confirm and password are absent, id still holds R.id.confirm because
    // that lookup runs first, so the message names only confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
