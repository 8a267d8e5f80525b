/*
 * Wraps the service price item layout so callers get its child views as fields instead of looking
 * them up repeatedly. inflate builds the view tree from R.layout.service_price_item_view, and bind
 * looks up seven required child views by id. The private constructor then stores them in public
 * final fields. Both inflate overloads end in bind, so every instance has passed the same
 * missing-view check, and a layout lacking any of the ids throws instead of yielding a binding
 * with null fields.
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

import com.flyco.roundview.RoundFrameLayout;
import com.flyco.roundview.RoundLinearLayout;
import com.valmelia.housekeeping.merchant.R;

public final class ServicePriceItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final RoundFrameLayout frameLayout;

  @NonNull
  public final RoundFrameLayout frameLayout1;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final RoundLinearLayout unitView;

  /**
   * Private, so instances come only from bind, which passes a found view for every parameter; the
   * fields therefore never hold null.
   */
  private ServicePriceItemViewBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
      @NonNull EditText etPrice, @NonNull RoundFrameLayout frameLayout,
      @NonNull RoundFrameLayout frameLayout1, @NonNull ImageView ivDelete,
      @NonNull TextView tvUnit, @NonNull RoundLinearLayout unitView) {
    this.rootView = rootView;
    this.etName = etName;
    this.etPrice = etPrice;
    this.frameLayout = frameLayout;
    this.frameLayout1 = frameLayout1;
    this.ivDelete = ivDelete;
    this.tvUnit = tvUnit;
    this.unitView = unitView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServicePriceItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServicePriceItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only supplies the layout params for the root,
    // and addView below attaches when requested.
    View root = inflater.inflate(R.layout.service_price_item_view, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServicePriceItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so a break leaves id naming the first absent view in
    // lookup order. For example, if et_name is found but et_price is not, the exception below
    // reports R.id.et_price and the later ids are never checked.
    missingId: {
      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_price;
      EditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      RoundFrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.frameLayout1;
      RoundFrameLayout frameLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout1 == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.unit_view;
      RoundLinearLayout unitView = ViewBindings.findChildViewById(rootView, id);
      if (unitView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type fails here with
      // ClassCastException even when all children are found.
      return new ServicePriceItemViewBinding((LinearLayout) rootView, etName, etPrice, frameLayout,
          frameLayout1, ivDelete, tvUnit, unitView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
