/*
 * Binds the views of the main_store_fragment layout to typed fields so that callers need no
 * findViewById calls of their own. Control runs from either inflate overload into bind, which
 * looks up every required child by its resource id and then hands all of them to the private
 * constructor. Because bind is the only caller of that constructor, any instance that exists has
 * every field set to a non-null view. If even one id is absent, no object is built and a
 * NullPointerException naming the first missing id is thrown. The instance holds no mutable state:
 * each field is assigned once and never changes.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.widget.AppSettingView;
import com.valmelia.housekeeping.merchant.widget.RoundConstraintLayout;
import com.valmelia.housekeeping.merchant.widget.roundview.RoundLinearLayout;

/**
 * Immutable holder for the layout's root and its required descendants; it satisfies ViewBinding
 * through getRoot, and the public final fields are read directly by whatever code owns the
 * inflated view.
 */
public final class MainStoreFragmentBinding implements ViewBinding {
  /**
   * Private, unlike the child fields, and exposed only through getRoot; it is typed LinearLayout
   * because bind casts the root to that class before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The declared type of each field is what bind assigns the generic findChildViewById result to,
   * so a layout that gives this id to an incompatible view type fails with ClassCastException
   * inside bind rather than with a null.
   */
  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final RoundLinearLayout llCompleteInfo;

  /**
   * Declared as this app's RoundConstraintLayout widget, not a plain ConstraintLayout, so the
   * layout must use that exact class (or a subclass) for this id.
   */
  @NonNull
  public final RoundConstraintLayout llStoreData;

  @NonNull
  public final ImageView merchantInfoIcon;

  @NonNull
  public final TextView merchantInfoText;

  @NonNull
  public final LinearLayout merchantInfoView;

  @NonNull
  public final ImageView merchantVerifyIcon;

  @NonNull
  public final TextView merchantVerifyText;

  @NonNull
  public final LinearLayout merchantVerifyView;

  @NonNull
  public final ImageView payVerifyIcon;

  @NonNull
  public final TextView payVerifyText;

  @NonNull
  public final LinearLayout payVerifyView;

  /**
   * This and the other setting fields share the app's own AppSettingView type, so the layout
   * entries for these ids must be AppSettingView instances or subclasses.
   */
  @NonNull
  public final AppSettingView printDevice;

  /**
   * Found as a descendant of the root, not as the root itself, so the root stays a LinearLayout
   * that holds this refresh container among its children.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ImageView serviceVerifyIcon;

  @NonNull
  public final TextView serviceVerifyText;

  @NonNull
  public final LinearLayout serviceVerifyView;

  @NonNull
  public final AppSettingView settingBusyTime;

  @NonNull
  public final AppSettingView settingCommentManage;

  @NonNull
  public final AppSettingView settingCustomerManage;

  @NonNull
  public final AppSettingView settingMore;

  @NonNull
  public final AppSettingView settingSelfPay;

  @NonNull
  public final AppSettingView settingStoreSetting;

  @NonNull
  public final AppSettingView settingStoreVerify;

  @NonNull
  public final AppSettingView settingWebManage;

  @NonNull
  public final AppSettingView settingWithdraw;

  /**
   * Typed as the roundedimageview library's RoundedImageView rather than ImageView, so its
   * library-specific API is available without a cast.
   */
  @NonNull
  public final RoundedImageView shopAvatar;

  @NonNull
  public final ImageView shopImage;

  @NonNull
  public final ImageView techVerifyIcon;

  @NonNull
  public final TextView techVerifyText;

  @NonNull
  public final LinearLayout techVerifyView;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvContinueRate;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvGoodRate;

  @NonNull
  public final TextView tvName;

  /**
   * Although its name begins with tv, the code types this as a LinearLayout, so TextView methods
   * cannot be called on it and the layout must declare a LinearLayout for this id.
   */
  @NonNull
  public final LinearLayout tvPreviewStore;

  @NonNull
  public final TextView tvRefundRate;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSuccessCount;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed only as View, so any kind of view with this id satisfies bind; callers needing a subtype
   * must cast it themselves.
   */
  @NonNull
  public final View view1;

  private MainStoreFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPic,
      @NonNull ImageView ivShare, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout1, @NonNull RoundLinearLayout llCompleteInfo,
      @NonNull RoundConstraintLayout llStoreData, @NonNull ImageView merchantInfoIcon,
      @NonNull TextView merchantInfoText, @NonNull LinearLayout merchantInfoView,
      @NonNull ImageView merchantVerifyIcon, @NonNull TextView merchantVerifyText,
      @NonNull LinearLayout merchantVerifyView, @NonNull ImageView payVerifyIcon,
      @NonNull TextView payVerifyText, @NonNull LinearLayout payVerifyView,
      @NonNull AppSettingView printDevice, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull ImageView serviceVerifyIcon, @NonNull TextView serviceVerifyText,
      @NonNull LinearLayout serviceVerifyView, @NonNull AppSettingView settingBusyTime,
      @NonNull AppSettingView settingCommentManage, @NonNull AppSettingView settingCustomerManage,
      @NonNull AppSettingView settingMore, @NonNull AppSettingView settingSelfPay,
      @NonNull AppSettingView settingStoreSetting, @NonNull AppSettingView settingStoreVerify,
      @NonNull AppSettingView settingWebManage, @NonNull AppSettingView settingWithdraw,
      @NonNull RoundedImageView shopAvatar, @NonNull ImageView shopImage,
      @NonNull ImageView techVerifyIcon, @NonNull TextView techVerifyText,
      @NonNull LinearLayout techVerifyView, @NonNull TextView textView11,
      @NonNull TextView textView12, @NonNull TextView textView13, @NonNull TextView tvCollect,
      @NonNull TextView tvContinueRate, @NonNull TextView tvCount, @NonNull TextView tvGoodRate,
      @NonNull TextView tvName, @NonNull LinearLayout tvPreviewStore,
      @NonNull TextView tvRefundRate, @NonNull TextView tvStatus, @NonNull TextView tvSuccessCount,
      @NonNull TextView tvTime, @NonNull View view1) {
    // Each assignment stores the reference it receives; the fields point at the live views in the
    // hierarchy, so changes made through them show on screen.
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.ivShare = ivShare;
    this.linearLayout = linearLayout;
    this.linearLayout1 = linearLayout1;
    this.llCompleteInfo = llCompleteInfo;
    this.llStoreData = llStoreData;
    this.merchantInfoIcon = merchantInfoIcon;
    this.merchantInfoText = merchantInfoText;
    this.merchantInfoView = merchantInfoView;
    this.merchantVerifyIcon = merchantVerifyIcon;
    this.merchantVerifyText = merchantVerifyText;
    this.merchantVerifyView = merchantVerifyView;
    this.payVerifyIcon = payVerifyIcon;
    this.payVerifyText = payVerifyText;
    this.payVerifyView = payVerifyView;
    this.printDevice = printDevice;
    this.refreshLayout = refreshLayout;
    this.serviceVerifyIcon = serviceVerifyIcon;
    this.serviceVerifyText = serviceVerifyText;
    this.serviceVerifyView = serviceVerifyView;
    this.settingBusyTime = settingBusyTime;
    this.settingCommentManage = settingCommentManage;
    this.settingCustomerManage = settingCustomerManage;
    this.settingMore = settingMore;
    this.settingSelfPay = settingSelfPay;
    this.settingStoreSetting = settingStoreSetting;
    this.settingStoreVerify = settingStoreVerify;
    this.settingWebManage = settingWebManage;
    this.settingWithdraw = settingWithdraw;
    this.shopAvatar = shopAvatar;
    this.shopImage = shopImage;
    this.techVerifyIcon = techVerifyIcon;
    this.techVerifyText = techVerifyText;
    this.techVerifyView = techVerifyView;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.tvCollect = tvCollect;
    this.tvContinueRate = tvContinueRate;
    this.tvCount = tvCount;
    this.tvGoodRate = tvGoodRate;
    this.tvName = tvName;
    this.tvPreviewStore = tvPreviewStore;
    this.tvRefundRate = tvRefundRate;
    this.tvStatus = tvStatus;
    this.tvSuccessCount = tvSuccessCount;
    this.tvTime = tvTime;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainStoreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root is detached and, because LayoutInflater
    // receives a null parent, it gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainStoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here so that inflate returns the layout's own root
    // rather than the parent; a non-null parent is still used by LayoutInflater to build layout
    // params for the root.
    View root = inflater.inflate(R.layout.main_store_fragment, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true and a null parent,
    // addView is called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, but it searches only under root, so the lookups and their
    // result are the same whether or not the root was added to parent.
    return bind(root);
  }

  @NonNull
  public static MainStoreFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is reassigned before every lookup, so after a break it still holds the id that failed.
    // Example: if iv_pic is found but iv_share is not, the break happens with id equal to
    // R.id.iv_share, and only that id is reported even if later ones are also missing.
    missingId: {
      id = R.id.iv_pic;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants, so
      // a match on the root view itself does not count.
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.ll_complete_info;
      RoundLinearLayout llCompleteInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCompleteInfo == null) {
        break missingId;
      }

      id = R.id.ll_store_data;
      RoundConstraintLayout llStoreData = ViewBindings.findChildViewById(rootView, id);
      if (llStoreData == null) {
        break missingId;
      }

      id = R.id.merchantInfoIcon;
      ImageView merchantInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (merchantInfoIcon == null) {
        break missingId;
      }

      id = R.id.merchantInfoText;
      TextView merchantInfoText = ViewBindings.findChildViewById(rootView, id);
      if (merchantInfoText == null) {
        break missingId;
      }

      id = R.id.merchantInfoView;
      LinearLayout merchantInfoView = ViewBindings.findChildViewById(rootView, id);
      if (merchantInfoView == null) {
        break missingId;
      }

      id = R.id.merchantVerifyIcon;
      ImageView merchantVerifyIcon = ViewBindings.findChildViewById(rootView, id);
      if (merchantVerifyIcon == null) {
        break missingId;
      }

      id = R.id.merchantVerifyText;
      TextView merchantVerifyText = ViewBindings.findChildViewById(rootView, id);
      if (merchantVerifyText == null) {
        break missingId;
      }

      id = R.id.merchantVerifyView;
      LinearLayout merchantVerifyView = ViewBindings.findChildViewById(rootView, id);
      if (merchantVerifyView == null) {
        break missingId;
      }

      id = R.id.payVerifyIcon;
      ImageView payVerifyIcon = ViewBindings.findChildViewById(rootView, id);
      if (payVerifyIcon == null) {
        break missingId;
      }

      id = R.id.payVerifyText;
      TextView payVerifyText = ViewBindings.findChildViewById(rootView, id);
      if (payVerifyText == null) {
        break missingId;
      }

      id = R.id.payVerifyView;
      LinearLayout payVerifyView = ViewBindings.findChildViewById(rootView, id);
      if (payVerifyView == null) {
        break missingId;
      }

      // From here through setting_withdraw, nine AppSettingView ids are checked; a mismatched view
      // class for any of them throws at its assignment instead of breaking out.
      id = R.id.printDevice;
      AppSettingView printDevice = ViewBindings.findChildViewById(rootView, id);
      if (printDevice == null) {
        break missingId;
      }

      // Its place in the sequence has no effect on the result; order only decides which missing id
      // is reported first when several are absent.
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.serviceVerifyIcon;
      ImageView serviceVerifyIcon = ViewBindings.findChildViewById(rootView, id);
      if (serviceVerifyIcon == null) {
        break missingId;
      }

      id = R.id.serviceVerifyText;
      TextView serviceVerifyText = ViewBindings.findChildViewById(rootView, id);
      if (serviceVerifyText == null) {
        break missingId;
      }

      id = R.id.serviceVerifyView;
      LinearLayout serviceVerifyView = ViewBindings.findChildViewById(rootView, id);
      if (serviceVerifyView == null) {
        break missingId;
      }

      id = R.id.setting_busy_time;
      AppSettingView settingBusyTime = ViewBindings.findChildViewById(rootView, id);
      if (settingBusyTime == null) {
        break missingId;
      }

      id = R.id.setting_comment_manage;
      AppSettingView settingCommentManage = ViewBindings.findChildViewById(rootView, id);
      if (settingCommentManage == null) {
        break missingId;
      }

      id = R.id.setting_customer_manage;
      AppSettingView settingCustomerManage = ViewBindings.findChildViewById(rootView, id);
      if (settingCustomerManage == null) {
        break missingId;
      }

      id = R.id.setting_more;
      AppSettingView settingMore = ViewBindings.findChildViewById(rootView, id);
      if (settingMore == null) {
        break missingId;
      }

      id = R.id.settingSelfPay;
      AppSettingView settingSelfPay = ViewBindings.findChildViewById(rootView, id);
      if (settingSelfPay == null) {
        break missingId;
      }

      id = R.id.setting_store_setting;
      AppSettingView settingStoreSetting = ViewBindings.findChildViewById(rootView, id);
      if (settingStoreSetting == null) {
        break missingId;
      }

      id = R.id.setting_store_verify;
      AppSettingView settingStoreVerify = ViewBindings.findChildViewById(rootView, id);
      if (settingStoreVerify == null) {
        break missingId;
      }

      id = R.id.setting_web_manage;
      AppSettingView settingWebManage = ViewBindings.findChildViewById(rootView, id);
      if (settingWebManage == null) {
        break missingId;
      }

      id = R.id.setting_withdraw;
      AppSettingView settingWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (settingWithdraw == null) {
        break missingId;
      }

      // The assignment to the library type RoundedImageView is where a plain ImageView declared in
      // the layout for this id would fail.
      id = R.id.shopAvatar;
      RoundedImageView shopAvatar = ViewBindings.findChildViewById(rootView, id);
      if (shopAvatar == null) {
        break missingId;
      }

      id = R.id.shopImage;
      ImageView shopImage = ViewBindings.findChildViewById(rootView, id);
      if (shopImage == null) {
        break missingId;
      }

      id = R.id.techVerifyIcon;
      ImageView techVerifyIcon = ViewBindings.findChildViewById(rootView, id);
      if (techVerifyIcon == null) {
        break missingId;
      }

      id = R.id.techVerifyText;
      TextView techVerifyText = ViewBindings.findChildViewById(rootView, id);
      if (techVerifyText == null) {
        break missingId;
      }

      id = R.id.techVerifyView;
      LinearLayout techVerifyView = ViewBindings.findChildViewById(rootView, id);
      if (techVerifyView == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_continue_rate;
      TextView tvContinueRate = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueRate == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_good_rate;
      TextView tvGoodRate = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodRate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Looked up and stored as a LinearLayout, so the type check here is against LinearLayout,
      // not TextView.
      id = R.id.tv_preview_store;
      LinearLayout tvPreviewStore = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewStore == null) {
        break missingId;
      }

      id = R.id.tv_refund_rate;
      TextView tvRefundRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundRate == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_success_count;
      TextView tvSuccessCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessCount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Last lookup in the sequence; since it is typed View, only its absence, never its class,
      // can stop bind here.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the cast of rootView is the one place
      // where the root's type is checked.
      return new MainStoreFragmentBinding((LinearLayout) rootView, ivPic, ivShare, linearLayout,
          linearLayout1, llCompleteInfo, llStoreData, merchantInfoIcon, merchantInfoText,
          merchantInfoView, merchantVerifyIcon, merchantVerifyText, merchantVerifyView,
          payVerifyIcon, payVerifyText, payVerifyView, printDevice, refreshLayout,
          serviceVerifyIcon, serviceVerifyText, serviceVerifyView, settingBusyTime,
          settingCommentManage, settingCustomerManage, settingMore, settingSelfPay,
          settingStoreSetting, settingStoreVerify, settingWebManage, settingWithdraw, shopAvatar,
          shopImage, techVerifyIcon, techVerifyText, techVerifyView, textView11, textView12,
          textView13, tvCollect, tvContinueRate, tvCount, tvGoodRate, tvName, tvPreviewStore,
          tvRefundRate, tvStatus, tvSuccessCount, tvTime, view1);
    }
    // getResourceName returns the full "package:type/entry" form, so a missing iv_pic is reported
    // as "Missing required view with ID: com.valmelia.housekeeping.merchant:id/iv_pic". If id is not
    // a known resource, this call throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so callers of bind and of both inflate overloads
    // never receive a null binding and need no null check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
