/*
 * Gives typed access to the views of the store_verify_activity layout: two text inputs, two image
 * views, a card, a rounded container, a RecyclerView, a next button and the included title bar.
 * The inflate overloads create the tree and pass its root to bind. bind looks up each required ID
 * in a fixed order, wraps the title view in its own binding, and builds the object only when all
 * nine are present. Otherwise it throws with the name of the first missing ID.
 */
package com.valmelia.housekeeping.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.valmelia.housekeeping.merchant.R;

/**
 * Holds final references only, set once by the private constructor. One instance always reflects a
 * single view tree.
 */
public final class StoreVerifyActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding made from the view with ID bar, not the raw View.
   */
  @NonNull
  public final AppBaseTitleLayoutBinding bar;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView imageItem;

  @NonNull
  public final ImageView ivBusinessLicense;

  @NonNull
  public final CardView llBusiness;

  @NonNull
  public final RoundLinearLayout otherLicenseView;

  /**
   * Only looked up here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvPic;

  @NonNull
  public final RoundTextView tvNext;

  /**
   * Private, so every instance passes through bind's checks first.
   */
  private StoreVerifyActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppBaseTitleLayoutBinding bar, @NonNull EditText etCode, @NonNull EditText etName,
      @NonNull ImageView imageItem, @NonNull ImageView ivBusinessLicense,
      @NonNull CardView llBusiness, @NonNull RoundLinearLayout otherLicenseView,
      @NonNull RecyclerView rvPic, @NonNull RoundTextView tvNext) {
    this.rootView = rootView;
    this.bar = bar;
    this.etCode = etCode;
    this.etName = etName;
    this.imageItem = imageItem;
    this.ivBusinessLicense = ivBusinessLicense;
    this.llBusiness = llBusiness;
    this.otherLicenseView = otherLicenseView;
    this.rvPic = rvPic;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreVerifyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so attaching getRoot() to a hierarchy is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreVerifyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, and the parent is used only for layout parameters. addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.store_verify_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreVerifyActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its ID left in "id" for the error message.
    int id;
    // The first ID not found ends the checks. For example, if otherLicenseView is absent, id holds
    // R.id.otherLicenseView and the rv_pic and tv_next lookups are skipped.
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      // The bar view becomes a nested binding before any further lookup.
      AppBaseTitleLayoutBinding binding_bar = AppBaseTitleLayoutBinding.bind(bar);

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.image_item;
      ImageView imageItem = ViewBindings.findChildViewById(rootView, id);
      if (imageItem == null) {
        break missingId;
      }

      id = R.id.iv_business_license;
      ImageView ivBusinessLicense = ViewBindings.findChildViewById(rootView, id);
      if (ivBusinessLicense == null) {
        break missingId;
      }

      id = R.id.ll_business;
      CardView llBusiness = ViewBindings.findChildViewById(rootView, id);
      if (llBusiness == null) {
        break missingId;
      }

      id = R.id.otherLicenseView;
      RoundLinearLayout otherLicenseView = ViewBindings.findChildViewById(rootView, id);
      if (otherLicenseView == null) {
        break missingId;
      }

      id = R.id.rv_pic;
      RecyclerView rvPic = ViewBindings.findChildViewById(rootView, id);
      if (rvPic == null) {
        break missingId;
      }

      id = R.id.tv_next;
      RoundTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root throws ClassCastException.
      return new StoreVerifyActivityBinding((LinearLayout) rootView, binding_bar, etCode, etName,
          imageItem, ivBusinessLicense, llBusiness, otherLicenseView, rvPic, tvNext);
    }
    // Gives the exception a name of the form package:id/rv_pic rather than a bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
