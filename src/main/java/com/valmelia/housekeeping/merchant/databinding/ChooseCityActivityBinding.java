/*
 * Binds the choose_city_activity layout: a search field, a RecyclerView, a LetterIndexView with
 * its tip text, and an included sticky header that is wrapped in its own
 * ViewStickyHeaderCityBinding. Both inflate overloads end in bind, which resolves the views in a
 * fixed order. It throws naming the first missing ID and never returns a partial binding. The
 * nested header binding must also succeed before this instance is built.
 */
package com.valmelia.housekeeping.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.widget.LetterIndexView;

public final class ChooseCityActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final RecyclerView cityRv;

  @NonNull
  public final EditText keyword;

  /**
   * LetterIndexView is a project widget. The XML must declare that class under letterNavi, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LetterIndexView letterNavi;

  @NonNull
  public final TextView letterNviTip;

  @NonNull
  public final LinearLayout searchView;

  /**
   * Binding of the included header layout. Views inside the header are reached through this
   * object's fields, not through this class.
   */
  @NonNull
  public final ViewStickyHeaderCityBinding stickyHeader;

  private ChooseCityActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIcon,
      @NonNull RecyclerView cityRv, @NonNull EditText keyword, @NonNull LetterIndexView letterNavi,
      @NonNull TextView letterNviTip, @NonNull LinearLayout searchView,
      @NonNull ViewStickyHeaderCityBinding stickyHeader) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.cityRv = cityRv;
    this.keyword = keyword;
    this.letterNavi = letterNavi;
    this.letterNviTip = letterNviTip;
    this.searchView = searchView;
    this.stickyHeader = stickyHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseCityActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseCityActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached so bind receives the layout root. The parent, if given, only provides layout
    // parameters.
    View root = inflater.inflate(R.layout.choose_city_activity, parent, false);
    // Precondition: parent is non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseCityActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.cityRv;
      RecyclerView cityRv = ViewBindings.findChildViewById(rootView, id);
      if (cityRv == null) {
        break missingId;
      }

      id = R.id.keyword;
      EditText keyword = ViewBindings.findChildViewById(rootView, id);
      if (keyword == null) {
        break missingId;
      }

      id = R.id.letterNavi;
      LetterIndexView letterNavi = ViewBindings.findChildViewById(rootView, id);
      if (letterNavi == null) {
        break missingId;
      }

      id = R.id.letterNviTip;
      TextView letterNviTip = ViewBindings.findChildViewById(rootView, id);
      if (letterNviTip == null) {
        break missingId;
      }

      // R.id.searchView is also used by ChooseAddressActivityBinding. IDs are shared across
      // layouts, and only the search scope of rootView keeps the lookups apart.
      id = R.id.searchView;
      LinearLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.stickyHeader;
      // Looked up as a plain View because it is the root of an included layout. Its typed children
      // come from the nested binding below.
      View stickyHeader = ViewBindings.findChildViewById(rootView, id);
      if (stickyHeader == null) {
        break missingId;
      }
      // This nested bind can throw on its own if a view inside the header layout is missing, even
      // though stickyHeader itself was found.
      ViewStickyHeaderCityBinding binding_stickyHeader = ViewStickyHeaderCityBinding.bind(stickyHeader);

      // Cast assumes a LinearLayout root. Every lookup, including the header's, has succeeded by
      // this point.
      return new ChooseCityActivityBinding((LinearLayout) rootView, backIcon, cityRv, keyword,
          letterNavi, letterNviTip, searchView, binding_stickyHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
