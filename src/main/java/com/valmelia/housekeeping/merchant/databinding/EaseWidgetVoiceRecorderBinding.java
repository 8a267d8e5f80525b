/*
 * Binds the ease_widget_voice_recorder layout, a RelativeLayout root with three required children:
 * two ImageViews (iv_icon and mic_image) and one TextView (recording_hint). inflate creates the
 * tree and hands it to bind. bind searches for the children in that order and builds a binding
 * only when all three are found. Otherwise it throws NullPointerException naming the first ID that
 * returned null.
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

public final class EaseWidgetVoiceRecorderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView micImage;

  @NonNull
  public final TextView recordingHint;

  /**
   * Private, so bind is the only caller, and it calls this after each of the three lookups
   * returned a view.
   */
  private EaseWidgetVoiceRecorderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivIcon, @NonNull ImageView micImage, @NonNull TextView recordingHint) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.micImage = micImage;
    this.recordingHint = recordingHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EaseWidgetVoiceRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EaseWidgetVoiceRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root matching LayoutParams. Keeping attachToRoot false makes
    // inflate return the RelativeLayout itself, which bind then searches.
    View root = inflater.inflate(R.layout.ease_widget_voice_recorder, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EaseWidgetVoiceRecorderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The block exits through break with id holding the failing ID, and control falls through to
    // the shared error code below.
    missingId: {
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id = R.id.iv_icon);
      if (ivIcon == null) {
        break missingId;
      }

      // Runs only after iv_icon was found. If both are missing, the message names iv_icon.
      ImageView micImage = ViewBindings.findChildViewById(rootView, id = R.id.mic_image);
      if (micImage == null) {
        break missingId;
      }

      // The result is a TextView, matching the type the layout is expected to declare under this
      // ID.
      TextView recordingHint = ViewBindings.findChildViewById(rootView, id = R.id.recording_hint);
      if (recordingHint == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout. Any other root type throws ClassCastException.
      return new EaseWidgetVoiceRecorderBinding((RelativeLayout) rootView, ivIcon, micImage,
          recordingHint);
    }
    // Resolves id to a name such as "<package>:id/mic_image" for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
