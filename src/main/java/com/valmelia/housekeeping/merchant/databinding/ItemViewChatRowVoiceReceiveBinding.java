/*
 * Binds the layout for a received voice chat row to typed fields: two image views, the content
 * container, two text views and the avatar. inflate builds the tree from the resource, attaches it
 * only on request, and hands the root to bind. bind resolves each child by id and returns a holder
 * only when all six exist; otherwise it throws with the missing id's resource name.
 */
package com.valmelia.housekeeping.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.widget.roundview.RoundImageView;

public final class ItemViewChatRowVoiceReceiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUnreadVoice;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final RelativeLayout messageContent;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final RoundImageView userAvatar;

  /**
   * Reachable only through bind, which guarantees every argument is non-null.
   */
  private ItemViewChatRowVoiceReceiveBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivUnreadVoice, @NonNull ImageView ivVoice,
      @NonNull RelativeLayout messageContent, @NonNull TextView time, @NonNull TextView tvLength,
      @NonNull RoundImageView userAvatar) {
    this.rootView = rootView;
    this.ivUnreadVoice = ivUnreadVoice;
    this.ivVoice = ivVoice;
    this.messageContent = messageContent;
    this.time = time;
    this.tvLength = tvLength;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewChatRowVoiceReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params come from the layout alone, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewChatRowVoiceReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's root and not the
    // parent, which bind needs for its lookups and cast. The parent, if given, still supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_view_chat_row_voice_receive, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent throws
      // NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewChatRowVoiceReceiveBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    // Checks follow field order, starting with iv_unread_voice. For example, a layout missing both
    // iv_voice and tv_length reports iv_voice.
    missingId: {
      id = R.id.iv_unread_voice;
      ImageView ivUnreadVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivUnreadVoice == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.message_content;
      RelativeLayout messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_length;
      TextView tvLength = ViewBindings.findChildViewById(rootView, id);
      if (tvLength == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      RoundImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout, even when every
      // child was found.
      return new ItemViewChatRowVoiceReceiveBinding((LinearLayout) rootView, ivUnreadVoice, ivVoice,
          messageContent, time, tvLength, userAvatar);
    }
    // The message carries the full resource name, such as
    // "com.valmelia.housekeeping.merchant:id/tv_length".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
