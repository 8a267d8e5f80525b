/*
 * Second step of store verification: takes the business licence, extra images, company name and
 * credit code gathered earlier, plus the shop data, and collects the legal representative's name,
 * ID number and front and back ID photos. If the shop already has an authentication record with
 * status 0 or 1, the form is prefilled and read-only, and photo taps open a preview. Otherwise
 * photo taps pick from the album and upload through the presenter, which reports back through
 * onLicenseImageUploadSuccess. Submitting validates the inputs and sends everything in one
 * presenter call; on success it broadcasts events and moves to the status screen.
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
import com.valmelia.housekeeping.merchant.databinding.StoreVerify1ActivityBinding;
import com.valmelia.housekeeping.merchant.network.event.GetShopInfoEvent;
import com.valmelia.housekeeping.merchant.ui.business.iview.IStoreVerify1View;
import com.valmelia.housekeeping.merchant.ui.business.presenter.StoreVerify1Presenter;
import com.valmelia.housekeeping.merchant.ui.common.ImagePreviewActivity;
import com.valmelia.housekeeping.merchant.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StoreVerify1Activity extends BaseActivity<StoreVerify1ActivityBinding, StoreVerify1Presenter> implements IStoreVerify1View {

    /**
     * Intent keys shared by goIntent and getIntentData.
     */
    private static final String LICENSE_IMAGE = "licenseImage";
    private static final String OTHER_IMAGE = "otherImage";
    private static final String COMPANY_NAME = "companyName";
    private static final String CREDIT_CODE = "creditCode";
    private static final String DATA = "data";

    private String licenseImage;
    private List<String> otherImageList;
    private String companyName;
    private String creditCode;
    private ShopApiShopInfoData data;
    /**
     * URLs of the front (A) and back (B) ID photos, prefilled from an existing record or set by an
     * upload.
     */
    private String idImageA;
    private String idImageB;
    /**
     * False when the existing record is locked (status 0 or 1); it switches the photo rows from
     * upload to preview.
     */
    private boolean isEnable = true;

    public static void goIntent(Context context, String licenseImage, List<String> otherImageList, String companyName, String creditCode, ShopApiShopInfoData data) {
        Intent intent = new Intent(context, StoreVerify1Activity.class);
        intent.putExtra(LICENSE_IMAGE, licenseImage);
        // The list is cast to Serializable to fit putExtra, and getIntentData casts it back.
        intent.putExtra(OTHER_IMAGE, (Serializable) otherImageList);
        intent.putExtra(COMPANY_NAME, companyName);
        intent.putExtra(CREDIT_CODE, creditCode);
        intent.putExtra(DATA, data);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        licenseImage = getIntent().getStringExtra(LICENSE_IMAGE);
        otherImageList = (List<String>) getIntent().getSerializableExtra(OTHER_IMAGE);
        companyName = getIntent().getStringExtra(COMPANY_NAME);
        creditCode = getIntent().getStringExtra(CREDIT_CODE);
        data = (ShopApiShopInfoData) getIntent().getSerializableExtra(DATA);
        // Licence image, company name, credit code and shop data are required, while the other
        // image list may be absent; if a required value is missing the screen shows a toast,
        // finishes and returns false.
        if (TextUtils.isEmpty(licenseImage) || TextUtils.isEmpty(companyName) || TextUtils.isEmpty(creditCode) || data == null) {
            showToast("未传递数据");
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        if (data != null && data.getShopAuthentication() != null) {
            // Status 0 or 1 locks the fields and hides Next (INVISIBLE keeps its layout space);
            // any other status stays editable, with the existing values prefilled for correction.
            if (data.getStatus() == 0 ||data.getStatus() == 1){
                isEnable = false;
                binding.etName.setEnabled(false);
                binding.etIdCard.setEnabled(false);
                binding.tvNext.setVisibility(View.INVISIBLE);
            }else {
                isEnable = true;
                binding.etName.setEnabled(true);
                binding.etIdCard.setEnabled(true);
                binding.tvNext.setVisibility(View.VISIBLE);
            }
            idImageA = data.getShopAuthentication().getIdAImage();
            idImageB = data.getShopAuthentication().getIdBImage();
            Glide.with(mActivity).load(idImageA).into(binding.ivOtherLicense);
            Glide.with(mActivity).load(idImageB).into(binding.ivOtherLicense1);
            binding.etName.setText(data.getShopAuthentication().getCorporateName());
            binding.etIdCard.setText(data.getShopAuthentication().getCorporateIdcard());
        }else {
            isEnable = true;
            binding.etName.setEnabled(true);
            binding.etIdCard.setEnabled(true);
            binding.tvNext.setVisibility(View.VISIBLE);
        }
        binding.llPic1.setOnClickListener(this::onClick);
        binding.llPic2.setOnClickListener(this::onClick);
        binding.tvNext.setOnClickListener(this::onClick);
    }

    private void onClick(View v) {
        switch (v.getId()) {
            // Checks in a fixed order and stops at the first gap: name, ID number, front photo,
            // back photo. Only when all are present does it submit, with the other images joined
            // into a single string by StringUtils.addComma.
            case R.id.tv_next:
                if (TextUtils.isEmpty(binding.etName.getText())) {
                    showToast("请输入公司法人姓名");
                    return;
                } else if (TextUtils.isEmpty(binding.etIdCard.getText())) {
                    showToast("请输入法人身份证号码");
                    return;
                } else if (TextUtils.isEmpty(idImageA)) {
                    showToast("请上传身份证正面照");
                    return;
                } else if (TextUtils.isEmpty(idImageB)) {
                    showToast("请上传身份证反面照");
                    return;
                } else {
                    mPresenter.saveMerchantVerifyInfo(licenseImage, StringUtils.addComma(otherImageList, false),
                            companyName, creditCode, binding.etName.getText().toString(), binding.etIdCard.getText().toString(), idImageA, idImageB);
                }
                break;
            case R.id.ll_pic_1:
                // Slot 1 is the front ID photo; when locked, the current image opens in a preview
                // instead.
                if (isEnable){
                    mPresenter.openAlbum(1);
                }else {
                    ArrayList<String> images = new ArrayList<>();
                    images.add(idImageA);
                    ImagePreviewActivity.goIntent(mActivity,2,images,0);
                }
                break;
            case R.id.ll_pic_2:
                // Slot 2 is the back ID photo, handled the same way as slot 1.
                if (isEnable){
                    mPresenter.openAlbum(2);
                }else {
                    ArrayList<String> images = new ArrayList<>();
                    images.add(idImageB);
                    ImagePreviewActivity.goIntent(mActivity,2,images,0);
                }
                break;
        }
    }

    @Override
    protected void initTitleBar(AppBaseTitleLayoutBinding bar) {
        super.initTitleBar(binding.bar);
    }

    @Override
    protected StoreVerify1Presenter getPresenter() {
        return new StoreVerify1Presenter(this);
    }

    @Override
    public void onLicenseImageUploadSuccess(String previewUrl, int type) {
        // Type codes match the ll_pic_1 and ll_pic_2 rows; other values are ignored.
        if (type == 1) {
            idImageA = previewUrl;
            Glide.with(mActivity).load(idImageA).into(binding.ivOtherLicense);
        } else if (type == 2) {
            idImageB = previewUrl;
            Glide.with(mActivity).load(idImageB).into(binding.ivOtherLicense1);
        }
    }

    @Override
    public void onSubmitVerifySuccess() {
        // Posts GetShopInfoEvent so the shop info is reloaded, plus a plain String event that any
        // String subscriber receives, before opening the status screen and closing this one.
        EventBus.getDefault().post(new GetShopInfoEvent());
        EventBus.getDefault().post("event_name_finish_store_verify");
        startActivity(StoreVerifyStatusActivity.class);
        finish();
    }
}
