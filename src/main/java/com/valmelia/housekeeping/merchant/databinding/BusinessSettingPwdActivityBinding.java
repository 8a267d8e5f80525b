/*
 * Gives typed access to the views of the business_setting_pwd_activity layout. Both inflate
 * methods lead to bind, which finds each required view under the root in a fixed order and passes
 * them to the private constructor. A missing view ends bind with a NullPointerException carrying
 * that view's resource name, so a returned instance always has every field set.
 */
package com.valmelia.housekeeping.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.valmelia.housekeeping.merchant.R;

public final class BusinessSettingPwdActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to ConstraintLayout, so a root of another type
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etRepwd;

  @NonNull
  public final ImageView ivProtocolCheck;

  @NonNull
  public final RoundLinearLayout llPwd;

  @NonNull
  public final RoundLinearLayout llRepwd;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final RoundTextView tvNext;

  @NonNull
  public final TextView tvProtocolAgree;

  /**
   * Private, so instances come only from bind, which has null-checked every argument.
   */
  private BusinessSettingPwdActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etPwd, @NonNull EditText etRepwd, @NonNull ImageView ivProtocolCheck,
      @NonNull RoundLinearLayout llPwd, @NonNull RoundLinearLayout llRepwd,
      @NonNull TextView textView, @NonNull TextView textView1, @NonNull RoundTextView tvNext,
      @NonNull TextView tvProtocolAgree) {
    this.rootView = rootView;
    this.etPwd = etPwd;
    this.etRepwd = etRepwd;
    this.ivProtocolCheck = ivProtocolCheck;
    this.llPwd = llPwd;
    this.llRepwd = llRepwd;
    this.textView = textView;
    this.textView1 = textView1;
    this.tvNext = tvNext;
    this.tvProtocolAgree = tvProtocolAgree;
  }

  /**
   * Returns the root typed as ConstraintLayout, saving callers a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller must place the returned root in a view
   * tree.
   */
  @NonNull
  public static BusinessSettingPwdActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessSettingPwdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so the returned view is the layout root that bind
    // needs, while the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.business_setting_pwd_activity, parent, false);
    // A null parent with attachToParent true fails here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs nine lookups in order and stops at the first null; for example, if et_pwd exists but
   * et_repwd does not, the exception names et_repwd and the remaining seven are never looked up.
   */
  @NonNull
  public static BusinessSettingPwdActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A break leaves this block with id set to the failed lookup; the block itself always ends in
    // a return.
    missingId: {
      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_repwd;
      EditText etRepwd = ViewBindings.findChildViewById(rootView, id);
      if (etRepwd == null) {
        break missingId;
      }

      id = R.id.iv_protocol_check;
      ImageView ivProtocolCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivProtocolCheck == null) {
        break missingId;
      }

      id = R.id.ll_pwd;
      RoundLinearLayout llPwd = ViewBindings.findChildViewById(rootView, id);
      if (llPwd == null) {
        break missingId;
      }

      id = R.id.ll_repwd;
      RoundLinearLayout llRepwd = ViewBindings.findChildViewById(rootView, id);
      if (llRepwd == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_next;
      RoundTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_protocol_agree;
      TextView tvProtocolAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocolAgree == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded.
      return new BusinessSettingPwdActivityBinding((ConstraintLayout) rootView, etPwd, etRepwd,
          ivProtocolCheck, llPwd, llRepwd, textView, textView1, tvNext, tvProtocolAgree);
    }
    // Converts the numeric id into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
