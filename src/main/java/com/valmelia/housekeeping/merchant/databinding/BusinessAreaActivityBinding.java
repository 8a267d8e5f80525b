/*
 * Binds business_area_activity: the shared title bar, the city FlowLayout, the llContent and
 * llEmpty containers and the service area RecyclerView, all under a LinearLayout root. inflate
 * leads to bind. bind looks up bar, cityFl, ll_content, ll_empty and rv_service_area in that order
 * and binds the bar through AppBaseTitleLayoutBinding. It either returns a fully filled binding or
 * throws a NullPointerException with the first missing ID's resource name.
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
import com.valmelia.housekeeping.merchant.widget.flowlayout.FlowLayout;

/**
 * The service area screen: city chips and the chosen city's points in llContent, or llEmpty
 * when there are no cities.
 */
public final class BusinessAreaActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBaseTitleLayoutBinding bar;

  /**
   * FlowLayout is the app's own widget. bind assigns the cityFl view to it directly, so only that
   * class or a subclass may carry the ID.
   */
  @NonNull
  public final FlowLayout cityFl;

  @NonNull
  public final LinearLayout llContent;

  /**
   * This is checked like the others in bind: dropping it from the layout makes every bind fail
   * with ll_empty named in the message, even when there are cities to show.
   */
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvServiceArea;

  private BusinessAreaActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppBaseTitleLayoutBinding bar, @NonNull FlowLayout cityFl,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llEmpty,
      @NonNull RecyclerView rvServiceArea) {
    this.rootView = rootView;
    this.bar = bar;
    this.cityFl = cityFl;
    this.llContent = llContent;
    this.llEmpty = llEmpty;
    this.rvServiceArea = rvServiceArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessAreaActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessAreaActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.business_area_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessAreaActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      AppBaseTitleLayoutBinding binding_bar = AppBaseTitleLayoutBinding.bind(bar);

      id = R.id.cityFl;
      // Looked up from the root rather than from llContent, so cityFl is found wherever it sits
      // below the root.
      FlowLayout cityFl = ViewBindings.findChildViewById(rootView, id);
      if (cityFl == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rv_service_area;
      RecyclerView rvServiceArea = ViewBindings.findChildViewById(rootView, id);
      if (rvServiceArea == null) {
        break missingId;
      }

      return new BusinessAreaActivityBinding((LinearLayout) rootView, binding_bar, cityFl,
          llContent, llEmpty, rvServiceArea);
    }
    // For example, with only rv_service_area absent, the lookups from bar through ll_empty all
    // succeed and the message ends with id/rv_service_area.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
