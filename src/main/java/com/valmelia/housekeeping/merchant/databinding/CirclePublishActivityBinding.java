/*
 * Gives typed access to the views of the circle_publish_activity layout: eleven child views under
 * a LinearLayout root. inflate inflates the layout, optionally adds it to a parent, and passes the
 * root to bind. bind looks up each child by id in field order and either builds the binding with
 * all of them or throws, naming the first id it could not find.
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

/**
 * All fields are final and non-null once the binding is built, and instances come only from bind.
 */
public final class CirclePublishActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final LinearLayout addressView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView choosedClassify;

  @NonNull
  public final LinearLayout classifyView;

  @NonNull
  public final EditText content;

  /**
   * Declared as a plain View, so a view of any type under R.id.line passes the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView publish;

  @NonNull
  public final RecyclerView remarkImageRv;

  /**
   * Bound from R.id.title_text, and toolbarContent from R.id.toolbar_content: the snake-case ids
   * become camel-case field names.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout toolbarContent;

  private CirclePublishActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull LinearLayout addressView, @NonNull ImageView back,
      @NonNull TextView choosedClassify, @NonNull LinearLayout classifyView,
      @NonNull EditText content, @NonNull View line, @NonNull TextView publish,
      @NonNull RecyclerView remarkImageRv, @NonNull TextView titleText,
      @NonNull RelativeLayout toolbarContent) {
    this.rootView = rootView;
    this.address = address;
    this.addressView = addressView;
    this.back = back;
    this.choosedClassify = choosedClassify;
    this.classifyView = classifyView;
    this.content = content;
    this.line = line;
    this.publish = publish;
    this.remarkImageRv = remarkImageRv;
    this.titleText = titleText;
    this.toolbarContent = toolbarContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CirclePublishActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CirclePublishActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root, not the parent; the parent only
    // supplies layout params. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.circle_publish_activity, parent, false);
    // Passing true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CirclePublishActivityBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    // id is assigned before each lookup. Example: if the first five views are found and content is
    // missing, id equals R.id.content when the block ends, and line through toolbarContent are
    // never looked up.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.addressView;
      LinearLayout addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.choosedClassify;
      TextView choosedClassify = ViewBindings.findChildViewById(rootView, id);
      if (choosedClassify == null) {
        break missingId;
      }

      id = R.id.classifyView;
      LinearLayout classifyView = ViewBindings.findChildViewById(rootView, id);
      if (classifyView == null) {
        break missingId;
      }

      id = R.id.content;
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.publish;
      TextView publish = ViewBindings.findChildViewById(rootView, id);
      if (publish == null) {
        break missingId;
      }

      id = R.id.remarkImageRv;
      RecyclerView remarkImageRv = ViewBindings.findChildViewById(rootView, id);
      if (remarkImageRv == null) {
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

      // The cast requires the root to be a LinearLayout. It runs only after all eleven views are
      // found, so a wrong root type shows up as ClassCastException, not as the missing-view error.
      return new CirclePublishActivityBinding((LinearLayout) rootView, address, addressView, back,
          choosedClassify, classifyView, content, line, publish, remarkImageRv, titleText,
          toolbarContent);
    }
    // Builds the message from the resource entry name, for example one ending in id/content,
    // rather than from the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
