/*
 * Holds typed references to the children of the feed_type_dialog layout, so a dialog can reach its
 * list, two texts and divider without repeated id lookups. Both inflate overloads hand the
 * inflated root to bind. bind resolves every child before calling the private constructor, so an
 * instance either has all four views or is never created.
 */
package com.valmelia.housekeeping.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.merchant.R;

public final class FeedTypeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvFeedType;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final View viewLine;

  private FeedTypeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvFeedType, @NonNull TextView textView, @NonNull TextView tvConfirm,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.rvFeedType = rvFeedType;
    this.textView = textView;
    this.tvConfirm = tvConfirm;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes are not turned into layout parameters;
   * whoever adds the view supplies them.
   */
  @NonNull
  public static FeedTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the layout's own top view, which bind expects.
    // parent only lends layout parameters here and must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.feed_type_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedTypeDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Children are looked up in field order. If rv_feed_type is found but textView is not, id
    // still equals R.id.textView at the break, and that name is reported.
    missingId: {
      id = R.id.rv_feed_type;
      RecyclerView rvFeedType = ViewBindings.findChildViewById(rootView, id);
      if (rvFeedType == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the view being bound does not have a ConstraintLayout at its
      // root.
      return new FeedTypeDialogBinding((ConstraintLayout) rootView, rvFeedType, textView, tvConfirm,
          viewLine);
    }
    // getResourceName returns the package:type/name form, so the message names the exact id that
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
