/*
 * Binds the store busy-time settings screen, giving callers typed fields for the eleven views bind
 * finds under a LinearLayout root. These are a RelativeLayout bar, an ImageView, two text views
 * for titles, a save RoundTextView, a divider View, content and empty LinearLayout containers, and
 * three RecyclerViews. Unlike the about-us binding, bar here is a plain RelativeLayout field, not
 * a nested binding, so the views inside it are looked up directly from the root. inflate creates
 * the tree, and bind checks all eleven ids in a fixed order, throwing for the first absent one.
 */
package com.valmelia.housekeeping.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.valmelia.housekeeping.merchant.R;

public final class StoreBusyTimeSettingActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bar;

  @NonNull
  public final ImageView ivActivityLeftBack;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvDate;

  @NonNull
  public final RecyclerView rvHour;

  @NonNull
  public final RecyclerView rvHourToday;

  @NonNull
  public final TextView tvActivityTitle;

  @NonNull
  public final RoundTextView tvRightTitle;

  @NonNull
  public final RoundTextView tvSave;

  @NonNull
  public final View vTitleLine;

  /**
   * Private; bind passes the eleven views it found, so each public final field is non-null for as
   * long as the binding exists.
   */
  private StoreBusyTimeSettingActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bar, @NonNull ImageView ivActivityLeftBack,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llEmpty,
      @NonNull RecyclerView rvDate, @NonNull RecyclerView rvHour,
      @NonNull RecyclerView rvHourToday, @NonNull TextView tvActivityTitle,
      @NonNull RoundTextView tvRightTitle, @NonNull RoundTextView tvSave,
      @NonNull View vTitleLine) {
    this.rootView = rootView;
    this.bar = bar;
    this.ivActivityLeftBack = ivActivityLeftBack;
    this.llContent = llContent;
    this.llEmpty = llEmpty;
    this.rvDate = rvDate;
    this.rvHour = rvHour;
    this.rvHourToday = rvHourToday;
    this.tvActivityTitle = tvActivityTitle;
    this.tvRightTitle = tvRightTitle;
    this.tvSave = tvSave;
    this.vTitleLine = vTitleLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreBusyTimeSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root has no container layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreBusyTimeSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only; attaching happens below via addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.store_busy_time_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreBusyTimeSettingActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves the id of the failing view. For
    // example, if rv_hour_today is missing, the six views checked before it were already found and
    // the message names R.id.rv_hour_today.
    missingId: {
      id = R.id.bar;
      RelativeLayout bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.iv_activity_left_back;
      ImageView ivActivityLeftBack = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityLeftBack == null) {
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

      id = R.id.rv_date;
      RecyclerView rvDate = ViewBindings.findChildViewById(rootView, id);
      if (rvDate == null) {
        break missingId;
      }

      id = R.id.rv_hour;
      RecyclerView rvHour = ViewBindings.findChildViewById(rootView, id);
      if (rvHour == null) {
        break missingId;
      }

      id = R.id.rv_hour_today;
      RecyclerView rvHourToday = ViewBindings.findChildViewById(rootView, id);
      if (rvHourToday == null) {
        break missingId;
      }

      id = R.id.tv_activity_title;
      TextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      id = R.id.tv_right_title;
      RoundTextView tvRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTitle == null) {
        break missingId;
      }

      id = R.id.tv_save;
      RoundTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.v_title_line;
      View vTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (vTitleLine == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws ClassCastException.
      return new StoreBusyTimeSettingActivityBinding((LinearLayout) rootView, bar, ivActivityLeftBack,
          llContent, llEmpty, rvDate, rvHour, rvHourToday, tvActivityTitle, tvRightTitle, tvSave,
          vTitleLine);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
