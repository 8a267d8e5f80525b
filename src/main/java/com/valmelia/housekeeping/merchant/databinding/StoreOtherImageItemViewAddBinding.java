/*
 * Wraps the inflated store_other_image_item_view_add layout in a holder of typed view references:
 * a RelativeLayout root plus the delete and imageItem ImageViews. Both inflate overloads end in
 * bind. bind looks each child up by id and throws if one is absent; otherwise it builds the
 * holder, whose fields are final. itemView is the root itself, so itemView and getRoot() return
 * the same object.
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

public final class StoreOtherImageItemViewAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView imageItem;

  @NonNull
  public final RelativeLayout itemView;

  private StoreOtherImageItemViewAddBinding(@NonNull RelativeLayout rootView,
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
  public static StoreOtherImageItemViewAddBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent layout params and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreOtherImageItemViewAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned root is the layout's own root, not parent; when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.store_other_image_item_view_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreOtherImageItemViewAddBinding bind(@NonNull View rootView) {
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

      RelativeLayout itemView = (RelativeLayout) rootView;

      return new StoreOtherImageItemViewAddBinding((RelativeLayout) rootView, delete, imageItem,
          itemView);
    }
    // Reached only by a break, with id still set to the lookup that failed; if delete is found but
    // image_item is not, the message names image_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
