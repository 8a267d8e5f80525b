/*
 * Wraps the circle_comment_input_dialog_view layout, a LinearLayout root holding a text field and
 * an image, with a typed public reference to each. inflate builds the tree and calls bind, which
 * finds both children by id in turn and throws NullPointerException naming the first one that is
 * absent.
 */
package com.valmelia.housekeeping.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.merchant.R;

public final class CircleCommentInputDialogViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText messageInput;

  @NonNull
  public final ImageView sendMessage;

  private CircleCommentInputDialogViewBinding(@NonNull LinearLayout rootView,
      @NonNull EditText messageInput, @NonNull ImageView sendMessage) {
    this.rootView = rootView;
    this.messageInput = messageInput;
    this.sendMessage = sendMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleCommentInputDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleCommentInputDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params that match
    // that parent. The root is attached on the next lines only if attachToParent is true, and that
    // case needs a non-null parent.
    View root = inflater.inflate(R.layout.circle_comment_input_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleCommentInputDialogViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block leaves it holding the id that
    // was not found. If both views are missing, the message names message_input because it is
    // checked first.
    missingId: {
      id = R.id.message_input;
      EditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.send_message;
      ImageView sendMessage = ViewBindings.findChildViewById(rootView, id);
      if (sendMessage == null) {
        break missingId;
      }

      return new CircleCommentInputDialogViewBinding((LinearLayout) rootView, messageInput,
          sendMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
