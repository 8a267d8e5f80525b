/*
 * Binds the circle_activity layout: an included title bar wrapped in AppBaseTitleLayoutBinding, a
 * MagicIndicator, an image view and a ViewPager. It follows the same sequence as
 * ChatActivityBinding, where both inflate overloads end in bind. bind resolves the views in order
 * and throws naming the first missing ID. The title bar's nested binding must also succeed before
 * an instance is built.
 */
package com.valmelia.housekeeping.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.widget.magicindicator.MagicIndicator;

public final class CircleActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included title layout. Its own views are reached through this object,
   * not as fields here.
   */
  @NonNull
  public final AppBaseTitleLayoutBinding bar;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ImageView publishCircle;

  @NonNull
  public final ViewPager viewPager;

  private CircleActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppBaseTitleLayoutBinding bar, @NonNull MagicIndicator magicIndicator,
      @NonNull ImageView publishCircle, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bar = bar;
    this.magicIndicator = magicIndicator;
    this.publishCircle = publishCircle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, because attaching would make inflate return the parent
    // instead of the layout root that bind expects.
    View root = inflater.inflate(R.layout.circle_activity, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      // Can throw from inside the title layout's binding if one of its views is missing, before
      // magicIndicator is ever checked.
      AppBaseTitleLayoutBinding barBinding = AppBaseTitleLayoutBinding.bind(bar);

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.publishCircle;
      ImageView publishCircle = ViewBindings.findChildViewById(rootView, id);
      if (publishCircle == null) {
        break missingId;
      }

      // Last lookup. A missing ViewPager is reported only if bar, magicIndicator and publishCircle
      // were all found first.
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Cast requires the layout root to be a LinearLayout. A different root type throws
      // ClassCastException here.
      return new CircleActivityBinding((LinearLayout) rootView, barBinding, magicIndicator,
          publishCircle, viewPager);
    }
    // Only reached through a break. id then holds the first ID that failed, and getResourceName
    // turns it into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
