/*
 * Wraps the circle_comment_item_view layout as final typed fields: a LinearLayout row with an
 * avatar, name, date, content, like icon and count, a lookReply text and a support container.
 * inflate creates the tree, and bind resolves the eight children by id in a fixed order. The first
 * child not found stops the search and is reported by resource name in a NullPointerException, so
 * a binding is returned only when every view was found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.widget.roundview.RoundImageView;

public final class CircleCommentItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView avatar;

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
  public final TextView lookReply;

  @NonNull
  public final LinearLayout support;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private CircleCommentItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView avatar, @NonNull TextView content, @NonNull TextView createDate,
      @NonNull TextView displayName, @NonNull ImageView likeIcon, @NonNull TextView likeNumber,
      @NonNull TextView lookReply, @NonNull LinearLayout support) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.content = content;
    this.createDate = createDate;
    this.displayName = displayName;
    this.likeIcon = likeIcon;
    this.likeNumber = likeNumber;
    this.lookReply = lookReply;
    this.support = support;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleCommentItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleCommentItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only shapes the root's layout params. A caller passing
    // true must also pass a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.circle_comment_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleCommentItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so the break leaves id on the missing view. For
    // example, with likeIcon and support both absent, the search stops at likeIcon and that is the
    // name reported.
    missingId: {
      id = R.id.avatar;
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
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

      id = R.id.lookReply;
      TextView lookReply = ViewBindings.findChildViewById(rootView, id);
      if (lookReply == null) {
        break missingId;
      }

      id = R.id.support;
      LinearLayout support = ViewBindings.findChildViewById(rootView, id);
      if (support == null) {
        break missingId;
      }

      // The cast runs only after all children are found. A layout whose top view is not a
      // LinearLayout throws ClassCastException here instead of the missing-id error.
      return new CircleCommentItemViewBinding((LinearLayout) rootView, avatar, content, createDate,
          displayName, likeIcon, likeNumber, lookReply, support);
    }
    // Reached only through a break, after which id holds the id of the view that could not be
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
