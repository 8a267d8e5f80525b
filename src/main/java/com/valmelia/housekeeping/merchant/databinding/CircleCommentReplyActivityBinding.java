/*
 * Wraps the circle_comment_reply_activity screen: a LinearLayout root containing a title bar, an
 * avatar, name, date, content, like controls and a RecyclerView. bind resolves each child by id in
 * declaration order and stops at the first absent one, throwing NullPointerException with its
 * resource name. The bar is the one child exposed as a nested AppBaseTitleLayoutBinding instead of
 * as a view.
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
import com.valmelia.housekeeping.merchant.widget.roundview.RoundImageView;

public final class CircleCommentReplyActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView avatar;

  /**
   * Holds a nested binding built from the bar view, not the view itself.
   */
  @NonNull
  public final AppBaseTitleLayoutBinding bar;

  @NonNull
  public final RecyclerView circleCommentReplyRv;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView createDate;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final TextView likeNumber;

  @NonNull
  public final LinearLayout support;

  private CircleCommentReplyActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView avatar, @NonNull AppBaseTitleLayoutBinding bar,
      @NonNull RecyclerView circleCommentReplyRv, @NonNull TextView content,
      @NonNull TextView createDate, @NonNull TextView displayName, @NonNull ImageView likeIcon,
      @NonNull TextView likeNumber, @NonNull LinearLayout support) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bar = bar;
    this.circleCommentReplyRv = circleCommentReplyRv;
    this.content = content;
    this.createDate = createDate;
    this.displayName = displayName;
    this.likeIcon = likeIcon;
    this.likeNumber = likeNumber;
    this.support = support;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleCommentReplyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleCommentReplyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params. Attachment happens below when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.circle_comment_reply_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleCommentReplyActivityBinding bind(@NonNull View rootView) {
    int id;
    // Since id is assigned before every lookup, a break leaves it on the view that was not found.
    // With bar and support both missing, bar is reported because it is searched first.
    missingId: {
      id = R.id.avatar;
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bar;
      // Found as a plain View because it is only handed on to AppBaseTitleLayoutBinding.bind.
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null. Any exception it
      // raises passes out of this method unchanged, since nothing here catches it.
      AppBaseTitleLayoutBinding binding_bar = AppBaseTitleLayoutBinding.bind(bar);

      id = R.id.circleCommentReplyRv;
      RecyclerView circleCommentReplyRv = ViewBindings.findChildViewById(rootView, id);
      if (circleCommentReplyRv == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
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

      id = R.id.support;
      LinearLayout support = ViewBindings.findChildViewById(rootView, id);
      if (support == null) {
        break missingId;
      }

      // All ten constructor arguments are passed together, and the root is cast only now. A root
      // that is not a LinearLayout throws ClassCastException.
      return new CircleCommentReplyActivityBinding((LinearLayout) rootView, avatar, binding_bar,
          circleCommentReplyRv, content, createDate, displayName, likeIcon, likeNumber, support);
    }
    // Reached only through a break. The resource name makes the message readable instead of
    // showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
