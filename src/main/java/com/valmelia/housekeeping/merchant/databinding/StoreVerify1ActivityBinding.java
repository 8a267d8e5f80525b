/*
 * Gives typed access to the views of the store_verify_1_activity layout: two text inputs, two
 * image views, two cards, a next button and the included title bar. The inflate overloads build
 * the tree and delegate to bind. bind checks each required ID in turn and throws on the first one
 * it cannot find, so a returned object always has every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.valmelia.housekeeping.merchant.R;

/**
 * Fields are final and assigned only in the private constructor. Their references therefore stay
 * tied to the tree passed to bind.
 */
public final class StoreVerify1ActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding built by AppBaseTitleLayoutBinding.bind from the view with ID bar.
   */
  @NonNull
  public final AppBaseTitleLayoutBinding bar;

  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivOtherLicense;

  @NonNull
  public final ImageView ivOtherLicense1;

  @NonNull
  public final CardView llPic1;

  @NonNull
  public final CardView llPic2;

  @NonNull
  public final RoundTextView tvNext;

  /**
   * Reached only from bind, after all eight lookups succeeded.
   */
  private StoreVerify1ActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppBaseTitleLayoutBinding bar, @NonNull EditText etIdCard,
      @NonNull EditText etName, @NonNull ImageView ivOtherLicense,
      @NonNull ImageView ivOtherLicense1, @NonNull CardView llPic1, @NonNull CardView llPic2,
      @NonNull RoundTextView tvNext) {
    this.rootView = rootView;
    this.bar = bar;
    this.etIdCard = etIdCard;
    this.etName = etName;
    this.ivOtherLicense = ivOtherLicense;
    this.ivOtherLicense1 = ivOtherLicense1;
    this.llPic1 = llPic1;
    this.llPic2 = llPic2;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreVerify1ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller must attach getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreVerify1ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, and the parent only shapes the root's layout parameters. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.store_verify_1_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreVerify1ActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its ID left in "id" for the error message.
    int id;
    // Order matters for the error reported. If iv_other_license1 is absent, id holds
    // R.id.iv_other_license1, and the lookups for ll_pic_1, ll_pic_2 and tv_next never run.
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      // The bar view is turned into its nested binding immediately, before the remaining IDs are
      // checked.
      AppBaseTitleLayoutBinding binding_bar = AppBaseTitleLayoutBinding.bind(bar);

      id = R.id.et_id_card;
      EditText etIdCard = ViewBindings.findChildViewById(rootView, id);
      if (etIdCard == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_other_license;
      ImageView ivOtherLicense = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherLicense == null) {
        break missingId;
      }

      id = R.id.iv_other_license1;
      ImageView ivOtherLicense1 = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherLicense1 == null) {
        break missingId;
      }

      id = R.id.ll_pic_1;
      CardView llPic1 = ViewBindings.findChildViewById(rootView, id);
      if (llPic1 == null) {
        break missingId;
      }

      id = R.id.ll_pic_2;
      CardView llPic2 = ViewBindings.findChildViewById(rootView, id);
      if (llPic2 == null) {
        break missingId;
      }

      id = R.id.tv_next;
      RoundTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; another root type throws ClassCastException here.
      return new StoreVerify1ActivityBinding((LinearLayout) rootView, binding_bar, etIdCard, etName,
          ivOtherLicense, ivOtherLicense1, llPic1, llPic2, tvNext);
    }
    // Converts the int ID to a name of the form package:id/et_name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
