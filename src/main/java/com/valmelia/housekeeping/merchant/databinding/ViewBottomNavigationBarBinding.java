/*
 * Holds typed references to the five items of the bottom navigation bar layout, rooted at a
 * LinearLayout. The inflate methods inflate the layout and hand the root to bind, and bind can
 * also be applied to a tree already inflated. bind looks up the items in a fixed order and throws
 * on the first one it cannot find. Because it throws, a returned binding never holds a null item.
 */
package com.valmelia.housekeeping.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.widget.bottomNavi.BottomNavigationBarItem;

public final class ViewBottomNavigationBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All five items share the BottomNavigationBarItem type, so each ID must resolve to that class
   * and only the ID tells them apart.
   */
  @NonNull
  public final BottomNavigationBarItem message;

  @NonNull
  public final BottomNavigationBarItem order;

  @NonNull
  public final BottomNavigationBarItem service;

  @NonNull
  public final BottomNavigationBarItem store;

  @NonNull
  public final BottomNavigationBarItem tech;

  /**
   * Arguments of the same type in a row, so swapping two of them would still compile; bind passes
   * them in lookup order.
   */
  private ViewBottomNavigationBarBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationBarItem message, @NonNull BottomNavigationBarItem order,
      @NonNull BottomNavigationBarItem service, @NonNull BottomNavigationBarItem store,
      @NonNull BottomNavigationBarItem tech) {
    this.rootView = rootView;
    this.message = message;
    this.order = order;
    this.service = service;
    this.store = store;
    this.tech = tech;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomNavigationBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomNavigationBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the bar's LinearLayout root. When attachToParent
    // is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.view_bottom_navigation_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomNavigationBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.message;
      BottomNavigationBarItem message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.order;
      BottomNavigationBarItem order = ViewBindings.findChildViewById(rootView, id);
      if (order == null) {
        break missingId;
      }

      id = R.id.service;
      BottomNavigationBarItem service = ViewBindings.findChildViewById(rootView, id);
      if (service == null) {
        break missingId;
      }

      id = R.id.store;
      BottomNavigationBarItem store = ViewBindings.findChildViewById(rootView, id);
      if (store == null) {
        break missingId;
      }

      id = R.id.tech;
      BottomNavigationBarItem tech = ViewBindings.findChildViewById(rootView, id);
      if (tech == null) {
        break missingId;
      }

      // All five items are required: a layout lacking, say, tech fails after the first four
      // lookups succeed, and the exception names tech.
      return new ViewBottomNavigationBarBinding((LinearLayout) rootView, message, order, service,
          store, tech);
    }
    // getResourceName yields the package-qualified name, so the message ends in the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
