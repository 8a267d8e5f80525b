/*
 * Gives typed access to the publish_image_item_view_normal layout: a SquareRelativeLayout root
 * holding a RoundImageView image and an ImageView delete. inflate builds the layout and passes its
 * root to bind. bind finds both children by id before constructing, so a returned binding always
 * has both set. A missing child produces a NullPointerException naming its id.
 */
package com.valmelia.housekeeping.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.widget.SquareRelativeLayout;
import com.valmelia.housekeeping.merchant.widget.roundview.RoundImageView;

public final class PublishImageItemViewNormalBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final RoundImageView image;

  private PublishImageItemViewNormalBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull ImageView delete, @NonNull RoundImageView image) {
    this.rootView = rootView;
    this.delete = delete;
    this.image = image;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishImageItemViewNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishImageItemViewNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.publish_image_item_view_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs even when the root was just attached, so a failed lookup throws after the view has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static PublishImageItemViewNormalBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id left in `id`.
    int id;
    // delete is looked up first, then image. The first null breaks with its id left in id; if both
    // are missing, the message names delete.
    missingId: {
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.image;
      RoundImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a SquareRelativeLayout.
      return new PublishImageItemViewNormalBinding((SquareRelativeLayout) rootView, delete, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
