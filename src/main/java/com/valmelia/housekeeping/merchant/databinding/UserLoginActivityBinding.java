/*
 * Holds typed references to the login layout's views, rooted at a ConstraintLayout. Instances come
 * only from bind, which is reached either through the inflate methods, which inflate the layout
 * first, or directly on an existing tree. bind walks seventeen required IDs in a fixed order and
 * stops at the first one it cannot find, throwing with that ID's resource name. Otherwise it
 * builds an instance whose every field is non-null. Nothing is looked up again after construction,
 * so the fields keep pointing at the views found at bind time.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.widget.DrawableStateTextView;

public final class UserLoginActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier is a helper view used for positioning, yet it is still a required
   * lookup: if its ID is absent, bind fails like any other.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivProtocolCheck;

  /**
   * These fields are typed as RoundLinearLayout, so the view under each ID must be that class, not
   * just any layout.
   */
  @NonNull
  public final RoundLinearLayout llLoginByCode;

  @NonNull
  public final RoundLinearLayout llLoginByPwd;

  @NonNull
  public final RoundLinearLayout roundLinearLayout;

  @NonNull
  public final TextView textView1;

  /**
   * Typed as DrawableStateTextView, so bind requires the view with this ID to be that class or a
   * subclass rather than a plain TextView.
   */
  @NonNull
  public final DrawableStateTextView tvEntJoin;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final RoundTextView tvLogin;

  @NonNull
  public final TextView tvLoginBtPwd;

  @NonNull
  public final TextView tvLoginByCode;

  @NonNull
  public final TextView tvProtocolAgree;

  /**
   * Takes all seventeen child views in the same order bind looks them up and stores them
   * unchanged. It is private, so only bind creates instances.
   */
  private UserLoginActivityBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull EditText etMobile, @NonNull EditText etPwd, @NonNull EditText etSmsCode,
      @NonNull ImageView imageView, @NonNull ImageView ivProtocolCheck,
      @NonNull RoundLinearLayout llLoginByCode, @NonNull RoundLinearLayout llLoginByPwd,
      @NonNull RoundLinearLayout roundLinearLayout, @NonNull TextView textView1,
      @NonNull DrawableStateTextView tvEntJoin, @NonNull TextView tvForgetPwd,
      @NonNull TextView tvGetCode, @NonNull RoundTextView tvLogin, @NonNull TextView tvLoginBtPwd,
      @NonNull TextView tvLoginByCode, @NonNull TextView tvProtocolAgree) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.etMobile = etMobile;
    this.etPwd = etPwd;
    this.etSmsCode = etSmsCode;
    this.imageView = imageView;
    this.ivProtocolCheck = ivProtocolCheck;
    this.llLoginByCode = llLoginByCode;
    this.llLoginByPwd = llLoginByPwd;
    this.roundLinearLayout = roundLinearLayout;
    this.textView1 = textView1;
    this.tvEntJoin = tvEntJoin;
    this.tvForgetPwd = tvForgetPwd;
    this.tvGetCode = tvGetCode;
    this.tvLogin = tvLogin;
    this.tvLoginBtPwd = tvLoginBtPwd;
    this.tvLoginByCode = tvLoginByCode;
    this.tvProtocolAgree = tvProtocolAgree;
  }

  /**
   * Returns the ConstraintLayout that bind cast the root to, which is the same object the inflate
   * methods produced.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which
    // bind needs. A given parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.user_login_activity, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLoginActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // id is assigned before each lookup, not after, so a break carries the ID of the lookup that
    // just failed.
    missingId: {
      id = R.id.barrier;
      // The lookup is generic, so if the view under an ID is a different class from the local's
      // type, the assignment fails with ClassCastException instead of the missing-view message.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_sms_code;
      EditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_protocol_check;
      ImageView ivProtocolCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivProtocolCheck == null) {
        break missingId;
      }

      id = R.id.ll_login_by_code;
      RoundLinearLayout llLoginByCode = ViewBindings.findChildViewById(rootView, id);
      if (llLoginByCode == null) {
        break missingId;
      }

      id = R.id.ll_login_by_pwd;
      RoundLinearLayout llLoginByPwd = ViewBindings.findChildViewById(rootView, id);
      if (llLoginByPwd == null) {
        break missingId;
      }

      id = R.id.roundLinearLayout;
      RoundLinearLayout roundLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (roundLinearLayout == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_ent_join;
      DrawableStateTextView tvEntJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvEntJoin == null) {
        break missingId;
      }

      id = R.id.tv_forget_pwd;
      TextView tvForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_login;
      RoundTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_bt_pwd;
      TextView tvLoginBtPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginBtPwd == null) {
        break missingId;
      }

      id = R.id.tv_login_by_code;
      TextView tvLoginByCode = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginByCode == null) {
        break missingId;
      }

      id = R.id.tv_protocol_agree;
      TextView tvProtocolAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocolAgree == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast requires the root itself to be
      // a ConstraintLayout, otherwise it throws ClassCastException.
      return new UserLoginActivityBinding((ConstraintLayout) rootView, barrier, etMobile, etPwd,
          etSmsCode, imageView, ivProtocolCheck, llLoginByCode, llLoginByPwd, roundLinearLayout,
          textView1, tvEntJoin, tvForgetPwd, tvGetCode, tvLogin, tvLoginBtPwd, tvLoginByCode,
          tvProtocolAgree);
    }
    // Example: on a tree where et_pwd and tv_login are both missing, the scan stops at et_pwd, the
    // third lookup, so only that name appears. getResourceName returns it in the package-qualified
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
