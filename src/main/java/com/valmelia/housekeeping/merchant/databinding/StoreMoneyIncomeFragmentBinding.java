/*
 * Wraps the store_money_income_fragment layout, whose root is a SwipeRefreshLayout holding a
 * RecyclerView, in a binding object. inflate inflates without attaching, adds the root to the
 * parent only on request, then passes it to bind. bind resolves the list view and either builds
 * the instance or throws naming the missing ID.
 */
package com.valmelia.housekeeping.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.merchant.R;

public final class StoreMoneyIncomeFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView dataRv;

  /**
   * Refers to the same object as rootView, because the layout's refresh container is its root.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private StoreMoneyIncomeFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView dataRv, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.dataRv = dataRv;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreMoneyIncomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreMoneyIncomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_money_income_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreMoneyIncomeFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // dataRv is the only lookup, so it is the only ID the failure path below can report.
    missingId: {
      id = R.id.dataRv;
      RecyclerView dataRv = ViewBindings.findChildViewById(rootView, id);
      if (dataRv == null) {
        break missingId;
      }

      // The refresh layout comes from casting the root itself rather than from a search among its
      // children; a root of any other type throws ClassCastException.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      return new StoreMoneyIncomeFragmentBinding((SwipeRefreshLayout) rootView, dataRv,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
