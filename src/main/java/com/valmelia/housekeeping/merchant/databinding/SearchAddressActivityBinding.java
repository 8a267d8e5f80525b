/*
 * Gives typed access to the search_address_activity layout. That layout has a toolbar with back
 * icon and title, a city selector, a keyword EditText, nested search containers and a RecyclerView
 * for results. inflate builds the layout and hands its root to bind. bind resolves all nine
 * children by id in a fixed order and constructs the binding only after the last one is found.
 * Every public field is therefore non-null. A layout missing any of them stops at the first gap
 * with a NullPointerException carrying that view's resource name. getRoot returns the LinearLayout
 * root.
 */
package com.valmelia.housekeeping.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.merchant.R;

public final class SearchAddressActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView city;

  @NonNull
  public final LinearLayout cityView;

  @NonNull
  public final EditText keyword;

  @NonNull
  public final RecyclerView searchAddressResultRv;

  @NonNull
  public final LinearLayout searchParentView;

  @NonNull
  public final LinearLayout searchView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout toolbarContent;

  private SearchAddressActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backIcon, @NonNull TextView city, @NonNull LinearLayout cityView,
      @NonNull EditText keyword, @NonNull RecyclerView searchAddressResultRv,
      @NonNull LinearLayout searchParentView, @NonNull LinearLayout searchView,
      @NonNull TextView titleText, @NonNull RelativeLayout toolbarContent) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.city = city;
    this.cityView = cityView;
    this.keyword = keyword;
    this.searchAddressResultRv = searchAddressResultRv;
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
  public static SearchAddressActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not applied until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchAddressActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; with attachToParent true, addView below does it and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.search_address_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchAddressActivityBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id left in `id`.
    int id;
    // Nine lookups in order: back_icon, city, cityView, keyword, searchAddressResultRv,
    // searchParentView, searchView, title_text, toolbar_content. Each sets id first, so if only
    // title_text is absent, the first seven succeed and the break leaves R.id.title_text in id.
    missingId: {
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

      id = R.id.keyword;
      // findChildViewById's result is cast to EditText on assignment, so a view of another class
      // under this id throws ClassCastException instead of breaking.
      EditText keyword = ViewBindings.findChildViewById(rootView, id);
      if (keyword == null) {
        break missingId;
      }

      id = R.id.searchAddressResultRv;
      RecyclerView searchAddressResultRv = ViewBindings.findChildViewById(rootView, id);
      if (searchAddressResultRv == null) {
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

      // The cast requires the layout's root to be a LinearLayout, or it throws ClassCastException.
      return new SearchAddressActivityBinding((LinearLayout) rootView, backIcon, city, cityView,
          keyword, searchAddressResultRv, searchParentView, searchView, titleText, toolbarContent);
    }
    // Reached only after a break; getResourceName converts the failed int id into its full name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
