/*
 * Lets the store settings screen take a photo or pick one from the gallery, upload it, and save
 * the edited shop info. openCamera and openAlbum configure a PictureSelector. Its OnResultCallback
 * chooses the best local path of the chosen image and passes it to uploadImage with the caller's
 * type. That type comes back unchanged to onImageUploadSuccess, so the view knows which image slot
 * was filled. saveMerchantInfo works on its own: it sends ShopApiShopInfoData through a Retrofit
 * service with the merchant id and token, then maps the result code to a view method.
 */
package com.valmelia.housekeeping.merchant.ui.business.presenter;

import android.content.pm.ActivityInfo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.presenter.BasePresenter;
import com.valmelia.housekeeping.merchant.bean.BaseData;
import com.valmelia.housekeeping.merchant.bean.FileUpload;
import com.valmelia.housekeeping.merchant.bean.ShopApiShopInfoData;
import com.valmelia.housekeeping.merchant.listener.ResponseCallback;
import com.valmelia.housekeeping.merchant.model.FileModel;
import com.valmelia.housekeeping.merchant.network.response.BaseResponse;
import com.valmelia.housekeeping.merchant.network.util.NetworkRequestUtil;
import com.valmelia.housekeeping.merchant.ui.business.StoreSettingActivity;
import com.valmelia.housekeeping.merchant.utils.PicGlideEngine;
import com.valmelia.housekeeping.merchant.utils.UserUtils;

import java.util.List;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * Holds the view for all callbacks and one FileModel that is reused for every upload.
 */
public class StoreSettingPresenter extends BasePresenter {

    private StoreSettingActivity mView;
    private FileModel fileModel;

    public StoreSettingPresenter(StoreSettingActivity activity) {
        this.mView = activity;
        this.fileModel = new FileModel();
    }

    /**
     * 打开相机
     */
    public void openCamera(int type) {
        // Camera shots are compressed synchronously, with crop quality 100 and a minimum compress
        // size of 100.
        PictureSelectionModel pictureSelectionModel =
                PictureSelector.create(mView).openCamera(PictureMimeType.ofImage());
        pictureSelectionModel.imageEngine(PicGlideEngine.createGlideEngine());
        pictureSelectionModel.isCompress(true);
        pictureSelectionModel.synOrAsy(false);
        pictureSelectionModel.cutOutQuality(100);
        pictureSelectionModel.minimumCompressSize(100);
        // Any type other than 2 forces a square 512 by 512 crop before the callback runs. Type 2
        // returns the photo uncropped, so its path comes from the compressed or real file.
        if (type != 2) {
            pictureSelectionModel.isEnableCrop(true);
            pictureSelectionModel.cropImageWideHigh(512, 512);
            pictureSelectionModel.withAspectRatio(1, 1);
        }
        // Each request gets its own OnResultCallback, so the type passed to this call is the one
        // reported after upload.
        pictureSelectionModel.forResult(new OnResultCallback(type));
    }

    /**
     * 打开相册
     */
    public void openAlbum(int type) {
        PictureSelectionModel pictureSelectionModel =
                PictureSelector.create(mView).openGallery(PictureMimeType.ofImage());
        pictureSelectionModel.imageEngine(PicGlideEngine.createGlideEngine());
        pictureSelectionModel.isReturnEmpty(true);
        pictureSelectionModel.closeAndroidQChangeWH(true);
        pictureSelectionModel.closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q());
        pictureSelectionModel.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        // 单选或多选
        pictureSelectionModel.selectionMode(PictureConfig.SINGLE);
        pictureSelectionModel.isPreviewImage(true);
        // The gallery allows one image and hides the camera entry, since openCamera covers that
        // source. Compression matches openCamera.
        pictureSelectionModel.isCamera(false);
        pictureSelectionModel.isZoomAnim(true);
        pictureSelectionModel.imageFormat(".png");
        pictureSelectionModel.isCompress(true);
        pictureSelectionModel.synOrAsy(false);
        pictureSelectionModel.cutOutQuality(100);
        pictureSelectionModel.minimumCompressSize(100);
        // Same crop rule as openCamera: type 2 skips cropping, and every other type gets a 1:1
        // crop at 512 by 512.
        if (type != 2) {
            pictureSelectionModel.isEnableCrop(true);
            pictureSelectionModel.cropImageWideHigh(512, 512);
            pictureSelectionModel.withAspectRatio(1, 1);
        }
        pictureSelectionModel.forResult(new OnResultCallback(type));
    }

    /**
     * 保存商户信息
     */
    public void saveMerchantInfo(ShopApiShopInfoData infoData) {
        // Sends the save through a Retrofit service built from a fixed base address. The merchant
        // id (as a string) and the token travel as separate arguments. No progress dialog is shown
        // for this request.
        NetworkRequestUtil.getCommonService(
                NetworkRequestUtil.getRetrofitInstance("https://api.merchant.example/shop-api/shop/"))
                .shopApiShopUpdate(String.valueOf(UserUtils.getInstance().getMerchantId()),
                UserUtils.getInstance().getToken(),
                infoData).enqueue(new Callback<BaseResponse<Boolean>>() {
                    @Override
                    public void onResponse(Response<BaseResponse<Boolean>> response, Retrofit retrofit) {
                        BaseResponse<Boolean> result = response.body();
                        // Retrofit leaves the body null when the HTTP status is not successful.
                        // That case is reported as a network error instead of reading a code from
                        // the body.
                        if (result == null) {
                            mView.showToast(R.string.network_error);
                            return;
                        }
                        // 10200 reports a successful save, 20107 goes to token-invalid handling,
                        // and any other code shows the server message.
                        switch (result.getCode()) {
                            case 10200:
                                mView.onMerchantInfoSaveSuccess();
                                break;
                            case 20107:
                                mView.onTokenInvalid();
                                break;
                            default:
                                mView.showToast(result.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        mView.showToast(R.string.network_error);
                    }
                });
    }

    /**
     * 上传图片
     */
    private void uploadImage(String path, int type) {
        // The dialog is raised before the upload and dismissed in both callbacks. The uploaded URL
        // is returned with the same type the picker was opened with.
        mView.showDialog();
        fileModel.uploadFile(path, new ResponseCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                mView.dismiss();
                BaseData<FileUpload> result = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<FileUpload>>() {
                        }.getType());
                // A success code with no data counts as a failure, so the view never gets a URL
                // read from null data here.
                if (result.getCode() == 10200 && result.getData() != null) {
                    mView.onImageUploadSuccess(result.getData().getUrl(), type);
                } else {
                    mView.showToast("图片上传失败");
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
            }
        });
    }

    /**
     * 拍照、选择图片回调接口
     */
    private class OnResultCallback implements OnResultCallbackListener<LocalMedia> {

        /**
         * Copied from the openCamera or openAlbum argument and forwarded to uploadImage untouched.
         */
        private int type;

        public OnResultCallback(int type) {
            this.type = type;
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // A null or empty result list does nothing, so no dialog is raised and no upload
            // starts.
            if (null != result && result.size() > 0) {
                LocalMedia media = result.get(0);
                String path;
                // Path choice by example: cropped only gives the cut path; compressed only, or
                // both cropped and compressed, gives the compress path; neither gives the real
                // path.
                if (media.isCut() && !media.isCompressed()) {
                    // 裁剪过
                    path = media.getCutPath();
                } else {
                    // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                    path = media.isCompressed() || (media.isCut() && media.isCompressed()) ?
                            media.getCompressPath() : media.getRealPath();
                }
                uploadImage(path, type);
            }
        }

        /**
         * Cancelling the picker leaves the view as it was and starts no upload.
         */
        @Override
        public void onCancel() {
        }
    }
}
