/*
 * Wraps the circle_merchant_item_view layout, which has a LinearLayout root. It exposes text
 * views, an avatar, expandable text, an image RecyclerView, like and comment views, and
 * player-related views. inflate builds the layout and calls bind, which looks up the thirteen
 * required children by id in a fixed order and stops at the first one missing. bind then either
 * passes all of them to the private constructor or throws a NullPointerException naming the
 * missing id. Unlike CircleDetailActivityBinding, it has no VideoView field, only a FrameLayout
 * playerContainer and a PrepareView.
 */
package com.valmelia.housekeeping.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dueeeke.videocontroller.component.PrepareView;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.widget.expandabletext.ExpandableTextView;
import com.valmelia.housekeeping.merchant.widget.roundview.RoundImageView;

/**
 * Field names here lack the merchant, tech and user prefixes used in CircleDetailActivityBinding.
 * Code that fills both bindings reads avatar, displayName and addressAndDistance here in place of
 * the prefixed fields there.
 */
public final class CircleMerchantItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressAndDistance;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final ExpandableTextView circleContent;

  @NonNull
  public final RecyclerView circleImageRv;

  @NonNull
  public final TextView commentNumber;

  @NonNull
  public final TextView createDate;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final TextView likeNumber;

  /**
   * Typed as a plain FrameLayout, so this binding exposes only the container; any view later added
   * into it is not held by a field of this class.
   */
  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final PrepareView prepareView;

  @NonNull
  public final ImageView shopType;

  @NonNull
  public final LinearLayout support;

  /**
   * Stores references only; every null check happens in bind before this is called.
   */
  private CircleMerchantItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressAndDistance, @NonNull RoundImageView avatar,
      @NonNull ExpandableTextView circleContent, @NonNull RecyclerView circleImageRv,
      @NonNull TextView commentNumber, @NonNull TextView createDate,
      @NonNull TextView displayName, @NonNull ImageView likeIcon, @NonNull TextView likeNumber,
      @NonNull FrameLayout playerContainer, @NonNull PrepareView prepareView,
      @NonNull ImageView shopType, @NonNull LinearLayout support) {
    this.rootView = rootView;
    this.addressAndDistance = addressAndDistance;
    this.avatar = avatar;
    this.circleContent = circleContent;
    this.circleImageRv = circleImageRv;
    this.commentNumber = commentNumber;
    this.createDate = createDate;
    this.displayName = displayName;
    this.likeIcon = likeIcon;
    this.likeNumber = likeNumber;
    this.playerContainer = playerContainer;
    this.prepareView = prepareView;
    this.shopType = shopType;
    this.support = support;
  }

  /**
   * The return type is narrowed to LinearLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleMerchantItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, supplies layout params during inflation. It is attached to only when
   * attachToParent is true, and that case requires parent to be non-null.
   */
  @NonNull
  public static CircleMerchantItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.circle_merchant_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in the order of the fields, so a layout missing both avatar and support
   * reports avatar, the earlier of the two. Only one missing id is ever reported per call, so a
   * layout with several missing views needs repeated runs to find them all.
   */
  @NonNull
  public static CircleMerchantItemViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.addressAndDistance;
      TextView addressAndDistance = ViewBindings.findChildViewById(rootView, id);
      if (addressAndDistance == null) {
        break missingId;
      }

      id = R.id.avatar;
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.circleContent;
      ExpandableTextView circleContent = ViewBindings.findChildViewById(rootView, id);
      if (circleContent == null) {
        break missingId;
      }

      id = R.id.circleImageRv;
      RecyclerView circleImageRv = ViewBindings.findChildViewById(rootView, id);
      if (circleImageRv == null) {
        break missingId;
      }

      id = R.id.commentNumber;
      TextView commentNumber = ViewBindings.findChildViewById(rootView, id);
      if (commentNumber == null) {
        break missingId;
      }

      id = R.id.createDate;
      TextView createDate = ViewBindings.findChildViewById(rootView, id);
      if (createDate == null) {
        break missingId;
      }

      id = R.id.displayName;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.likeIcon;
      ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.likeNumber;
      TextView likeNumber = ViewBindings.findChildViewById(rootView, id);
      if (likeNumber == null) {
        break missingId;
      }

      id = R.id.playerContainer;
      FrameLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      // The resource id is prepare_view while the field is prepareView, so renaming one in the
      // layout or here does not rename the other.
      id = R.id.prepare_view;
      PrepareView prepareView = ViewBindings.findChildViewById(rootView, id);
      if (prepareView == null) {
        break missingId;
      }

      id = R.id.shopType;
      ImageView shopType = ViewBindings.findChildViewById(rootView, id);
      if (shopType == null) {
        break missingId;
      }

      id = R.id.support;
      LinearLayout support = ViewBindings.findChildViewById(rootView, id);
      if (support == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order. With five TextView parameters
      // and two ImageView parameters, a swap still compiles but puts a view in the wrong field.
      return new CircleMerchantItemViewBinding((LinearLayout) rootView, addressAndDistance, avatar,
          circleContent, circleImageRv, commentNumber, createDate, displayName, likeIcon, likeNumber,
          playerContainer, prepareView, shopType, support);
    }
    // The numeric id is converted to its resource name, so the message reads like "Missing
    // required view with ID: com.valmelia.housekeeping.merchant:id/support" instead of showing a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, because the path that finishes the labelled block returns
    // first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
