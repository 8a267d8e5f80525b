/*
 * Wraps the footer row of the price list, which exposes no child views, so the binding holds only
 * the root. inflate inflates the layout and hands it to bind, which checks for null and casts the
 * root.
 */
package com.valmelia.housekeeping.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.merchant.R;

public final class ServicePriceFooterItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ServicePriceFooterItemViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServicePriceFooterItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServicePriceFooterItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the parent for layout params without attaching; addView below runs only when asked,
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.service_price_footer_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServicePriceFooterItemViewBinding bind(@NonNull View rootView) {
    // There are no child lookups to fail here, so a null root is the one case handled, and it is
    // reported under the name "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root must be a ConstraintLayout, or this cast throws.
    return new ServicePriceFooterItemViewBinding((ConstraintLayout) rootView);
  }
}
