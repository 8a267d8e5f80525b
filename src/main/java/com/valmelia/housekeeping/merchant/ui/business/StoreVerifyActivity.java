/*
 * Runs the first step of shop verification: a business license picture, a company name, a credit
 * code and up to two extra pictures, prefilled from the ShopApiShopInfoData passed in the intent.
 * A status of 0 or 1 locks the form, and taps then preview pictures instead of opening the album.
 * The presenter handles album picks. It reports uploaded URLs through the IStoreVerifyView
 * callbacks, which update licenseImage and the picture list shared with the grid adapter. Next
 * validates the form only when it is editable, then hands everything to StoreVerify1Activity. A
 * matching EventBus string event closes the screen.
 */
package com.valmelia.housekeeping.merchant.ui.business;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.BaseActivity;
import com.valmelia.housekeeping.merchant.bean.ShopApiShopInfoData;
import com.valmelia.housekeeping.merchant.databinding.AppBaseTitleLayoutBinding;
import com.valmelia.housekeeping.merchant.databinding.StoreVerifyActivityBinding;
import com.valmelia.housekeeping.merchant.ui.business.adapter.BusinessVerifyPostPicAdapter;
import com.valmelia.housekeeping.merchant.ui.business.iview.IStoreVerifyView;
import com.valmelia.housekeeping.merchant.ui.business.presenter.StoreVerifyPresenter;
import com.valmelia.housekeeping.merchant.ui.common.ImagePreviewActivity;
import com.valmelia.housekeeping.merchant.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreVerifyActivity extends BaseActivity<StoreVerifyActivityBinding, StoreVerifyPresenter> implements IStoreVerifyView {

    /**
     * Set in initView before the adapter is built, because the adapter takes this value once in
     * its constructor and does not see later changes.
     */
    private boolean isEnable = true;
    private BusinessVerifyPostPicAdapter mPicAdapter;
    /**
     * The adapter holds this same list object, so each add or remove here needs a notify call
     * before the grid matches it.
     */
    private List<String> picList;
    private static final int MAX_CHOOSE = 2;
    private ShopApiShopInfoData data;

    private static final String DATA = "data";

    public static void goIntent(Context context, ShopApiShopInfoData data) {
        Intent intent = new Intent(context, StoreVerifyActivity.class);
        intent.putExtra(DATA, data);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        // Stays null when the extra is missing, and initView then shows a blank, editable form.
        data = (ShopApiShopInfoData) getIntent().getSerializableExtra(DATA);
        return super.getIntentData();
    }

    @Override
    protected void initTitleBar(AppBaseTitleLayoutBinding binding) {
        // The binding argument is ignored; the title bar inside this screen's own layout is handed
        // to the base class instead.
        super.initTitleBar(this.binding.bar);
    }

    @Override
    protected void initView() {
        picList = new ArrayList<>();
        if (data != null && data.getShopAuthentication() != null) {
            // The stored value is a comma-separated list of URLs, so "a,b" becomes two entries.
            if (!TextUtils.isEmpty(data.getShopAuthentication().getOtherImage()))
                picList.addAll(StringUtils.split(data.getShopAuthentication().getOtherImage(), ","));
            // Status 0 or 1 makes the form read-only, and the extra-picture row is shown only if
            // there are pictures to view; any other status reopens editing.
            if (data.getStatus() == 0 || data.getStatus() == 1) {
                isEnable = false;
                binding.etName.setEnabled(false);
                binding.etCode.setEnabled(false);
                if (picList.size() > 0) {
                    binding.otherLicenseView.setVisibility(View.VISIBLE);
                } else {
                    binding.otherLicenseView.setVisibility(View.GONE);
                }
            } else {
                isEnable = true;
                binding.otherLicenseView.setVisibility(View.VISIBLE);
                binding.etName.setEnabled(true);
                binding.etCode.setEnabled(true);
            }
            // Kept in the field so Next and the license preview still have it when no new upload
            // happens.
            licenseImage = data.getShopAuthentication().getLicenseImage();
            Glide.with(mActivity).load(licenseImage).centerCrop().into(binding.ivBusinessLicense);
            binding.etName.setText(data.getShopAuthentication().getCompanyName());
            binding.etCode.setText(data.getShopAuthentication().getCreditCode());
        } else {
            isEnable = true;
            binding.etName.setEnabled(true);
            binding.etCode.setEnabled(true);
        }

        binding.rvPic.setLayoutManager(new GridLayoutManager(this, 2));
        mPicAdapter = new BusinessVerifyPostPicAdapter(this, picList, MAX_CHOOSE, isEnable);
        mPicAdapter.setOnItemClickListener(new BusinessVerifyPostPicAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                //表示是添加类型
                if (mPicAdapter.getItemViewType(position) == BusinessVerifyPostPicAdapter.TYPE_ADD) {
                    // Asks only for the remaining slots: with one picture already chosen, 2 - 1 =
                    // 1 more can be picked.
                    mPresenter.openAlbum(2, MAX_CHOOSE - picList.size());
                } else {
                    ArrayList<String> mImages = new ArrayList<>();
                    mImages.addAll(picList);
                    // Passes a copy of the list, with the tapped position as the first picture
                    // shown.
                    ImagePreviewActivity.goIntent(mActivity, 2, mImages, position);
                }
            }

            @Override
            public void onDeleteClick(int position, View view) {
                // Removes the item from the shared list first, so the adapter's count already
                // reflects the removal when it is notified.
                picList.remove(position);
                mPicAdapter.notifyItemRemoved(position);
            }
        });
        binding.rvPic.setAdapter(mPicAdapter);
        binding.llBusiness.setOnClickListener(this::onClick);
        binding.tvNext.setOnClickListener(this::onClick);
    }


    @Override
    protected StoreVerifyPresenter getPresenter() {
        return new StoreVerifyPresenter(this);
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
    }

    private String licenseImage;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        // Any other string posted on the bus is ignored.
        if (TextUtils.equals(event, "event_name_finish_store_verify"))
            finish();
    }

    @Override
    public void onLicenseImageUploadSuccess(String url) {
        licenseImage = url;
        Glide.with(mActivity).load(licenseImage).into(binding.ivBusinessLicense);
    }

    @Override
    public void onOtherQualityUploadSuccess(List<String> urls) {
        // A null result adds nothing, but the grid is still refreshed.
        if (urls != null) {
            picList.addAll(urls);
        }
        mPicAdapter.notifyDataSetChanged();
    }

    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_business:
                if (isEnable) {
                    // When editable, opens the album for the single license picture, passing type
                    // 1 and a count of 0 to the presenter.
                    mPresenter.openAlbum(1, 0);
                } else {
                    ArrayList<String> mImages = new ArrayList<>();
                    mImages.add(licenseImage);
                    ImagePreviewActivity.goIntent(mActivity, 2, mImages, 0);
                }
                break;
            case R.id.tv_next:
                if (isEnable) {
                    // These checks run only when editable, in the order license, company name,
                    // credit code; in read-only mode the prefilled values go straight through.
                    if (TextUtils.isEmpty(licenseImage)) {
                        showToast("请选择上传营业执照");
                        return;
                    }
                    if (TextUtils.isEmpty(binding.etName.getText())) {
                        showToast("请填写公司名称");
                        return;
                    }
                    if (TextUtils.isEmpty(binding.etCode.getText())) {
                        showToast("请填写统一社会信用代码");
                        return;
                    }
                }
                // Passes the shared picture list itself, along with the original data, to the next
                // step.
                StoreVerify1Activity.goIntent(mActivity, licenseImage, picList, binding.etName.getText().toString(), binding.etCode.getText().toString(),data);
                break;
        }
    }
}
