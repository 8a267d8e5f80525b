/*
 * Binds comment_skill_tag_item_view, whose whole layout is a single TextView. It has no child
 * views to look up, so bind only checks for null and casts the root.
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

public final class CommentSkillTagItemViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private CommentSkillTagItemViewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentSkillTagItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentSkillTagItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comment_skill_tag_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentSkillTagItemViewBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass through the cast unnoticed. The explicit check
    // fails at once with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root itself is the TextView. A root of any other type throws ClassCastException
    // here.
    return new CommentSkillTagItemViewBinding((TextView) rootView);
  }
}
