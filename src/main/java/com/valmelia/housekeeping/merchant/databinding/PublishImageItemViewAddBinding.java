/*
 * Wraps the publish_image_item_view_add layout, whose root is a SquareRelativeLayout with no child
 * views bound. The only work here is inflating, checking for null and casting the root.
 */
package com.valmelia.housekeeping.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.widget.SquareRelativeLayout;

public final class PublishImageItemViewAddBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  private PublishImageItemViewAddBinding(@NonNull SquareRelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishImageItemViewAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishImageItemViewAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.publish_image_item_view_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishImageItemViewAddBinding bind(@NonNull View rootView) {
    // Without child lookups nothing else would reject a null root before the cast, so it is
    // checked here; the message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root must be a SquareRelativeLayout, or this cast throws ClassCastException.
    return new PublishImageItemViewAddBinding((SquareRelativeLayout) rootView);
  }
}
