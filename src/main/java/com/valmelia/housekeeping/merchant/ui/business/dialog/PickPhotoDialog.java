/*
 * Bottom sheet offering album, camera and cancel. Each choice first checks its runtime permissions
 * through EasyPermissions. If they are granted it calls the matching CallBack method; otherwise it
 * asks the owning activity to request them and the dialog stays open, so the user taps again once
 * access is granted. The dialog never closes itself after a choice; only cancel dismisses it.
 */
package com.valmelia.housekeeping.merchant.ui.business.dialog;

import android.Manifest;
import android.content.Context;
import android.view.View;

import com.valmelia.housekeeping.merchant.databinding.AppPickPhotoDialogBinding;
import com.valmelia.housekeeping.merchant.widget.dialog.BottomBaseDialog;

import pub.devrel.easypermissions.EasyPermissions;

public class PickPhotoDialog extends BottomBaseDialog<PickPhotoDialog> {

    public interface CallBack {
        void onCamera();

        void onAlbum();
    }

    CallBack mCallBack;

    public PickPhotoDialog(Context context) {
        super(context);
    }

    private AppPickPhotoDialogBinding mBinding;

    @Override
    public View onCreateView() {
        mBinding = AppPickPhotoDialogBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    public void setCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }
    /**
     * Album access needs both storage permissions, and hasPermissions is true only when all of
     * them are granted.
     */
    private final String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * The storage and camera requests share this code, so the activity's permission result cannot
     * tell them apart by code alone.
     */
    private static final int REQUEST_CODE_PERMISSION = 11;
    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        mBinding.tvAlbum.setOnClickListener(v -> {
            // 相册选择
            if(EasyPermissions.hasPermissions(getContext(), perms)) {
                if (mCallBack != null) {
                    mCallBack.onAlbum();
                }
            } else {
                // The rationale text explains that storage access is needed. The grant result goes
                // to the owner activity, not to this dialog.
                EasyPermissions.requestPermissions(getOwnerActivity(),
                       "为了方便您能正常使用，需要获取储存权限",
                        REQUEST_CODE_PERMISSION, perms);
            }
        });
        mBinding.tvCamera.setOnClickListener(v -> {

            if (EasyPermissions.hasPermissions(getContext(), Manifest.permission.CAMERA)) {
                if (mCallBack != null) {
                    mCallBack.onCamera();
                }
            } else {
                EasyPermissions.requestPermissions(getOwnerActivity(),
                        "为了方便您能正常使用，需要获取拍照权限",
                        REQUEST_CODE_PERMISSION, Manifest.permission.CAMERA);
            }
        });

        mBinding.tvCancel.setOnClickListener(v -> dismiss());


    }

    @Override
    public void setUiBeforShow() {
    }
}
