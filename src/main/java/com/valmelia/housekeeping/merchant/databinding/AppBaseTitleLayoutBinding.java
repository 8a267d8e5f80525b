/*
 * Holds typed references to the four views of the app_base_title_layout title bar, whose root must
 * be a LinearLayout. Both inflate overloads end in bind. bind looks up each child by ID, stops at
 * the first one it cannot find and throws with that ID's resource name. Only when all four are
 * found does it hand them to the private constructor. Other bindings call bind on their included
 * "bar" view, so a failure here also comes out of their own bind.
 */
package com.valmelia.housekeeping.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.merchant.R;

/**
 * The title bar included as "bar" by the activity layouts: back button, title, and a right-hand
 * text and icon that the screens show when they need them.
 */
public final class AppBaseTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivActivityLeftBack;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvActivityTitle;

  @NonNull
  public final TextView tvRightTitle;

  private AppBaseTitleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivActivityLeftBack, @NonNull ImageView ivRight,
      @NonNull TextView tvActivityTitle, @NonNull TextView tvRightTitle) {
    this.rootView = rootView;
    this.ivActivityLeftBack = ivActivityLeftBack;
    this.ivRight = ivRight;
    this.tvActivityTitle = tvActivityTitle;
    this.tvRightTitle = tvRightTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBaseTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout root's own layout_width and layout_height have no parent to
    // build LayoutParams from, so they are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBaseTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.app_base_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBaseTitleLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view is reported by name.
    int id;
    missingId: {
      // IDs are checked in alphabetical order of their names, so when several views are missing
      // the exception names the first of them, e.g. iv_right before tv_activity_title.
      id = R.id.iv_activity_left_back;
      ImageView ivActivityLeftBack = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityLeftBack == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_activity_title;
      TextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      id = R.id.tv_right_title;
      TextView tvRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTitle == null) {
        break missingId;
      }

      // The cast is reached only after all four lookups succeed; a root that is not a LinearLayout
      // then fails with ClassCastException instead of the missing-view message.
      return new AppBaseTitleLayoutBinding((LinearLayout) rootView, ivActivityLeftBack, ivRight,
          tvActivityTitle, tvRightTitle);
    }
    // id still holds the lookup that failed; getResourceName gives it in package:id/name form,
    // e.g. ending in id/tv_right_title when the right title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
