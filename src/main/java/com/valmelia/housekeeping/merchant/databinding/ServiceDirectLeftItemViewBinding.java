/*
 * Binds the service_direct_left_item_view layout, a LinearLayout root with a RoundRelativeLayout
 * ll_line and a text view tv_content. bind finds both children by id and returns a binding only
 * when each is present; otherwise the failed id becomes a resource name in a NullPointerException.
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
import com.valmelia.housekeeping.merchant.widget.roundview.RoundRelativeLayout;

public final class ServiceDirectLeftItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * RoundRelativeLayout is the project's own widget from widget.roundview; the view under ll_line
   * must be that class.
   */
  @NonNull
  public final RoundRelativeLayout llLine;

  @NonNull
  public final TextView tvContent;

  private ServiceDirectLeftItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull RoundRelativeLayout llLine, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.llLine = llLine;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceDirectLeftItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceDirectLeftItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching; when attachToParent is true it is added to parent
    // next, which must then be non-null.
    View root = inflater.inflate(R.layout.service_direct_left_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceDirectLeftItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_line;
      RoundRelativeLayout llLine = ViewBindings.findChildViewById(rootView, id);
      if (llLine == null) {
        break missingId;
      }
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only when ll_line and tv_content were both found; the root must be a LinearLayout
      // for the cast to succeed.
      return new ServiceDirectLeftItemViewBinding((LinearLayout) rootView, llLine, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
