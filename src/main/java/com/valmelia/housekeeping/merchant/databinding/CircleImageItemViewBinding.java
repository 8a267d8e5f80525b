/*
 * Wraps the circle_image_item_view layout, whose root is a SquareRelativeLayout holding one
 * required RoundImageView with id commentImage. inflate builds the layout and calls bind, which
 * looks up that image and stores both references in a new instance. If the image is absent, bind
 * throws a NullPointerException naming its id.
 */
package com.valmelia.housekeeping.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.widget.SquareRelativeLayout;
import com.valmelia.housekeeping.merchant.widget.roundview.RoundImageView;

public final class CircleImageItemViewBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final RoundImageView commentImage;

  private CircleImageItemViewBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull RoundImageView commentImage) {
    this.rootView = rootView;
    this.commentImage = commentImage;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleImageItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleImageItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so the returned View is the item root itself. addView then
    // attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.circle_image_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleImageItemViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.commentImage;
      RoundImageView commentImage = ViewBindings.findChildViewById(rootView, id);
      if (commentImage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a SquareRelativeLayout; any other root type throws
      // ClassCastException here.
      return new CircleImageItemViewBinding((SquareRelativeLayout) rootView, commentImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
