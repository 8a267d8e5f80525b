/*
 * Gives typed access to the views of the circle_my_item_view layout: eighteen child views under a
 * LinearLayout root. Either inflate overload inflates the layout and passes the root to bind, and
 * bind can also be called on a view inflated elsewhere. bind looks up each child by id, in a fixed
 * order, and stops at the first one that is absent. Every lookup must succeed before the private
 * constructor runs, so an instance only exists with all fields set, and none of them change
 * afterwards.
 */
package com.valmelia.housekeeping.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
 * All fields are final and are set once by the private constructor, so a binding can only come
 * from inflate or bind.
 */
public final class CircleMyItemViewBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot; bind casts the view it
   * receives to LinearLayout to fill it.
   */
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
  public final CheckBox delete;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final TextView likeNumber;

  @NonNull
  public final LinearLayout operateView;

  @NonNull
  public final FrameLayout playerContainer;

  /**
   * Filled from R.id.prepare_view, so the id is spelled differently from the field name.
   */
  @NonNull
  public final PrepareView prepareView;

  @NonNull
  public final TextView refuseReason;

  @NonNull
  public final LinearLayout refuseView;

  @NonNull
  public final ImageView shopType;

  @NonNull
  public final LinearLayout support;

  @NonNull
  public final TextView waitVerify;

  /**
   * Only stores references and checks nothing; bind has already confirmed that each view is
   * present before calling it.
   */
  private CircleMyItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressAndDistance, @NonNull RoundImageView avatar,
      @NonNull ExpandableTextView circleContent, @NonNull RecyclerView circleImageRv,
      @NonNull TextView commentNumber, @NonNull TextView createDate, @NonNull CheckBox delete,
      @NonNull TextView displayName, @NonNull ImageView likeIcon, @NonNull TextView likeNumber,
      @NonNull LinearLayout operateView, @NonNull FrameLayout playerContainer,
      @NonNull PrepareView prepareView, @NonNull TextView refuseReason,
      @NonNull LinearLayout refuseView, @NonNull ImageView shopType, @NonNull LinearLayout support,
      @NonNull TextView waitVerify) {
    this.rootView = rootView;
    this.addressAndDistance = addressAndDistance;
    this.avatar = avatar;
    this.circleContent = circleContent;
    this.circleImageRv = circleImageRv;
    this.commentNumber = commentNumber;
    this.createDate = createDate;
    this.delete = delete;
    this.displayName = displayName;
    this.likeIcon = likeIcon;
    this.likeNumber = likeNumber;
    this.operateView = operateView;
    this.playerContainer = playerContainer;
    this.prepareView = prepareView;
    this.refuseReason = refuseReason;
    this.refuseView = refuseView;
    this.shopType = shopType;
    this.support = support;
    this.waitVerify = waitVerify;
  }

  /**
   * Returns the same LinearLayout that bind received. Attaching it to a container is up to the
   * caller unless inflate already did it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no container to resolve against
   * and the view is not attached anywhere.
   */
  @NonNull
  public static CircleMyItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleMyItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the inflated root rather than the
    // parent. The parent only turns the root's layout attributes into layout params, and attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.circle_my_item_view, parent, false);
    // With attachToParent true and a null parent, addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout. Otherwise the cast in the return statement throws
   * ClassCastException, and that happens only after every lookup has passed.
   */
  @NonNull
  public static CircleMyItemViewBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    // Each step sets id before its lookup, so after a break id still holds the missing view's id.
    // Example: if addressAndDistance is found but avatar is null, the block exits with id equal to
    // R.id.avatar, and the later views are never checked.
    missingId: {
      id = R.id.addressAndDistance;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when no view has the id. If the view it finds has another class, this assignment throws
      // ClassCastException instead of breaking out.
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

      id = R.id.delete;
      CheckBox delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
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

      id = R.id.operateView;
      LinearLayout operateView = ViewBindings.findChildViewById(rootView, id);
      if (operateView == null) {
        break missingId;
      }

      id = R.id.playerContainer;
      FrameLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.prepare_view;
      PrepareView prepareView = ViewBindings.findChildViewById(rootView, id);
      if (prepareView == null) {
        break missingId;
      }

      id = R.id.refuseReason;
      TextView refuseReason = ViewBindings.findChildViewById(rootView, id);
      if (refuseReason == null) {
        break missingId;
      }

      id = R.id.refuseView;
      LinearLayout refuseView = ViewBindings.findChildViewById(rootView, id);
      if (refuseView == null) {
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

      id = R.id.waitVerify;
      TextView waitVerify = ViewBindings.findChildViewById(rootView, id);
      if (waitVerify == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned a view.
      return new CircleMyItemViewBinding((LinearLayout) rootView, addressAndDistance, avatar,
          circleContent, circleImageRv, commentNumber, createDate, delete, displayName, likeIcon,
          likeNumber, operateView, playerContainer, prepareView, refuseReason, refuseView, shopType,
          support, waitVerify);
    }
    // getResourceName gives the full package:type/entry form, so a missing avatar is reported by a
    // name ending in id/avatar rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; a failure always ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
