/*
 * Inflates the service creation form and holds its root LinearLayout, the included title bar as a
 * nested binding, and thirteen other required views as public final fields. bind checks them in
 * the order the fields are declared, starting with the bar, and wraps the bar in
 * AppBaseTitleLayoutBinding as soon as it is found. It builds the holder only when every lookup
 * succeeds; the first missing view stops the search and is named in a NullPointerException.
 * Callers reach it through the two inflate overloads, or through bind on an already inflated view.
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

/**
 * The new service form: pictures, name, category and its options, price unit, price, minimum
 * quantity, description with its template link, the listing toggle and submit.
 */
public final class ServiceCreateActivityBinding implements ViewBinding {
  /**
   * Root of the form; bind casts the supplied view to LinearLayout, so a differently typed root
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding over the included title bar's views, built in bind from the view with ID bar.
   */
  @NonNull
  public final AppBaseTitleLayoutBinding bar;

  @NonNull
  public final TextView descExample;

  @NonNull
  public final EditText description;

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
  public final LinearLayout llPickPrice;

  @NonNull
  public final LinearLayout llServerType;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final RoundTextView tvConfirm;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvType;

  /**
   * The constructor only stores its fifteen arguments and checks nothing, since bind has already
   * rejected any missing view.
   */
  private ServiceCreateActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppBaseTitleLayoutBinding bar, @NonNull TextView descExample,
      @NonNull EditText description, @NonNull EditText etLowNum, @NonNull EditText etName,
      @NonNull EditText etPrice, @NonNull RecyclerView imageRv, @NonNull ImageView ivServiceOn,
      @NonNull LinearLayout llPickPrice, @NonNull LinearLayout llServerType,
      @NonNull RecyclerView rvType, @NonNull RoundTextView tvConfirm, @NonNull TextView tvPrice,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.bar = bar;
    this.descExample = descExample;
    this.description = description;
    this.etLowNum = etLowNum;
    this.etName = etName;
    this.etPrice = etPrice;
    this.imageRv = imageRv;
    this.ivServiceOn = ivServiceOn;
    this.llPickPrice = llPickPrice;
    this.llServerType = llServerType;
    this.rvType = rvType;
    this.tvConfirm = tvConfirm;
    this.tvPrice = tvPrice;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceCreateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root keeps none of the parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceCreateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.service_create_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceCreateActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view is reported by name.
    int id;
    // A break anywhere below skips the return and lands on the throw with id naming the lookup
    // that failed; with fourteen lookups, only the first missing one is ever reported.
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      // The title bar is wrapped before the remaining lookups run; if a later view is missing,
      // this nested binding is simply dropped with the exception.
      AppBaseTitleLayoutBinding binding_bar = AppBaseTitleLayoutBinding.bind(bar);

      id = R.id.descExample;
      TextView descExample = ViewBindings.findChildViewById(rootView, id);
      if (descExample == null) {
        break missingId;
      }

      id = R.id.description;
      EditText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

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

      id = R.id.ll_pick_price;
      LinearLayout llPickPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPickPrice == null) {
        break missingId;
      }

      id = R.id.ll_server_type;
      LinearLayout llServerType = ViewBindings.findChildViewById(rootView, id);
      if (llServerType == null) {
        break missingId;
      }

      id = R.id.rv_type;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      RoundTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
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

      // Reached only when all fourteen lookups found a view; the arguments follow the
      // constructor's order, which matches the field order.
      return new ServiceCreateActivityBinding((LinearLayout) rootView, binding_bar, descExample,
          description, etLowNum, etName, etPrice, imageRv, ivServiceOn, llPickPrice, llServerType,
          rvType, tvConfirm, tvPrice, tvType);
    }
    // Example: a layout lacking tv_price passes every earlier check and breaks with id equal to
    // R.id.tv_price, so the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
