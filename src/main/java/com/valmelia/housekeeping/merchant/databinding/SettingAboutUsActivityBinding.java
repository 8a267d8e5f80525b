/*
 * Binds the about-us settings screen: a LinearLayout root with a title bar, four LinearLayout rows
 * and three text views. The bar is located like any other child, then its view is passed to
 * AppBaseTitleLayoutBinding.bind, so callers reach the title bar's own views through a nested
 * binding rather than a raw View. Both inflate overloads funnel into bind, which checks the eight
 * ids in order and throws, naming the first one missing.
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

public final class SettingAboutUsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBaseTitleLayoutBinding bar;

  @NonNull
  public final LinearLayout businessPhoneView;

  @NonNull
  public final LinearLayout checkUpdate;

  @NonNull
  public final LinearLayout officialAccount;

  @NonNull
  public final LinearLayout servicePhoneView;

  @NonNull
  public final TextView tvBusiness;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView version;

  /**
   * Private; bind is the only caller, so bar always holds a binding built over the child found
   * with id bar.
   */
  private SettingAboutUsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppBaseTitleLayoutBinding bar, @NonNull LinearLayout businessPhoneView,
      @NonNull LinearLayout checkUpdate, @NonNull LinearLayout officialAccount,
      @NonNull LinearLayout servicePhoneView, @NonNull TextView tvBusiness,
      @NonNull TextView tvService, @NonNull TextView version) {
    this.rootView = rootView;
    this.bar = bar;
    this.businessPhoneView = businessPhoneView;
    this.checkUpdate = checkUpdate;
    this.officialAccount = officialAccount;
    this.servicePhoneView = servicePhoneView;
    this.tvBusiness = tvBusiness;
    this.tvService = tvService;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingAboutUsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingAboutUsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params, and a true attachToParent
    // with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.setting_about_us_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingAboutUsActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that a break reports the view that was missing. For
    // example, a layout lacking checkUpdate yields an exception naming R.id.checkUpdate after bar
    // and businessPhoneView have already been found.
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it throws propagates
      // from here and the ids after bar are never checked.
      AppBaseTitleLayoutBinding barBinding = AppBaseTitleLayoutBinding.bind(bar);

      id = R.id.businessPhoneView;
      LinearLayout businessPhoneView = ViewBindings.findChildViewById(rootView, id);
      if (businessPhoneView == null) {
        break missingId;
      }

      id = R.id.checkUpdate;
      LinearLayout checkUpdate = ViewBindings.findChildViewById(rootView, id);
      if (checkUpdate == null) {
        break missingId;
      }

      id = R.id.officialAccount;
      LinearLayout officialAccount = ViewBindings.findChildViewById(rootView, id);
      if (officialAccount == null) {
        break missingId;
      }

      id = R.id.servicePhoneView;
      LinearLayout servicePhoneView = ViewBindings.findChildViewById(rootView, id);
      if (servicePhoneView == null) {
        break missingId;
      }

      id = R.id.tv_business;
      TextView tvBusiness = ViewBindings.findChildViewById(rootView, id);
      if (tvBusiness == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout; any other root type throws ClassCastException.
      return new SettingAboutUsActivityBinding((LinearLayout) rootView, barBinding,
          businessPhoneView, checkUpdate, officialAccount, servicePhoneView, tvBusiness, tvService,
          version);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
