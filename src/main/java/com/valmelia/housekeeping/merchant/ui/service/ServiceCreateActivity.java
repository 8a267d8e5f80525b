/*
 * Collects the fields for a new merchant service, validates them, uploads the chosen images and
 * then saves the service. Startup loads the service type tree; picking a second-level type asks
 * for the price units of its first-level parent and the option template of the second-level type,
 * which fill checksData and secondChecksData. Confirm runs checkServiceParams, which starts the
 * image upload; onImageUploadSuccess then builds the MerchantService in saveServiceInfo.
 * onServicesSaveOrUpdateSuccess shows a result dialog and posts refresh events. The category
 * fields and unitType are shared by the pickers and the save step, so a price unit can only be
 * picked after a category.
 */
package com.valmelia.housekeeping.merchant.ui.service;

import android.Manifest;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.BaseActivity;
import com.valmelia.housekeeping.merchant.bean.MerchantService;
import com.valmelia.housekeeping.merchant.bean.ShopApiShopServiceChecksData;
import com.valmelia.housekeeping.merchant.bean.ShopApiShopServiceTypesData;
import com.valmelia.housekeeping.merchant.databinding.AppBaseTitleLayoutBinding;
import com.valmelia.housekeeping.merchant.databinding.ServiceCreateActivityBinding;
import com.valmelia.housekeeping.merchant.network.event.GetShopInfoEvent;
import com.valmelia.housekeeping.merchant.ui.service.adapter.PublishImageAdapter;
import com.valmelia.housekeeping.merchant.ui.service.adapter.ServiceCheckTypeAdapter;
import com.valmelia.housekeeping.merchant.ui.service.dialog.PickServiceTypeDialog;
import com.valmelia.housekeeping.merchant.ui.service.iview.IServiceCreateView;
import com.valmelia.housekeeping.merchant.ui.service.presenter.ServiceCreatePresenter;
import com.valmelia.housekeeping.merchant.utils.DisplayUtils;
import com.valmelia.housekeeping.merchant.utils.ListUtils;
import com.valmelia.housekeeping.merchant.utils.UserUtils;
import com.valmelia.housekeeping.merchant.widget.GridSpacingDecoration;
import com.valmelia.housekeeping.merchant.widget.dialog.ApplicationDialog;
import com.valmelia.housekeeping.merchant.widget.pick.PickServiceUnitsDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class ServiceCreateActivity extends BaseActivity<ServiceCreateActivityBinding, ServiceCreatePresenter> implements IServiceCreateView {

    /**
     * Upper bound on images; openAlbum asks the presenter for only the remaining slots, e.g. with
     * 3 images already added it requests 6.
     */
    public static final int MAX_CHOOSE = 9;
    private PublishImageAdapter imageAdapter;
    private ServiceCheckTypeAdapter typeAdapter;
    /**
     * Type tree from onGetServiceTypeSuccess; it stays null until that reply arrives and is handed
     * as is to the category picker.
     */
    private List<ShopApiShopServiceTypesData> data;
    /**
     * Units for the chosen first-level type; null until the first units reply, which is what the
     * price picker checks before opening.
     */
    private List<ShopApiShopServiceChecksData> checksData; //服务单位
    /**
     * Option template of the chosen second-level type; getCheckTypes later reads selectItems from
     * these entries when saving.
     */
    private List<ShopApiShopServiceChecksData> secondChecksData; //二级分类服务选项
    //是否开启服务
    private boolean mIsServiceOn;
    private ShopApiShopServiceTypesData firstServiceType;
    private ShopApiShopServiceTypesData serviceType;
    /**
     * Id of the picked price unit, boxed so null can mean "not chosen yet"; checkServiceParams
     * rejects the form while it is null.
     */
    private Integer unitType;

    //服务创建成功dialog
    private ApplicationDialog mServiceCreateSuccessDialog;

    @Override
    protected void initTitleBar(AppBaseTitleLayoutBinding bar) {
        super.initTitleBar(binding.bar);
        binding.bar.tvActivityTitle.setText("添加服务");
    }

    @Override
    protected void initView() {
        //初始化上传图片Rv
        binding.imageRv.setLayoutManager(new GridLayoutManager(this, 4));
        // The adapter is given MAX_CHOOSE so it knows the image limit; dragging is enabled so the
        // order can change, and the first image in that order becomes the main image when saving.
        imageAdapter = new PublishImageAdapter(MAX_CHOOSE);
        imageAdapter.getDraggableModule().setDragEnabled(true);
        imageAdapter.setOnMomentPublishImageClickListener(new PublishImageAdapter.OnPublishImageClickListener() {
            @Override
            public void onImageClick(int position) {

            }

            @Override
            public void onAddClick() {
                openAlbum();
            }

            @Override
            public void onImageDeleteClick(int position) {
                imageAdapter.removeAt(position);
            }
        });
        binding.imageRv.setAdapter(imageAdapter);
        binding.imageRv.addItemDecoration(new GridSpacingDecoration((int) DisplayUtils.dp2px(10)));

        //服务选项Rv
        binding.rvType.setLayoutManager(new LinearLayoutManager(this));
        typeAdapter = new ServiceCheckTypeAdapter();
        binding.rvType.setAdapter(typeAdapter);
        // All five clickable views share one handler that switches on the view id.
        binding.ivServiceOn.setOnClickListener(this::onClick);
        binding.llServerType.setOnClickListener(this::onClick);
        binding.llPickPrice.setOnClickListener(this::onClick);
        binding.tvConfirm.setOnClickListener(this::onClick);
        binding.descExample.setOnClickListener(this::onClick);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_service_on:
                // The icon is chosen from the old state before the flag flips, so an off switch
                // shows the "on" icon and then becomes true; the flag becomes the service status
                // (1 or 0) at save time.
                binding.ivServiceOn.setImageResource(mIsServiceOn ? R.mipmap.ic_toggle_off : R.mipmap.ic_toggle_on);
                mIsServiceOn = !mIsServiceOn;
                break;
            case R.id.ll_server_type:
                //选择服务分类
                PickServiceTypeDialog typeDialog = new PickServiceTypeDialog(mActivity, "服务分类");
                typeDialog.setData(data);
                // The callback gets both levels; the label shows them as "first>second".
                typeDialog.setCallback((firstLevel, secondLevel) -> {
                    firstServiceType = firstLevel;
                    serviceType = secondLevel;
                    binding.tvType.setText(firstLevel.getName() + ">" + serviceType.getName());
                    //获取服务类型单位
                    unitType = null;
                    binding.tvPrice.setText(null);
                    // Units are fetched by the first-level id, while the option template is
                    // fetched by the second-level id.
                    mPresenter.selectServiceTypeUnits(firstServiceType.getId());
                    mPresenter.selectServiceTypeFilter(serviceType.getId());
                });
                typeDialog.show();
                break;
            case R.id.ll_pick_price:
                if (checksData == null) {
                    showToast("请先选择服务分类");
                    return;
                }
                PickServiceUnitsDialog dialog = new PickServiceUnitsDialog(mActivity, "服务价格", checksData);
                dialog.setPickListener((position, name) -> {
                    // The position from the picker indexes checksData, the same list the dialog
                    // was built from, so the two stay aligned.
                    unitType = checksData.get(position).getId();
                    binding.tvPrice.setText(name);

                });
                dialog.show();
                break;
            case R.id.tv_confirm:
                checkServiceParams();
                break;
            case R.id.descExample:
                // The template dialog opens only when a first-level type is chosen and its remark
                // text is not empty, since that remark is the template.
                if (firstServiceType == null) {
                    showToast("请先选择服务分类");
                    return;
                } else {
                    if (TextUtils.isEmpty(firstServiceType.getRemark())) {
                        showToast("此分类未设置模板");
                        return;
                    }
                }
                buildServiceDescExampleDialog();
                break;
        }
    }


    @Override
    protected ServiceCreatePresenter getPresenter() {
        return new ServiceCreatePresenter(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Only the type tree is loaded up front; units and option templates wait until a category
        // is chosen.
        mPresenter.selectShopServiceTypes();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result to EasyPermissions lets it call the @AfterPermissionGranted method
        // openAlbum again once every requested permission is granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onGetServiceTypeSuccess(List<ShopApiShopServiceTypesData> data) {
        this.data = data;
    }

    @Override
    public void onChooseImageSuccess(List<String> list) {
        imageAdapter.addData(list);
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onImageUploadSuccess(List<String> list) {
        // Upload success is the only path to saving, so the service is stored only with uploaded
        // image addresses.
        saveServiceInfo(list);
    }

    @Override
    public void onServicesSaveOrUpdateSuccess(MerchantService service) {
        buildCreateServiceDialog(service);
        //刷新底层列表
        EventBus.getDefault().post("event_name_refresh_service_list");
        EventBus.getDefault().post(new GetShopInfoEvent());
    }

    @Override
    public void onGetServicesTypeUnitSuccess(List<ShopApiShopServiceChecksData> checksData) {
        this.checksData = checksData;
    }

    /**
     * 获取商铺服务类型选项模板
     */
    @Override
    public void onGetServicesTypeFilterSuccess(List<ShopApiShopServiceChecksData> secondChecksData) {
        this.secondChecksData = secondChecksData;
        // The old options are cleared even when the reply is null, so switching category never
        // leaves a previous type's options on screen.
        typeAdapter.getData().clear();
        if (secondChecksData != null) {
            typeAdapter.addData(this.secondChecksData);
        }

        typeAdapter.notifyDataSetChanged();
    }


    /**
     * Checks run in a fixed order and stop at the first failure with a toast: images, name,
     * minimum quantity, price, service type, unit. Text that does not parse counts as 0, so "abc"
     * for quantity fails the at-least-1 rule and "0.0" for price fails the above-zero rule.
     */
    private void checkServiceParams() {
        if (!ListUtils.isListNotEmpty(imageAdapter.getData())) {
            showToast("请选择服务图片");
            return;
        }
        if (TextUtils.isEmpty(binding.etName.getText())) {
            showToast("请输入服务名称");
            return;
        }
        String num = binding.etLowNum.getText().toString();
        int numValue;
        try {
            numValue = Integer.parseInt(num);
        } catch (NumberFormatException e) {
            numValue = 0;
        }
        if (numValue < 1) {
            showToast("请填写起购数量");
            return;
        }
        String price = binding.etPrice.getText().toString();
        float priceValue;
        try {
            priceValue = Float.parseFloat(price);
        } catch (NumberFormatException e) {
            priceValue = 0;
        }
        if (priceValue <= 0) {
            showToast("请填写服务价格");
            return;
        }
        if (serviceType == null) {
            showToast("请选择服务类型");
            return;
        }

        if (unitType == null) {
            showToast("请选择单价单位类型");
            return;
        }
        // Uploading is the last step; saving waits for onImageUploadSuccess.
        mPresenter.uploadImages(imageAdapter.getData());
    }

    /**
     * Expects the uploaded addresses in the adapter's order and at least one entry. The number
     * fields are parsed again here because checkServiceParams parsed them only for validation.
     */
    private void saveServiceInfo(List<String> list) {
        MerchantService service = new MerchantService();
        service.setImage(list.get(0));
        // The first address is the main image and the rest are joined with commas as scroll
        // images, e.g. three addresses give the first as image and "second,third" as scroll
        // images; with one address no scroll images are set.
        if (list.size() > 1) {
            service.setScrollImg(ListUtils.stringListAppend(list.subList(1, list.size()), ","));
        }
        service.setServiceName(binding.etName.getText().toString());
        service.setServiceType(serviceType.getId());
        service.setCheckTypes(getCheckTypes());
        service.setServiceDescription(binding.description.getText().toString());
        service.setSalePrice(Float.parseFloat(binding.etPrice.getText().toString()));
        service.setUnitType(unitType);
        service.setLowNum(Integer.parseInt(binding.etLowNum.getText().toString()));
        service.setStatus(mIsServiceOn ? 1 : 0);
        service.setIsCharge(0);
        service.setShopId(UserUtils.getInstance().getMerchantId());
        mPresenter.saveServiceInfo(service);
    }

    /**
     * Returns "" when there is no template. Otherwise it starts with a single comma and appends
     * each non-empty selectItems in order with nothing between them, e.g. entries with "a", "" and
     * "b" give ",ab".
     */
    private String getCheckTypes() {
        if (secondChecksData == null || secondChecksData.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        builder.append(",");
        for (int i = 0; i < secondChecksData.size(); i++) {
            if (!TextUtils.isEmpty(secondChecksData.get(i).getSelectItems())) {
                builder.append(secondChecksData.get(i).getSelectItems());
            }
        }
        return builder.toString();
    }

    private static final int REQUEST_CODE_ALBUM_PERMS = 0x01;
    private static final String[] imagePerms = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    /**
     * Runs from the add tile and again, through the annotation, after the permission request
     * succeeds.
     */
    @AfterPermissionGranted(REQUEST_CODE_ALBUM_PERMS)
    private void openAlbum() {
        if (!EasyPermissions.hasPermissions(this, imagePerms)) {
            // 申请相机和存储权限
            EasyPermissions.requestPermissions(this, "选择图片需要相机和储存权限", REQUEST_CODE_ALBUM_PERMS, imagePerms);
        } else {
            mPresenter.openAlbum(MAX_CHOOSE - imageAdapter.getData().size());
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must choose: cancel closes the screen, and
     * confirm opens the edit screen for the saved service's id before closing.
     */
    private void buildCreateServiceDialog(MerchantService service) {
        View createSuccessView = LayoutInflater.from(this).inflate(R.layout.service_create_sucess_dialog, null);
        createSuccessView.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            mServiceCreateSuccessDialog.dismiss();
            finish();
        });
        createSuccessView.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            mServiceCreateSuccessDialog.dismiss();
            ServiceEditActivity.show(this, service.getId());
            finish();
        });
        // The dialog is shown right away by the builder and kept in the field that the two button
        // handlers dismiss.
        mServiceCreateSuccessDialog = new ApplicationDialog.Builder(this)
                .setContentView(createSuccessView)
                .setWidthAndHeight((int) DisplayUtils.dp2px(270), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(false)
                .show();
    }

    /**
     * 服务描述模板
     */
    private void buildServiceDescExampleDialog() {
        // Confirm copies the category remark into the description field and cancel just closes;
        // both rely on the shared dialog field being set by the builder call below.
        View view = LayoutInflater.from(this).inflate(R.layout.service_desc_example_dialog, null);
        TextView textView = view.findViewById(R.id.desc);
        textView.setText(firstServiceType.getRemark());
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            mServiceCreateSuccessDialog.dismiss();
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            mServiceCreateSuccessDialog.dismiss();
            //赋值
            binding.description.setText(firstServiceType.getRemark());
        });
        mServiceCreateSuccessDialog = new ApplicationDialog.Builder(this)
                .setContentView(view)
                .setWidthAndHeight((int) DisplayUtils.dp2px(270), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(false)
                .show();

    }


}
