/*
 * Binds the item_view_chat_row_image_recieve layout, a LinearLayout row with a rounded message
 * image, a time label and a rounded avatar. inflate yields the row and bind resolves the three
 * children by id before building the binding. Its ids are shared with the other chat-row layouts
 * in this package, so each row must be bound with the class of its own layout.
 */
package com.valmelia.housekeeping.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.widget.roundview.RoundImageView;

public final class ItemViewChatRowImageRecieveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A RoundImageView here, whereas the text rows bind message_content as a TextView and the video
   * row binds it as a RoundRelativeLayout.
   */
  @NonNull
  public final RoundImageView messageContent;

  @NonNull
  public final TextView time;

  @NonNull
  public final RoundImageView userAvatar;

  private ItemViewChatRowImageRecieveBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView messageContent, @NonNull TextView time,
      @NonNull RoundImageView userAvatar) {
    this.rootView = rootView;
    this.messageContent = messageContent;
    this.time = time;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewChatRowImageRecieveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewChatRowImageRecieveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so root is the row itself; parent only lends layout parameters.
    View root = inflater.inflate(R.layout.item_view_chat_row_image_recieve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewChatRowImageRecieveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups go message_content, time, user_avatar, and the first absent one is reported through
    // id.
    missingId: {
      id = R.id.message_content;
      // If a row of another type is bound with this class, this assignment throws
      // ClassCastException, because message_content is a different view class there.
      RoundImageView messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      RoundImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      // The row's root must be a LinearLayout, or this cast throws.
      return new ItemViewChatRowImageRecieveBinding((LinearLayout) rootView, messageContent, time,
          userAvatar);
    }
    // Reports the resource name of the missing child rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
