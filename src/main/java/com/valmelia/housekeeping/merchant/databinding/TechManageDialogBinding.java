/*
 * Binds the tech_manage_dialog layout, a LinearLayout root, to eight child views found by id.
 * inflate builds the tree and delegates to bind. bind checks the ids in a fixed order and gives up
 * at the first one not found, reporting its resource name in a NullPointerException. Otherwise it
 * passes all the views to the private constructor.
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

public final class TechManageDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rate;

  @NonNull
  public final TextView record;

  @NonNull
  public final TextView tvBreak;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvIm;

  /**
   * Declared as View rather than TextView, so any view class in the layout matches this id.
   */
  @NonNull
  public final View tvImLine;

  @NonNull
  public final TextView tvPause;

  @NonNull
  public final TextView tvPhone;

  private TechManageDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView rate,
      @NonNull TextView record, @NonNull TextView tvBreak, @NonNull TextView tvCancel,
      @NonNull TextView tvIm, @NonNull View tvImLine, @NonNull TextView tvPause,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.rate = rate;
    this.record = record;
    this.tvBreak = tvBreak;
    this.tvCancel = tvCancel;
    this.tvIm = tvIm;
    this.tvImLine = tvImLine;
    this.tvPause = tvPause;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TechManageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TechManageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never requested from the inflater, so it returns the dialog layout's root.
    // When attachToParent is true, addView attaches that root afterwards.
    View root = inflater.inflate(R.layout.tech_manage_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TechManageDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    // For example, if rate and record exist but tv_break does not, the break comes with id equal
    // to R.id.tv_break. tv_cancel through tv_phone are then not checked, even if they are also
    // absent.
    missingId: {
      id = R.id.rate;
      TextView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.record;
      TextView record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      id = R.id.tv_break;
      TextView tvBreak = ViewBindings.findChildViewById(rootView, id);
      if (tvBreak == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_im;
      TextView tvIm = ViewBindings.findChildViewById(rootView, id);
      if (tvIm == null) {
        break missingId;
      }

      id = R.id.tv_im_line;
      View tvImLine = ViewBindings.findChildViewById(rootView, id);
      if (tvImLine == null) {
        break missingId;
      }

      id = R.id.tv_pause;
      TextView tvPause = ViewBindings.findChildViewById(rootView, id);
      if (tvPause == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new TechManageDialogBinding((LinearLayout) rootView, rate, record, tvBreak, tvCancel,
          tvIm, tvImLine, tvPause, tvPhone);
    }
    // Only a break reaches here, and id is then the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
