/*
 * Shows the details of one merchant service. goIntent starts the screen with the service id as an
 * int extra, and getIntentData reads that id back and closes the screen when it is 0. initView
 * builds two vertical lists, one for detail images and one for price entries. initData asks the
 * presenter for the service, and the result arrives in onGetServiceDetailSuccess. That method
 * fills in the image, prices, name and description, refills both lists, and hides each optional
 * section when its data is absent. The callback uses the adapters, so initView must have created
 * them before a result arrives.
 */
package com.valmelia.housekeeping.merchant.ui.service;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.BaseActivity;
import com.valmelia.housekeeping.merchant.bean.MerchantService;
import com.valmelia.housekeeping.merchant.databinding.AppBaseTitleLayoutBinding;
import com.valmelia.housekeeping.merchant.databinding.ServiceDetaiLactivityBinding;
import com.valmelia.housekeeping.merchant.ui.service.adapter.DetailImageAdapter;
import com.valmelia.housekeeping.merchant.ui.service.adapter.ServicePriceListAdapter;
import com.valmelia.housekeeping.merchant.ui.service.iview.IServiceDetailView;
import com.valmelia.housekeeping.merchant.ui.service.presenter.ServiceDetailPresenter;
import com.valmelia.housekeeping.merchant.utils.StringUtils;

import java.util.List;

public class ServiceDetailActivity extends BaseActivity<ServiceDetaiLactivityBinding, ServiceDetailPresenter> implements IServiceDetailView {

    /**
     * goIntent writes the id under this key and getIntentData reads it back under the same key.
     */
    private final static String EXTRA_SERVICE_ID = "extra_service_id";
    /**
     * Other screens call this to open a service, e.g. ServiceDirectJoinActivity passes a tapped
     * row's id. An id of 0 closes the new screen at once.
     */
    public static final void goIntent(Context context, int id) {
        Intent intent = new Intent(context, ServiceDetailActivity.class);
        intent.putExtra(EXTRA_SERVICE_ID, id);
        context.startActivity(intent);
    }

    private int serviceId;

    private DetailImageAdapter imageAdapter;
    private ServicePriceListAdapter priceListAdapter;

    @Override
    protected boolean getIntentData() {
        // 0 is the default when the extra is missing, so a missing id and an explicit 0 are
        // handled the same way.
        serviceId = getIntent().getIntExtra(EXTRA_SERVICE_ID, 0);
        if (serviceId == 0) {
            showToast("未传递参数");
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        binding.detailImageRv.setLayoutManager(new LinearLayoutManager(this));
        imageAdapter = new DetailImageAdapter();
        binding.detailImageRv.setAdapter(imageAdapter);

        binding.priceListRv.setLayoutManager(new LinearLayoutManager(this));
        priceListAdapter = new ServicePriceListAdapter();
        binding.priceListRv.setAdapter(priceListAdapter);
    }

    @Override
    protected void initTitleBar(AppBaseTitleLayoutBinding titleLayout) {
        // The passed layout is ignored, and this screen's own bar binding goes to the base
        // implementation.
        super.initTitleBar(binding.bar);
    }

    @Override
    protected ServiceDetailPresenter getPresenter() {
        return new ServiceDetailPresenter(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The id used here is the one read in getIntentData, and the reply is handled in
        // onGetServiceDetailSuccess.
        mPresenter.selectServiceDetail(serviceId);
    }

    @Override
    public void onGetServiceDetailSuccess(MerchantService merchantService) {
        // A null result counts as a failed load: a toast is shown and the screen closes rather
        // than showing empty fields.
        if (merchantService == null) {
            showToast("获取服务详情失败");
            finish();
            return;
        }

        Glide.with(this).load(merchantService.getImage())
                .placeholder(R.drawable.image_placeholder).into(binding.serviceImage);

        binding.price.setText(StringUtils.moneyFormat(merchantService.getSalePrice()));
        binding.unit.setText(merchantService.getUnitTypeStr());

        // A VIP price of 0 means there is none, so the label is hidden instead of showing a zero
        // price.
        if (merchantService.getVipPrice() != 0) {
            binding.vipPrice.setText("会员价¥" + StringUtils.moneyFormat(merchantService.getVipPrice()));
            binding.vipPrice.setVisibility(View.VISIBLE);
        } else {
            binding.vipPrice.setVisibility(View.GONE);
        }

        // getPrice returns an object, since doubleValue is called on it, so null rather than zero
        // marks a missing original price.
        if (merchantService.getPrice() != null) {
            binding.originPriceTv.setText("¥" + StringUtils.moneyFormat(merchantService.getPrice().doubleValue()));
            binding.originPriceTv.setVisibility(View.VISIBLE);
        } else {
            binding.originPriceTv.setVisibility(View.GONE);
        }

        binding.serviceName.setText(merchantService.getServiceName());

        // Clearing first makes a repeated callback replace the images rather than add to them. The
        // remark string is split at commas into one entry per image.
        imageAdapter.getData().clear();
        if (!TextUtils.isEmpty(merchantService.getImageRemark())) {
            List<String> imageList = StringUtils.split(merchantService.getImageRemark(), ",");
            imageAdapter.getData().addAll(imageList);
        }
        imageAdapter.notifyDataSetChanged();

        binding.serviceDesc.setText(merchantService.getServiceDescription());

        // The price list is also cleared and then filled. Its title and container are hidden when
        // the charge list is null or empty, so no empty section header is shown.
        priceListAdapter.getData().clear();
        if (merchantService.getServiceChargeList() != null && merchantService.getServiceChargeList().size() > 0) {
            binding.priceListTitle.setVisibility(View.VISIBLE);
            binding.priceListView.setVisibility(View.VISIBLE);
            priceListAdapter.addData(merchantService.getServiceChargeList());
        } else {
            binding.priceListTitle.setVisibility(View.GONE);
            binding.priceListView.setVisibility(View.GONE);
        }
        priceListAdapter.notifyDataSetChanged();
    }
}
