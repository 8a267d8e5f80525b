/*
 * Lets a merchant edit an existing service and save it back. The flow starts at show():
 * getIntentData checks the id, and initData asks the presenter for the service details.
 * onGetServiceDetailSuccess then fills the form and starts three lookups, whose callbacks store
 * categories, pricing units and second-level specs. On confirm, checkServiceParams validates the
 * form and uploads the images. onImageUploadSuccess then hands the URLs to saveServiceInfo, which
 * writes the form into the shared infoData and saves it. The save callback posts a refresh event
 * and closes the page.
 */
package com.valmelia.housekeeping.merchant.ui.service;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.BaseActivity;
import com.valmelia.housekeeping.merchant.bean.MerchantService;
import com.valmelia.housekeeping.merchant.bean.ShopApiShopServiceChecksData;
import com.valmelia.housekeeping.merchant.bean.ShopApiShopServiceTypesData;
import com.valmelia.housekeeping.merchant.databinding.AppBaseTitleLayoutBinding;
import com.valmelia.housekeeping.merchant.databinding.ServiceEditActivityBinding;
import com.valmelia.housekeeping.merchant.ui.service.adapter.PublishImageAdapter;
import com.valmelia.housekeeping.merchant.ui.service.adapter.ServiceCheckTypeAdapter;
import com.valmelia.housekeeping.merchant.ui.service.dialog.PickServiceTypeDialog;
import com.valmelia.housekeeping.merchant.ui.service.dialog.ServiceSpecDialog;
import com.valmelia.housekeeping.merchant.ui.service.iview.IServiceEditView;
import com.valmelia.housekeeping.merchant.ui.service.presenter.ServiceEditPresenter;
import com.valmelia.housekeeping.merchant.utils.DisplayUtils;
import com.valmelia.housekeeping.merchant.utils.ListUtils;
import com.valmelia.housekeeping.merchant.widget.GridSpacingDecoration;
import com.valmelia.housekeeping.merchant.widget.pick.PickServiceUnitsDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 服务编辑页面
 */
public class ServiceEditActivity extends BaseActivity<ServiceEditActivityBinding, ServiceEditPresenter> implements IServiceEditView {

    /**
     * Caps the picture grid at nine items. The adapter is built with this limit, and openAlbum
     * asks only for the slots left over.
     */
    public static final int MAX_CHOOSE = 9;

    /**
     * 请求修改服务描述页面
     */
    private static final int REQUEST_CODE_EDIT_SERVICE_INFO = 1;

    /**
     * 选择图片权限
     */
    private static final String[] imagePerms = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * 选择图片权限
     */
    private static final int REQUEST_CODE_ALBUM_PERMS = 2;

    /**
     * 服务id
     */
    private static final String EXTRA_SERVICE_ID = "extra_service_id";

    /**
     * 服务详情
     */
    public static final String EXTRA_SERVICE_INFO = "extra_service_info";

    /**
     * Its data list feeds both the image validation and the upload. Its order matters, because
     * saveServiceInfo makes the first uploaded URL the main image.
     */
    private PublishImageAdapter imageAdapter;

    /**
     * 服务分类
     */
    private List<ShopApiShopServiceTypesData> data;

    /**
     * 组装好的服务信息（传递给保存接口）
     */
    private MerchantService infoData;

    /**
     * 是否开启规格
     */
    private boolean mIsSpecOn;

    /**
     * 是否上架
     */
    private boolean mIsServiceOn;

    /**
     * 服务计价单位
     */
    private List<ShopApiShopServiceChecksData> checksData;

    /**
     * 选中的计价单位
     */
    private Integer unitType;

    /**
     * 一级分类
     */
    private ShopApiShopServiceTypesData firstServiceType;

    /**
     * 二级分类
     */
    private ShopApiShopServiceTypesData serviceType;

    /**
     * 二级规格
     */
    private List<ShopApiShopServiceChecksData> secondChecksData;

    /**
     * Read from the intent in getIntentData. A value of 0 is treated as missing, which is also
     * getIntExtra's default when the extra is absent.
     */
    private int serviceId;

    /**
     * Starts the page with startActivity, so the caller gets no result back. Refreshing after a
     * save goes through the EventBus post instead.
     */
    public static void show(Context context, int serviceId) {
        Intent intent = new Intent(context, ServiceEditActivity.class);
        intent.putExtra(EXTRA_SERVICE_ID, serviceId);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        serviceId = getIntent().getIntExtra(EXTRA_SERVICE_ID, 0);
        // With no usable id, the page shows a toast, finishes and returns false. Otherwise it
        // defers to the base class.
        if (serviceId == 0) {
            showToast("未传递参数");
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        // Uses a four-column grid with dragging enabled, so the merchant can reorder pictures.
        // Whatever lands first becomes the main image when saved.
        binding.imageRv.setLayoutManager(new GridLayoutManager(this, 4));
        imageAdapter = new PublishImageAdapter(MAX_CHOOSE);
        imageAdapter.getDraggableModule().setDragEnabled(true);
        imageAdapter.setOnMomentPublishImageClickListener(new PublishImageAdapter.OnPublishImageClickListener() {
            @Override
            public void onAddClick() {
                openAlbum();
            }

            @Override
            public void onImageDeleteClick(int position) {
                // Removing a picture frees a slot, so the next album request can ask for one more
                // image.
                imageAdapter.removeAt(position);
            }

            @Override
            public void onImageClick(int position) {

            }
        });
        binding.imageRv.setAdapter(imageAdapter);
        binding.imageRv.addItemDecoration(new GridSpacingDecoration((int) DisplayUtils.dp2px(10)));

        binding.rvType.setLayoutManager(new LinearLayoutManager(this));

        // Every clickable row and toggle is routed to the single onClick switch below, which tells
        // them apart by view id.
        binding.llServerDesc.setOnClickListener(this::onClick);//服务描述
        binding.llSpec.setOnClickListener(this::onClick);//计费标准
        binding.llStandard.setOnClickListener(this::onClick);//计费方式
        binding.llServerType.setOnClickListener(this::onClick);//服务分类
        binding.llPickPrice.setOnClickListener(this::onClick);//服务单价
        binding.ivSpecOn.setOnClickListener(this::onClick);//是否开启规格
        binding.ivServiceOn.setOnClickListener(this::onClick);//是否启用服务
        binding.tvConfirm.setOnClickListener(this::onClick);//确认
    }

    @Override
    protected void initTitleBar(AppBaseTitleLayoutBinding bar) {
        // Passes this page's own binding.bar to the base setup rather than the bar it was handed.
        super.initTitleBar(binding.bar);
    }

    @Override
    protected ServiceEditPresenter getPresenter() {
        return new ServiceEditPresenter(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Only starts the load chain. The form is filled later, when onGetServiceDetailSuccess is
        // called back.
        mPresenter.selectServiceInfo(serviceId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the description editor's result is handled here. The returned object replaces
        // infoData wholesale, so it becomes the object that saveServiceInfo fills and sends.
        if (requestCode == REQUEST_CODE_EDIT_SERVICE_INFO && resultCode == RESULT_OK && data != null) {
            infoData = (MerchantService) data.getSerializableExtra(EXTRA_SERVICE_INFO);
            if (infoData != null) {
                binding.tvDesc.setText(infoData.getServiceDescription());
                // A null or empty charge list shows a count of 0. For example, three charges show
                // the count 3 in the service_charge_count string.
                if (infoData.getServiceChargeList() != null && !infoData.getServiceChargeList().isEmpty()) {
                    binding.tvChargeNumber.setText(getString(R.string.service_charge_count, infoData.getServiceChargeList().size()));
                } else {
                    binding.tvChargeNumber.setText(getString(R.string.service_charge_count, 0));
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards to EasyPermissions, so that once the album permissions are granted, openAlbum
        // runs again through its AfterPermissionGranted annotation.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 获取服务详情回调
     *
     * @param infoData 服务详情
     */
    @Override
    public void onGetServiceDetailSuccess(MerchantService infoData) {
        // A null detail means there is nothing to edit. The page dismisses its loading state,
        // shows a toast and closes before touching any field.
        if (infoData == null) {
            dismiss();
            showToast("获取服务详情失败");
            finish();
            return;
        }
        this.infoData = infoData;
        // Seeds the first-level category from the loaded service. This lets the unit lookup work
        // before the merchant opens the category picker.
        this.firstServiceType = new ShopApiShopServiceTypesData(this.infoData.getServiceType1(), this.infoData.getServiceType1Str());
        fillPage();
        // Starts three lookups in a row: all categories for the picker, the units for the
        // first-level category, and the spec filter for the current second-level type. Each result
        // arrives in its own callback below.
        mPresenter.selectShopServiceTypes();
        if (firstServiceType != null) {
            mPresenter.selectServiceTypeUnits(firstServiceType.getId());
        }
        mPresenter.selectServiceTypeFilter(infoData.getServiceType());
    }

    @Override
    public void onChooseImageSuccess(List<String> list) {
        // Appends the chosen pictures after those already shown, then refreshes the whole grid.
        imageAdapter.addData(list);
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onImageUploadSuccess(List<String> data) {
        // Saving only starts once the upload has returned URLs, so the server never receives local
        // paths.
        saveServiceInfo(data);
    }

    @Override
    public void onGetServiceTypeSuccess(List<ShopApiShopServiceTypesData> list) {
        // Stays null until this callback arrives. If the picker opens earlier, it is handed null.
        this.data = list;
    }

    @Override
    public void onGetServicesTypeUnitSuccess(List<ShopApiShopServiceChecksData> data) {
        // This list gates the spec, standard and unit-price rows. Until it arrives, or if it comes
        // back empty, those rows only show the choose-category toast.
        checksData = data;
    }

    @Override
    public void onGetServicesTypeFilterSuccess(List<ShopApiShopServiceChecksData> data) {
        // Builds a fresh adapter on every result, pre-ticked with the service's stored check
        // types. The same item objects are later read by getCheckTypes when saving.
        this.secondChecksData = data;
        ServiceCheckTypeAdapter adapter = new ServiceCheckTypeAdapter();
        adapter.setList(secondChecksData);
        adapter.setCheckTypes(infoData.getCheckTypes());
        binding.rvType.setAdapter(adapter);
    }

    @Override
    public void onServicesSaveOrUpdateSuccess(MerchantService infoData) {
        showToast("保存成功");
        // Posts a plain string event so that the service list can reload before this page closes.
        EventBus.getDefault().post("event_name_refresh_service_list");//刷新服务列表
        finish();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_server_desc:
                //服务描述
                ServiceDescActivity.show(mActivity, infoData, REQUEST_CODE_EDIT_SERVICE_INFO);
                break;
            case R.id.ll_spec:
                //计费标准，点击进入计价编辑
                if (checksData != null && !checksData.isEmpty()) {
                    // Both billing rows open the same price screen with the loaded units and
                    // infoData. They differ only in the third argument.
                    ServicePriceActivity.show(mActivity, checksData, infoData, 1, 1);
                } else {
                    showToast("请先选择服务分类");
                }
                break;
            case R.id.ll_standard:
                //计费方式，点击进入计价编辑
                if (checksData != null && !checksData.isEmpty()) {
                    ServicePriceActivity.show(mActivity, checksData, infoData, 2, 1);
                } else {
                    showToast("请先选择服务分类");
                }
                break;
            case R.id.ll_server_type:
                //服务分类
                PickServiceTypeDialog typeDialog = new PickServiceTypeDialog(mActivity, "服务分类");
                typeDialog.setData(data);
                // Because units and specs depend on the chosen category, a new pick clears the
                // chosen unit and its label. It then queries the units again for the new
                // first-level category and the specs for the new second-level category.
                typeDialog.setCallback((type1, type2) -> {
                    firstServiceType = type1;
                    serviceType = type2;
                    binding.tvType.setText(type1.getName() + ">" + type2.getName());
                    //分类改变后，清空已选的计价单位
                    unitType = null;
                    binding.tvPrice.setText(null);
                    mPresenter.selectServiceTypeUnits(firstServiceType.getId());//重新获取单位类型
                    mPresenter.selectServiceTypeFilter(serviceType.getId());//根据二级分类查询规格
                });
                typeDialog.show();
                break;
            case R.id.ll_pick_price:
                //服务单价
                if (checksData != null && !checksData.isEmpty()) {
                    PickServiceUnitsDialog dialog = new PickServiceUnitsDialog(mActivity, "服务价格", checksData);
                    dialog.setPickListener((position, text) -> {
                        // The dialog was built from checksData, so the picked position indexes
                        // that same list to find the unit id.
                        unitType = checksData.get(position).getId();
                        binding.tvPrice.setText(text);
                    });
                    dialog.show();
                } else {
                    showToast("请先选择服务分类");
                }
                break;
            case R.id.iv_spec_on:
                //是否开启规格
                binding.ivSpecOn.setImageResource(mIsSpecOn ? R.mipmap.ic_toggle_off : R.mipmap.ic_toggle_on);
                mIsSpecOn = !mIsSpecOn;
                binding.llSpec.setVisibility(mIsSpecOn ? View.VISIBLE : View.GONE);
                if (mIsSpecOn){
                    // The spec dialog opens only when specs are being switched on, not when they
                    // are switched off.
                    new ServiceSpecDialog(mActivity).show();
                }
                break;
            case R.id.iv_service_on:
                //是否启用服务
                binding.ivServiceOn.setImageResource(mIsServiceOn ? R.mipmap.ic_toggle_off : R.mipmap.ic_toggle_on);
                mIsServiceOn = !mIsServiceOn;
                break;
            case R.id.tv_confirm:
                checkServiceParams();//检查服务参数
                break;
        }
    }

    /**
     * 检查服务参数
     */
    private void checkServiceParams() {
        // Checks run in order: pictures, name, purchase quantity, price. The first failure shows a
        // toast and stops, so nothing is uploaded until every check passes.
        if (!ListUtils.isListNotEmpty(imageAdapter.getData())) {
            showToast("请选择服务图片");
            return;
        }
        if (TextUtils.isEmpty(binding.etName.getText())) {
            showToast("请输入服务名称");
            return;
        }
        String lowNum = binding.etLowNum.getText().toString();
        int lowNumValue;
        try {
            // Empty or non-integer text counts as 0 and fails the check. For example, "" or "2.5"
            // gives 0, while "3" passes.
            lowNumValue = Integer.parseInt(lowNum);
        } catch (NumberFormatException e) {
            lowNumValue = 0;
        }
        if (lowNumValue < 1) {
            showToast("请填写起购数量");
            return;
        }
        String price = binding.etPrice.getText().toString();
        float priceValue;
        try {
            // Unparsable text counts as 0. For example, "abc" and "0" both fail, while "12.5"
            // passes.
            priceValue = Float.parseFloat(price);
        } catch (NumberFormatException e) {
            priceValue = 0;
        }
        if (priceValue <= 0) {
            showToast("请填写服务价格");
            return;
        }
        //先上传图片
        mPresenter.uploadImages(imageAdapter.getData());
    }

    /**
     * 保存服务信息
     *
     * @param data 图片url
     */
    private void saveServiceInfo(List<String> data) {
        // The first uploaded URL becomes the main image, and the rest are joined with "," into the
        // scroll images. For example, [a, b, c] gives image a and scrollImg "b,c", and [a] clears
        // the scroll images. get(0) relies on checkServiceParams having required at least one
        // image before the upload.
        infoData.setImage(data.get(0));
        infoData.setScrollImg(data.size() > 1 ? ListUtils.stringListAppend(data.subList(1, data.size()), ",") : null);
        infoData.setServiceName(binding.etName.getText().toString());
        // serviceType is set only when the merchant picks a category on this page. Otherwise
        // infoData keeps its loaded service type.
        if (serviceType != null) {
            infoData.setServiceType(serviceType.getId());
        }
        infoData.setCheckTypes(getCheckTypes());
        // Parsing here relies on checkServiceParams having already validated the same text fields,
        // since nothing else catches a NumberFormatException on this path.
        infoData.setSalePrice(Float.parseFloat(binding.etPrice.getText().toString()));
        // unitType is null unless a unit was picked after the last category change. In that case
        // the loaded unit is kept.
        if (unitType != null) {
            infoData.setUnitType(unitType);
        }
        infoData.setLowNum(Integer.parseInt(binding.etLowNum.getText().toString()));

        // Both switches are stored as 1 for on and 0 for off, the same encoding that fillPage
        // reads back.
        infoData.setStatus(mIsServiceOn ? 1 : 0);//是否启用服务
        infoData.setIsCharge(mIsSpecOn ? 1 : 0);//是否开启规格

        mPresenter.saveServiceInfo(infoData);
    }

    /**
     * 填充页面
     */
    private void fillPage() {
        // The main image goes first and the scroll images after it. This matches the split that
        // saveServiceInfo applies to the uploaded URLs.
        if (infoData.getImage() != null) {
            imageAdapter.addData(infoData.getImage());
        }
        if (ListUtils.isListNotEmpty(infoData.getScrollImg())) {
            imageAdapter.addData(infoData.getScrollImg());
        }
        imageAdapter.notifyDataSetChanged();
        binding.etName.setText(infoData.getServiceName());
        // Shows the loaded category in the same "first>second" form that the picker callback
        // writes.
        binding.tvType.setText(infoData.getServiceType1Str() + ">" + infoData.getServiceTypeStr());
        binding.tvDesc.setText(infoData.getServiceDescription());
        binding.etPrice.setText(String.valueOf(infoData.getSalePrice()));
        binding.tvPrice.setText(infoData.getUnitTypeStr());
        // A null purchase quantity leaves the field empty rather than showing a number.
        binding.etLowNum.setText(String.valueOf(infoData.getLowNum() != null ? infoData.getLowNum() : ""));
        if (infoData.getServiceChargeList() != null && !infoData.getServiceChargeList().isEmpty()) {
            binding.tvChargeNumber.setText(getString(R.string.service_charge_count, infoData.getServiceChargeList().size()));
        } else {
            binding.tvChargeNumber.setText(getString(R.string.service_charge_count, 0));
        }

        // Only an exact value of 1 counts as on. Null or any other value shows the toggle off.
        mIsSpecOn = infoData.getIsCharge() != null && infoData.getIsCharge() == 1;//是否开启规格
        mIsServiceOn = infoData.getStatus() != null && infoData.getStatus() == 1;//是否启用服务

        binding.ivSpecOn.setImageResource(mIsSpecOn ? R.mipmap.ic_toggle_on : R.mipmap.ic_toggle_off);//是否开启规格
        binding.ivServiceOn.setImageResource(mIsServiceOn ? R.mipmap.ic_toggle_on : R.mipmap.ic_toggle_off);//是否上架
        // The spec row is visible only when specs are on, mirroring what the toggle click does.
        binding.llSpec.setVisibility(mIsSpecOn ? View.VISIBLE : View.GONE);
    }

    /**
     * 获取选中的二级规格ID
     *
     * @return 选中的二级规格ID
     */
    private String getCheckTypes() {
        // Starts with a comma and then appends each item's non-empty selection with no separator.
        // For example, selections "x" and "y" give ",xy". A null or empty list gives "", and a
        // list with nothing selected gives ",".
        if (secondChecksData != null && !secondChecksData.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            //为了拼接后第一位是逗号
            builder.append(",");
            for (int i = 0; i < secondChecksData.size(); i++) {
                if (!TextUtils.isEmpty(secondChecksData.get(i).getSelectItems())) {
                    builder.append(secondChecksData.get(i).getSelectItems());
                }
            }
            return builder.toString();
        }
        return "";
    }

    /**
     * 动态申请相机相册权限
     */
    @AfterPermissionGranted(REQUEST_CODE_ALBUM_PERMS)
    private void openAlbum() {
        // When any of the three permissions is missing, the method asks for them and returns. The
        // method runs again after they are granted, through the annotation and
        // onRequestPermissionsResult.
        if (!EasyPermissions.hasPermissions(this, imagePerms)) {
            EasyPermissions.requestPermissions(this,
                    "选择图片需要相机和储存权限",
                    REQUEST_CODE_ALBUM_PERMS,
                    imagePerms);
            return;
        }
        // Asks only for the slots left. For example, with four pictures already in the grid, 9 - 4
        // = 5 more may be chosen.
        mPresenter.openAlbum(MAX_CHOOSE - imageAdapter.getData().size());
    }

}
