/*
 * Gives typed access to the views of the capture_activity layout: three ImageView fields, a plain
 * View named statusBarView, a SurfaceView and a ViewfinderView. Both inflate methods end in bind,
 * which looks up all six by id under the root in a fixed order and hands them to the private
 * constructor. The first one missing stops bind with a NullPointerException naming it.
 */
package com.valmelia.housekeeping.merchant.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.merchant.R;
import com.valmelia.zxing.ViewfinderView;

public final class CaptureActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView ivTorch;

  @NonNull
  public final ImageView openAlbum;

  /**
   * Typed only as View, so bind accepts whatever view carries this id and callers get no subclass
   * methods from it.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final SurfaceView surfaceView;

  /**
   * Looked up last in bind, so it is checked only once the other five views have been found.
   */
  @NonNull
  public final ViewfinderView viewfinderView;

  private CaptureActivityBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull ImageView ivTorch, @NonNull ImageView openAlbum, @NonNull View statusBarView,
      @NonNull SurfaceView surfaceView, @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.back = back;
    this.ivTorch = ivTorch;
    this.openAlbum = openAlbum;
    this.statusBarView = statusBarView;
    this.surfaceView = surfaceView;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaptureActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaptureActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so the returned view is the layout root bind expects; the
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.capture_activity, parent, false);
    // A null parent with attachToParent true fails here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first missing view in the order back, ivTorch, openAlbum, statusBarView,
   * surfaceView, viewfinderView; for example, a layout lacking openAlbum and surfaceView reports
   * openAlbum.
   */
  @NonNull
  public static CaptureActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.ivTorch;
      ImageView ivTorch = ViewBindings.findChildViewById(rootView, id);
      if (ivTorch == null) {
        break missingId;
      }

      id = R.id.openAlbum;
      ImageView openAlbum = ViewBindings.findChildViewById(rootView, id);
      if (openAlbum == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.viewfinderView;
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of another type throws ClassCastException
      // instead of the missing-view exception.
      return new CaptureActivityBinding((FrameLayout) rootView, back, ivTorch, openAlbum,
          statusBarView, surfaceView, viewfinderView);
    }
    // Reached only through a break, with id naming the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
