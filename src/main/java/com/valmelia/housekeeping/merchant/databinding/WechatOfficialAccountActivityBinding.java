/*
 * Holds typed references to a layout with a title bar and one image view under a RelativeLayout
 * root. The inflate methods inflate the layout and pass the root to bind. bind checks the bar
 * first and then the image. It either returns a binding with both set or throws naming the first
 * missing ID.
 */
package com.valmelia.housekeeping.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.merchant.R;

public final class WechatOfficialAccountActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the included title bar, built from the found view by
   * AppBaseTitleLayoutBinding.bind.
   */
  @NonNull
  public final AppBaseTitleLayoutBinding bar;

  @NonNull
  public final ImageView officialAccount;

  private WechatOfficialAccountActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBaseTitleLayoutBinding bar, @NonNull ImageView officialAccount) {
    this.rootView = rootView;
    this.bar = bar;
    this.officialAccount = officialAccount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WechatOfficialAccountActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WechatOfficialAccountActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the RelativeLayout root. parent must be non-null
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.wechat_official_account_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WechatOfficialAccountActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      // Exceptions from AppBaseTitleLayoutBinding.bind are not caught and pass straight to the
      // caller.
      AppBaseTitleLayoutBinding binding_bar = AppBaseTitleLayoutBinding.bind(bar);

      id = R.id.officialAccount;
      ImageView officialAccount = ViewBindings.findChildViewById(rootView, id);
      if (officialAccount == null) {
        break missingId;
      }

      return new WechatOfficialAccountActivityBinding((RelativeLayout) rootView, binding_bar,
          officialAccount);
    }
    // With the bar present but officialAccount missing, id holds R.id.officialAccount, so the
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
