/*
 * Binds the item_view_chat_row_text_send layout, a LinearLayout row with a text message, a failure
 * icon, a progress bar, a time label and a rounded avatar. inflate creates the row, and bind finds
 * all five children by id before constructing the binding. It shares every id with the image send
 * row; only message_content differs, being a TextView here.
 */
package com.valmelia.housekeeping.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.widget.roundview.RoundImageView;

public final class ItemViewChatRowTextSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageContent;

  /**
   * Found under send_fail as a plain ImageView. This class stores it and leaves its state to the
   * caller.
   */
  @NonNull
  public final ImageView sendFail;

  /**
   * Found under sending_status. The binding keeps the reference and does not start or stop it.
   */
  @NonNull
  public final ProgressBar sendingStatus;

  @NonNull
  public final TextView time;

  @NonNull
  public final RoundImageView userAvatar;

  /**
   * Called only from bind after every lookup succeeds, so all six fields are non-null.
   */
  private ItemViewChatRowTextSendBinding(@NonNull LinearLayout rootView,
      @NonNull TextView messageContent, @NonNull ImageView sendFail,
      @NonNull ProgressBar sendingStatus, @NonNull TextView time,
      @NonNull RoundImageView userAvatar) {
    this.rootView = rootView;
    this.messageContent = messageContent;
    this.sendFail = sendFail;
    this.sendingStatus = sendingStatus;
    this.time = time;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewChatRowTextSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewChatRowTextSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is never attached during inflation; with attachToParent true it is added to parent,
    // which must then exist.
    View root = inflater.inflate(R.layout.item_view_chat_row_text_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewChatRowTextSendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The five ids are tried in field order. If only time is absent, the first three lookups
    // succeed and the exception names time.
    missingId: {
      id = R.id.message_content;
      // Binding an image send row with this class throws ClassCastException here, since its
      // message_content is a RoundImageView.
      TextView messageContent = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.user_avatar;
      RoundImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new ItemViewChatRowTextSendBinding((LinearLayout) rootView, messageContent, sendFail,
          sendingStatus, time, userAvatar);
    }
    // id holds whichever lookup failed, so the name reported matches the break that led here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
