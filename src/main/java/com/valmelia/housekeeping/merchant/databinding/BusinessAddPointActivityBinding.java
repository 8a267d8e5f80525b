/*
 * Holds the fifteen required views of business_add_point_activity. Both inflate forms end in bind,
 * which checks each ID in turn and binds the included bar through AppBaseTitleLayoutBinding. Only
 * when every lookup succeeds does bind cast the root to LinearLayout and call the private
 * constructor. The first ID that yields no view aborts the whole binding with a
 * NullPointerException naming it, so a partly filled binding is never returned. Callers hold the
 * result and reach each view through its public final field.
 */
package com.valmelia.housekeeping.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.merchant.R;

/**
 * Adds or shows a service point: location and range rows (with their arrows, hidden in detail
 * mode), the review status and refusal rows, and the confirm or delete button.
 */
public final class BusinessAddPointActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressDetail;

  @NonNull
  public final ImageView addressDetailDirect;

  /**
   * Unlike the other fields this is a binding, not a view. Its children are checked by
   * AppBaseTitleLayoutBinding.bind, so the title bar layout must keep all four of its IDs for this
   * screen to bind.
   */
  @NonNull
  public final AppBaseTitleLayoutBinding bar;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llPickRange;

  @NonNull
  public final TextView range;

  @NonNull
  public final ImageView rangeDirect;

  @NonNull
  public final TextView refuseReason;

  /**
   * refuseReasonLine and statusLine are typed as plain View, so any view class is accepted under
   * those IDs. The rows around them must be LinearLayouts and the texts TextViews.
   */
  @NonNull
  public final View refuseReasonLine;

  @NonNull
  public final LinearLayout refuseReasonView;

  @NonNull
  public final TextView status;

  @NonNull
  public final View statusLine;

  @NonNull
  public final LinearLayout statusView;

  /**
   * Parameters follow the same alphabetical ID order as the lookups in bind. With fifteen of them,
   * several neighbouring TextViews and LinearLayouts share a type, so swapping two arguments would
   * still compile.
   */
  private BusinessAddPointActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressDetail, @NonNull ImageView addressDetailDirect,
      @NonNull AppBaseTitleLayoutBinding bar, @NonNull TextView cityName, @NonNull TextView confirm,
      @NonNull LinearLayout llLocation, @NonNull LinearLayout llPickRange, @NonNull TextView range,
      @NonNull ImageView rangeDirect, @NonNull TextView refuseReason,
      @NonNull View refuseReasonLine, @NonNull LinearLayout refuseReasonView,
      @NonNull TextView status, @NonNull View statusLine, @NonNull LinearLayout statusView) {
    this.rootView = rootView;
    this.addressDetail = addressDetail;
    this.addressDetailDirect = addressDetailDirect;
    this.bar = bar;
    this.cityName = cityName;
    this.confirm = confirm;
    this.llLocation = llLocation;
    this.llPickRange = llPickRange;
    this.range = range;
    this.rangeDirect = rangeDirect;
    this.refuseReason = refuseReason;
    this.refuseReasonLine = refuseReasonLine;
    this.refuseReasonView = refuseReasonView;
    this.status = status;
    this.statusLine = statusLine;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessAddPointActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessAddPointActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.business_add_point_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessAddPointActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view is reported by name.
    int id;
    missingId: {
      // Lookups run in alphabetical order of ID name, so addressDetail is checked first and
      // statusView last; if both ll_pick_range and status were absent, only ll_pick_range would be
      // reported.
      id = R.id.addressDetail;
      TextView addressDetail = ViewBindings.findChildViewById(rootView, id);
      if (addressDetail == null) {
        break missingId;
      }

      id = R.id.addressDetailDirect;
      ImageView addressDetailDirect = ViewBindings.findChildViewById(rootView, id);
      if (addressDetailDirect == null) {
        break missingId;
      }

      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      // A failure inside this nested bind throws before cityName and every later ID are looked up.
      // The message then names the title bar's missing child rather than bar.
      AppBaseTitleLayoutBinding binding_bar = AppBaseTitleLayoutBinding.bind(bar);

      id = R.id.cityName;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_pick_range;
      LinearLayout llPickRange = ViewBindings.findChildViewById(rootView, id);
      if (llPickRange == null) {
        break missingId;
      }

      id = R.id.range;
      TextView range = ViewBindings.findChildViewById(rootView, id);
      if (range == null) {
        break missingId;
      }

      id = R.id.rangeDirect;
      ImageView rangeDirect = ViewBindings.findChildViewById(rootView, id);
      if (rangeDirect == null) {
        break missingId;
      }

      id = R.id.refuseReason;
      TextView refuseReason = ViewBindings.findChildViewById(rootView, id);
      if (refuseReason == null) {
        break missingId;
      }

      id = R.id.refuseReasonLine;
      View refuseReasonLine = ViewBindings.findChildViewById(rootView, id);
      if (refuseReasonLine == null) {
        break missingId;
      }

      id = R.id.refuseReasonView;
      LinearLayout refuseReasonView = ViewBindings.findChildViewById(rootView, id);
      if (refuseReasonView == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.statusLine;
      View statusLine = ViewBindings.findChildViewById(rootView, id);
      if (statusLine == null) {
        break missingId;
      }

      id = R.id.statusView;
      LinearLayout statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // The LinearLayout cast happens only here, after all fifteen lookups; a root of another type
      // passes every lookup and then fails with ClassCastException.
      return new BusinessAddPointActivityBinding((LinearLayout) rootView, addressDetail,
          addressDetailDirect, binding_bar, cityName, confirm, llLocation, llPickRange, range,
          rangeDirect, refuseReason, refuseReasonLine, refuseReasonView, status, statusLine,
          statusView);
    }
    // The message ends with the failed ID in package:id/name form, e.g. id/refuseReasonView when
    // that row is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
