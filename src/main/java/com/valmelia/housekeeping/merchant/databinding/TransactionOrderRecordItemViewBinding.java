/*
 * Gives typed access to one row of the transaction_order_record_item_view layout: three TextViews,
 * orderSn, price and timeAndOrderPrice, under a LinearLayout root. Either inflate overload or a
 * direct bind call produces a binding whose three fields are all non-null.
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

public final class TransactionOrderRecordItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orderSn;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView timeAndOrderPrice;

  private TransactionOrderRecordItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView orderSn, @NonNull TextView price, @NonNull TextView timeAndOrderPrice) {
    this.rootView = rootView;
    this.orderSn = orderSn;
    this.price = price;
    this.timeAndOrderPrice = timeAndOrderPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionOrderRecordItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Suits standalone inflation. For a row inside a list, the three-argument overload with the
    // list as parent gives the root matching layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionOrderRecordItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. addView attaches only on request, and then
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.transaction_order_record_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionOrderRecordItemViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.orderSn;
      // Checks go orderSn, price, timeAndOrderPrice; a null at any step jumps to the error path
      // with id naming that view.
      TextView orderSn = ViewBindings.findChildViewById(rootView, id);
      if (orderSn == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.timeAndOrderPrice;
      TextView timeAndOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (timeAndOrderPrice == null) {
        break missingId;
      }

      return new TransactionOrderRecordItemViewBinding((LinearLayout) rootView, orderSn, price,
          timeAndOrderPrice);
    }
    // Example: a layout lacking price breaks with id equal to R.id.price. getResourceName then
    // yields a name such as package:id/price for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
