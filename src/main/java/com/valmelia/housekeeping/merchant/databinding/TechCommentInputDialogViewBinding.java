/*
 * Gives typed access to the tech_comment_input_dialog_view layout: one text input and one text
 * view under a LinearLayout root. inflate builds the tree and calls bind. bind requires both IDs
 * and throws naming the first one missing.
 */
package com.valmelia.housekeeping.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.merchant.R;

public final class TechCommentInputDialogViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText replayComment;

  @NonNull
  public final TextView send;

  /**
   * Only bind calls this, once both views were found.
   */
  private TechCommentInputDialogViewBinding(@NonNull LinearLayout rootView,
      @NonNull EditText replayComment, @NonNull TextView send) {
    this.rootView = rootView;
    this.replayComment = replayComment;
    this.send = send;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TechCommentInputDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TechCommentInputDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. addView below needs parent non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.tech_comment_input_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TechCommentInputDialogViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its ID left in "id" for the error message.
    int id;
    // replayComment is checked first, so if both views are absent the message names replayComment.
    missingId: {
      id = R.id.replayComment;
      EditText replayComment = ViewBindings.findChildViewById(rootView, id);
      if (replayComment == null) {
        break missingId;
      }

      id = R.id.send;
      TextView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new TechCommentInputDialogViewBinding((LinearLayout) rootView, replayComment, send);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
