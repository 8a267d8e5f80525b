/*
 * Gives typed access to one item of the tech_pick_service_item_view layout. Its root is a
 * RoundConstraintLayout holding a check image, a photo and four text views. Inflating with a
 * parent and attachToParent false sizes the root for that parent without adding it. That is the
 * usual pattern for RecyclerView item views, since the list adds them itself. bind checks all six
 * children and builds the binding only when each one is found.
 */
package com.valmelia.housekeeping.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.widget.RoundConstraintLayout;

public final class TechPickServiceItemViewBinding implements ViewBinding {
  /**
   * getRoot returns this with its RoundConstraintLayout type, so callers can use that widget's own
   * methods without a cast.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  /**
   * Declared as RoundedImageView. A view of another type under iv_photo makes the assignment in
   * bind throw ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivPhoto;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUnit;

  private TechPickServiceItemViewBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView ivCheck, @NonNull RoundedImageView ivPhoto, @NonNull TextView textView,
      @NonNull TextView tvMoney, @NonNull TextView tvName, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivPhoto = ivPhoto;
    this.textView = textView;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TechPickServiceItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TechPickServiceItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The root is added by hand only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.tech_pick_service_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TechPickServiceItemViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      RoundedImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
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

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root element is not a RoundConstraintLayout, even
      // after all six lookups succeed.
      return new TechPickServiceItemViewBinding((RoundConstraintLayout) rootView, ivCheck, ivPhoto,
          textView, tvMoney, tvName, tvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
