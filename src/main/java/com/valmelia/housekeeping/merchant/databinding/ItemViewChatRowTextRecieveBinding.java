/*
 * Binds the item_view_chat_row_text_recieve layout, a LinearLayout row with a text message, a time
 * label and a rounded avatar. inflate produces the row and bind resolves the three children before
 * building the binding. Apart from message_content being a TextView, its fields match the image
 * receive row, and its views are found and stored the same way.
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

public final class ItemViewChatRowTextRecieveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextView here, whereas the image receive row binds the same id as a RoundImageView.
   */
  @NonNull
  public final TextView messageContent;

  @NonNull
  public final TextView time;

  @NonNull
  public final RoundImageView userAvatar;

  private ItemViewChatRowTextRecieveBinding(@NonNull LinearLayout rootView,
      @NonNull TextView messageContent, @NonNull TextView time,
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
  public static ItemViewChatRowTextRecieveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewChatRowTextRecieveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned root is the row; any attaching happens
    // afterwards with addView.
    View root = inflater.inflate(R.layout.item_view_chat_row_text_recieve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewChatRowTextRecieveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups go message_content, time, user_avatar. For example, a row lacking only user_avatar
    // is reported with that name.
    missingId: {
      id = R.id.message_content;
      // The assignment checks the type: a message_content that is not a TextView throws
      // ClassCastException before the null check.
      TextView messageContent = ViewBindings.findChildViewById(rootView, id);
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

      // Throws ClassCastException if the row's root is not a LinearLayout.
      return new ItemViewChatRowTextRecieveBinding((LinearLayout) rootView, messageContent, time,
          userAvatar);
    }
    // getResourceName gives the readable id name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
