/*
 * Wraps a single entry of the service list inside a card, exposing its photo, name, price, unit,
 * status label, edit and delete areas and a divider as fields. Both inflate overloads inflate the
 * layout and then call bind. bind resolves each id in turn and either returns a fully populated
 * instance or throws, naming the first id it could not find.
 */
package com.valmelia.housekeeping.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valmelia.housekeeping.merchant.R;

public final class ServiceMyListItemViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RoundedImageView ivPhoto;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RoundTextView tvStatus;

  @NonNull
  public final TextView tvUnit;

  /**
   * Typed as a plain View because only its presence is checked, not any widget type.
   */
  @NonNull
  public final View viewLine;

  /**
   * Reached only from bind, after every lookup has returned a non-null view.
   */
  private ServiceMyListItemViewBinding(@NonNull CardView rootView,
      @NonNull RoundedImageView ivPhoto, @NonNull LinearLayout llDelete,
      @NonNull LinearLayout llEdit, @NonNull TextView textView, @NonNull TextView tvMoney,
      @NonNull TextView tvName, @NonNull RoundTextView tvStatus, @NonNull TextView tvUnit,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.llDelete = llDelete;
    this.llEdit = llEdit;
    this.textView = textView;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvUnit = tvUnit;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceMyListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceMyListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here; it is not attached, which is what an
    // adapter needs when the list itself attaches the row later.
    View root = inflater.inflate(R.layout.service_my_list_item_view, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceMyListItemViewBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id still set to the failed lookup, and control falls through
    // to the throw below it.
    missingId: {
      id = R.id.iv_photo;
      RoundedImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      RoundTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Like the other lookups, this searches only beneath the card, so a view carrying this id
      // outside the row is never picked up.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed.
      return new ServiceMyListItemViewBinding((CardView) rootView, ivPhoto, llDelete, llEdit,
          textView, tvMoney, tvName, tvStatus, tvUnit, viewLine);
    }
    // Builds the message from the id of the first lookup that failed. For example, if tv_money is
    // absent while the four views before it were found, the message names that id in
    // package:id/tv_money form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
