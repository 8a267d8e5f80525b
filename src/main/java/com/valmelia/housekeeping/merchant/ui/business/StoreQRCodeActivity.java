/*
 * Shows the merchant name and a QR code built from a fixed URL plus the merchant id, and saves
 * that image to storage on request. The bitmap is created once in initView and kept in qrBitmap so
 * saving reuses it. Saving goes through EasyPermissions: without storage permissions it asks and
 * returns, and the annotated method runs again once the user grants them.
 */
package com.valmelia.housekeeping.merchant.ui.business;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;

import androidx.annotation.NonNull;

import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.BaseActivity;
import com.valmelia.housekeeping.merchant.base.presenter.BasePresenter;
import com.valmelia.housekeeping.merchant.constant.Constant;
import com.valmelia.housekeeping.merchant.databinding.AppBaseTitleLayoutBinding;
import com.valmelia.housekeeping.merchant.databinding.StoreQrcodeActivityBinding;
import com.valmelia.housekeeping.merchant.utils.FileUtils;
import com.valmelia.housekeeping.merchant.utils.UserUtils;
import com.valmelia.zxing.util.CodeUtils;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class StoreQRCodeActivity extends BaseActivity<StoreQrcodeActivityBinding, BasePresenter> {

    private static final int REQUEST_CODE_PERMISSION = 11;
    /**
     * hasPermissions requires both entries to be granted before saving goes ahead.
     */
    private final String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    private Bitmap qrBitmap;

    @Override
    protected void initTitleBar(AppBaseTitleLayoutBinding appBaseTitleLayoutBinding) {
        // Passes the layout's own bar binding instead of the argument it was given.
        super.initTitleBar(binding.bar);
    }

    @Override
    protected void initView() {
        binding.shopName.setText(UserUtils.getInstance().getMerchantName());

        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        // Encodes the URL at size 600 with the launcher icon overlaid at a 0.1 scale and an opaque
        // black colour value.
        qrBitmap = CodeUtils.createQRCode("https://shop.merchant-store.example/#/pages/store/index?t=2&id=" + UserUtils.getInstance().getMerchantId(), 600, logo, 0.1f, 0xFF000000);
        binding.qrcode.setImageBitmap(qrBitmap);

        binding.tvSave.setOnClickListener(view -> saveQrcode());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions match request code 11 and call saveQrcode
        // again through @AfterPermissionGranted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @AfterPermissionGranted(REQUEST_CODE_PERMISSION)
    private void saveQrcode() {
        if(!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this,
                    "\u4e3a\u4e86\u65b9\u4fbf\u60a8\u80fd\u6b63\u5e38\u4f7f\u7528\uff0c\u9700\u8981\u83b7\u53d6\u50a8\u5b58\u6743\u9650",
                    REQUEST_CODE_PERMISSION,
                    perms);
            return;
        }

        String path = FileUtils.saveBitmap2Sdcard(qrBitmap, Constant.FILE_APPLICATION);
        // A null path is treated as a failed write.
        if (path == null) {
            showToast("保存失败");
            return;
        }
        showToast("\u4fdd\u5b58\u6210\u529f");
        // Scanning the new file as image/jpeg lets the media store index it.
        MediaScannerConnection.scanFile(this, new String[]{path}, new String[]{"image/jpeg"}, null);
    }
}
