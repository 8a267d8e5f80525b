/*
 * Binds the conversation_item_view layout: a LinearLayout root with five required children, namely
 * message text, time, an unread marker, a round avatar and a user name. inflate builds the tree
 * and hands it to bind. bind finds the children in a fixed order and builds the binding only when
 * all five exist. Otherwise it throws NullPointerException carrying the resource name of the first
 * child not found.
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

public final class ConversationItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageContent;

  @NonNull
  public final TextView time;

  /**
   * Typed as a plain View, so code using it can only change generic properties such as visibility
   * or background, not text.
   */
  @NonNull
  public final View unreadPoint;

  @NonNull
  public final RoundImageView userAvatar;

  @NonNull
  public final TextView userName;

  private ConversationItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView messageContent, @NonNull TextView time, @NonNull View unreadPoint,
      @NonNull RoundImageView userAvatar, @NonNull TextView userName) {
    this.rootView = rootView;
    this.messageContent = messageContent;
    this.time = time;
    this.unreadPoint = unreadPoint;
    this.userAvatar = userAvatar;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply LayoutParams. attachToRoot stays false so that
    // inflate returns the item root itself, which bind needs.
    View root = inflater.inflate(R.layout.conversation_item_view, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each lookup stores its ID in id before searching. The break therefore exits with the failing
    // ID, and the block falls through to the error code below.
    missingId: {
      // The search covers rootView's descendants only. It returns null for an ID the layout lacks.
      TextView messageContent = ViewBindings.findChildViewById(rootView, id = R.id.message_content);
      if (messageContent == null) {
        break missingId;
      }

      TextView time = ViewBindings.findChildViewById(rootView, id = R.id.time);
      if (time == null) {
        break missingId;
      }

      View unreadPoint = ViewBindings.findChildViewById(rootView, id = R.id.unread_point);
      if (unreadPoint == null) {
        break missingId;
      }

      RoundImageView userAvatar = ViewBindings.findChildViewById(rootView, id = R.id.user_avatar);
      if (userAvatar == null) {
        break missingId;
      }

      TextView userName = ViewBindings.findChildViewById(rootView, id = R.id.user_name);
      if (userName == null) {
        break missingId;
      }

      // Casts the root to LinearLayout. A root of another type throws ClassCastException, not the
      // missing-view error.
      return new ConversationItemViewBinding((LinearLayout) rootView, messageContent, time,
          unreadPoint, userAvatar, userName);
    }
    // If time and user_name are both absent, the time lookup fails first, so the message names
    // "<package>:id/time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
