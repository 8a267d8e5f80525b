/*
 * Inflates the store_money_activity layout and gathers typed references to its title bar binding,
 * indicator, balance text, time filter checkbox, withdraw row and pager. The one-argument inflate
 * delegates with no parent. The three-argument inflate inflates without attaching, adds the root
 * to the parent only when asked, then hands the root to bind. bind looks up each required view in
 * turn and either builds the instance through the private constructor or throws, naming the first
 * absent ID, so callers get a fully populated binding or an exception.
 */
package com.valmelia.housekeeping.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.widget.magicindicator.MagicIndicator;

public final class StoreMoneyActivityBinding implements ViewBinding {
  /**
   * Holds the same object bind received, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding that bind builds from the found bar view, not the raw view.
   */
  @NonNull
  public final AppBaseTitleLayoutBinding bar;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final CheckBox tvTimeFilter;

  @NonNull
  public final LinearLayout tvWithdraw;

  @NonNull
  public final ViewPager viewPager;

  private StoreMoneyActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppBaseTitleLayoutBinding bar, @NonNull MagicIndicator magicIndicator,
      @NonNull TextView tvBalance, @NonNull CheckBox tvTimeFilter, @NonNull LinearLayout tvWithdraw,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bar = bar;
    this.magicIndicator = magicIndicator;
    this.tvBalance = tvBalance;
    this.tvTimeFilter = tvTimeFilter;
    this.tvWithdraw = tvWithdraw;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreMoneyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreMoneyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from parent
    // while the add is left to the next step; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.store_money_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreMoneyActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labeled block, and the code after it turns the ID still
    // held in id into a resource name for the message. Example: if tv_balance and viewPager are
    // both absent, the search stops at tv_balance and only that name is reported.
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      // The bar view is wrapped right after it is found, so an exception from
      // AppBaseTitleLayoutBinding.bind ends this bind before magicIndicator is searched.
      AppBaseTitleLayoutBinding binding_bar = AppBaseTitleLayoutBinding.bind(bar);

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_time_filter;
      CheckBox tvTimeFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeFilter == null) {
        break missingId;
      }

      id = R.id.tvWithdraw;
      LinearLayout tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new StoreMoneyActivityBinding((LinearLayout) rootView, binding_bar, magicIndicator,
          tvBalance, tvTimeFilter, tvWithdraw, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
