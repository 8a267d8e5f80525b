/*
 * Builds a typed handle on the merchant_comment_activity layout. inflate creates the tree and
 * hands its root to bind, which looks up seventeen ids under a LinearLayout root. Sixteen of them
 * are stored as views, laid out as five groups of a TextView, a number TextView and a
 * LinearLayout, plus a RecyclerView. The view under R.id.bar is not stored itself but wrapped in
 * its own AppBaseTitleLayoutBinding. An instance is returned only when every lookup succeeds;
 * otherwise bind throws with the first missing id.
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

import com.valmelia.housekeeping.merchant.R;

public final class MerchantCommentActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields come in five groups of three (all, bad, good, middle, haveImage): a label TextView, a
   * number TextView and the LinearLayout under the matching id.
   */
  @NonNull
  public final TextView allComment;

  @NonNull
  public final TextView allCommentNumber;

  @NonNull
  public final LinearLayout allCommentView;

  @NonNull
  public final TextView badComment;

  @NonNull
  public final TextView badCommentNumber;

  @NonNull
  public final LinearLayout badCommentView;

  /**
   * Typed as AppBaseTitleLayoutBinding, the result of AppBaseTitleLayoutBinding.bind on the view
   * under R.id.bar, not that view itself; reach its contents through this object's fields.
   */
  @NonNull
  public final AppBaseTitleLayoutBinding bar;

  @NonNull
  public final RecyclerView commentRv;

  @NonNull
  public final TextView goodComment;

  @NonNull
  public final TextView goodCommentNumber;

  @NonNull
  public final LinearLayout goodCommentView;

  @NonNull
  public final TextView haveImage;

  @NonNull
  public final TextView haveImageNumber;

  @NonNull
  public final LinearLayout haveImageView;

  @NonNull
  public final TextView middleComment;

  @NonNull
  public final TextView middleCommentNumber;

  @NonNull
  public final LinearLayout middleCommentView;

  private MerchantCommentActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView allComment, @NonNull TextView allCommentNumber,
      @NonNull LinearLayout allCommentView, @NonNull TextView badComment,
      @NonNull TextView badCommentNumber, @NonNull LinearLayout badCommentView,
      @NonNull AppBaseTitleLayoutBinding bar, @NonNull RecyclerView commentRv,
      @NonNull TextView goodComment, @NonNull TextView goodCommentNumber,
      @NonNull LinearLayout goodCommentView, @NonNull TextView haveImage,
      @NonNull TextView haveImageNumber, @NonNull LinearLayout haveImageView,
      @NonNull TextView middleComment, @NonNull TextView middleCommentNumber,
      @NonNull LinearLayout middleCommentView) {
    this.rootView = rootView;
    this.allComment = allComment;
    this.allCommentNumber = allCommentNumber;
    this.allCommentView = allCommentView;
    this.badComment = badComment;
    this.badCommentNumber = badCommentNumber;
    this.badCommentView = badCommentView;
    this.bar = bar;
    this.commentRv = commentRv;
    this.goodComment = goodComment;
    this.goodCommentNumber = goodCommentNumber;
    this.goodCommentView = goodCommentView;
    this.haveImage = haveImage;
    this.haveImageNumber = haveImageNumber;
    this.haveImageView = haveImageView;
    this.middleComment = middleComment;
    this.middleCommentNumber = middleCommentNumber;
    this.middleCommentView = middleCommentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantCommentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MerchantCommentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true the inflater returns the parent instead of the
    // layout root that bind needs; parent is still used to create the root's LayoutParams.
    View root = inflater.inflate(R.layout.merchant_comment_activity, parent, false);
    // With attachToParent true, parent must not be null, or addView throws before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MerchantCommentActivityBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Checks run in field order; for example, if badCommentNumber and middleComment are both
    // missing, the fifth check breaks first and the error names badCommentNumber.
    missingId: {
      id = R.id.allComment;
      TextView allComment = ViewBindings.findChildViewById(rootView, id);
      if (allComment == null) {
        break missingId;
      }

      id = R.id.allCommentNumber;
      TextView allCommentNumber = ViewBindings.findChildViewById(rootView, id);
      if (allCommentNumber == null) {
        break missingId;
      }

      id = R.id.allCommentView;
      LinearLayout allCommentView = ViewBindings.findChildViewById(rootView, id);
      if (allCommentView == null) {
        break missingId;
      }

      id = R.id.badComment;
      TextView badComment = ViewBindings.findChildViewById(rootView, id);
      if (badComment == null) {
        break missingId;
      }

      id = R.id.badCommentNumber;
      TextView badCommentNumber = ViewBindings.findChildViewById(rootView, id);
      if (badCommentNumber == null) {
        break missingId;
      }

      id = R.id.badCommentView;
      LinearLayout badCommentView = ViewBindings.findChildViewById(rootView, id);
      if (badCommentView == null) {
        break missingId;
      }

      id = R.id.bar;
      // Looked up as a plain View because its inner views are bound separately on the next step.
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      // Runs before commentRv and the later ids are checked, so if one of them is missing this
      // binding is discarded and the error names that later id; anything thrown by
      // AppBaseTitleLayoutBinding.bind propagates from here, since nothing here catches it.
      AppBaseTitleLayoutBinding barBinding = AppBaseTitleLayoutBinding.bind(bar);

      id = R.id.commentRv;
      // As with every lookup, a view of another class under this id fails with ClassCastException
      // at the assignment rather than the missing-id path.
      RecyclerView commentRv = ViewBindings.findChildViewById(rootView, id);
      if (commentRv == null) {
        break missingId;
      }

      id = R.id.goodComment;
      TextView goodComment = ViewBindings.findChildViewById(rootView, id);
      if (goodComment == null) {
        break missingId;
      }

      id = R.id.goodCommentNumber;
      TextView goodCommentNumber = ViewBindings.findChildViewById(rootView, id);
      if (goodCommentNumber == null) {
        break missingId;
      }

      id = R.id.goodCommentView;
      LinearLayout goodCommentView = ViewBindings.findChildViewById(rootView, id);
      if (goodCommentView == null) {
        break missingId;
      }

      id = R.id.haveImage;
      TextView haveImage = ViewBindings.findChildViewById(rootView, id);
      if (haveImage == null) {
        break missingId;
      }

      id = R.id.haveImageNumber;
      TextView haveImageNumber = ViewBindings.findChildViewById(rootView, id);
      if (haveImageNumber == null) {
        break missingId;
      }

      id = R.id.haveImageView;
      LinearLayout haveImageView = ViewBindings.findChildViewById(rootView, id);
      if (haveImageView == null) {
        break missingId;
      }

      id = R.id.middleComment;
      TextView middleComment = ViewBindings.findChildViewById(rootView, id);
      if (middleComment == null) {
        break missingId;
      }

      id = R.id.middleCommentNumber;
      TextView middleCommentNumber = ViewBindings.findChildViewById(rootView, id);
      if (middleCommentNumber == null) {
        break missingId;
      }

      id = R.id.middleCommentView;
      LinearLayout middleCommentView = ViewBindings.findChildViewById(rootView, id);
      if (middleCommentView == null) {
        break missingId;
      }

      // barBinding fills the bar slot; rootView must be a LinearLayout, or this cast throws
      // ClassCastException after every lookup has succeeded.
      return new MerchantCommentActivityBinding((LinearLayout) rootView, allComment,
          allCommentNumber, allCommentView, badComment, badCommentNumber, badCommentView, barBinding,
          commentRv, goodComment, goodCommentNumber, goodCommentView, haveImage, haveImageNumber,
          haveImageView, middleComment, middleCommentNumber, middleCommentView);
    }
    // Produces the "package:id/entry" name of the first missing id, e.g. "<package>:id/commentRv";
    // getResourceName throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as NullPointerException, and no partially filled binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
