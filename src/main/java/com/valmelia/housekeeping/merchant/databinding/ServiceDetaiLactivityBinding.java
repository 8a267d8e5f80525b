/*
 * Gives typed access to the views of the service_detai_lactivity layout, whose root is a
 * LinearLayout, including a nested binding for its title bar. Both inflate overloads end in bind,
 * which runs twenty id lookups in a fixed order and builds the object only after all of them
 * succeed. A failed lookup jumps out of a labelled block, and its id is turned into a resource
 * name for a NullPointerException message. Every field is final and is set once by the private
 * constructor, so a binding never changes which views it points to.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.widget.roundview.RoundLinearLayout;

public final class ServiceDetaiLactivityBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts whatever view it receives to LinearLayout, so binding
   * a root of another type fails with ClassCastException once every lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding over the bar subtree rather than the raw view found under R.id.bar, so callers
   * reach the title bar's children through it.
   */
  @NonNull
  public final AppBaseTitleLayoutBinding bar;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView detailImageRv;

  @NonNull
  public final View detailLeftTopLine;

  @NonNull
  public final View detailRightTopLine;

  @NonNull
  public final TextView detailTitle;

  @NonNull
  public final TextView originPriceTv;

  @NonNull
  public final TextView price;

  @NonNull
  public final View priceLeftTopLine;

  @NonNull
  public final RecyclerView priceListRv;

  @NonNull
  public final RelativeLayout priceListTitle;

  @NonNull
  public final RoundLinearLayout priceListView;

  @NonNull
  public final View priceRightTopLine;

  @NonNull
  public final TextView priceTitle;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView serviceDesc;

  @NonNull
  public final ImageView serviceImage;

  @NonNull
  public final TextView serviceName;

  @NonNull
  public final TextView unit;

  @NonNull
  public final TextView vipPrice;

  /**
   * Private so instances come only from bind, which passes each constructor argument only after
   * checking that it is not null.
   */
  private ServiceDetaiLactivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppBaseTitleLayoutBinding bar, @NonNull LinearLayout container,
      @NonNull RecyclerView detailImageRv, @NonNull View detailLeftTopLine,
      @NonNull View detailRightTopLine, @NonNull TextView detailTitle,
      @NonNull TextView originPriceTv, @NonNull TextView price, @NonNull View priceLeftTopLine,
      @NonNull RecyclerView priceListRv, @NonNull RelativeLayout priceListTitle,
      @NonNull RoundLinearLayout priceListView, @NonNull View priceRightTopLine,
      @NonNull TextView priceTitle, @NonNull NestedScrollView scrollView,
      @NonNull TextView serviceDesc, @NonNull ImageView serviceImage, @NonNull TextView serviceName,
      @NonNull TextView unit, @NonNull TextView vipPrice) {
    this.rootView = rootView;
    this.bar = bar;
    this.container = container;
    this.detailImageRv = detailImageRv;
    this.detailLeftTopLine = detailLeftTopLine;
    this.detailRightTopLine = detailRightTopLine;
    this.detailTitle = detailTitle;
    this.originPriceTv = originPriceTv;
    this.price = price;
    this.priceLeftTopLine = priceLeftTopLine;
    this.priceListRv = priceListRv;
    this.priceListTitle = priceListTitle;
    this.priceListView = priceListView;
    this.priceRightTopLine = priceRightTopLine;
    this.priceTitle = priceTitle;
    this.scrollView = scrollView;
    this.serviceDesc = serviceDesc;
    this.serviceImage = serviceImage;
    this.serviceName = serviceName;
    this.unit = unit;
    this.vipPrice = vipPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceDetaiLactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML have nothing to build layout
    // params from, so they are dropped; the three-argument form keeps them by passing a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceDetaiLactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater: parent, when given, only supplies layout params for the
    // root, and the attach is done separately below.
    View root = inflater.inflate(R.layout.service_detai_lactivity, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null despite its annotation, or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ServiceDetaiLactivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block to the error path at the end, with id left
    // holding the id that failed.
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      // The bar view is wrapped in its own binding before the remaining lookups run, so the title
      // bar subtree is bound first.
      AppBaseTitleLayoutBinding binding_bar = AppBaseTitleLayoutBinding.bind(bar);
      id = R.id.container;
      // findChildViewById searches the descendants of rootView, not rootView itself; the result is
      // cast to the declared type, so a view of a different class under this id throws
      // ClassCastException instead of breaking out.
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      id = R.id.detailImageRv;
      RecyclerView detailImageRv = ViewBindings.findChildViewById(rootView, id);
      if (detailImageRv == null) {
        break missingId;
      }
      id = R.id.detailLeftTopLine;
      View detailLeftTopLine = ViewBindings.findChildViewById(rootView, id);
      if (detailLeftTopLine == null) {
        break missingId;
      }
      id = R.id.detailRightTopLine;
      View detailRightTopLine = ViewBindings.findChildViewById(rootView, id);
      if (detailRightTopLine == null) {
        break missingId;
      }
      id = R.id.detailTitle;
      TextView detailTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailTitle == null) {
        break missingId;
      }
      id = R.id.originPriceTv;
      TextView originPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (originPriceTv == null) {
        break missingId;
      }
      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }
      id = R.id.priceLeftTopLine;
      View priceLeftTopLine = ViewBindings.findChildViewById(rootView, id);
      if (priceLeftTopLine == null) {
        break missingId;
      }
      id = R.id.priceListRv;
      RecyclerView priceListRv = ViewBindings.findChildViewById(rootView, id);
      if (priceListRv == null) {
        break missingId;
      }
      id = R.id.priceListTitle;
      RelativeLayout priceListTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceListTitle == null) {
        break missingId;
      }
      id = R.id.priceListView;
      // The view under this id must be the project's RoundLinearLayout widget, not a plain
      // LinearLayout, for the cast to succeed.
      RoundLinearLayout priceListView = ViewBindings.findChildViewById(rootView, id);
      if (priceListView == null) {
        break missingId;
      }
      id = R.id.priceRightTopLine;
      View priceRightTopLine = ViewBindings.findChildViewById(rootView, id);
      if (priceRightTopLine == null) {
        break missingId;
      }
      id = R.id.priceTitle;
      TextView priceTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceTitle == null) {
        break missingId;
      }
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.serviceDesc;
      TextView serviceDesc = ViewBindings.findChildViewById(rootView, id);
      if (serviceDesc == null) {
        break missingId;
      }
      id = R.id.serviceImage;
      ImageView serviceImage = ViewBindings.findChildViewById(rootView, id);
      if (serviceImage == null) {
        break missingId;
      }
      id = R.id.serviceName;
      TextView serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }
      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }
      id = R.id.vipPrice;
      TextView vipPrice = ViewBindings.findChildViewById(rootView, id);
      if (vipPrice == null) {
        break missingId;
      }

      // Reached only when all twenty lookups found a view; the cast of rootView to LinearLayout
      // happens here.
      return new ServiceDetaiLactivityBinding((LinearLayout) rootView, binding_bar, container,
          detailImageRv, detailLeftTopLine, detailRightTopLine, detailTitle, originPriceTv, price,
          priceLeftTopLine, priceListRv, priceListTitle, priceListView, priceRightTopLine,
          priceTitle, scrollView, serviceDesc, serviceImage, serviceName, unit, vipPrice);
    }
    // Converts the failed id into its full resource name, so the message identifies which view was
    // absent instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so a layout that lacks any required id
    // never yields a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
