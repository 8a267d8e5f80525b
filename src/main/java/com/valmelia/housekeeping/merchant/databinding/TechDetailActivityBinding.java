/*
 * Turns the tech_detail_activity layout into an object whose fields point at its views. Both
 * inflate overloads build the view tree and pass its root to bind. bind looks up each required
 * child by id and either returns a complete binding or throws for the first view it cannot find.
 * The constructor is private and every field is final, so a binding exists only once all lookups
 * have succeeded, and it keeps the same views for its lifetime.
 */
package com.valmelia.housekeeping.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.widget.AppSettingView;

/**
 * Wraps a LinearLayout root and thirteen required children: eleven AppSettingView rows, the avatar
 * image, and a nested binding for the title bar.
 */
public final class TechDetailActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppSettingView asvIdNumber;

  @NonNull
  public final AppSettingView asvName;

  @NonNull
  public final AppSettingView asvPhone;

  @NonNull
  public final AppSettingView asvStatus;

  /**
   * This is not a view but the binding built from the bar view, so the bar's own children are
   * reached through this object.
   */
  @NonNull
  public final AppBaseTitleLayoutBinding bar;

  @NonNull
  public final AppSettingView healthyLicense;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final AppSettingView jobLicense;

  @NonNull
  public final AppSettingView llArea;

  @NonNull
  public final AppSettingView llAttr;

  @NonNull
  public final AppSettingView llService;

  @NonNull
  public final AppSettingView llTime;

  @NonNull
  public final AppSettingView merchantName;

  private TechDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppSettingView asvIdNumber, @NonNull AppSettingView asvName,
      @NonNull AppSettingView asvPhone, @NonNull AppSettingView asvStatus,
      @NonNull AppBaseTitleLayoutBinding bar, @NonNull AppSettingView healthyLicense,
      @NonNull RoundedImageView ivAvatar, @NonNull AppSettingView jobLicense,
      @NonNull AppSettingView llArea, @NonNull AppSettingView llAttr,
      @NonNull AppSettingView llService, @NonNull AppSettingView llTime,
      @NonNull AppSettingView merchantName) {
    this.rootView = rootView;
    this.asvIdNumber = asvIdNumber;
    this.asvName = asvName;
    this.asvPhone = asvPhone;
    this.asvStatus = asvStatus;
    this.bar = bar;
    this.healthyLicense = healthyLicense;
    this.ivAvatar = ivAvatar;
    this.jobLicense = jobLicense;
    this.llArea = llArea;
    this.llAttr = llAttr;
    this.llService = llService;
    this.llTime = llTime;
    this.merchantName = merchantName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TechDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has nothing from which to build the root's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TechDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so that layout parameters can be made for the root. Attaching is
    // left to addView below, because inflating with attachment would return the parent, and bind
    // needs the layout's own root.
    View root = inflater.inflate(R.layout.tech_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TechDetailActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    // The lookups run in a fixed order and stop at the first null. For example, if asv_id_number
    // is present but asv_name is not, the break leaves id equal to R.id.asv_name, and no later
    // view is searched.
    missingId: {
      id = R.id.asv_id_number;
      AppSettingView asvIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (asvIdNumber == null) {
        break missingId;
      }

      id = R.id.asv_name;
      AppSettingView asvName = ViewBindings.findChildViewById(rootView, id);
      if (asvName == null) {
        break missingId;
      }

      id = R.id.asv_phone;
      AppSettingView asvPhone = ViewBindings.findChildViewById(rootView, id);
      if (asvPhone == null) {
        break missingId;
      }

      id = R.id.asv_status;
      AppSettingView asvStatus = ViewBindings.findChildViewById(rootView, id);
      if (asvStatus == null) {
        break missingId;
      }

      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      // Reached only after the null check above, so the nested bind always receives the bar view
      // that was found.
      AppBaseTitleLayoutBinding barBinding = AppBaseTitleLayoutBinding.bind(bar);

      id = R.id.healthyLicense;
      AppSettingView healthyLicense = ViewBindings.findChildViewById(rootView, id);
      if (healthyLicense == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.jobLicense;
      AppSettingView jobLicense = ViewBindings.findChildViewById(rootView, id);
      if (jobLicense == null) {
        break missingId;
      }

      id = R.id.ll_area;
      AppSettingView llArea = ViewBindings.findChildViewById(rootView, id);
      if (llArea == null) {
        break missingId;
      }

      id = R.id.ll_attr;
      AppSettingView llAttr = ViewBindings.findChildViewById(rootView, id);
      if (llAttr == null) {
        break missingId;
      }

      id = R.id.ll_service;
      AppSettingView llService = ViewBindings.findChildViewById(rootView, id);
      if (llService == null) {
        break missingId;
      }

      id = R.id.ll_time;
      AppSettingView llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.merchantName;
      AppSettingView merchantName = ViewBindings.findChildViewById(rootView, id);
      if (merchantName == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; another root type throws
      // ClassCastException even when every child is present.
      return new TechDetailActivityBinding((LinearLayout) rootView, asvIdNumber, asvName, asvPhone,
          asvStatus, barBinding, healthyLicense, ivAvatar, jobLicense, llArea, llAttr, llService,
          llTime, merchantName);
    }
    // getResourceName converts the numeric id into its full package:type/entry name, so the
    // exception message names the missing view rather than giving an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
