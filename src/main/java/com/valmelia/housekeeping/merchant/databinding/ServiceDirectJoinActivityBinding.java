/*
 * Binds the service_direct_join_activity layout, a LinearLayout root holding a title bar include
 * and three RecyclerViews, rv_left, rv_tag and rv_content. bind first wraps the bar in an
 * AppBaseTitleLayoutBinding, then looks up each list by id, and throws a NullPointerException
 * naming the first id that is absent. The inflate overloads only build the view tree and
 * optionally attach it before binding.
 */
package com.valmelia.housekeeping.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.merchant.R;

public final class ServiceDirectJoinActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding created from the view under R.id.bar; callers reach the title bar's children
   * through it rather than through a raw View.
   */
  @NonNull
  public final AppBaseTitleLayoutBinding bar;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvLeft;

  @NonNull
  public final RecyclerView rvTag;

  private ServiceDirectJoinActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppBaseTitleLayoutBinding bar, @NonNull RecyclerView rvContent,
      @NonNull RecyclerView rvLeft, @NonNull RecyclerView rvTag) {
    this.rootView = rootView;
    this.bar = bar;
    this.rvContent = rvContent;
    this.rvLeft = rvLeft;
    this.rvTag = rvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceDirectJoinActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceDirectJoinActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.service_direct_join_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceDirectJoinActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bar;
      // The bar is found as a plain View and only then wrapped, so this lookup accepts any view
      // class under R.id.bar.
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      AppBaseTitleLayoutBinding binding_bar = AppBaseTitleLayoutBinding.bind(bar);
      // Lookups run in the order rv_content, rv_left, rv_tag, which decides which id is reported
      // when more than one is missing.
      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }
      id = R.id.rv_left;
      RecyclerView rvLeft = ViewBindings.findChildViewById(rootView, id);
      if (rvLeft == null) {
        break missingId;
      }
      id = R.id.rv_tag;
      RecyclerView rvTag = ViewBindings.findChildViewById(rootView, id);
      if (rvTag == null) {
        break missingId;
      }

      // All three RecyclerViews are known to be non-null here; the root is cast to LinearLayout at
      // this point.
      return new ServiceDirectJoinActivityBinding((LinearLayout) rootView, binding_bar, rvContent,
          rvLeft, rvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
