/*
 * Binds the tech_license_dialog_view layout to its views; its RelativeLayout root is itself one of
 * the exposed fields. inflate creates the tree and passes the root to bind. bind finds six
 * children by id in a fixed order and stops with a NullPointerException naming the first one
 * missing. Otherwise the private constructor stores the root and the found views in final fields.
 */
package com.valmelia.housekeeping.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.merchant.R;

public final class TechLicenseDialogViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView licenseImage;

  /**
   * Typed as plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout parentContent;

  /**
   * The same object as rootView: bind assigns the root to this field, so getRoot() and
   * parentContentView refer to one view.
   */
  @NonNull
  public final RelativeLayout parentContentView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView watermark;

  private TechLicenseDialogViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull ImageView licenseImage, @NonNull View line, @NonNull LinearLayout parentContent,
      @NonNull RelativeLayout parentContentView, @NonNull TextView title,
      @NonNull ImageView watermark) {
    this.rootView = rootView;
    this.close = close;
    this.licenseImage = licenseImage;
    this.line = line;
    this.parentContent = parentContent;
    this.parentContentView = parentContentView;
    this.title = title;
    this.watermark = watermark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TechLicenseDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TechLicenseDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachment false, the inflater returns this layout's own root, which is what bind
    // requires.
    View root = inflater.inflate(R.layout.tech_license_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TechLicenseDialogViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.licenseImage;
      ImageView licenseImage = ViewBindings.findChildViewById(rootView, id);
      if (licenseImage == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.parent_content;
      LinearLayout parentContent = ViewBindings.findChildViewById(rootView, id);
      if (parentContent == null) {
        break missingId;
      }

      // Taken from rootView by a cast rather than by id lookup, so it needs no null check. A root
      // that is not a RelativeLayout throws ClassCastException before the remaining lookups run.
      RelativeLayout parentContentView = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.watermark;
      ImageView watermark = ViewBindings.findChildViewById(rootView, id);
      if (watermark == null) {
        break missingId;
      }

      return new TechLicenseDialogViewBinding((RelativeLayout) rootView, close, licenseImage, line,
          parentContent, parentContentView, title, watermark);
    }
    // id still holds the value that was set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
