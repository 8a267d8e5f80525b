/*
 * Wraps the service edit screen layout in an object that exposes each of its required views as a
 * typed, non-null field. Callers either inflate the layout through one of the two inflate
 * overloads or hand an existing root to bind. Both routes end in bind, which looks up every child
 * by id in a fixed order and builds the instance only if all of them are present. A nested binding
 * for the title bar is built along the way, and any missing view stops construction with an
 * exception that names it.
 */
package com.valmelia.housekeeping.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.valmelia.housekeeping.merchant.R;

public final class ServiceEditActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding object rather than a view: bind finds the child under R.id.bar and passes it
   * to AppBaseTitleLayoutBinding.bind, so the title bar's own views are reached through this
   * field.
   */
  @NonNull
  public final AppBaseTitleLayoutBinding bar;

  @NonNull
  public final EditText etLowNum;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final RecyclerView imageRv;

  @NonNull
  public final ImageView ivServiceOn;

  @NonNull
  public final ImageView ivSpecOn;

  @NonNull
  public final LinearLayout llPickPrice;

  @NonNull
  public final LinearLayout llServerDesc;

  @NonNull
  public final LinearLayout llServerType;

  @NonNull
  public final LinearLayout llSpec;

  @NonNull
  public final LinearLayout llStandard;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final TextView tvChargeNumber;

  @NonNull
  public final RoundTextView tvConfirm;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvType;

  /**
   * Private so that bind is the only way to get an instance, which is why every field can be
   * declared non-null.
   */
  private ServiceEditActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppBaseTitleLayoutBinding bar, @NonNull EditText etLowNum, @NonNull EditText etName,
      @NonNull EditText etPrice, @NonNull RecyclerView imageRv, @NonNull ImageView ivServiceOn,
      @NonNull ImageView ivSpecOn, @NonNull LinearLayout llPickPrice,
      @NonNull LinearLayout llServerDesc, @NonNull LinearLayout llServerType,
      @NonNull LinearLayout llSpec, @NonNull LinearLayout llStandard, @NonNull RecyclerView rvType,
      @NonNull TextView tvChargeNumber, @NonNull RoundTextView tvConfirm,
      @NonNull TextView tvDesc, @NonNull TextView tvPrice, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.bar = bar;
    this.etLowNum = etLowNum;
    this.etName = etName;
    this.etPrice = etPrice;
    this.imageRv = imageRv;
    this.ivServiceOn = ivServiceOn;
    this.ivSpecOn = ivSpecOn;
    this.llPickPrice = llPickPrice;
    this.llServerDesc = llServerDesc;
    this.llServerType = llServerType;
    this.llSpec = llSpec;
    this.llStandard = llStandard;
    this.rvType = rvType;
    this.tvChargeNumber = tvChargeNumber;
    this.tvConfirm = tvConfirm;
    this.tvDesc = tvDesc;
    this.tvPrice = tvPrice;
    this.tvType = tvType;
  }

  /**
   * Returns the same LinearLayout that bind cast the inflated or supplied root to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still given to the inflater with attach set to false, so layout params can be
    // built from it, while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.service_edit_activity, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly and a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceEditActivityBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Every break jumps past the constructor call to the throw after the block, so one shared
    // error path serves all the lookups.
    missingId: {
      id = R.id.bar;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, and
      // returns null when no view carries the id.
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      AppBaseTitleLayoutBinding binding_bar = AppBaseTitleLayoutBinding.bind(bar);

      id = R.id.et_low_num;
      EditText etLowNum = ViewBindings.findChildViewById(rootView, id);
      if (etLowNum == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_price;
      EditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.imageRv;
      RecyclerView imageRv = ViewBindings.findChildViewById(rootView, id);
      if (imageRv == null) {
        break missingId;
      }

      id = R.id.iv_service_on;
      ImageView ivServiceOn = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceOn == null) {
        break missingId;
      }

      id = R.id.iv_spec_on;
      ImageView ivSpecOn = ViewBindings.findChildViewById(rootView, id);
      if (ivSpecOn == null) {
        break missingId;
      }

      id = R.id.ll_pick_price;
      LinearLayout llPickPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPickPrice == null) {
        break missingId;
      }

      id = R.id.ll_server_desc;
      LinearLayout llServerDesc = ViewBindings.findChildViewById(rootView, id);
      if (llServerDesc == null) {
        break missingId;
      }

      id = R.id.ll_server_type;
      LinearLayout llServerType = ViewBindings.findChildViewById(rootView, id);
      if (llServerType == null) {
        break missingId;
      }

      id = R.id.ll_spec;
      LinearLayout llSpec = ViewBindings.findChildViewById(rootView, id);
      if (llSpec == null) {
        break missingId;
      }

      id = R.id.ll_standard;
      LinearLayout llStandard = ViewBindings.findChildViewById(rootView, id);
      if (llStandard == null) {
        break missingId;
      }

      id = R.id.rv_type;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.tv_charge_number;
      TextView tvChargeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeNumber == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      RoundTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type makes this
      // throw a ClassCastException.
      return new ServiceEditActivityBinding((LinearLayout) rootView, binding_bar, etLowNum, etName,
          etPrice, imageRv, ivServiceOn, ivSpecOn, llPickPrice, llServerDesc, llServerType, llSpec,
          llStandard, rvType, tvChargeNumber, tvConfirm, tvDesc, tvPrice, tvType);
    }
    // getResourceName gives the package:type/entry form, so if et_name is absent while bar and
    // et_low_num are found, the message ends in ":id/et_name". Because the lookups run in order,
    // only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
