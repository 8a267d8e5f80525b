/*
 * Binds the tech_invite_activity layout, which has a ConstraintLayout root, to ten typed child
 * views. inflate creates the tree and hands its root to bind, which searches for each child id in
 * turn. The first absent id ends the search, and its resource name goes into a
 * NullPointerException; otherwise all ten views are passed to the private constructor. Fields are
 * final and set once there.
 */
package com.valmelia.housekeeping.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.valmelia.housekeeping.merchant.R;

public final class TechInviteActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivActivityLeftBack;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RoundTextView tvCode1;

  @NonNull
  public final RoundTextView tvCode2;

  @NonNull
  public final RoundTextView tvCode3;

  @NonNull
  public final RoundTextView tvCode4;

  @NonNull
  public final RoundTextView tvCode5;

  @NonNull
  public final RoundTextView tvCode6;

  @NonNull
  public final RoundTextView tvCopy;

  private TechInviteActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivActivityLeftBack, @NonNull ImageView ivQrcode,
      @NonNull LinearLayout llContent, @NonNull RoundTextView tvCode1,
      @NonNull RoundTextView tvCode2, @NonNull RoundTextView tvCode3,
      @NonNull RoundTextView tvCode4, @NonNull RoundTextView tvCode5,
      @NonNull RoundTextView tvCode6, @NonNull RoundTextView tvCopy) {
    this.rootView = rootView;
    this.ivActivityLeftBack = ivActivityLeftBack;
    this.ivQrcode = ivQrcode;
    this.llContent = llContent;
    this.tvCode1 = tvCode1;
    this.tvCode2 = tvCode2;
    this.tvCode3 = tvCode3;
    this.tvCode4 = tvCode4;
    this.tvCode5 = tvCode5;
    this.tvCode6 = tvCode6;
    this.tvCopy = tvCopy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TechInviteActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TechInviteActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's root itself. When
    // attachToParent is true, the root is added to parent separately, and bind still runs on the
    // layout root.
    View root = inflater.inflate(R.layout.tech_invite_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TechInviteActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    // Each id is assigned before its lookup, so whichever view is missing, id already holds it at
    // the break. For example, with tv_code3 absent, tv_code1 and tv_code2 are found and the
    // message names tv_code3.
    missingId: {
      id = R.id.iv_activity_left_back;
      ImageView ivActivityLeftBack = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityLeftBack == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_code1;
      RoundTextView tvCode1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode1 == null) {
        break missingId;
      }

      id = R.id.tv_code2;
      RoundTextView tvCode2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode2 == null) {
        break missingId;
      }

      id = R.id.tv_code3;
      RoundTextView tvCode3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode3 == null) {
        break missingId;
      }

      id = R.id.tv_code4;
      RoundTextView tvCode4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode4 == null) {
        break missingId;
      }

      id = R.id.tv_code5;
      RoundTextView tvCode5 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode5 == null) {
        break missingId;
      }

      id = R.id.tv_code6;
      RoundTextView tvCode6 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode6 == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      RoundTextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a different root type throws ClassCastException
      // here, after all children were found.
      return new TechInviteActivityBinding((ConstraintLayout) rootView, ivActivityLeftBack,
          ivQrcode, llContent, tvCode1, tvCode2, tvCode3, tvCode4, tvCode5, tvCode6, tvCopy);
    }
    // Reached only through a break, with id set to the first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
