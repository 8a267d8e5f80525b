/*
 * Binds the square remark image tile used when placing an order, giving typed access to its delete
 * icon, its image and the tile itself. inflate creates the tile and defers to bind. bind locates
 * both children or throws, naming the first id it failed to find.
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

public final class ServicePlaceOrderRemarkImageItemViewBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView imageItem;

  /**
   * Refers to the same SquareRelativeLayout as rootView, exposed under a public name.
   */
  @NonNull
  public final SquareRelativeLayout itemView;

  /**
   * Only bind calls this, so delete and imageItem are both known to be non-null here.
   */
  private ServicePlaceOrderRemarkImageItemViewBinding(@NonNull SquareRelativeLayout rootView,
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
  public static ServicePlaceOrderRemarkImageItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServicePlaceOrderRemarkImageItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; adding the tile to it is a separate step.
    View root = inflater.inflate(R.layout.service_place_order_remark_image_item_view, parent, false);
    // Attaching needs a non-null parent, because addView is called on it unconditionally.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServicePlaceOrderRemarkImageItemViewBinding bind(@NonNull View rootView) {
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

      // The root itself becomes itemView with a cast; a root that is not a SquareRelativeLayout
      // throws a ClassCastException.
      SquareRelativeLayout itemView = (SquareRelativeLayout) rootView;

      return new ServicePlaceOrderRemarkImageItemViewBinding((SquareRelativeLayout) rootView,
          delete, imageItem, itemView);
    }
    // If delete is the view missing, id is still R.id.delete here, so the message ends with
    // ":id/delete" and the image lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
