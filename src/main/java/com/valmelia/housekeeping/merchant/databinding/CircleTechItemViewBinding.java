/*
 * Gives typed access to the views of the circle_tech_item_view layout: thirteen child views under
 * a LinearLayout root. It shares most field names and types with CircleMyItemViewBinding. It adds
 * skillTag and lacks that class's delete, operateView, refuseReason, refuseView, shopType and
 * waitVerify. inflate passes the root to bind, which requires every child and throws, naming the
 * first id it cannot find.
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
 * Cannot change once built, and the private constructor is reached only from bind.
 */
public final class CircleTechItemViewBinding implements ViewBinding {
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

  @NonNull
  public final FrameLayout playerContainer;

  /**
   * Bound from R.id.prepare_view, an id spelled differently from the field name.
   */
  @NonNull
  public final PrepareView prepareView;

  @NonNull
  public final TextView skillTag;

  @NonNull
  public final LinearLayout support;

  /**
   * Stores each reference as given. The views are known to be non-null because bind checked them,
   * not because of any check here.
   */
  private CircleTechItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressAndDistance, @NonNull RoundImageView avatar,
      @NonNull ExpandableTextView circleContent, @NonNull RecyclerView circleImageRv,
      @NonNull TextView commentNumber, @NonNull TextView createDate,
      @NonNull TextView displayName, @NonNull ImageView likeIcon, @NonNull TextView likeNumber,
      @NonNull FrameLayout playerContainer, @NonNull PrepareView prepareView,
      @NonNull TextView skillTag, @NonNull LinearLayout support) {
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
    this.skillTag = skillTag;
    this.support = support;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleTechItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleTechItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root itself, which is what bind
    // needs. The parent, if any, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.circle_tech_item_view, parent, false);
    // Attaching needs a non-null parent; passing true with null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleTechItemViewBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    // Lookups run in field order and stop at the first null. Example: if every view up to
    // likeNumber is found but playerContainer is null, id holds R.id.playerContainer, prepareView,
    // skillTag and support are never looked up, and the error names playerContainer.
    missingId: {
      id = R.id.addressAndDistance;
      // The search covers the children of rootView, not rootView itself. If the view found under
      // the id has a different class, this assignment throws ClassCastException rather than
      // breaking out.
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

      id = R.id.prepare_view;
      PrepareView prepareView = ViewBindings.findChildViewById(rootView, id);
      if (prepareView == null) {
        break missingId;
      }

      id = R.id.skillTag;
      TextView skillTag = ViewBindings.findChildViewById(rootView, id);
      if (skillTag == null) {
        break missingId;
      }

      id = R.id.support;
      LinearLayout support = ViewBindings.findChildViewById(rootView, id);
      if (support == null) {
        break missingId;
      }

      // Runs only after thirteen successful lookups; the cast to LinearLayout is the last check on
      // the root.
      return new CircleTechItemViewBinding((LinearLayout) rootView, addressAndDistance, avatar,
          circleContent, circleImageRv, commentNumber, createDate, displayName, likeIcon,
          likeNumber, playerContainer, prepareView, skillTag, support);
    }
    // Turns the id into its package:type/entry resource name for the message; a partial binding is
    // never built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
