/*
 * Turns the inflated store_money_pay_activity layout into an object with typed references. These
 * cover the account, account name and deposit bank texts with their copy counterparts, the amount
 * and description views, two pay option rows with their check images, the submit button and a
 * nested title bar binding. inflate inflates without attaching, adds the root to the parent only
 * when asked, then calls bind. bind resolves the views one after another in the same order as the
 * constructor parameters. It either constructs the binding or, at the first missing view, throws a
 * NullPointerException carrying that view's resource name.
 */
package com.valmelia.housekeeping.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.valmelia.housekeeping.merchant.R;

/**
 * Binds store_money_pay_activity; the fifteen view references are resolved once in bind and never
 * reassigned.
 */
public final class StoreMoneyPayActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView account;

  @NonNull
  public final TextView accountCopy;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final TextView accountNameCopy;

  @NonNull
  public final TextView amountDesc;

  /**
   * Holds the nested binding built from the bar view by AppBaseTitleLayoutBinding.bind, not the
   * view itself.
   */
  @NonNull
  public final AppBaseTitleLayoutBinding bar;

  @NonNull
  public final TextView depositBank;

  @NonNull
  public final TextView depositBankCopy;

  @NonNull
  public final LinearLayout descView;

  /**
   * Only the check images and their rows are stored here; this class sets no visibility or
   * selection on them, so choosing between the two options is left to the code holding the
   * binding.
   */
  @NonNull
  public final ImageView ivAliCheck;

  @NonNull
  public final ImageView ivWxCheck;

  @NonNull
  public final LinearLayout llPayAli;

  @NonNull
  public final LinearLayout llPayWx;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final RoundTextView tvSubmit;

  /**
   * Only assigns the views and performs no null checks, relying on bind to have rejected every
   * missing lookup first.
   */
  private StoreMoneyPayActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView account,
      @NonNull TextView accountCopy, @NonNull TextView accountName,
      @NonNull TextView accountNameCopy, @NonNull TextView amountDesc,
      @NonNull AppBaseTitleLayoutBinding bar, @NonNull TextView depositBank,
      @NonNull TextView depositBankCopy, @NonNull LinearLayout descView,
      @NonNull ImageView ivAliCheck, @NonNull ImageView ivWxCheck,
      @NonNull LinearLayout llPayAli, @NonNull LinearLayout llPayWx, @NonNull TextView tvAmount,
      @NonNull RoundTextView tvSubmit) {
    this.rootView = rootView;
    this.account = account;
    this.accountCopy = accountCopy;
    this.accountName = accountName;
    this.accountNameCopy = accountNameCopy;
    this.amountDesc = amountDesc;
    this.bar = bar;
    this.depositBank = depositBank;
    this.depositBankCopy = depositBankCopy;
    this.descView = descView;
    this.ivAliCheck = ivAliCheck;
    this.ivWxCheck = ivWxCheck;
    this.llPayAli = llPayAli;
    this.llPayWx = llPayWx;
    this.tvAmount = tvAmount;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreMoneyPayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreMoneyPayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent; the root is added before bind runs, so
    // binding happens on a view already inside the parent's hierarchy.
    View root = inflater.inflate(R.layout.store_money_pay_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreMoneyPayActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // id is overwritten before each lookup, so when a break leaves this block it holds the ID of
    // the first view not found, and later views are not searched. Example: with depositBank and
    // tv_submit both absent, the message names depositBank only.
    missingId: {
      id = R.id.account;
      TextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.accountCopy;
      TextView accountCopy = ViewBindings.findChildViewById(rootView, id);
      if (accountCopy == null) {
        break missingId;
      }

      id = R.id.accountName;
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.accountNameCopy;
      TextView accountNameCopy = ViewBindings.findChildViewById(rootView, id);
      if (accountNameCopy == null) {
        break missingId;
      }

      id = R.id.amountDesc;
      TextView amountDesc = ViewBindings.findChildViewById(rootView, id);
      if (amountDesc == null) {
        break missingId;
      }

      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      // The title bar view is passed to AppBaseTitleLayoutBinding.bind as soon as it is found, so
      // an exception from that call ends this bind before depositBank is looked up.
      AppBaseTitleLayoutBinding binding_bar = AppBaseTitleLayoutBinding.bind(bar);

      id = R.id.depositBank;
      TextView depositBank = ViewBindings.findChildViewById(rootView, id);
      if (depositBank == null) {
        break missingId;
      }

      id = R.id.depositBankCopy;
      TextView depositBankCopy = ViewBindings.findChildViewById(rootView, id);
      if (depositBankCopy == null) {
        break missingId;
      }

      id = R.id.descView;
      LinearLayout descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.iv_ali_check;
      ImageView ivAliCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivAliCheck == null) {
        break missingId;
      }

      id = R.id.iv_wx_check;
      ImageView ivWxCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivWxCheck == null) {
        break missingId;
      }

      id = R.id.ll_pay_ali;
      LinearLayout llPayAli = ViewBindings.findChildViewById(rootView, id);
      if (llPayAli == null) {
        break missingId;
      }

      id = R.id.ll_pay_wx;
      LinearLayout llPayWx = ViewBindings.findChildViewById(rootView, id);
      if (llPayWx == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      RoundTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; many neighbouring parameters
      // share a type, so swapping two of them would still compile. The root cast requires a
      // LinearLayout root.
      return new StoreMoneyPayActivityBinding((LinearLayout) rootView, account, accountCopy,
          accountName,
          accountNameCopy, amountDesc, binding_bar, depositBank, depositBankCopy, descView,
          ivAliCheck, ivWxCheck, llPayAli, llPayWx, tvAmount, tvSubmit);
    }
    // getResourceName turns the numeric ID into its package:type/entry form so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
