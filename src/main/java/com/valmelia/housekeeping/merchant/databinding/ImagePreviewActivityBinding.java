/*
 * Wraps the image_preview_activity layout, exposing its toolbar parts, the delete icon and the
 * ViewPager as final fields. inflate builds the view tree and passes its root to bind. bind looks
 * up five children by id, takes the sixth view from the root itself, and only then constructs the
 * binding. getRoot and the content field return the same RelativeLayout, so code holding either
 * one is working on the same view.
 */
package com.valmelia.housekeeping.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.widget.ViewPager;

public final class ImagePreviewActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIcon;

  /**
   * Same object as rootView: the layout's root carries the content id, so bind takes it from the
   * root instead of searching for it.
   */
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final ViewPager imageViewPager;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout toolbarContent;

  private ImagePreviewActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backIcon, @NonNull RelativeLayout content,
      @NonNull ImageView deleteImage, @NonNull ViewPager imageViewPager,
      @NonNull TextView titleText, @NonNull RelativeLayout toolbarContent) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.content = content;
    this.deleteImage = deleteImage;
    this.imageViewPager = imageViewPager;
    this.titleText = titleText;
    this.toolbarContent = toolbarContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePreviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflated view is never attached during inflation; when attachToParent is true it is added
   * afterwards with addView, so parent must then be non-null.
   */
  @NonNull
  public static ImagePreviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_preview_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePreviewActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup overwrites id before searching, so whichever child is missing first (back_icon
    // before delete_image, and so on) is the one named in the exception.
    missingId: {
      id = R.id.back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      // findChildViewById only searches below rootView and would not match the root's own id, so
      // the root is cast and reused as content.
      RelativeLayout content = (RelativeLayout) rootView;

      id = R.id.delete_image;
      ImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.image_view_pager;
      ViewPager imageViewPager = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPager == null) {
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

      // A root that is not a RelativeLayout fails here with ClassCastException rather than the
      // missing-view exception below.
      return new ImagePreviewActivityBinding((RelativeLayout) rootView, backIcon, content,
          deleteImage, imageViewPager, titleText, toolbarContent);
    }
    // Reached only by a break, with id holding the first child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
