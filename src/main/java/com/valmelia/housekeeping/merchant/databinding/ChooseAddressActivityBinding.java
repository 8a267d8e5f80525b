/*
 * Resolves the ten child views of the choose_address_activity layout into final fields in one
 * pass, including a MapView from the AMap SDK, a RecyclerView and a project RoundRelativeLayout.
 * Callers use the inflate overloads to create the tree, or bind to wrap one that already exists.
 * Both end in bind, which checks the views in a fixed order and throws naming the first ID it
 * cannot find. No instance is ever built with a missing view.
 */
package com.valmelia.housekeeping.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.widget.roundview.RoundRelativeLayout;

public final class ChooseAddressActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView city;

  @NonNull
  public final LinearLayout cityView;

  /**
   * Only a reference is held. This class makes no calls on the map view, so any setup the map
   * needs is left to the code that owns the binding.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView nearlyPoiRv;

  /**
   * RoundRelativeLayout is a project widget. The XML must declare that exact class for this ID, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundRelativeLayout nearlyPoiView;

  @NonNull
  public final LinearLayout searchParentView;

  @NonNull
  public final LinearLayout searchView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout toolbarContent;

  /**
   * Private, so only bind creates instances, after confirming all ten views exist.
   */
  private ChooseAddressActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backIcon, @NonNull TextView city, @NonNull LinearLayout cityView,
      @NonNull MapView mapView, @NonNull RecyclerView nearlyPoiRv,
      @NonNull RoundRelativeLayout nearlyPoiView, @NonNull LinearLayout searchParentView,
      @NonNull LinearLayout searchView, @NonNull TextView titleText,
      @NonNull RelativeLayout toolbarContent) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.city = city;
    this.cityView = cityView;
    this.mapView = mapView;
    this.nearlyPoiRv = nearlyPoiRv;
    this.nearlyPoiView = nearlyPoiView;
    this.searchParentView = searchParentView;
    this.searchView = searchView;
    this.titleText = titleText;
    this.toolbarContent = toolbarContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseAddressActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseAddressActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the layout root rather than the parent. The
    // parent, if any, only shapes the layout parameters.
    View root = inflater.inflate(R.layout.choose_address_activity, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseAddressActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // back_icon also appears in other layouts, but the lookup searches only below rootView, so a
      // view with the same ID in another screen is never matched.
      id = R.id.back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.cityView;
      LinearLayout cityView = ViewBindings.findChildViewById(rootView, id);
      if (cityView == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.nearlyPoiRv;
      RecyclerView nearlyPoiRv = ViewBindings.findChildViewById(rootView, id);
      if (nearlyPoiRv == null) {
        break missingId;
      }

      id = R.id.nearlyPoiView;
      RoundRelativeLayout nearlyPoiView = ViewBindings.findChildViewById(rootView, id);
      if (nearlyPoiView == null) {
        break missingId;
      }

      id = R.id.searchParentView;
      LinearLayout searchParentView = ViewBindings.findChildViewById(rootView, id);
      if (searchParentView == null) {
        break missingId;
      }

      id = R.id.searchView;
      LinearLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar_content;
      RelativeLayout toolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContent == null) {
        break missingId;
      }

      // Cast requires a LinearLayout root. It runs only after every child lookup succeeded.
      return new ChooseAddressActivityBinding((LinearLayout) rootView, backIcon, city, cityView,
          mapView, nearlyPoiRv, nearlyPoiView, searchParentView, searchView, titleText,
          toolbarContent);
    }
    // Example: if back_icon through searchView are all found but title_text is not, id still holds
    // R.id.title_text and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
