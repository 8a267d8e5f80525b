/*
 * Binds the item_view_chat_row_video_receive layout, a LinearLayout row with a rounded container
 * for the message, a rounded video thumbnail, a time label and a rounded avatar. inflate yields
 * the row, and bind resolves the four children by id before creating the binding. The container
 * and the thumbnail are looked up separately from the root, so each field is reached directly
 * without going through the other.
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
import com.valmelia.housekeeping.merchant.widget.roundview.RoundRelativeLayout;

public final class ItemViewChatRowVideoReceiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A RoundRelativeLayout here, unlike the image and text rows, which bind message_content as a
   * RoundImageView or a TextView.
   */
  @NonNull
  public final RoundRelativeLayout messageContent;

  @NonNull
  public final TextView time;

  @NonNull
  public final RoundImageView userAvatar;

  /**
   * Found by its own id under the root, not by searching inside messageContent.
   */
  @NonNull
  public final RoundImageView videoThumb;

  /**
   * Private, so only bind, after all four lookups succeed, can create an instance.
   */
  private ItemViewChatRowVideoReceiveBinding(@NonNull LinearLayout rootView,
      @NonNull RoundRelativeLayout messageContent, @NonNull TextView time,
      @NonNull RoundImageView userAvatar, @NonNull RoundImageView videoThumb) {
    this.rootView = rootView;
    this.messageContent = messageContent;
    this.time = time;
    this.userAvatar = userAvatar;
    this.videoThumb = videoThumb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewChatRowVideoReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewChatRowVideoReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; when attachToParent is true the row is added with addView,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_view_chat_row_video_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewChatRowVideoReceiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order is message_content, time, user_avatar, video_thumb. A row missing only video_thumb
    // passes three checks and is reported as video_thumb.
    missingId: {
      id = R.id.message_content;
      // A message_content that is not a RoundRelativeLayout, as in the image or text rows, throws
      // ClassCastException on this assignment.
      RoundRelativeLayout messageContent = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.video_thumb;
      RoundImageView videoThumb = ViewBindings.findChildViewById(rootView, id);
      if (videoThumb == null) {
        break missingId;
      }

      // The row's root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemViewChatRowVideoReceiveBinding((LinearLayout) rootView, messageContent, time,
          userAvatar, videoThumb);
    }
    // The resource name of the first absent child goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
