/*
 * Gives typed access to the store_verify_ing_view layout, which holds the included title bar and
 * one rounded button. inflate creates the tree and passes it to bind. bind builds the object only
 * if both IDs are found.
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

import com.flyco.roundview.RoundTextView;
import com.valmelia.housekeeping.merchant.R;

public final class StoreVerifyIngViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBaseTitleLayoutBinding bar;

  @NonNull
  public final RoundTextView tvBackToStore;

  /**
   * Private; instances come only from bind once both lookups succeeded.
   */
  private StoreVerifyIngViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppBaseTitleLayoutBinding bar, @NonNull RoundTextView tvBackToStore) {
    this.rootView = rootView;
    this.bar = bar;
    this.tvBackToStore = tvBackToStore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreVerifyIngViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreVerifyIngViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here. Attaching is a separate addView, which needs
    // parent non-null when requested.
    View root = inflater.inflate(R.layout.store_verify_ing_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreVerifyIngViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its ID left in "id" for the error message.
    int id;
    // bar is checked before tv_back_to_store. If both are absent, the message names bar.
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      AppBaseTitleLayoutBinding binding_bar = AppBaseTitleLayoutBinding.bind(bar);

      id = R.id.tv_back_to_store;
      RoundTextView tvBackToStore = ViewBindings.findChildViewById(rootView, id);
      if (tvBackToStore == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new StoreVerifyIngViewBinding((LinearLayout) rootView, binding_bar, tvBackToStore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
