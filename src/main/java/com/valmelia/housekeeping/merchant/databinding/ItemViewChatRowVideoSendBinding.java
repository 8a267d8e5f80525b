/*
 * Binds the layout for a sent video chat row to typed fields. inflate builds the view tree from
 * the layout resource, attaches it to a parent only if asked, and then passes the root to bind.
 * bind looks up six required child views and wraps them with the root in an immutable holder.
 * Callers get the root through getRoot and the children through the public final fields. If the
 * layout lacks any of the six ids, bind throws instead of returning a partial binding.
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
import com.valmelia.housekeeping.merchant.widget.roundview.RoundRelativeLayout;

public final class ItemViewChatRowVideoSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundRelativeLayout messageContent;

  @NonNull
  public final ImageView sendFail;

  @NonNull
  public final ProgressBar sendingStatus;

  @NonNull
  public final TextView time;

  @NonNull
  public final RoundImageView userAvatar;

  @NonNull
  public final RoundImageView videoThumb;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private ItemViewChatRowVideoSendBinding(@NonNull LinearLayout rootView,
      @NonNull RoundRelativeLayout messageContent, @NonNull ImageView sendFail,
      @NonNull ProgressBar sendingStatus, @NonNull TextView time,
      @NonNull RoundImageView userAvatar, @NonNull RoundImageView videoThumb) {
    this.rootView = rootView;
    this.messageContent = messageContent;
    this.sendFail = sendFail;
    this.sendingStatus = sendingStatus;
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
  public static ItemViewChatRowVideoSendBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflated root no container layout params and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewChatRowVideoSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is not forwarded to the inflater, so the parent only supplies layout params.
    // Attaching happens afterwards through addView, so bind always receives this layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_view_chat_row_video_send, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewChatRowVideoSendBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    // Lookups run in a fixed order, so only the first gap is reported: if both send_fail and time
    // are absent, the message names send_fail.
    missingId: {
      id = R.id.message_content;
      RoundRelativeLayout messageContent = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.video_thumb;
      RoundImageView videoThumb = ViewBindings.findChildViewById(rootView, id);
      if (videoThumb == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ItemViewChatRowVideoSendBinding((LinearLayout) rootView, messageContent, sendFail,
          sendingStatus, time, userAvatar, videoThumb);
    }
    // The full resource name, e.g. "com.valmelia.housekeeping.merchant:id/send_fail", tells which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
