/*
 * Shows the official account QR code. A long press saves the bundled image to storage and adds it
 * to the media library. Storage permissions are requested first if missing, and
 * @AfterPermissionGranted calls saveQrcode again once they are granted under the same request
 * code.
 */
package com.valmelia.housekeeping.merchant.ui.settings;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;

import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.BaseActivity;
import com.valmelia.housekeeping.merchant.base.presenter.BasePresenter;
import com.valmelia.housekeeping.merchant.constant.Constant;
import com.valmelia.housekeeping.merchant.databinding.AppBaseTitleLayoutBinding;
import com.valmelia.housekeeping.merchant.databinding.WechatOfficialAccountActivityBinding;
import com.valmelia.housekeeping.merchant.utils.FileUtils;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class WechatOfficialAccountActivity extends BaseActivity<WechatOfficialAccountActivityBinding, BasePresenter> {
    private static final int REQUEST_CODE_PERMISSION = 0x0B;

    // The permissions request.
    private final String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest
            .permission.READ_EXTERNAL_STORAGE};

    @Override
    protected void initTitleBar(AppBaseTitleLayoutBinding barBinding) {
        super.initTitleBar(binding.bar);
    }

    @Override
    protected void initView() {
        // Returning true consumes the long press, so no ordinary click follows it.
        binding.officialAccount.setOnLongClickListener(v -> {
            saveQrcode();
            return true;
        });
    }

    @AfterPermissionGranted(REQUEST_CODE_PERMISSION)
    private void saveQrcode() {
        // Both storage permissions must be held; otherwise the method only requests them.
        if (EasyPermissions.hasPermissions(this, perms)) {
            // The saved image is decoded from the bundled mipmap resource, not copied from the
            // view on screen.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_wechat_official_account);
            String filePath = FileUtils.saveBitmap2Sdcard(bitmap, Constant.FILE_APPLICATION);
            // A null path means the save failed, so the media scan is skipped.
            if (filePath == null) {
                showToast("保存失败");
                return;
            }
            showToast("保存成功");
            //这里保存图片之后让媒体库扫描展示保存的图片。不然重启之后才会显示。
            MediaScannerConnection.scanFile(this, new String[]{filePath}, new String[]{"image/jpeg"}, null);
        } else {
            // Do not have permissions, request them now.
            EasyPermissions.requestPermissions(this, "为了方便您能正常使用，需要获取储存权限",
                    REQUEST_CODE_PERMISSION, perms);
        }
    }
}
