/*
 * Wraps one goods row of a service order, with fields for the image, name, a container around the
 * name, price, quantity and the attribute or SKU text. inflate creates the row from its layout and
 * hands it to bind. bind looks up the six children one after another and builds the object only
 * when all of them exist. Otherwise it throws with the resource name of the missing id.
 */
package com.valmelia.housekeeping.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.widget.roundview.RoundImageView;

public final class ServiceOrderGoodItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView attrSku;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView price;

  @NonNull
  public final RoundImageView serviceImage;

  @NonNull
  public final TextView serviceName;

  /**
   * A container distinct from serviceName, which is the text view itself; both are looked up
   * separately in bind.
   */
  @NonNull
  public final LinearLayout serviceNameView;

  /**
   * Only bind calls this, after each lookup has returned a non-null view.
   */
  private ServiceOrderGoodItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView attrSku, @NonNull TextView number, @NonNull TextView price,
      @NonNull RoundImageView serviceImage, @NonNull TextView serviceName,
      @NonNull LinearLayout serviceNameView) {
    this.rootView = rootView;
    this.attrSku = attrSku;
    this.number = number;
    this.price = price;
    this.serviceImage = serviceImage;
    this.serviceName = serviceName;
    this.serviceNameView = serviceNameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceOrderGoodItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceOrderGoodItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching lets the root take layout params sized for that
    // container, while attaching stays under the caller's control.
    View root = inflater.inflate(R.layout.service_order_good_item_view, parent, false);
    // When this is true the parent must not be null, since addView is invoked on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceOrderGoodItemViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns each failed lookup into a jump straight to the shared throw,
    // skipping the constructor.
    missingId: {
      id = R.id.attrSku;
      TextView attrSku = ViewBindings.findChildViewById(rootView, id);
      if (attrSku == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.serviceImage;
      RoundImageView serviceImage = ViewBindings.findChildViewById(rootView, id);
      if (serviceImage == null) {
        break missingId;
      }

      id = R.id.serviceName;
      TextView serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      id = R.id.serviceNameView;
      LinearLayout serviceNameView = ViewBindings.findChildViewById(rootView, id);
      if (serviceNameView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ServiceOrderGoodItemViewBinding((LinearLayout) rootView, attrSku, number, price,
          serviceImage, serviceName, serviceNameView);
    }
    // id still holds the last attempted lookup. If serviceImage is absent, for instance, the
    // message ends with ":id/serviceImage".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
