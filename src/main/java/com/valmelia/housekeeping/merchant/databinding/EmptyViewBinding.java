/*
 * Binds the empty_view layout. Its LinearLayout root is exposed twice, once as the private root
 * and once as the public field empty, and it holds two required children: an ImageView,
 * empty_icon, and a TextView, empty_text. inflate builds the tree and calls bind. bind casts the
 * root, then looks up the two children in order, and throws NullPointerException naming the first
 * one missing.
 */
package com.valmelia.housekeeping.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.merchant.R;

public final class EmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, not a nested layout, so its layout or visibility can be changed
   * without calling getRoot.
   */
  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final TextView emptyText;

  private EmptyViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout empty,
      @NonNull ImageView emptyIcon, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.empty = empty;
    this.emptyIcon = emptyIcon;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams, so inflate returns the LinearLayout root itself
    // for bind to use.
    View root = inflater.inflate(R.layout.empty_view, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // This takes the root directly rather than looking it up by ID, so it can never trigger the
      // missing-view error. If the root is not a LinearLayout, it throws ClassCastException before
      // any lookup runs.
      LinearLayout empty = (LinearLayout) rootView;

      // The search covers only rootView's descendants. If empty_icon is missing, the break reports
      // it and empty_text is never checked.
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id = R.id.empty_icon);
      if (emptyIcon == null) {
        break missingId;
      }

      TextView emptyText = ViewBindings.findChildViewById(rootView, id = R.id.empty_text);
      if (emptyText == null) {
        break missingId;
      }

      // Passes the root twice, once as the root and once as empty, because both fields refer to
      // the same LinearLayout.
      return new EmptyViewBinding((LinearLayout) rootView, empty, emptyIcon, emptyText);
    }
    // Resolves id to a name such as "<package>:id/empty_text" for the message. Only the two child
    // IDs can reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
