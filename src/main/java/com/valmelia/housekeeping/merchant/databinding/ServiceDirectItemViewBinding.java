/*
 * Binds the service_direct_item_view layout: a LinearLayout root with a rounded photo, a rounded
 * join text view and four plain text views. bind looks up the six children in declaration order
 * and either returns a binding holding all of them or throws a NullPointerException naming the
 * first missing id, after turning that id into a resource name. The inflate overloads only create
 * the view tree and optionally add it to a parent before handing it to bind.
 */
package com.valmelia.housekeeping.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valmelia.housekeeping.merchant.R;

public final class ServiceDirectItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * RoundedImageView from the makeramen roundedimageview library; the view under iv_photo must be
   * this class for the lookup's cast to succeed.
   */
  @NonNull
  public final RoundedImageView ivPhoto;

  @NonNull
  public final TextView textView;

  /**
   * RoundTextView from the flyco roundview library, a different class from the project's own
   * widget.roundview package used by other bindings.
   */
  @NonNull
  public final RoundTextView tvJoin;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUnit;

  private ServiceDirectItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivPhoto, @NonNull TextView textView, @NonNull RoundTextView tvJoin,
      @NonNull TextView tvMoney, @NonNull TextView tvName, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.textView = textView;
    this.tvJoin = tvJoin;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceDirectItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceDirectItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching; the addView below performs the attach and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.service_direct_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceDirectItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Resource ids use snake case, such as iv_photo, while fields use camel case; textView is
      // the only id already in camel case.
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
      id = R.id.tv_join;
      RoundTextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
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

      return new ServiceDirectItemViewBinding((LinearLayout) rootView, ivPhoto, textView, tvJoin,
          tvMoney, tvName, tvUnit);
    }
    // Only the first missing id is reported, since the block is left at the first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
