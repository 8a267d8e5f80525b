/*
 * Lets a merchant edit the store settings: shop and cover images, name, business hours,
 * advance-booking lead time, order-taking mode, service contact and description. It starts from a
 * ShopApiShopInfoData passed in the launching Intent. fillPage copies that object into the views
 * and into the editable fields, and the pickers and upload callbacks then change those fields.
 * saveMerchantInfo writes every non-empty field back onto the same object and hands it to the
 * presenter. An EventBus subscription can replace the object and refill the page, and a successful
 * save posts GetShopInfoEvent and closes the screen.
 */
package com.valmelia.housekeeping.merchant.ui.business;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.BaseActivity;
import com.valmelia.housekeeping.merchant.bean.ShopApiShopInfoData;
import com.valmelia.housekeeping.merchant.databinding.AppBaseTitleLayoutBinding;
import com.valmelia.housekeeping.merchant.databinding.StoreSettingActivityBinding;
import com.valmelia.housekeeping.merchant.network.event.GetShopInfoEvent;
import com.valmelia.housekeeping.merchant.network.event.ShopApiShopInfoSettingsEvent;
import com.valmelia.housekeeping.merchant.ui.business.dialog.PickPhotoDialog;
import com.valmelia.housekeeping.merchant.ui.business.dialog.PickTimeRange1Dialog;
import com.valmelia.housekeeping.merchant.ui.business.iview.IStoreSettingView;
import com.valmelia.housekeeping.merchant.ui.business.presenter.StoreSettingPresenter;
import com.valmelia.housekeeping.merchant.ui.service.dialog.PickPreOrderDialog;
import com.valmelia.housekeeping.merchant.utils.UserUtils;
import com.valmelia.housekeeping.merchant.widget.pick.PickDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreSettingActivity extends BaseActivity<StoreSettingActivityBinding, StoreSettingPresenter> implements IStoreSettingView {

    /**
     * Intent key under which goIntent stores the serialized shop data and getIntentData reads it
     * back.
     */
    private static final String EXTRA_MERCHANT_INFO = "extra_merchant_info";
    /**
     * shopAvatar, shopImage and serviceAvatar hold URLs from onImageUploadSuccess and stay null
     * until an upload succeeds, so saveMerchantInfo keeps the stored images unless the user
     * uploaded a new one.
     */
    private String shopAvatar;
    private String shopImage;
    private String serviceAvatar;
    private String servicePhone;
    private String serviceName;
    private String shopName;
    /**
     * Business hours as displayed strings; fillPage falls back to "00:00" and "23:00" when the
     * data has none.
     */
    private String startTime;
    private String endTime;
    /**
     * timeUnit holds the stored unit code (1 is shown as days, 2 as hours), not a picker index;
     * timeNum is the count, 1 to 10 when chosen in the picker.
     */
    private Integer timeUnit;
    private Integer timeNum;
    /**
     * Stored mode code: 1 user-specified, 2 merchant assigns, 3 technician grabs, as mapped in
     * onClick and getOrderModeInfo.
     */
    private Integer orderMode;
    /**
     * Created on the first image pick and reused for all three image slots.
     */
    private PickPhotoDialog mPickPhotoDialog;
    private String shopDescription;

    public static void goIntent(Context context, ShopApiShopInfoData info) {
        Intent intent = new Intent(context, StoreSettingActivity.class);
        intent.putExtra(EXTRA_MERCHANT_INFO, info);
        context.startActivity(intent);
    }

    /**
     * The object being edited; saveMerchantInfo changes it in place and sends it, and a settings
     * event can replace it.
     */
    private ShopApiShopInfoData shopInfoData;

    @Override
    protected boolean getIntentData() {
        // Must be non-null, because fillPage and saveMerchantInfo read it without checks.
        shopInfoData = (ShopApiShopInfoData) getIntent().getSerializableExtra(EXTRA_MERCHANT_INFO);
        return super.getIntentData();
    }

    @Override
    protected void initTitleBar(AppBaseTitleLayoutBinding bar) {
        super.initTitleBar(binding.bar);
        // The right-hand title text serves as the Save button ("保存") and triggers
        // saveMerchantInfo.
        binding.bar.tvRightTitle.setVisibility(View.VISIBLE);
        binding.bar.tvRightTitle.setText("保存");
        binding.bar.tvRightTitle.setOnClickListener(v -> saveMerchantInfo());
    }

    @Override
    protected void initView() {
        binding.llStorePic.setOnClickListener(this::onClick);
        binding.llStoreCoverPic.setOnClickListener(this::onClick);
        binding.llBusinessTime.setOnClickListener(this::onClick);
        binding.llPreOrder.setOnClickListener(this::onClick);
        binding.llAreaRange.setOnClickListener(this::onClick);
        binding.llServerPic.setOnClickListener(this::onClick);
        binding.llServiceType.setOnClickListener(this::onClick);
    }

    /**
     * Image rows pass slot codes 1 (shop image), 2 (cover image) and 3 (service avatar) to
     * buildChooseImageDialog; picker rows only store the choice in fields, and nothing is sent
     * until Save is tapped.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_store_pic:
                buildChooseImageDialog(1);
                break;
            case R.id.ll_store_cover_pic:
                buildChooseImageDialog(2);
                break;
            case R.id.ll_business_time:
                PickTimeRange1Dialog dialog = new PickTimeRange1Dialog(mActivity);
                // Preselects the current hours; the callback updates both fields and the label
                // through the work_time2 format.
                dialog.setDefaultChecked(startTime, endTime);
                dialog.setCallback((startTime, endTime) -> {
                    this.startTime = startTime;
                    this.endTime = endTime;
                    binding.businessTime.setText(getString(R.string.work_time2, startTime, endTime));
                });
                dialog.show();
                break;
            case R.id.ll_pre_order:
                // Unit options are hours then days, and counts are the strings "1" to "10".
                List<String> units = new ArrayList<>();
                units.add("按小时");
                units.add("按天");
                List<String> nums = new ArrayList<>();
                for (int i = 1; i <= 10; i++) {
                    nums.add(String.valueOf(i));
                }
                PickPreOrderDialog pickPreOrderDialog = new PickPreOrderDialog(mActivity, "提前预约");
                pickPreOrderDialog.setData(units, nums);
                if (timeUnit != null && timeNum != null) {
                    pickPreOrderDialog.setDefaultChecked(timeUnit, timeNum);
                }
                pickPreOrderDialog.setCallback((unit, num) -> {
                    // Maps the picker index to the stored unit code: index 0 (hours) gives 2,
                    // index 1 (days) gives 1. Example: choosing days and "3" gives timeUnit 1,
                    // timeNum 3 and the label "3天".
                    if (unit == 0) {
                        timeUnit = 2;
                    } else {
                        timeUnit = 1;
                    }
                    timeNum = Integer.parseInt(num);
                    binding.preTime.setText(timeNum + (timeUnit == 1 ? "天" : "小时"));
                });
                pickPreOrderDialog.show();
                break;
            case R.id.ll_area_range:
                // Coverage area is edited on its own screen; this page only shows coverCities in
                // fillPage.
                startActivity(BusinessAreaActivity.class);
                break;
            case R.id.ll_server_pic://技师头像
                buildChooseImageDialog(3);
                break;
            case R.id.ll_service_type:
                List<String> orderTypes = new ArrayList<>();
                orderTypes.add("商家指派技师");
                orderTypes.add("技师抢单");
                // The third option is offered only when the merchant type is not 1, so index 2 can
                // only be picked in that case.
                if (UserUtils.getInstance().getMerchantType() !=1){
                    orderTypes.add("用户指定");
                }
                PickDialog orderTypeDialog = new PickDialog(mActivity, "接单模式", orderTypes);
                orderTypeDialog.setPickListener((index, value) -> {
                    // Index to mode: 0 gives 2, 1 gives 3, 2 gives 1, matching getOrderModeInfo.
                    // Example: tapping "技师抢单" (index 1) stores 3, which getOrderModeInfo labels as
                    // technician grab.
                    if (index == 0) {
                        orderMode = 2;
                    } else if (index == 1) {
                        orderMode = 3;
                    }else if (index == 2) {
                        orderMode = 1;
                    }
                    orderTypeDialog.dismiss();
                    binding.serviceType.setText(value);
                });
                orderTypeDialog.show();
                break;
        }
    }

    @Override
    protected StoreSettingPresenter getPresenter() {
        return new StoreSettingPresenter(this);
    }

    @Override
    protected void initData() {
        // Registers so onShopApiShopInfoSettingsEvent is delivered, then shows the launch data.
        EventBus.getDefault().register(this);
        fillPage();
    }

    @Override
    public void onImageUploadSuccess(String previewUrl, int type) {
        switch (type) {
            case 1:
                shopAvatar = previewUrl;
                Glide.with(this).load(shopAvatar).into(binding.ivShopAvatar);
                break;
            case 2:
                shopImage = previewUrl;
                Glide.with(this).load(shopImage).into(binding.ivShopImage);
                break;
            case 3://技师头像
                serviceAvatar = previewUrl;
                Glide.with(this).load(serviceAvatar).into(binding.ivServiceAvatar);
                break;
        }
    }

    @Override
    public void onMerchantInfoSaveSuccess() {
        showToast("保存成功");
        // Posted so that subscribers elsewhere reload the shop info before this screen closes.
        EventBus.getDefault().post(new GetShopInfoEvent());
        finish();
    }

    /**
     * Runs on the main thread because it updates views; a null payload is ignored. Refilling
     * resets hours, lead time, mode and text fields to the new data, discarding unsaved picks, but
     * uploaded image URLs in the fields are untouched by fillPage and are still applied on save.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShopApiShopInfoSettingsEvent(ShopApiShopInfoSettingsEvent event) {
        ShopApiShopInfoData data = (ShopApiShopInfoData) event.getData();
        if (data != null) {
            shopInfoData = data;
            fillPage();
        }
    }

    /**
     * Copies each edited value onto shopInfoData only when it is non-empty or non-null, so
     * emptying a text field keeps the previous value instead of clearing it. Once fillPage has
     * run, startTime and endTime are never empty, so they are written every time, including the
     * defaults.
     */
    private void saveMerchantInfo() {
        if (!TextUtils.isEmpty(startTime)) {
            shopInfoData.setStartTime(startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            shopInfoData.setEndTime(endTime);
        }
        if (!TextUtils.isEmpty(shopAvatar)) {
            shopInfoData.setShopAvatar(shopAvatar);
        }
        if (!TextUtils.isEmpty(shopImage)) {
            shopInfoData.setShopImage(shopImage);
        }
        if (!TextUtils.isEmpty(serviceAvatar)) {//技师头像
            shopInfoData.setServiceAvatar(serviceAvatar);
        }

        if (timeNum != null) {
            shopInfoData.setTimeNum(timeNum);
        }
        if (timeUnit != null) {
            shopInfoData.setTimeUnit(timeUnit);
        }
        if (orderMode != null) {
            shopInfoData.setOrderMode(orderMode);
        }

        serviceName = binding.etServiceName.getText().toString();
        if (!TextUtils.isEmpty(serviceName)) {
            shopInfoData.setServiceName(serviceName);
        }
        servicePhone = binding.etServicePhone.getText().toString();
        if (!TextUtils.isEmpty(servicePhone)) {
            shopInfoData.setServicePhone(servicePhone);
        }

        shopDescription = binding.etDescription.getText().toString();
        if (!TextUtils.isEmpty(shopDescription)) {
            shopInfoData.setShopDescription(shopDescription);
        }

        shopName = binding.etName.getText().toString();
        if (!TextUtils.isEmpty(shopName)) {
            shopInfoData.setShopName(shopName);
        }

        // The presenter gets the whole object; success comes back through
        // onMerchantInfoSaveSuccess.
        mPresenter.saveMerchantInfo(shopInfoData);
    }

    /**
     * Pushes shopInfoData into the views and resets the hour, time unit, time count and order mode
     * fields from it; the image URL fields are left as they are.
     */
    private void fillPage() {
        Glide.with(mActivity).load(shopInfoData.getShopAvatar()).into(binding.ivShopAvatar);
        Glide.with(mActivity).load(shopInfoData.getShopImage()).into(binding.ivShopImage);
        binding.etName.setText(shopInfoData.getShopName());
        if (TextUtils.isEmpty(shopInfoData.getStartTime())) {
            startTime = "00:00";
        } else {
            startTime = shopInfoData.getStartTime();
        }
        if (TextUtils.isEmpty(shopInfoData.getEndTime())) {
            endTime = "23:00";
        } else {
            endTime = shopInfoData.getEndTime();
        }
        binding.businessTime.setText(getString(R.string.work_time2, startTime, endTime));
        timeUnit = shopInfoData.getTimeUnit();
        timeNum = shopInfoData.getTimeNum();
        // A unit code other than 1 or 2 leaves the lead-time label unchanged.
        if (timeUnit == 1) {
            binding.preTime.setText(timeNum+"天");
        }else if (timeUnit == 2){
            binding.preTime.setText(timeNum+"小时");
        }

        binding.cityName.setText(shopInfoData.getCoverCities());

        binding.etServiceName.setText(shopInfoData.getServiceName());
        binding.etServicePhone.setText(shopInfoData.getServicePhone());

        Glide.with(mActivity).load(shopInfoData.getServiceAvatar()).into(binding.ivServiceAvatar);
        orderMode = shopInfoData.getOrderMode();
        binding.serviceType.setText(getOrderModeInfo());

        binding.etDescription.setText(shopInfoData.getShopDescription());

    }

    /**
     * Any code other than 1 or 2, including 3, is shown as technician grab.
     */
    public String getOrderModeInfo() {
        if (orderMode == 1) {
            return "用户指定";
        } else if (orderMode == 2) {
            return "商家指派";
        } else {
            return "技师抢单";
        }
    }

    /**
     * Sets the shared dialog's callback again on each call, so the captured type is the row last
     * tapped. Each choice dismisses the dialog first, then asks the presenter to open the camera
     * or the album for that slot.
     */
    private void buildChooseImageDialog(final int type) {
        if (mPickPhotoDialog == null) {
            mPickPhotoDialog = new PickPhotoDialog(mActivity);
        }
        mPickPhotoDialog.setCallBack(new PickPhotoDialog.CallBack() {
            @Override
            public void onCamera() {
                mPickPhotoDialog.dismiss();
                mPresenter.openCamera(type);
            }

            @Override
            public void onAlbum() {
                mPickPhotoDialog.dismiss();
                mPresenter.openAlbum(type);
            }
        });
        mPickPhotoDialog.show();
    }
}
