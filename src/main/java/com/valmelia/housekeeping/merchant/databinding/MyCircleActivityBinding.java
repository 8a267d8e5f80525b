/*
 * Wraps my_circle_activity, a LinearLayout root holding an included title bar and one
 * RecyclerView. inflate inflates the layout and calls bind. bind looks up bar, then myCircleRv. It
 * wraps bar in its own binding and builds the instance, or throws NullPointerException with the
 * missing view's resource name.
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

public final class MyCircleActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBaseTitleLayoutBinding bar;

  @NonNull
  public final RecyclerView myCircleRv;

  private MyCircleActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppBaseTitleLayoutBinding bar, @NonNull RecyclerView myCircleRv) {
    this.rootView = rootView;
    this.bar = bar;
    this.myCircleRv = myCircleRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCircleActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent, so no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCircleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_circle_activity, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCircleActivityBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      AppBaseTitleLayoutBinding binding_bar = AppBaseTitleLayoutBinding.bind(bar);

      // Checked after bar, so if both views are missing the message names bar.
      id = R.id.myCircleRv;
      RecyclerView myCircleRv = ViewBindings.findChildViewById(rootView, id);
      if (myCircleRv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new MyCircleActivityBinding((LinearLayout) rootView, binding_bar, myCircleRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
