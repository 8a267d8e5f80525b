/*
 * Builds a typed handle on the merchant_comment_item_view layout. inflate creates the tree and
 * hands its root to bind, which looks up twelve ids under a LinearLayout root and returns them as
 * public final fields. Those views include a RecyclerView, a ScaleRatingBar, a TagFlowLayout and a
 * RoundImageView. bind either returns a fully populated instance or throws naming the first id it
 * could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.widget.flowlayout.TagFlowLayout;
import com.valmelia.housekeeping.merchant.widget.roundview.RoundImageView;
import com.willy.ratingbar.ScaleRatingBar;

public final class MerchantCommentItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout comment;

  @NonNull
  public final TextView commentContent;

  @NonNull
  public final RecyclerView commentImageRv;

  @NonNull
  public final TextView commentNumber;

  @NonNull
  public final ScaleRatingBar commentRatingBar;

  @NonNull
  public final TextView dateAndService;

  @NonNull
  public final TagFlowLayout skillTagFl;

  @NonNull
  public final LinearLayout support;

  @NonNull
  public final ImageView supportIcon;

  @NonNull
  public final TextView supportNumber;

  @NonNull
  public final RoundImageView userAvatar;

  @NonNull
  public final TextView userName;

  /**
   * Private, so bind is the only way to create an instance, which guarantees that no field is
   * null.
   */
  private MerchantCommentItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout comment, @NonNull TextView commentContent,
      @NonNull RecyclerView commentImageRv, @NonNull TextView commentNumber,
      @NonNull ScaleRatingBar commentRatingBar, @NonNull TextView dateAndService,
      @NonNull TagFlowLayout skillTagFl, @NonNull LinearLayout support,
      @NonNull ImageView supportIcon, @NonNull TextView supportNumber,
      @NonNull RoundImageView userAvatar, @NonNull TextView userName) {
    this.rootView = rootView;
    this.comment = comment;
    this.commentContent = commentContent;
    this.commentImageRv = commentImageRv;
    this.commentNumber = commentNumber;
    this.commentRatingBar = commentRatingBar;
    this.dateAndService = dateAndService;
    this.skillTagFl = skillTagFl;
    this.support = support;
    this.supportIcon = supportIcon;
    this.supportNumber = supportNumber;
    this.userAvatar = userAvatar;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantCommentItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MerchantCommentItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToParent false, the root gets the parent's LayoutParams type but is
    // not added, leaving the caller to add it; attachToRoot is always false here because with true
    // the inflater would return the parent, not the root that bind needs.
    View root = inflater.inflate(R.layout.merchant_comment_item_view, parent, false);
    // Requires a non-null parent when attachToParent is true; a null parent throws
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MerchantCommentItemViewBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Each failed check breaks straight to the throw below; for example, a missing
    // commentRatingBar (fifth check) is reported even if userName is also missing, because
    // userName is never reached.
    missingId: {
      id = R.id.comment;
      LinearLayout comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.commentContent;
      TextView commentContent = ViewBindings.findChildViewById(rootView, id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.commentImageRv;
      RecyclerView commentImageRv = ViewBindings.findChildViewById(rootView, id);
      if (commentImageRv == null) {
        break missingId;
      }

      id = R.id.commentNumber;
      TextView commentNumber = ViewBindings.findChildViewById(rootView, id);
      if (commentNumber == null) {
        break missingId;
      }

      id = R.id.commentRatingBar;
      // ScaleRatingBar comes from the com.willy.ratingbar library; a view of another class under
      // this id fails with ClassCastException at the assignment.
      ScaleRatingBar commentRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (commentRatingBar == null) {
        break missingId;
      }

      id = R.id.date_and_service;
      TextView dateAndService = ViewBindings.findChildViewById(rootView, id);
      if (dateAndService == null) {
        break missingId;
      }

      id = R.id.skillTagFl;
      TagFlowLayout skillTagFl = ViewBindings.findChildViewById(rootView, id);
      if (skillTagFl == null) {
        break missingId;
      }

      id = R.id.support;
      LinearLayout support = ViewBindings.findChildViewById(rootView, id);
      if (support == null) {
        break missingId;
      }

      id = R.id.supportIcon;
      ImageView supportIcon = ViewBindings.findChildViewById(rootView, id);
      if (supportIcon == null) {
        break missingId;
      }

      id = R.id.supportNumber;
      TextView supportNumber = ViewBindings.findChildViewById(rootView, id);
      if (supportNumber == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      RoundImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view; a root that is not a LinearLayout
      // throws ClassCastException at this cast.
      return new MerchantCommentItemViewBinding((LinearLayout) rootView, comment, commentContent,
          commentImageRv, commentNumber, commentRatingBar, dateAndService, skillTagFl, support,
          supportIcon, supportNumber, userAvatar, userName);
    }
    // Converts the failing id to its "package:id/entry" resource name for the message; an id
    // absent from the resources makes getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
