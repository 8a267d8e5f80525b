/*
 * Gives typed access to the service_1_list_item_view layout. Its CardView root holds a photo,
 * name, money and unit texts, operate icon and text, a RoundTextView, a refusal reason text inside
 * its own container, a plain TextView and a divider view. inflate builds the layout, optionally
 * adds it to a parent, then calls bind. bind resolves all twelve children by id before
 * constructing. A returned binding has every field set, and a missing child stops binding with a
 * NullPointerException naming it. getRoot returns the CardView.
 */
package com.valmelia.housekeeping.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valmelia.housekeeping.merchant.R;

public final class Service1ListItemViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivOperate;

  @NonNull
  public final RoundedImageView ivPhoto;

  @NonNull
  public final LinearLayout llMakeOn;

  @NonNull
  public final TextView refuseReason;

  @NonNull
  public final LinearLayout refuseReasonView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final RoundTextView tvFunction;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOperate;

  @NonNull
  public final TextView tvUnit;

  /**
   * Declared as plain View, so the layout can use any view class under view_line without the
   * lookup failing on type.
   */
  @NonNull
  public final View viewLine;

  private Service1ListItemViewBinding(@NonNull CardView rootView, @NonNull ImageView ivOperate,
      @NonNull RoundedImageView ivPhoto, @NonNull LinearLayout llMakeOn,
      @NonNull TextView refuseReason, @NonNull LinearLayout refuseReasonView,
      @NonNull TextView textView, @NonNull RoundTextView tvFunction, @NonNull TextView tvMoney,
      @NonNull TextView tvName, @NonNull TextView tvOperate, @NonNull TextView tvUnit,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivOperate = ivOperate;
    this.ivPhoto = ivPhoto;
    this.llMakeOn = llMakeOn;
    this.refuseReason = refuseReason;
    this.refuseReasonView = refuseReasonView;
    this.textView = textView;
    this.tvFunction = tvFunction;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvOperate = tvOperate;
    this.tvUnit = tvUnit;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static Service1ListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes apply only once some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Service1ListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.service_1_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Service1ListItemViewBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id left in `id`.
    int id;
    // Twelve lookups run in field order from iv_operate to view_line. Each stores its id before
    // searching, so the first null breaks with that id. With tv_money and tv_unit both absent, the
    // first seven succeed and the message names tv_money.
    missingId: {
      id = R.id.iv_operate;
      ImageView ivOperate = ViewBindings.findChildViewById(rootView, id);
      if (ivOperate == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      // Assigning the generic result casts it to RoundedImageView; a different view class under
      // iv_photo throws ClassCastException here.
      RoundedImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ll_make_on;
      LinearLayout llMakeOn = ViewBindings.findChildViewById(rootView, id);
      if (llMakeOn == null) {
        break missingId;
      }

      id = R.id.refuseReason;
      TextView refuseReason = ViewBindings.findChildViewById(rootView, id);
      if (refuseReason == null) {
        break missingId;
      }

      id = R.id.refuseReasonView;
      LinearLayout refuseReasonView = ViewBindings.findChildViewById(rootView, id);
      if (refuseReasonView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_function;
      RoundTextView tvFunction = ViewBindings.findChildViewById(rootView, id);
      if (tvFunction == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_operate;
      TextView tvOperate = ViewBindings.findChildViewById(rootView, id);
      if (tvOperate == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Any view type matches, so only absence of view_line can break here.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The layout's root must be a CardView, or this cast throws ClassCastException.
      return new Service1ListItemViewBinding((CardView) rootView, ivOperate, ivPhoto, llMakeOn,
          refuseReason, refuseReasonView, textView, tvFunction, tvMoney, tvName, tvOperate, tvUnit,
          viewLine);
    }
    // Only reachable by a break; the failed id's resource name becomes part of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
