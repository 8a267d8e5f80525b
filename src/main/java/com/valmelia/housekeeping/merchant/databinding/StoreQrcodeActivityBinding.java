/*
 * Binds the store_qrcode_activity layout: a LinearLayout root with an included title bar, the
 * qrcode ImageView, the shopName DrawableStateTextView and the tvSave RoundTextView. bind checks
 * the four ids in that order and wraps the bar view in an AppBaseTitleLayoutBinding as soon as it
 * is found. It throws a NullPointerException naming the first absent id. The holder's fields are
 * final and set once, in the private constructor that only bind calls.
 */
package com.valmelia.housekeeping.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.widget.DrawableStateTextView;

public final class StoreQrcodeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBaseTitleLayoutBinding bar;

  @NonNull
  public final ImageView qrcode;

  @NonNull
  public final DrawableStateTextView shopName;

  @NonNull
  public final RoundTextView tvSave;

  private StoreQrcodeActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppBaseTitleLayoutBinding bar, @NonNull ImageView qrcode,
      @NonNull DrawableStateTextView shopName, @NonNull RoundTextView tvSave) {
    this.rootView = rootView;
    this.bar = bar;
    this.qrcode = qrcode;
    this.shopName = shopName;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreQrcodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreQrcodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build the root's layout params from the
    // parent's type.
    View root = inflater.inflate(R.layout.store_qrcode_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreQrcodeActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      // The bar binding is made before qrcode is looked up, so anything it throws comes first.
      AppBaseTitleLayoutBinding binding_bar = AppBaseTitleLayoutBinding.bind(bar);

      id = R.id.qrcode;
      ImageView qrcode = ViewBindings.findChildViewById(rootView, id);
      if (qrcode == null) {
        break missingId;
      }

      id = R.id.shopName;
      // findChildViewById is generic, so a view with this id that is not a DrawableStateTextView
      // fails here with ClassCastException, not with the missing-view message.
      DrawableStateTextView shopName = ViewBindings.findChildViewById(rootView, id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.tv_save;
      RoundTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new StoreQrcodeActivityBinding((LinearLayout) rootView, binding_bar, qrcode, shopName,
          tvSave);
    }
    // Reached only via break, with id left at the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
