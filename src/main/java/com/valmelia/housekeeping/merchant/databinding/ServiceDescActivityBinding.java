/*
 * Inflates the description editor layout and holds its root LinearLayout, the included title bar
 * as a nested AppBaseTitleLayoutBinding, a RecyclerView and an EditText. Both inflate overloads
 * hand the inflated root to bind. bind finds bar, imageRv and tv_content in that order and
 * constructs the holder only after all three are found. The first view missing is named in a
 * NullPointerException.
 */
package com.valmelia.housekeeping.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.merchant.R;

/**
 * Edits a service description: the text field and the description pictures. Saving is the title
 * bar's right-hand text.
 */
public final class ServiceDescActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBaseTitleLayoutBinding bar;

  @NonNull
  public final RecyclerView imageRv;

  /**
   * Typed as EditText, so its text is read with getText and can be changed by the user.
   */
  @NonNull
  public final EditText tvContent;

  private ServiceDescActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppBaseTitleLayoutBinding bar, @NonNull RecyclerView imageRv,
      @NonNull EditText tvContent) {
    this.rootView = rootView;
    this.bar = bar;
    this.imageRv = imageRv;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceDescActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceDescActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.service_desc_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceDescActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view is reported by name.
    int id;
    // Breaking out of this block is the only way to reach the throw, and id then holds the ID of
    // the view that was not found.
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      // Built from the bar view before imageRv and tv_content are searched.
      AppBaseTitleLayoutBinding binding_bar = AppBaseTitleLayoutBinding.bind(bar);

      id = R.id.imageRv;
      RecyclerView imageRv = ViewBindings.findChildViewById(rootView, id);
      if (imageRv == null) {
        break missingId;
      }

      id = R.id.tv_content;
      EditText tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ServiceDescActivityBinding((LinearLayout) rootView, binding_bar, imageRv,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
