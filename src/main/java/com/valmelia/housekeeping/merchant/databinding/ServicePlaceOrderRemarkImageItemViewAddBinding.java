/*
 * Wraps a square image tile with a delete icon, exposing the image, the delete icon and the tile
 * itself as fields. inflate builds the tile from its own layout and then passes it to bind. bind
 * requires the two child image views and otherwise throws with the missing id's name.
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

public final class ServicePlaceOrderRemarkImageItemViewAddBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView imageItem;

  /**
   * The same object as rootView: bind assigns the cast root to both fields.
   */
  @NonNull
  public final SquareRelativeLayout itemView;

  private ServicePlaceOrderRemarkImageItemViewAddBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull ImageView delete, @NonNull ImageView imageItem,
      @NonNull SquareRelativeLayout itemView) {
    this.rootView = rootView;
    this.delete = delete;
    this.imageItem = imageItem;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServicePlaceOrderRemarkImageItemViewAddBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServicePlaceOrderRemarkImageItemViewAddBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding the tile to it happens below, and only on
    // request.
    View root = inflater.inflate(R.layout.service_place_order_remark_image_item_view_add, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServicePlaceOrderRemarkImageItemViewAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.image_item;
      ImageView imageItem = ViewBindings.findChildViewById(rootView, id);
      if (imageItem == null) {
        break missingId;
      }

      // The root is taken directly rather than looked up, because findChildViewById searches only
      // beneath the root and would never return the root itself.
      SquareRelativeLayout itemView = (SquareRelativeLayout) rootView;

      return new ServicePlaceOrderRemarkImageItemViewAddBinding((SquareRelativeLayout) rootView,
          delete, imageItem, itemView);
    }
    // Reached only by a break, with id naming the first missing child. For example, if image_item
    // is absent, the message ends with ":id/image_item".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
