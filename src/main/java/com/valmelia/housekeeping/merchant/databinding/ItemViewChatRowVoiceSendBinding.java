/*
 * Binds the layout for a sent voice chat row, which has seven required children. These include a
 * progress bar and a failure icon alongside the voice icon, length text, timestamp and avatar.
 * inflate creates the tree from the resource, optionally adds it to a parent, and delegates to
 * bind. bind finds each child under the root and builds an immutable holder. The first absent
 * child stops the lookups and becomes a NullPointerException that names it.
 */
package com.valmelia.housekeeping.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.widget.roundview.RoundImageView;

public final class ItemViewChatRowVoiceSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final RelativeLayout messageContent;

  @NonNull
  public final ImageView sendFail;

  @NonNull
  public final ProgressBar sendingStatus;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final RoundImageView userAvatar;

  /**
   * Private, so bind is the only path in, and it passes only views it has already found.
   */
  private ItemViewChatRowVoiceSendBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivVoice,
      @NonNull RelativeLayout messageContent, @NonNull ImageView sendFail,
      @NonNull ProgressBar sendingStatus, @NonNull TextView time, @NonNull TextView tvLength,
      @NonNull RoundImageView userAvatar) {
    this.rootView = rootView;
    this.ivVoice = ivVoice;
    this.messageContent = messageContent;
    this.sendFail = sendFail;
    this.sendingStatus = sendingStatus;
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
  public static ItemViewChatRowVoiceSendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container-derived layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewChatRowVoiceSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root, since attaching would make
    // inflate return the parent. The parent is still used for layout params, and attachment
    // follows through addView.
    View root = inflater.inflate(R.layout.item_view_chat_row_voice_send, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent ends in NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewChatRowVoiceSendBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    // Seven lookups in fixed order; if send_fail and sending_status are both missing, the message
    // names send_fail.
    missingId: {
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

      id = R.id.send_fail;
      ImageView sendFail = ViewBindings.findChildViewById(rootView, id);
      if (sendFail == null) {
        break missingId;
      }

      id = R.id.sending_status;
      ProgressBar sendingStatus = ViewBindings.findChildViewById(rootView, id);
      if (sendingStatus == null) {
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

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemViewChatRowVoiceSendBinding((LinearLayout) rootView, ivVoice, messageContent,
          sendFail, sendingStatus, time, tvLength, userAvatar);
    }
    // Turns the numeric id into the full name, for example
    // "com.valmelia.housekeeping.merchant:id/sending_status", so the message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
