/*
 * Gives typed access to the tech_transaction_record_activity layout: a title bar, two RadioButtons
 * and a RadioGroup, date views, three summary text views and a record list. bind looks up eleven
 * children in a fixed order, wraps the included bar in its own binding, and throws on the first
 * one not found. The two inflate overloads only build the layout and then call bind. Each field is
 * final and checked before construction, so callers may use any of them without null checks.
 */
package com.valmelia.housekeeping.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.merchant.R;

public final class TechTransactionRecordActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton all;

  /**
   * A nested binding, not a view; the inner views of the included title bar are reached through
   * it.
   */
  @NonNull
  public final AppBaseTitleLayoutBinding bar;

  @NonNull
  public final LinearLayout chooseDate;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout dateView;

  @NonNull
  public final TextView incomeAmount;

  @NonNull
  public final RadioButton month;

  @NonNull
  public final TextView orderAmount;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final RadioGroup time;

  @NonNull
  public final RecyclerView transactionRecordRv;

  private TechTransactionRecordActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton all, @NonNull AppBaseTitleLayoutBinding bar,
      @NonNull LinearLayout chooseDate, @NonNull TextView date, @NonNull LinearLayout dateView,
      @NonNull TextView incomeAmount, @NonNull RadioButton month, @NonNull TextView orderAmount,
      @NonNull TextView orderNumber, @NonNull RadioGroup time,
      @NonNull RecyclerView transactionRecordRv) {
    this.rootView = rootView;
    this.all = all;
    this.bar = bar;
    this.chooseDate = chooseDate;
    this.date = date;
    this.dateView = dateView;
    this.incomeAmount = incomeAmount;
    this.month = month;
    this.orderAmount = orderAmount;
    this.orderNumber = orderNumber;
    this.time = time;
    this.transactionRecordRv = transactionRecordRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TechTransactionRecordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TechTransactionRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. When attachToParent is true, the root is added with
    // addView, which fails if parent is null.
    View root = inflater.inflate(R.layout.tech_transaction_record_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TechTransactionRecordActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.all;
      RadioButton all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.bar;
      // Found as a plain View because only its presence is checked here;
      // AppBaseTitleLayoutBinding.bind on the next line resolves the views inside it.
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      AppBaseTitleLayoutBinding barBinding = AppBaseTitleLayoutBinding.bind(bar);

      id = R.id.chooseDate;
      LinearLayout chooseDate = ViewBindings.findChildViewById(rootView, id);
      if (chooseDate == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dateView;
      LinearLayout dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.incomeAmount;
      TextView incomeAmount = ViewBindings.findChildViewById(rootView, id);
      if (incomeAmount == null) {
        break missingId;
      }

      id = R.id.month;
      RadioButton month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.orderAmount;
      TextView orderAmount = ViewBindings.findChildViewById(rootView, id);
      if (orderAmount == null) {
        break missingId;
      }

      id = R.id.orderNumber;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.time;
      // The RadioGroup is required in its own right, even though all and month are looked up
      // separately; a layout lacking it fails here.
      RadioGroup time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.transactionRecordRv;
      RecyclerView transactionRecordRv = ViewBindings.findChildViewById(rootView, id);
      if (transactionRecordRv == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which puts all before bar. Swapping
      // two arguments of the same type, such as orderAmount and orderNumber, would still compile.
      return new TechTransactionRecordActivityBinding((LinearLayout) rootView, all, barBinding,
          chooseDate, date, dateView, incomeAmount, month, orderAmount, orderNumber, time,
          transactionRecordRv);
    }
    // Example: if chooseDate is missing, all and bar have already passed and id holds
    // R.id.chooseDate. The message names package:id/chooseDate, and later views such as date are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
