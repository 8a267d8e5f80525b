/*
 * Gives typed access to the two child views of the circle_publish_choose_classify_dialog_view
 * layout, a RecyclerView and a CheckBox under a LinearLayout root. inflate passes its root to
 * bind, which requires both views and throws, naming the first one that is absent.
 */
package com.valmelia.housekeeping.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.merchant.R;

/**
 * Fields are final, and an instance exists only when both views were found.
 */
public final class CirclePublishChooseClassifyDialogViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView classifyRv;

  @NonNull
  public final CheckBox confirm;

  private CirclePublishChooseClassifyDialogViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView classifyRv, @NonNull CheckBox confirm) {
    this.rootView = rootView;
    this.classifyRv = classifyRv;
    this.confirm = confirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CirclePublishChooseClassifyDialogViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CirclePublishChooseClassifyDialogViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the inflated root itself. Attaching, when
    // asked for, follows by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.circle_publish_choose_classify_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CirclePublishChooseClassifyDialogViewBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    // classifyRv is checked first, so when both views are missing the error names classifyRv.
    missingId: {
      id = R.id.classifyRv;
      RecyclerView classifyRv = ViewBindings.findChildViewById(rootView, id);
      if (classifyRv == null) {
        break missingId;
      }

      id = R.id.confirm;
      CheckBox confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new CirclePublishChooseClassifyDialogViewBinding((LinearLayout) rootView, classifyRv,
          confirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
