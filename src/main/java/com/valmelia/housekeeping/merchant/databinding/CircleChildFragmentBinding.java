/*
 * Wraps the circle_child_fragment layout in an object that holds typed references to its
 * SwipeRefreshLayout root and the RecyclerView inside it. The inflate overloads build the view
 * tree and pass it to bind, which either returns the filled binding or throws an exception naming
 * the missing id.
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

public final class CircleChildFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView circleRv;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private CircleChildFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView circleRv, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.circleRv = circleRv;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleChildFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleChildFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attachToRoot stays false. The view is
    // added below only on request, and a true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.circle_child_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleChildFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.circleRv;
      RecyclerView circleRv = ViewBindings.findChildViewById(rootView, id);
      if (circleRv == null) {
        break missingId;
      }

      // The root is itself the refresh view, so it is cast rather than searched for. This makes
      // refreshLayout and rootView the same object, and a root of another type throws
      // ClassCastException.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      return new CircleChildFragmentBinding((SwipeRefreshLayout) rootView, circleRv,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
