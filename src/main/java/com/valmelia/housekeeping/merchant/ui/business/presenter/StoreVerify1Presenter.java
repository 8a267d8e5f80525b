/*
 * Drives a store verification step: picking license images, uploading each one, and submitting the
 * verification form. openAlbum opens a single-select PictureSelector that also offers a camera
 * entry. Its callback chooses the cut, compressed or real path of the image and hands it to
 * uploadLicense together with the caller's type. uploadLicense returns the uploaded URL with that
 * type to onLicenseImageUploadSuccess. saveMerchantVerifyInfo takes image addresses as plain
 * strings and posts them with the identity fields, the merchant id and the token.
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
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.presenter.BasePresenter;
import com.valmelia.housekeeping.merchant.bean.BaseData;
import com.valmelia.housekeeping.merchant.bean.FileUpload;
import com.valmelia.housekeeping.merchant.listener.ResponseCallback;
import com.valmelia.housekeeping.merchant.model.FileModel;
import com.valmelia.housekeeping.merchant.network.response.BaseResponse;
import com.valmelia.housekeeping.merchant.network.util.NetworkRequestUtil;
import com.valmelia.housekeeping.merchant.ui.business.StoreVerify1Activity;
import com.valmelia.housekeeping.merchant.utils.PicGlideEngine;
import com.valmelia.housekeeping.merchant.utils.UserUtils;

import java.util.List;

import retrofit.Callback;
import retrofit.Retrofit;

public class StoreVerify1Presenter extends BasePresenter {

    /**
     * Receives dialog, toast and result callbacks; every upload and submit response is routed back
     * through it.
     */
    private StoreVerify1Activity mView;
    private FileModel fileModel;

    public StoreVerify1Presenter(StoreVerify1Activity activity) {
        this.mView = activity;
        fileModel = new FileModel();
    }

    /**
     * 打开相册
     */
    public void openAlbum(int type) {
        // No crop options are set, so images keep their own aspect ratio. Compression runs
        // synchronously with quality 100.
        PictureSelectionModel pictureSelectionModel =
                PictureSelector.create(mView).openGallery(PictureMimeType.ofImage());
        pictureSelectionModel.imageEngine(PicGlideEngine.createGlideEngine());
        pictureSelectionModel.isReturnEmpty(true);
        pictureSelectionModel.closeAndroidQChangeWH(true);
        pictureSelectionModel.closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q());
        pictureSelectionModel.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        pictureSelectionModel.isPreviewImage(true);
        // isCamera(true) adds a camera entry inside the gallery, so this one method serves both
        // sources.
        pictureSelectionModel.isCamera(true);
        pictureSelectionModel.isZoomAnim(true);
        pictureSelectionModel.imageFormat(".png");
        pictureSelectionModel.isCompress(true);
        pictureSelectionModel.synOrAsy(false);
        pictureSelectionModel.cutOutQuality(100);
        pictureSelectionModel.minimumCompressSize(100);
        // 单选或多选
        pictureSelectionModel.selectionMode(PictureConfig.SINGLE);
        pictureSelectionModel.forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                // A null or empty selection is ignored, so nothing is uploaded and no dialog
                // appears.
                if (null != result && result.size() > 0) {
                    LocalMedia media = result.get(0);
                    String path;
                    // Cropped but not compressed gives the cut path. Compressed, with or without
                    // cropping, gives the compress path. Otherwise the real path is used.
                    if (media.isCut() && !media.isCompressed()) {
                        // 裁剪过
                        path = media.getCutPath();
                    } else {
                        // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                        path = media.isCompressed() ||
                                (media.isCut() && media.isCompressed()) ?
                                media.getCompressPath() : media.getRealPath();
                    }
                    // type is captured from openAlbum's argument and returned unchanged with the
                    // URL, so the view can tell which license slot it belongs to.
                    uploadLicense(path, type);
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 上传执照
     */
    private void uploadLicense(String path, int type) {
        // The dialog raised here is dismissed in both onSuccess and onError.
        mView.showDialog();
        fileModel.uploadFile(path, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<FileUpload> result = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<FileUpload>>() {
                        }.getType());
                // The URL is only delivered when the code is 10200 and data is present. A missing
                // data object shows an upload-failed toast instead of reading a null.
                if (result.getCode() == 10200 && result.getData() != null) {
                    mView.onLicenseImageUploadSuccess(result.getData().getUrl(), type);
                } else {
                    mView.showToast("文件上传失败");
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A network failure closes the dialog and shows a generic error, and the view
                // keeps whatever images it already had.
                mView.dismiss();
                mView.showToast(R.string.network_error);
            }
        });
    }

    /**
     * 提交审核信息
     */
    public void saveMerchantVerifyInfo(String name, String idCard, String cardfrontpath,
                                       String cardotherpath, String contractToImage,
                                       String businessLicence, String isCongyouAuthentication,
                                       String businessLicense) {
        // The image arguments are strings passed straight through. The merchant id from UserUtils
        // is sent first as a string, then again as the last argument in the form getMerchantId
        // returns. The token follows the first id.
        NetworkRequestUtil.getCommonService(
                NetworkRequestUtil.getRetrofitInstance("https://api.merchant.example/shop-api/shop/"))
                .shopApiShopAuthentication(String.valueOf(UserUtils.getInstance().getMerchantId()),
                UserUtils.getInstance().getToken(),
                name, idCard, cardfrontpath, cardotherpath, contractToImage, businessLicence,
                isCongyouAuthentication, businessLicense,
                UserUtils.getInstance().getMerchantId()).enqueue(new Callback<BaseResponse<Boolean>>() {
                    @Override
                    public void onResponse(retrofit.Response<BaseResponse<Boolean>> response, Retrofit retrofit) {
                        BaseResponse<Boolean> result = response.body();
                        // A null body, as Retrofit gives for an unsuccessful HTTP status, is
                        // treated as a network error before any code is read.
                        if (result == null) {
                            mView.showToast(R.string.network_error);
                            return;
                        }
                        // 10200 confirms the submission, 20107 goes to token-invalid handling, and
                        // any other code shows the server message.
                        switch (result.getCode()) {
                            case 10200:
                                mView.onSubmitVerifySuccess();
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
                        // No dialog is raised for the submission, so a failure only needs the
                        // toast.
                        mView.showToast(R.string.network_error);
                    }
                });
    }
}
