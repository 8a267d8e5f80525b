/*
 * Binds a dialog layout with three text views, confirm, content and title, under a root of the
 * RoundLinearLayout imported from the app's own widget.roundview package. inflate builds the tree
 * from R.layout.store_moeny_pay_desc_dialog, and bind checks the ids in that order, throwing for
 * the first one missing.
 */
package com.valmelia.housekeeping.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.widget.roundview.RoundLinearLayout;

public final class StoreMoenyPayDescDialogBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  private StoreMoenyPayDescDialogBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView confirm, @NonNull TextView content, @NonNull TextView title) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreMoenyPayDescDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreMoenyPayDescDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView below does it only if requested, and parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.store_moeny_pay_desc_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreMoenyPayDescDialogBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the missing view's id; for example, if confirm and content exist but
    // title does not, the exception names R.id.title.
    missingId: {
      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast targets the widget.roundview.RoundLinearLayout imported in this file, so the
      // layout root must be an instance of that class or a ClassCastException is thrown.
      return new StoreMoenyPayDescDialogBinding((RoundLinearLayout) rootView, confirm, content,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
