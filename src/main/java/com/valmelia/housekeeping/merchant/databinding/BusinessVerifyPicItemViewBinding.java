/*
 * Gives typed access to the views of the business_verify_pic_item_view layout, which can be
 * inflated into a parent or bound to an existing root. Both inflate methods end in bind, which
 * looks up four child views by id, takes the root itself as llPic1 and passes them to the private
 * constructor. Any missing child aborts with a NullPointerException naming its id.
 */
package com.valmelia.housekeeping.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.merchant.R;

public final class BusinessVerifyPicItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView ivPhotoAdd;

  @NonNull
  public final ImageView ivPicDelete;

  /**
   * Same object as the root: bind fills this field by casting rootView, so llPic1 and getRoot
   * return one view.
   */
  @NonNull
  public final ConstraintLayout llPic1;

  @NonNull
  public final TextView textView1;

  private BusinessVerifyPicItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView1, @NonNull ImageView ivPhotoAdd, @NonNull ImageView ivPicDelete,
      @NonNull ConstraintLayout llPic1, @NonNull TextView textView1) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.ivPhotoAdd = ivPhotoAdd;
    this.ivPicDelete = ivPicDelete;
    this.llPic1 = llPic1;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessVerifyPicItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessVerifyPicItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout root; the parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.business_verify_pic_item_view, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessVerifyPicItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.iv_photo_add;
      ImageView ivPhotoAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoAdd == null) {
        break missingId;
      }

      id = R.id.iv_pic_delete;
      ImageView ivPicDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivPicDelete == null) {
        break missingId;
      }

      // llPic1 is the root view itself, so it is taken by a cast rather than a lookup and has no
      // null check; a root that is not a ConstraintLayout throws ClassCastException here, before
      // textView1 is looked up.
      ConstraintLayout llPic1 = (ConstraintLayout) rootView;

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      return new BusinessVerifyPicItemViewBinding((ConstraintLayout) rootView, imageView1,
          ivPhotoAdd, ivPicDelete, llPic1, textView1);
    }
    // id still holds the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
