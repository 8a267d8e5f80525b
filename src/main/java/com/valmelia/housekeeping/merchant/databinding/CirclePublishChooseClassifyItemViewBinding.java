/*
 * Binds the circle_publish_choose_classify_item_view layout, whose root is itself the single
 * TextView exposed as classifyName. No child lookup is done, so bind cannot fail for a missing id,
 * only for a null root or one that is not a TextView.
 */
package com.valmelia.housekeeping.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.merchant.R;

public final class CirclePublishChooseClassifyItemViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as rootView, so getRoot and classifyName return one TextView.
   */
  @NonNull
  public final TextView classifyName;

  private CirclePublishChooseClassifyItemViewBinding(@NonNull TextView rootView,
      @NonNull TextView classifyName) {
    this.rootView = rootView;
    this.classifyName = classifyName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CirclePublishChooseClassifyItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CirclePublishChooseClassifyItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.circle_publish_choose_classify_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CirclePublishChooseClassifyItemViewBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts below, since casting null succeeds, and
    // would be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    TextView classifyName = (TextView) rootView;

    return new CirclePublishChooseClassifyItemViewBinding((TextView) rootView, classifyName);
  }
}
