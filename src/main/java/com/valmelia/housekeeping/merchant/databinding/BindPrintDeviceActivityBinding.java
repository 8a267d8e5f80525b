/*
 * Binds the bind_print_device_activity layout: a LinearLayout root with the shared title bar, the
 * printer serial EditText and a confirm TextView. inflate feeds bind. bind resolves bar first and
 * wraps it in an AppBaseTitleLayoutBinding, then looks up et_printer_sn and tv_confirm. It throws
 * a NullPointerException with the resource name of the first ID it cannot find.
 */
package com.valmelia.housekeeping.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.merchant.R;

/**
 * The printer binding screen: the shared title bar, the serial number field and the bind button.
 */
public final class BindPrintDeviceActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a nested binding rather than a View; its four title bar views are reached as
   * bar.tvActivityTitle and so on.
   */
  @NonNull
  public final AppBaseTitleLayoutBinding bar;

  @NonNull
  public final EditText etPrinterSn;

  @NonNull
  public final TextView tvConfirm;

  private BindPrintDeviceActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppBaseTitleLayoutBinding bar, @NonNull EditText etPrinterSn,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.bar = bar;
    this.etPrinterSn = etPrinterSn;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindPrintDeviceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindPrintDeviceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attachToRoot is false, so the layout root's layout_*
    // attributes become LayoutParams for that parent. Attaching is left to the next step, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.bind_print_device_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindPrintDeviceActivityBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so a title bar missing one of its own children
      // throws from the nested bind and names that child, even if et_printer_sn is also absent.
      AppBaseTitleLayoutBinding binding_bar = AppBaseTitleLayoutBinding.bind(bar);

      id = R.id.et_printer_sn;
      EditText etPrinterSn = ViewBindings.findChildViewById(rootView, id);
      if (etPrinterSn == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new BindPrintDeviceActivityBinding((LinearLayout) rootView, binding_bar, etPrinterSn,
          tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
