/*
 * Binds detail_image_item_view, whose whole layout is one ImageView. Both the private root field
 * and the public image field refer to that same view object, so changes made through either one
 * show in the other. bind only checks for null and casts the root.
 */
package com.valmelia.housekeeping.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.merchant.R;

public final class DetailImageItemViewBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Holds the same object getRoot returns, not a separate child.
   */
  @NonNull
  public final ImageView image;

  private DetailImageItemViewBinding(@NonNull ImageView rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailImageItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailImageItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.detail_image_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailImageItemViewBinding bind(@NonNull View rootView) {
    // Fails at once with the parameter name as the message, instead of letting a null reach the
    // casts.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the image itself, so no child lookup is needed. A non-ImageView root throws
    // ClassCastException here.
    ImageView image = (ImageView) rootView;
    return new DetailImageItemViewBinding((ImageView) rootView, image);
  }
}
