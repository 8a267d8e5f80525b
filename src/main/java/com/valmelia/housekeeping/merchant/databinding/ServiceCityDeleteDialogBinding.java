/*
 * Inflates the dialog sheet layout and holds its root LinearLayout and three TextViews for edit,
 * delete and cancel. bind looks them up in the order cancel, delete, edit, so when several are
 * missing the exception names the first of these. The private constructor runs only after all
 * three are found. The inflate overloads differ only in whether a parent supplies layout params
 * and receives the view.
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

/**
 * The edit / delete / cancel sheet of ServiceCityDeleteDialog.
 */
public final class ServiceCityDeleteDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  private ServiceCityDeleteDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvDelete, @NonNull TextView tvEdit) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceCityDeleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither given parent-generated layout params nor attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceCityDeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.service_city_delete_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceCityDeleteDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view is reported by name.
    int id;
    // Every break leaves the block with id set to the view that was not found; falling off the end
    // cannot happen because the block ends in a return.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout.
      return new ServiceCityDeleteDialogBinding((LinearLayout) rootView, tvCancel, tvDelete,
          tvEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
