/*
 * Shows one service point in one of two modes, chosen by whether an Address arrived in the
 * launching Intent. With an Address it is a read-only detail view whose confirm button deletes the
 * point; without one it is an add form. In add mode the location row opens ChooseAddressActivity,
 * and onActivityResult copies the chosen PoiItem into addAddress, while the range picker stores
 * its choice in metres on the same object. Confirm then builds a parameter map from addAddress and
 * hands it to the presenter. The presenter reports back through onAddAddressSuccess or
 * onDeleteAddressSuccess, which both broadcast a refresh event and close the screen.
 */
package com.valmelia.housekeeping.merchant.ui.business;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.amap.api.services.core.PoiItem;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.BaseActivity;
import com.valmelia.housekeeping.merchant.bean.ShopApiShopAddressData;
import com.valmelia.housekeeping.merchant.databinding.AppBaseTitleLayoutBinding;
import com.valmelia.housekeeping.merchant.databinding.BusinessAddPointActivityBinding;
import com.valmelia.housekeeping.merchant.ui.address.ChooseAddressActivity;
import com.valmelia.housekeeping.merchant.ui.business.dialog.DeleteServicePointDialog;
import com.valmelia.housekeeping.merchant.ui.business.iview.IBusinessAddPointView;
import com.valmelia.housekeeping.merchant.ui.business.presenter.BusinessAddPointPresenter;
import com.valmelia.housekeeping.merchant.utils.UserUtils;
import com.valmelia.housekeeping.merchant.widget.pick.PickDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加服务点
 */
public class BusinessAddPointActivity extends BaseActivity<BusinessAddPointActivityBinding, BusinessAddPointPresenter> implements IBusinessAddPointView {

    /**
     * Request code used when opening the address chooser; onActivityResult accepts only results
     * that carry this same code.
     */
    private static final int REQUEST_CODE_CHOOSE_ADDRESS = 11;

    /**
     * Intent key under which goIntent stores the existing Address and getIntentData reads it back.
     */
    public static final String EXTRA_ADDRESS = "extra_address";

    /**
     * Existing service point taken from the Intent; null means add mode, and every mode check in
     * this class tests this field.
     */
    private ShopApiShopAddressData.Address address;

    /**
     * Draft point, created in initView only when address is null, so it stays null in detail mode,
     * where the location and range handlers return before touching it.
     */
    private ShopApiShopAddressData.Address addAddress;

    /**
     * Pass null to open the add form, or a non-null address to open its detail view; the Address
     * travels as a Serializable extra.
     */
    public static void goIntent(Activity activity, ShopApiShopAddressData.Address address) {
        Intent intent = new Intent(activity, BusinessAddPointActivity.class);
        intent.putExtra(EXTRA_ADDRESS, address);
        activity.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        // initView and initTitleBar both choose their mode from this value; a missing extra leaves
        // it null, which means add mode.
        address = (ShopApiShopAddressData.Address) getIntent().getSerializableExtra(EXTRA_ADDRESS);
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        if (address != null) {
            binding.cityName.setText(address.getCity());
            // Shows the city, then the detail, separated by a space; serviceRange is held in
            // metres, so 3000 displays as "3.0公里".
            binding.addressDetail.setText(address.getCity() + " " + address.getDetail());
            binding.range.setText(address.getServiceRange() / 1000f + "公里");
            //审核,审核不通过,审核通过
            binding.addressDetailDirect.setVisibility(View.GONE);
            binding.rangeDirect.setVisibility(View.GONE);
            binding.statusLine.setVisibility(View.VISIBLE);
            binding.statusView.setVisibility(View.VISIBLE);
            // Status 0 reads as under review, 1 as approved and 2 as rejected; any other value
            // sets no status text and leaves the reason rows as laid out.
            switch (address.getStatus()) {
                case 0:
                    binding.status.setText("审核中");
                    binding.refuseReasonLine.setVisibility(View.GONE);
                    binding.refuseReasonView.setVisibility(View.GONE);
                    break;
                case 1:
                    binding.status.setText("审核通过");
                    binding.refuseReasonLine.setVisibility(View.GONE);
                    binding.refuseReasonView.setVisibility(View.GONE);
                    break;
                case 2:
                    binding.status.setText("审核未通过");
                    // A rejected point shows the reason row only when its remark is non-empty.
                    if (!TextUtils.isEmpty(address.getRemark())) {
                        binding.refuseReasonLine.setVisibility(View.VISIBLE);
                        binding.refuseReasonView.setVisibility(View.VISIBLE);
                        binding.refuseReason.setText(address.getRemark());
                    } else {
                        binding.refuseReasonLine.setVisibility(View.GONE);
                        binding.refuseReasonView.setVisibility(View.GONE);
                    }
                    break;
            }
            // In detail mode the same confirm button deletes the point instead of adding one.
            binding.confirm.setText("删除");
        } else {
            // Fresh draft that the chooser result and the range picker fill in before confirm
            // sends it.
            addAddress = new ShopApiShopAddressData.Address();
            binding.addressDetailDirect.setVisibility(View.VISIBLE);
            binding.rangeDirect.setVisibility(View.VISIBLE);
            binding.statusLine.setVisibility(View.GONE);
            binding.statusView.setVisibility(View.GONE);
            binding.refuseReasonLine.setVisibility(View.GONE);
            binding.refuseReasonView.setVisibility(View.GONE);
            binding.confirm.setText("确认添加");
        }
        binding.llLocation.setOnClickListener(this::onClick);
        binding.llPickRange.setOnClickListener(this::onClick);
        binding.confirm.setOnClickListener(this::onClick);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_location:
                // The location of an existing point cannot be changed, so the tap is ignored.
                if (address != null) return;
                startActivity(ChooseAddressActivity.class, REQUEST_CODE_CHOOSE_ADDRESS);
                break;
            case R.id.ll_pick_range:
                if (address != null) return;
                // Options are kilometre labels; the chosen label is parsed back into a number
                // below.
                List<String> datasRange = new ArrayList<>();
                datasRange.add("1公里");
                datasRange.add("2公里");
                datasRange.add("3公里");
                datasRange.add("4公里");
                datasRange.add("5公里");
                datasRange.add("10公里");
                datasRange.add("50公里");
                PickDialog pickDialog = new PickDialog(mActivity, "服务范围", datasRange);
                pickDialog.setPickListener((position, result) -> {
                    binding.range.setText(result);
                    // Strips the unit and converts to metres: "10公里" becomes 10 and then 10000,
                    // matching the metres that initView divides by 1000.
                    addAddress.setServiceRange(Integer.parseInt(datasRange.get(position).replace("公里", "")) * 1000);

                });
                pickDialog.show();
                break;
            case R.id.confirm:
                // The same button adds in add mode and asks for confirmation before deleting in
                // detail mode.
                if (address == null) {
                    addAddress();
                } else {
                    buildDeleteConfirmDialog();
                }

                break;
        }
    }

    @Override
    protected void initTitleBar(AppBaseTitleLayoutBinding binding) {
        // Uses this activity's own bar binding rather than the parameter passed in.
        super.initTitleBar(this.binding.bar);
        if (address == null) {
            this.binding.bar.tvActivityTitle.setText("添加服务点");
        } else {
            this.binding.bar.tvActivityTitle.setText("服务点详情");
        }
    }

    @Override
    protected BusinessAddPointPresenter getPresenter() {
        return new BusinessAddPointPresenter(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the chooser started with REQUEST_CODE_CHOOSE_ADDRESS is
        // applied.
        if (requestCode == REQUEST_CODE_CHOOSE_ADDRESS && resultCode == RESULT_OK) {
            if (data != null) {
                // The chooser returns the picked PoiItem under "extra_poi"; its title becomes the
                // detail and its ad name the district.
                PoiItem poiItem = data.getParcelableExtra("extra_poi");
                binding.cityName.setText(poiItem.getCityName());
                binding.addressDetail.setText(poiItem.getCityName() + " " + poiItem.getTitle());
                addAddress.setCity(poiItem.getCityName());
                addAddress.setDetail(poiItem.getTitle());
                addAddress.setDistrict(poiItem.getAdName());
                addAddress.setLat(poiItem.getLatLonPoint().getLatitude());
                addAddress.setLng(poiItem.getLatLonPoint().getLongitude());
                addAddress.setProvince(poiItem.getProvinceName());
                // shopId is set on the draft here, and addAddress sends it again straight from
                // UserUtils.
                addAddress.setShopId(UserUtils.getInstance().getMerchantId());
            }
        }
    }

    @Override
    public void onAddAddressSuccess() {
        showToast("新增成功");
        // Posts a plain String event, so subscribers that match this string can reload the service
        // point list.
        EventBus.getDefault().post("event_name_refresh_business_point");
        finish();
    }

    @Override
    public void onDeleteAddressSuccess() {
        showToast("删除成功");
        EventBus.getDefault().post("event_name_refresh_business_point");
        // Posts the same refresh event as after adding.
        finish();
    }


    /**
     * Copies each draft field into the request map; fields not yet set by the chooser or picker
     * are sent with whatever the draft holds.
     */
    private void addAddress() {
        Map<String, Object> params = new HashMap<>();
        params.put("city", addAddress.getCity());
        params.put("detail", addAddress.getDetail());
        params.put("district", addAddress.getDistrict());
        params.put("lat", addAddress.getLat());
        params.put("lng", addAddress.getLng());
        params.put("province", addAddress.getProvince());
        params.put("serviceRange", addAddress.getServiceRange());
        // The merchant id is read from UserUtils at send time rather than from the draft.
        params.put("shopId", UserUtils.getInstance().getMerchantId());
        mPresenter.addAddress(params);
    }

    private void deleteAddress() {
        Map<String, String> params = new HashMap<>();
        // The id goes as a String in a String-valued map, unlike the Object map used for adding.
        params.put("addressId", String.valueOf(address.getId()));
        // Approved points (status 1) go through deleteAddress; points under review or rejected go
        // through deleteAddressPre.
        if (address.getStatus() == 1) {
            mPresenter.deleteAddress(params);
        } else {
            mPresenter.deleteAddressPre(params);
        }

    }

    private void buildDeleteConfirmDialog() {
        DeleteServicePointDialog deleteServicePointDialog = new DeleteServicePointDialog(mActivity);
        // deleteAddress runs only when the dialog calls this callback, so the delete request waits
        // for the user's confirmation.
        deleteServicePointDialog.setCallback(this::deleteAddress);
        deleteServicePointDialog.show();
    }


}
