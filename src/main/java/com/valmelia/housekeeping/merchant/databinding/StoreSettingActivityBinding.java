/*
 * Binds the store_setting_activity screen: a LinearLayout root holding an included title bar, four
 * EditTexts, three RoundedImageViews, two RoundLinearLayouts, five LinearLayout rows, four
 * TextViews and an arrow ImageView. bind looks up all twenty child ids in one fixed order and
 * wraps the bar view in an AppBaseTitleLayoutBinding as soon as it is found. It stops at the first
 * absent id with a NullPointerException that names it. The root is cast and the holder built only
 * after every lookup succeeds, so the binding is either complete or not created at all.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valmelia.housekeeping.merchant.R;

public final class StoreSettingActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * Stored as the nested title-bar binding, not the raw view; bind creates it from the view with
   * id bar.
   */
  @NonNull
  public final AppBaseTitleLayoutBinding bar;

  @NonNull
  public final TextView businessTime;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etServiceName;

  @NonNull
  public final EditText etServicePhone;

  @NonNull
  public final RoundedImageView ivServiceAvatar;

  @NonNull
  public final RoundedImageView ivShopAvatar;

  @NonNull
  public final RoundedImageView ivShopImage;

  /**
   * Typed as RoundLinearLayout, unlike the plain LinearLayout rows, so the layout must declare
   * that class under ll_area_range or the typed lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final RoundLinearLayout llAreaRange;

  @NonNull
  public final LinearLayout llBusinessTime;

  @NonNull
  public final LinearLayout llPreOrder;

  @NonNull
  public final LinearLayout llServerPic;

  @NonNull
  public final RoundLinearLayout llServiceType;

  @NonNull
  public final LinearLayout llStoreCoverPic;

  @NonNull
  public final LinearLayout llStorePic;

  @NonNull
  public final TextView preTime;

  @NonNull
  public final TextView serviceType;

  /**
   * Private and only called from bind, so every instance has all twenty child references set. The
   * argument order must match the call at the end of bind, because many parameters share a type
   * and a swap would still compile.
   */
  private StoreSettingActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull AppBaseTitleLayoutBinding bar, @NonNull TextView businessTime,
      @NonNull TextView cityName, @NonNull EditText etDescription, @NonNull EditText etName,
      @NonNull EditText etServiceName, @NonNull EditText etServicePhone,
      @NonNull RoundedImageView ivServiceAvatar, @NonNull RoundedImageView ivShopAvatar,
      @NonNull RoundedImageView ivShopImage, @NonNull RoundLinearLayout llAreaRange,
      @NonNull LinearLayout llBusinessTime, @NonNull LinearLayout llPreOrder,
      @NonNull LinearLayout llServerPic, @NonNull RoundLinearLayout llServiceType,
      @NonNull LinearLayout llStoreCoverPic, @NonNull LinearLayout llStorePic,
      @NonNull TextView preTime, @NonNull TextView serviceType) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.bar = bar;
    this.businessTime = businessTime;
    this.cityName = cityName;
    this.etDescription = etDescription;
    this.etName = etName;
    this.etServiceName = etServiceName;
    this.etServicePhone = etServicePhone;
    this.ivServiceAvatar = ivServiceAvatar;
    this.ivShopAvatar = ivShopAvatar;
    this.ivShopImage = ivShopImage;
    this.llAreaRange = llAreaRange;
    this.llBusinessTime = llBusinessTime;
    this.llPreOrder = llPreOrder;
    this.llServerPic = llServerPic;
    this.llServiceType = llServiceType;
    this.llStoreCoverPic = llStoreCoverPic;
    this.llStorePic = llStorePic;
    this.preTime = preTime;
    this.serviceType = serviceType;
  }

  /**
   * Returns the root typed as LinearLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the layout's own root even when a parent is
    // given; when attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.store_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreSettingActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every break out of this block skips the constructor call and lands on the throw, with id
    // naming the failed lookup.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      // Runs before businessTime is looked up, so anything AppBaseTitleLayoutBinding.bind throws
      // surfaces ahead of later missing ids.
      AppBaseTitleLayoutBinding binding_bar = AppBaseTitleLayoutBinding.bind(bar);

      id = R.id.businessTime;
      TextView businessTime = ViewBindings.findChildViewById(rootView, id);
      if (businessTime == null) {
        break missingId;
      }

      id = R.id.cityName;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.et_description;
      // The lookup's result type comes from the assigned variable; a view with this id that is not
      // an EditText fails with ClassCastException rather than the missing-view message.
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_service_name;
      EditText etServiceName = ViewBindings.findChildViewById(rootView, id);
      if (etServiceName == null) {
        break missingId;
      }

      id = R.id.et_service_phone;
      EditText etServicePhone = ViewBindings.findChildViewById(rootView, id);
      if (etServicePhone == null) {
        break missingId;
      }

      id = R.id.iv_service_avatar;
      // The three image lookups require RoundedImageView, not a plain ImageView, at these ids.
      RoundedImageView ivServiceAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceAvatar == null) {
        break missingId;
      }

      id = R.id.iv_shop_avatar;
      RoundedImageView ivShopAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivShopAvatar == null) {
        break missingId;
      }

      id = R.id.iv_shop_image;
      RoundedImageView ivShopImage = ViewBindings.findChildViewById(rootView, id);
      if (ivShopImage == null) {
        break missingId;
      }

      id = R.id.ll_area_range;
      RoundLinearLayout llAreaRange = ViewBindings.findChildViewById(rootView, id);
      if (llAreaRange == null) {
        break missingId;
      }

      // Order matters only for reporting: if ll_business_time and ll_store_pic are both absent,
      // the message names ll_business_time, the earlier lookup.
      id = R.id.ll_business_time;
      LinearLayout llBusinessTime = ViewBindings.findChildViewById(rootView, id);
      if (llBusinessTime == null) {
        break missingId;
      }

      id = R.id.ll_pre_order;
      LinearLayout llPreOrder = ViewBindings.findChildViewById(rootView, id);
      if (llPreOrder == null) {
        break missingId;
      }

      id = R.id.ll_server_pic;
      LinearLayout llServerPic = ViewBindings.findChildViewById(rootView, id);
      if (llServerPic == null) {
        break missingId;
      }

      id = R.id.ll_service_type;
      RoundLinearLayout llServiceType = ViewBindings.findChildViewById(rootView, id);
      if (llServiceType == null) {
        break missingId;
      }

      id = R.id.ll_store_cover_pic;
      LinearLayout llStoreCoverPic = ViewBindings.findChildViewById(rootView, id);
      if (llStoreCoverPic == null) {
        break missingId;
      }

      id = R.id.ll_store_pic;
      LinearLayout llStorePic = ViewBindings.findChildViewById(rootView, id);
      if (llStorePic == null) {
        break missingId;
      }

      id = R.id.preTime;
      TextView preTime = ViewBindings.findChildViewById(rootView, id);
      if (preTime == null) {
        break missingId;
      }

      id = R.id.serviceType;
      TextView serviceType = ViewBindings.findChildViewById(rootView, id);
      if (serviceType == null) {
        break missingId;
      }

      // The root cast comes last, after all twenty lookups, so a missing child is reported before
      // a root of the wrong type would throw ClassCastException.
      return new StoreSettingActivityBinding((LinearLayout) rootView, arrow, binding_bar,
          businessTime, cityName, etDescription, etName, etServiceName, etServicePhone,
          ivServiceAvatar, ivShopAvatar, ivShopImage, llAreaRange, llBusinessTime, llPreOrder,
          llServerPic, llServiceType, llStoreCoverPic, llStorePic, preTime, serviceType);
    }
    // getResourceName turns the failing int into its full resource name, so the message carries
    // the id's name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
