/*
 * Gives typed access to the views of the store_setting_more_activity layout, so callers read
 * fields instead of repeating ID lookups. Either inflate overload builds the view tree and passes
 * its root to bind. bind can also be called on a tree that already exists. bind finds every
 * required ID below the root, wraps the included title view in AppBaseTitleLayoutBinding, and
 * hands all results to the private constructor. After that, the object only holds final
 * references, so it returns the same views for its whole lifetime.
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

import com.flyco.roundview.RoundTextView;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.widget.AppSettingView;

/**
 * All fields are final and set once in the constructor, which only bind calls. So every instance
 * holds ten non-null child views plus the title binding.
 */
public final class StoreSettingMoreActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBaseTitleLayoutBinding bar;

  @NonNull
  public final AppSettingView destroyAccount;

  @NonNull
  public final AppSettingView llAboutUs;

  @NonNull
  public final AppSettingView llModifyPwd;

  @NonNull
  public final AppSettingView llStoreProtocol;

  @NonNull
  public final AppSettingView llStoreQrcode;

  @NonNull
  public final AppSettingView llStoreRule;

  @NonNull
  public final RoundTextView logout;

  @NonNull
  public final AppSettingView privateAgreement;

  @NonNull
  public final AppSettingView pushSetting;

  @NonNull
  public final AppSettingView userAgreement;

  /**
   * Private so that instances come only from bind, after every argument has been found non-null.
   */
  private StoreSettingMoreActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppBaseTitleLayoutBinding bar, @NonNull AppSettingView destroyAccount,
      @NonNull AppSettingView llAboutUs, @NonNull AppSettingView llModifyPwd,
      @NonNull AppSettingView llStoreProtocol, @NonNull AppSettingView llStoreQrcode,
      @NonNull AppSettingView llStoreRule, @NonNull RoundTextView logout,
      @NonNull AppSettingView privateAgreement, @NonNull AppSettingView pushSetting,
      @NonNull AppSettingView userAgreement) {
    this.rootView = rootView;
    this.bar = bar;
    this.destroyAccount = destroyAccount;
    this.llAboutUs = llAboutUs;
    this.llModifyPwd = llModifyPwd;
    this.llStoreProtocol = llStoreProtocol;
    this.llStoreQrcode = llStoreQrcode;
    this.llStoreRule = llStoreRule;
    this.logout = logout;
    this.privateAgreement = privateAgreement;
    this.pushSetting = pushSetting;
    this.userAgreement = userAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreSettingMoreActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach request, so the caller must add getRoot() to a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreSettingMoreActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the parent only supplies the layout
    // parameters for the root. Attaching is done by addView below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.store_setting_more_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreSettingMoreActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its ID left in "id" for the error message.
    int id;
    // Lookups run in this fixed order and stop at the first ID not found. For example, if
    // ll_store_qrcode is absent, id still holds R.id.ll_store_qrcode, the five lookups after it
    // never run, and the message names that ID.
    missingId: {
      id = R.id.bar;
      // findChildViewById searches the views under rootView, so an ID carried by rootView itself
      // does not count as found.
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      // The found view is wrapped in its own binding before the next lookup, so the constructor
      // receives a binding for bar, not a View.
      AppBaseTitleLayoutBinding binding_bar = AppBaseTitleLayoutBinding.bind(bar);

      id = R.id.destroyAccount;
      AppSettingView destroyAccount = ViewBindings.findChildViewById(rootView, id);
      if (destroyAccount == null) {
        break missingId;
      }

      id = R.id.ll_about_us;
      AppSettingView llAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (llAboutUs == null) {
        break missingId;
      }

      id = R.id.ll_modify_pwd;
      AppSettingView llModifyPwd = ViewBindings.findChildViewById(rootView, id);
      if (llModifyPwd == null) {
        break missingId;
      }

      id = R.id.ll_store_protocol;
      AppSettingView llStoreProtocol = ViewBindings.findChildViewById(rootView, id);
      if (llStoreProtocol == null) {
        break missingId;
      }

      id = R.id.ll_store_qrcode;
      AppSettingView llStoreQrcode = ViewBindings.findChildViewById(rootView, id);
      if (llStoreQrcode == null) {
        break missingId;
      }

      id = R.id.ll_store_rule;
      AppSettingView llStoreRule = ViewBindings.findChildViewById(rootView, id);
      if (llStoreRule == null) {
        break missingId;
      }

      id = R.id.logout;
      RoundTextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.privateAgreement;
      AppSettingView privateAgreement = ViewBindings.findChildViewById(rootView, id);
      if (privateAgreement == null) {
        break missingId;
      }

      id = R.id.pushSetting;
      AppSettingView pushSetting = ViewBindings.findChildViewById(rootView, id);
      if (pushSetting == null) {
        break missingId;
      }

      id = R.id.userAgreement;
      AppSettingView userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type fails here
      // with ClassCastException, even after every child was found.
      return new StoreSettingMoreActivityBinding((LinearLayout) rootView, binding_bar,
          destroyAccount, llAboutUs, llModifyPwd, llStoreProtocol, llStoreQrcode, llStoreRule,
          logout, privateAgreement, pushSetting, userAgreement);
    }
    // getResourceName turns the int ID into a readable name of the form package:id/logout. The
    // exception is a NullPointerException even though the cause is a layout that lacks a view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
