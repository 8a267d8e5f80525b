/*
 * Presenter for the store screen: it loads merchant info and account verification records, picks a
 * photo from the camera or the gallery, uploads it, and saves edited merchant info. The image flow
 * is chained. openCamera or openAlbum hands the picture selector an OnResultCallback carrying the
 * caller's type. The callback picks the best local path and calls uploadImage, and the uploaded
 * URL returns to the fragment with that same type. updateMerchantInfo echoes the object it was
 * given back to the fragment on success.
 */
package com.valmelia.housekeeping.merchant.ui.main.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.lzy.okgo.callback.StringCallback;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.presenter.BasePresenter;
import com.valmelia.housekeeping.merchant.bean.BaseData;
import com.valmelia.housekeeping.merchant.bean.FileUpload;
import com.valmelia.housekeeping.merchant.bean.ShopApiShopAccountEnsureData;
import com.valmelia.housekeeping.merchant.bean.ShopApiShopInfoData;
import com.valmelia.housekeeping.merchant.listener.ResponseCallback;
import com.valmelia.housekeeping.merchant.model.FileModel;
import com.valmelia.housekeeping.merchant.model.MerchantModel;
import com.valmelia.housekeeping.merchant.network.response.BaseResponse;
import com.valmelia.housekeeping.merchant.network.util.NetworkRequestUtil;
import com.valmelia.housekeeping.merchant.ui.main.MainStoreFragment;
import com.valmelia.housekeeping.merchant.utils.PicGlideEngine;
import com.valmelia.housekeeping.merchant.utils.UserUtils;

import java.util.List;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class MainStorePresenter extends BasePresenter {
    /**
     * Concrete fragment; it also serves as the host passed to PictureSelector.create.
     */
    private MainStoreFragment mView;
    /**
     * Used only by uploadImage for the file upload request.
     */
    private FileModel fileModel;
    private MerchantModel merchantModel;

    public MainStorePresenter(MainStoreFragment view) {
        mView = view;
        fileModel = new FileModel();
        merchantModel = new MerchantModel();
    }

    /**
     * Builds a Retrofit service per call and sends the merchant id both as a string and as a
     * number, along with the token.
     */
    public void selectShopAccountEnsure() {
        NetworkRequestUtil.getCommonService(NetworkRequestUtil.getRetrofitInstance("https://api.merchant-service.example/shop-api/shop/")).
                shopApiShopAccountEnsure(String.valueOf(UserUtils.getInstance().getMerchantId()),
                        UserUtils.getInstance().getToken(),
                        UserUtils.getInstance().getMerchantId())
                .enqueue(new Callback<BaseResponse<List<ShopApiShopAccountEnsureData>>>() {
                    @Override
                    public void onResponse(Response<BaseResponse<List<ShopApiShopAccountEnsureData>>> response, Retrofit retrofit) {
                        mView.dismiss();
                        BaseResponse<List<ShopApiShopAccountEnsureData>> result = response.body();
                        // A missing body shows the network error and still calls back with null,
                        // as onFailure does, so the fragment always gets a callback even on
                        // failure.
                        if (result == null) {
                            mView.showToast(R.string.network_error);
                            mView.onGetShopAccountEnsureSuccess(null);
                            return;
                        }
                        switch (result.getCode()) {
                            case 20107:
                                mView.onTokenInvalid();
                                break;
                            default:
                                // Codes other than 20107 forward the data as is, rejections
                                // included, so the list may be null here too.
                                mView.onGetShopAccountEnsureSuccess(result.getData());
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        mView.dismiss();
                        mView.showToast(R.string.network_error);
                        mView.onGetShopAccountEnsureSuccess(null);
                    }
                });
    }

    public void selectMerchantInfo() {
        // Uses the string-callback model; the reply is parsed with Gson, and only code 10200
        // reaches onGetMerchantInfoSuccess, whose data can still be null.
        merchantModel.selectMerchantInfo(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                mView.dismiss();
                BaseData<ShopApiShopInfoData> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<ShopApiShopInfoData>>() {
                }.getType());
                int code = baseData.getCode();
                switch (code) {
                    case 10200:
                        mView.onGetMerchantInfoSuccess(baseData.getData());
                        break;
                    case 20107:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.showToast(baseData.getMessage());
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
     * type is carried through to the upload result unchanged; a type of 1 turns on a square 512 by
     * 512 crop, and any other value keeps the full frame.
     */
    public void openCamera(int type) {
        // The fragment hosts the selector; only images are offered.
        PictureSelectionModel pictureSelectionModel = PictureSelector.create(mView).openCamera(PictureMimeType.ofImage());
        pictureSelectionModel.imageEngine(PicGlideEngine.createGlideEngine());
        //是否压缩
        pictureSelectionModel.isCompress(true);
        //是否开启同步压缩
        pictureSelectionModel.synOrAsy(false);
        //裁剪质量
        pictureSelectionModel.cutOutQuality(100);
        //小于100kb的图片不压缩
        pictureSelectionModel.minimumCompressSize(100);
        if (type == 1) {
            //是否裁剪
            pictureSelectionModel.isEnableCrop(true);
            //裁剪宽高
            pictureSelectionModel.cropImageWideHigh(512, 512);
            //裁剪比例
            pictureSelectionModel.withAspectRatio(1, 1);
        }
        //结果回调
        pictureSelectionModel.forResult(new OnResultCallback(type));
    }

    /**
     * Same compression and crop rules as openCamera, but from the gallery, with a single image, no
     * camera button in the list, and PNG output.
     */
    public void openAlbum(int type) {
        PictureSelectionModel pictureSelectionModel = PictureSelector.create(mView).openGallery(PictureMimeType.ofImage());
        pictureSelectionModel.imageEngine(PicGlideEngine.createGlideEngine());
        //未选择图片时也可返回
        pictureSelectionModel.isReturnEmpty(true);
        //启用/禁用 Android Q版本 根据宽高判断沙盒中的图片是否损坏(针对Gif/WebP无效,默认false)
        pictureSelectionModel.closeAndroidQChangeWH(true);
        //启用/禁用 Android Q版本 视频宽高修正(默认启用,如果禁用会出现视频宽高为0的情况)
        pictureSelectionModel.closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q());
        //设置相册Activity方向，不设置默认使用系统
        pictureSelectionModel.setRequestedOrientation(-1);
        //单选
        pictureSelectionModel.selectionMode(1);
        //是否可预览图片
        pictureSelectionModel.isPreviewImage(true);
        //是否可显示拍照按钮
        pictureSelectionModel.isCamera(false);
        //图片列表点击 缩放效果
        pictureSelectionModel.isZoomAnim(true);
        //图片格式
        pictureSelectionModel.imageFormat(".png");
        //是否压缩
        pictureSelectionModel.isCompress(true);
        //是否开启同步压缩
        pictureSelectionModel.synOrAsy(false);
        //裁剪质量
        pictureSelectionModel.cutOutQuality(100);
        //小于100kb的图片不压缩
        pictureSelectionModel.minimumCompressSize(100);
        if (type == 1) {
            //是否裁剪
            pictureSelectionModel.isEnableCrop(true);
            //裁剪宽高
            pictureSelectionModel.cropImageWideHigh(512, 512);
            //裁剪比例
            pictureSelectionModel.withAspectRatio(1, 1);
        }
        //结果回调
        pictureSelectionModel.forResult(new OnResultCallback(type));
    }

    /**
     * Sends the whole info object; on success the same instance goes back through
     * onMerchantImageSaveSuccess, so the fragment gets exactly what it sent, not a server copy. No
     * dismiss is called on any path.
     */
    public void updateMerchantInfo(ShopApiShopInfoData shopInfoData) {
        NetworkRequestUtil.getCommonService(NetworkRequestUtil.getRetrofitInstance("https://api.merchant-service.example/shop-api/shop/"))
                .shopApiShopUpdate(String.valueOf(UserUtils.getInstance().getMerchantId()),
                        UserUtils.getInstance().getToken(),
                        shopInfoData).enqueue(new Callback<BaseResponse<Boolean>>() {
            @Override
            public void onResponse(Response<BaseResponse<Boolean>> response, Retrofit retrofit) {
                // Like the other Retrofit calls, a missing body is reported as a network error.
                BaseResponse<Boolean> result = response.body();
                if (result == null) {
                    mView.showToast(R.string.network_error);
                    return;
                }
                switch (result.getCode()) {
                    case 10200:
                        // 保存成功
                        mView.onMerchantImageSaveSuccess(shopInfoData);
                        break;
                    case 20107:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.showToast(result.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mView.showToast(R.string.network_error);
            }
        });
    }

    /**
     * 图片回调
     */
    private class OnResultCallback implements OnResultCallbackListener<LocalMedia> {
        /**
         * Caller's image type, kept from the open call so the upload result reports which kind of
         * image it was.
         */
        private int type;

        public OnResultCallback(int i) {
            type = i;
        }

        @Override
        public void onResult(List<LocalMedia> list) {
            // Only the first item is used. An empty or null list, which isReturnEmpty allows in
            // the gallery, uploads nothing and calls back nothing.
            if (list != null && list.size() > 0) {
                LocalMedia media = list.get(0);
                String path;
                // Path choice: cut but not compressed uses the crop output, any compressed image
                // uses the compressed file, and anything else uses the original. For example, with
                // cut and compressed both true the compressed path is chosen.
                if (media.isCut() && !media.isCompressed()) {
                    //裁剪过
                    path = media.getCutPath();
                } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                    //压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                    path = media.getCompressPath();
                } else {
                    //原图
                    path = media.getRealPath();
                }
                // The upload starts straight from the picker callback; no view callback happens
                // until the server replies.
                uploadImage(path, type);
            }
        }

        /**
         * Cancelling ends the flow silently, with no upload and no view callback.
         */
        @Override
        public void onCancel() {
        }
    }

    /**
     * 上传图片
     */
    private void uploadImage(String path, int type) {
        // The progress dialog is opened here and closed first thing in both upload callbacks, so
        // every reply or error closes it.
        mView.showDialog();
        fileModel.uploadFile(path, new ResponseCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                mView.dismiss();
                BaseData<FileUpload> baseData = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<FileUpload>>() {
                        }.getType());
                // Success needs both code 10200 and non-null data; either shortfall ends in the
                // same fixed failure toast, and the server message is not shown.
                if (baseData.getCode() == 10200) {
                    if (baseData.getData() != null) {
                        // 图片上传成功
                        mView.onImageUploadSuccess(baseData.getData().getUrl(), type);
                        return;
                    }
                    mView.showToast("图片上传失败");
                    return;
                }
                mView.showToast("图片上传失败");
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                // Transport errors get the generic network string instead of the upload-failed
                // text.
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
            }
        });
    }
}
