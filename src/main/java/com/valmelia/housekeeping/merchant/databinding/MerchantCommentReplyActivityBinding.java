/*
 * Wraps the layout merchant_comment_reply_activity, whose root is a LinearLayout, in one object
 * with a typed reference to each required child: an app bar, an included title bar, text views,
 * two RecyclerViews, a rating bar, a tag flow layout and a round avatar image. Both inflate
 * overloads lead to the three-argument one, which inflates the layout and passes the root to bind.
 * bind looks up each view by id in a fixed order. It builds the binding through the private
 * constructor only when every lookup succeeded, and otherwise throws with the resource name of the
 * first id it could not find.
 */
package com.valmelia.housekeeping.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.widget.flowlayout.TagFlowLayout;
import com.valmelia.housekeeping.merchant.widget.roundview.RoundImageView;
import com.willy.ratingbar.ScaleRatingBar;

public final class MerchantCommentReplyActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Holds the binding that bind builds from the included bar view, not the bar view itself.
   */
  @NonNull
  public final AppBaseTitleLayoutBinding bar;

  @NonNull
  public final TextView commentContent;

  @NonNull
  public final RecyclerView commentImageRv;

  @NonNull
  public final ScaleRatingBar commentRatingBar;

  @NonNull
  public final RecyclerView commentReplyRv;

  @NonNull
  public final TextView dateAndService;

  @NonNull
  public final TextView magicIndicator;

  @NonNull
  public final TextView replayComment;

  @NonNull
  public final TagFlowLayout skillTagFl;

  @NonNull
  public final RoundImageView userAvatar;

  @NonNull
  public final TextView userName;

  /**
   * Private, so an instance exists only after bind has found every view; it just stores its
   * arguments.
   */
  private MerchantCommentReplyActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppBaseTitleLayoutBinding bar,
      @NonNull TextView commentContent, @NonNull RecyclerView commentImageRv,
      @NonNull ScaleRatingBar commentRatingBar, @NonNull RecyclerView commentReplyRv,
      @NonNull TextView dateAndService, @NonNull TextView magicIndicator,
      @NonNull TextView replayComment, @NonNull TagFlowLayout skillTagFl,
      @NonNull RoundImageView userAvatar, @NonNull TextView userName) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bar = bar;
    this.commentContent = commentContent;
    this.commentImageRv = commentImageRv;
    this.commentRatingBar = commentRatingBar;
    this.commentReplyRv = commentReplyRv;
    this.dateAndService = dateAndService;
    this.magicIndicator = magicIndicator;
    this.replayComment = replayComment;
    this.skillTagFl = skillTagFl;
    this.userAvatar = userAvatar;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantCommentReplyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MerchantCommentReplyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed but attaching is always false, so the inflater can use parent to build the
    // root's layout params without adding it; attaching happens separately below.
    View root = inflater.inflate(R.layout.merchant_comment_reply_activity, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MerchantCommentReplyActivityBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores its id before the lookup, so after a break id names exactly the missing
      // view. The order below decides which one is reported: with both commentContent and userName
      // absent, the message names commentContent.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      // The included title bar is turned into its own binding as soon as its view is found, and
      // the remaining lookups still search rootView.
      AppBaseTitleLayoutBinding binding_bar = AppBaseTitleLayoutBinding.bind(bar);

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

      id = R.id.commentRatingBar;
      ScaleRatingBar commentRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (commentRatingBar == null) {
        break missingId;
      }

      id = R.id.commentReplyRv;
      RecyclerView commentReplyRv = ViewBindings.findChildViewById(rootView, id);
      if (commentReplyRv == null) {
        break missingId;
      }

      id = R.id.date_and_service;
      TextView dateAndService = ViewBindings.findChildViewById(rootView, id);
      if (dateAndService == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      TextView magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.replayComment;
      TextView replayComment = ViewBindings.findChildViewById(rootView, id);
      if (replayComment == null) {
        break missingId;
      }

      id = R.id.skillTagFl;
      TagFlowLayout skillTagFl = ViewBindings.findChildViewById(rootView, id);
      if (skillTagFl == null) {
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

      // Reached only when all lookups succeeded; the cast assumes the inflated root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new MerchantCommentReplyActivityBinding((LinearLayout) rootView, appBarLayout,
          binding_bar, commentContent, commentImageRv, commentRatingBar, commentReplyRv,
          dateAndService, magicIndicator, replayComment, skillTagFl, userAvatar, userName);
    }
    // Turns the numeric id into its full resource name for the message, so a layout without one of
    // these views fails here at bind time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
