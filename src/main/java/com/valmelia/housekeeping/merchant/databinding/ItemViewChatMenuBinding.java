/*
 * Binds the item_view_chat_menu layout: a SquareRelativeLayout root holding a rounded container,
 * an icon and a name label. inflate produces the view and bind resolves the three children in
 * order, so one instance serves one inflated item. The instance keeps the views it found and
 * performs no further lookups.
 */
package com.valmelia.housekeeping.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.widget.SquareRelativeLayout;
import com.valmelia.housekeeping.merchant.widget.roundview.RoundRelativeLayout;

public final class ItemViewChatMenuBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  /**
   * Despite its name, this field holds a RoundRelativeLayout, found under R.id.image_view.
   */
  @NonNull
  public final RoundRelativeLayout imageView;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final TextView menuName;

  /**
   * Only bind calls this, once all three children have been found, so none of the fields is ever
   * null.
   */
  private ItemViewChatMenuBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull RoundRelativeLayout imageView, @NonNull ImageView menuIcon,
      @NonNull TextView menuName) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.menuIcon = menuIcon;
    this.menuName = menuName;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewChatMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached and, if asked, added to parent afterwards. parent may be
   * null only when attachToParent is false.
   */
  @NonNull
  public static ItemViewChatMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_chat_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewChatMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order of lookup is image_view, menu_icon, menu_name. If, say, only menu_name is missing, id
    // holds R.id.menu_name when the block is left.
    missingId: {
      id = R.id.image_view;
      // The result of findChildViewById is checked against RoundRelativeLayout on assignment, so a
      // view of another type under this id throws ClassCastException.
      RoundRelativeLayout imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.menu_icon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.menu_name;
      TextView menuName = ViewBindings.findChildViewById(rootView, id);
      if (menuName == null) {
        break missingId;
      }

      // The root must be a SquareRelativeLayout, or this cast throws ClassCastException.
      return new ItemViewChatMenuBinding((SquareRelativeLayout) rootView, imageView, menuIcon,
          menuName);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
