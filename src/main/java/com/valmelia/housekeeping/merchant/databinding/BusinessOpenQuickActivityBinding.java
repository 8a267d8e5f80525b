/*
 * Gives typed access to the views of the business_open_quick_activity layout, including a nested
 * binding for the included title bar. Both inflate methods funnel into bind, which looks up each
 * required view under the root, wraps the bar view in an AppBaseTitleLayoutBinding and passes
 * everything to the private constructor. A missing view aborts with a NullPointerException naming
 * its resource id.
 */
package com.valmelia.housekeeping.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.valmelia.housekeeping.merchant.R;

public final class BusinessOpenQuickActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included title layout; bind builds it from the view with id bar instead
   * of storing that view directly.
   */
  @NonNull
  public final AppBaseTitleLayoutBinding bar;

  @NonNull
  public final ImageView ivProtocolCheck;

  @NonNull
  public final EditText merchantName;

  @NonNull
  public final RoundTextView tvOpen;

  @NonNull
  public final TextView tvProtocolAgree;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final LinearLayout typeView;

  private BusinessOpenQuickActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppBaseTitleLayoutBinding bar, @NonNull ImageView ivProtocolCheck,
      @NonNull EditText merchantName, @NonNull RoundTextView tvOpen,
      @NonNull TextView tvProtocolAgree, @NonNull TextView tvType, @NonNull LinearLayout typeView) {
    this.rootView = rootView;
    this.bar = bar;
    this.ivProtocolCheck = ivProtocolCheck;
    this.merchantName = merchantName;
    this.tvOpen = tvOpen;
    this.tvProtocolAgree = tvProtocolAgree;
    this.tvType = tvType;
    this.typeView = typeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessOpenQuickActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessOpenQuickActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is always the layout root that bind expects; the
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.business_open_quick_activity, parent, false);
    // A non-null parent is required when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first missing view in lookup order and reports that view's id; for example, a
   * layout lacking both tv_open and typeView reports tv_open.
   */
  @NonNull
  public static BusinessOpenQuickActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      // The bar is wrapped right after its null check, so its nested binding is built before any
      // later view is looked up.
      AppBaseTitleLayoutBinding binding_bar = AppBaseTitleLayoutBinding.bind(bar);

      id = R.id.iv_protocol_check;
      ImageView ivProtocolCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivProtocolCheck == null) {
        break missingId;
      }

      id = R.id.merchantName;
      EditText merchantName = ViewBindings.findChildViewById(rootView, id);
      if (merchantName == null) {
        break missingId;
      }

      id = R.id.tv_open;
      RoundTextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_protocol_agree;
      TextView tvProtocolAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocolAgree == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.typeView;
      LinearLayout typeView = ViewBindings.findChildViewById(rootView, id);
      if (typeView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type throws
      // ClassCastException rather than the missing-view exception.
      return new BusinessOpenQuickActivityBinding((LinearLayout) rootView, binding_bar,
          ivProtocolCheck, merchantName, tvOpen, tvProtocolAgree, tvType, typeView);
    }
    // Only reached through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
