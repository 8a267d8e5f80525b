/*
 * Gives typed access to the views of the tech_pick_area_activity layout. Either inflate overload
 * builds the layout and hands its root to bind. bind looks up each required child by id, wraps the
 * included title bar in its own binding, and throws if any child is absent. bind also works on a
 * root inflated elsewhere. All fields are final, so a binding keeps pointing at the views it found
 * when it was built.
 */
package com.valmelia.housekeeping.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.widget.flowlayout.FlowLayout;

public final class TechPickAreaActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the narrower LinearLayout type so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding rather than a View; the title bar's inner views are reached through its
   * fields.
   */
  @NonNull
  public final AppBaseTitleLayoutBinding bar;

  @NonNull
  public final FlowLayout cityFl;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvServiceArea;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final RoundTextView tvSave;

  private TechPickAreaActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppBaseTitleLayoutBinding bar, @NonNull FlowLayout cityFl,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llEmpty,
      @NonNull RecyclerView rvServiceArea, @NonNull TextView textView1,
      @NonNull RoundTextView tvSave) {
    this.rootView = rootView;
    this.bar = bar;
    this.cityFl = cityFl;
    this.llContent = llContent;
    this.llEmpty = llEmpty;
    this.rvServiceArea = rvServiceArea;
    this.textView1 = textView1;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TechPickAreaActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TechPickAreaActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching
    // happens in addView below. With attachToParent true, parent must not be null, or addView
    // throws.
    View root = inflater.inflate(R.layout.tech_pick_area_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TechPickAreaActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      AppBaseTitleLayoutBinding barBinding = AppBaseTitleLayoutBinding.bind(bar);

      id = R.id.cityFl;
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

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_save;
      RoundTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Needs the layout's root to be a LinearLayout, or this cast throws ClassCastException even
      // after every lookup has passed.
      return new TechPickAreaActivityBinding((LinearLayout) rootView, barBinding, cityFl,
          llContent, llEmpty, rvServiceArea, textView1, tvSave);
    }
    // Reached only through a break, while id still holds the lookup that failed. For example, with
    // ll_content missing, id is R.id.ll_content and the message ends with a name like
    // package:id/ll_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
