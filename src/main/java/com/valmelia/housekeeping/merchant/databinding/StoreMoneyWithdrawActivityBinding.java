/*
 * Binds the store_money_withdraw_activity layout into typed references for a title bar binding, an
 * amount input, a balance text, a submit button and a withdrawConfig text. inflate inflates
 * unattached, adds the root to the parent only when asked, and calls bind. bind searches each
 * required view in order and either builds the instance or throws a NullPointerException carrying
 * the first missing view's resource name.
 */
package com.valmelia.housekeeping.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.valmelia.housekeeping.merchant.R;

public final class StoreMoneyWithdrawActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBaseTitleLayoutBinding bar;

  /**
   * Stored as a plain EditText; this class attaches no input filter or parsing, so validating the
   * entered amount falls to the code that reads it.
   */
  @NonNull
  public final EditText etAmount;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final RoundTextView tvSubmit;

  @NonNull
  public final TextView withdrawConfig;

  private StoreMoneyWithdrawActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppBaseTitleLayoutBinding bar, @NonNull EditText etAmount,
      @NonNull TextView tvBalance, @NonNull RoundTextView tvSubmit,
      @NonNull TextView withdrawConfig) {
    this.rootView = rootView;
    this.bar = bar;
    this.etAmount = etAmount;
    this.tvBalance = tvBalance;
    this.tvSubmit = tvSubmit;
    this.withdrawConfig = withdrawConfig;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreMoneyWithdrawActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreMoneyWithdrawActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since the root is added explicitly
    // after inflation.
    View root = inflater.inflate(R.layout.store_money_withdraw_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreMoneyWithdrawActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Lookups go bar, et_amount, tv_balance, tv_submit, withdrawConfig. Example: if et_amount is
    // missing, the block is left there and withdrawConfig is never searched, even if it is also
    // absent.
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      // The bar view is wrapped right away, so an exception from AppBaseTitleLayoutBinding.bind
      // ends this bind before et_amount is searched.
      AppBaseTitleLayoutBinding binding_bar = AppBaseTitleLayoutBinding.bind(bar);

      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      RoundTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.withdrawConfig;
      TextView withdrawConfig = ViewBindings.findChildViewById(rootView, id);
      if (withdrawConfig == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another type throws
      // ClassCastException here.
      return new StoreMoneyWithdrawActivityBinding((LinearLayout) rootView, binding_bar, etAmount,
          tvBalance, tvSubmit, withdrawConfig);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
