/*
 * Binds the order_list_fragment layout, whose root is a SwipeRefreshLayout containing the orderRv
 * list. inflate hands the inflated root to bind, which looks up orderRv and throws with the id
 * name if it is absent. The root is exposed twice, through getRoot and as the refreshLayout field,
 * and both refer to one object.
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

public final class OrderListFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView orderRv;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private OrderListFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView orderRv, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.orderRv = orderRv;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the layout's own SwipeRefreshLayout and not the parent.
    // The parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.order_list_fragment, parent, false);
    // A null parent with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderListFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.orderRv;
      RecyclerView orderRv = ViewBindings.findChildViewById(rootView, id);
      if (orderRv == null) {
        break missingId;
      }

      // Taken from the root by cast rather than found by id, so this field can never be the
      // missing view. A root of another type throws a ClassCastException here once orderRv has
      // been found.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      return new OrderListFragmentBinding((SwipeRefreshLayout) rootView, orderRv, refreshLayout);
    }
    // Reached only when orderRv is absent, because it is the sole id looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
