/*
 * Gives typed access to the views of the store_other_image_item_view layout: a RelativeLayout root
 * with delete and imageItem ImageViews, the same ids and view types as the add variant. Both
 * inflation and binding pass through bind. bind either finds every child or throws a
 * NullPointerException naming the first absent id.
 */
package com.valmelia.housekeeping.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.merchant.R;

public final class StoreOtherImageItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView imageItem;

  @NonNull
  public final RelativeLayout itemView;

  private StoreOtherImageItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView delete, @NonNull ImageView imageItem, @NonNull RelativeLayout itemView) {
    this.rootView = rootView;
    this.delete = delete;
    this.imageItem = imageItem;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreOtherImageItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreOtherImageItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params here; attaching happens in the next step, and
    // only when asked.
    View root = inflater.inflate(R.layout.store_other_image_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreOtherImageItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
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

      // This cast runs after both lookups succeed, so a missing child is reported before a
      // non-RelativeLayout root would raise ClassCastException.
      RelativeLayout itemView = (RelativeLayout) rootView;

      return new StoreOtherImageItemViewBinding((RelativeLayout) rootView, delete, imageItem,
          itemView);
    }
    // getResourceName turns the failing int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
