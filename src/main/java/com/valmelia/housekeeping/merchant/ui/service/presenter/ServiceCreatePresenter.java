/*
 * Drives the service creation screen and reports each result to ServiceCreateActivity. It loads
 * the shop's service types, opens the image picker, uploads the chosen images one after another,
 * saves the service, and fetches unit and filter lists for a service id. The service requests
 * carry the merchant id from UserUtils, and the Retrofit ones add its token; each of them routes
 * code 20107 to onTokenInvalid. currentIndex, pathList and urlList belong to one upload run at a
 * time: uploadImages resets them, and each finished image advances the run.
 */
package com.valmelia.housekeeping.merchant.ui.service.presenter;

import android.content.pm.ActivityInfo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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
import com.valmelia.housekeeping.merchant.bean.MerchantService;
import com.valmelia.housekeeping.merchant.bean.ShopApiShopServiceChecksData;
import com.valmelia.housekeeping.merchant.bean.ShopApiShopServiceTypesData;
import com.valmelia.housekeeping.merchant.listener.ResponseCallback;
import com.valmelia.housekeeping.merchant.model.FileModel;
import com.valmelia.housekeeping.merchant.model.ServiceModel;
import com.valmelia.housekeeping.merchant.network.response.BaseResponse;
import com.valmelia.housekeeping.merchant.network.util.NetworkRequestUtil;
import com.valmelia.housekeeping.merchant.ui.service.ServiceCreateActivity;
import com.valmelia.housekeeping.merchant.utils.PicGlideEngine;
import com.valmelia.housekeeping.merchant.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.Retrofit;

public class ServiceCreatePresenter extends BasePresenter {
    private final ServiceCreateActivity mView;
    private final ServiceModel serviceModel;
    private final FileModel fileModel;
    /**
     * Index into pathList of the image being handled; reaching pathList.size() ends the run.
     */
    private int currentIndex;
    /**
     * Paths of the current run, as passed to uploadImages; entries starting with http are taken
     * over without a request.
     */
    private List<String> pathList;
    /**
     * URLs gathered so far, in the same order as pathList; recreated by each uploadImages call.
     */
    private List<String> urlList;

    public ServiceCreatePresenter(ServiceCreateActivity view) {
        this.mView = view;
        serviceModel = new ServiceModel();
        fileModel = new FileModel();
    }

    /**
     * Shows the progress dialog and requests the service types of the current merchant's shop;
     * both callbacks dismiss it before reporting.
     */
    public void selectShopServiceTypes() {
        mView.showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("shopId", String.valueOf(UserUtils.getInstance().getMerchantId()));
        serviceModel.selectServiceTypes(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                // The body is parsed here with Gson, and the anonymous TypeToken subclass keeps
                // the generic list element type that erasure would otherwise lose.
                BaseData<List<ShopApiShopServiceTypesData>> baseData = gson.fromJson(response.body(), new TypeToken<BaseData<List<ShopApiShopServiceTypesData>>>() {
                }.getType());
                // 10200 delivers the list, 20107 signals an invalid token, and any other code
                // shows the server's message.
                switch (baseData.getCode()) {
                    case 10200:
                        mView.onGetServiceTypeSuccess(baseData.getData());
                        break;
                    case 20107:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.showToast(baseData.getMessage());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
            }
        });
    }

    /**
     * Opens the picture selector for up to selectNum images, with a camera entry, preview and
     * compression on and cropping off. Results arrive asynchronously in the listener below.
     */
    public void openAlbum(int selectNum) {
        PictureSelector.create(mView)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(PicGlideEngine.createGlideEngine())
                .isReturnEmpty(true)
                .closeAndroidQChangeWH(true)
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(selectNum)
                .isPreviewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .imageFormat(".png")
                .isCompress(true)
                .isEnableCrop(false)
                .synOrAsy(false) //同步or异步裁剪 ，默认同步
                .cutOutQuality(100) //图片质量，默认100
                .minimumCompressSize(100) //小于100kb
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Any non-null result, including an empty one, is reported; cancelling
                        // reports nothing.
                        if (result != null) {
                            List<String> pathList = new ArrayList<>();
                            for (int i = 0; i < result.size(); i++) {
                                LocalMedia r = result.get(i);
                                String path;
                                // Chooses the file for each item in three cases. Cut but not
                                // compressed gives the cut path. Not compressed, and so, past the
                                // first branch, not cut, gives the real path. Compressed gives the
                                // compress path; for example, an item with isCompressed true
                                // always takes getCompressPath.
                                if (r.isCut() && !r.isCompressed()) {
                                    // 裁剪过
                                    path = r.getCutPath();
                                } else if (!r.isCompressed() && (!r.isCut() || !r.isCompressed())) {
                                    // 未压缩
                                    path = r.getRealPath();
                                } else {
                                    path = r.getCompressPath();
                                }
                                pathList.add(path);
                            }
                            mView.onChooseImageSuccess(pathList);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Starts a sequential upload: it resets the shared state and hands the first path to
     * uploadImage, so the list must hold at least one entry. The progress dialog shown here is
     * dismissed only on failure; onImageUploadSuccess is called without dismissing it.
     */
    public void uploadImages(List<String> pathList) {
        mView.showDialog();

        this.pathList = pathList;
        urlList = new ArrayList<>();
        currentIndex = 0;
        uploadImage(this.pathList.get(currentIndex));
    }

    /**
     * Handles pathList at currentIndex, then recurses on the next index, either directly or from
     * the upload callback. Only one upload is in flight at a time, so URL order matches path
     * order. For example, an http path followed by a local path adds the first unchanged, uploads
     * the second, then reports both.
     */
    private void uploadImage(String path) {
        if (path.startsWith("http")) {
            urlList.add(path);
            currentIndex++;
            if (currentIndex == pathList.size()) {
                mView.onImageUploadSuccess(urlList);
            } else {
                uploadImage(pathList.get(currentIndex));
            }
        } else {
            fileModel.uploadFile(path, new ResponseCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    Gson gson = new Gson();
                    BaseData<FileUpload> baseData = gson.fromJson(response.body(), new TypeToken<BaseData<FileUpload>>() {
                    }.getType());

                    // Success needs both code 10200 and a non-null FileUpload. Anything else stops
                    // the run with a toast, leaving urlList partly filled and onImageUploadSuccess
                    // uncalled.
                    if (baseData.getCode() == 10200 && baseData.getData() != null) {
                        urlList.add(baseData.getData().getUrl());
                        currentIndex++;
                        if (currentIndex == pathList.size()) {
                            mView.onImageUploadSuccess(urlList);
                        } else {
                            uploadImage(pathList.get(currentIndex));
                        }
                    } else {
                        mView.dismiss();
                        mView.showToast("图片上传失败");
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    mView.dismiss();
                    mView.showToast(R.string.network_error);
                }
            });
        }
    }

    /**
     * Sends the whole MerchantService to the save-or-update call with the merchant id and token;
     * the progress dialog is dismissed before any outcome is handled.
     */
    public void saveServiceInfo(MerchantService service) {
        mView.showDialog();
        NetworkRequestUtil.getCommonService(NetworkRequestUtil.getRetrofitInstance("https://api.merchant.example/shop-api/shop/")).shopApiServicesSaveOrUpdate(String.valueOf(UserUtils.getInstance().getMerchantId()), UserUtils.getInstance().getToken(), service)
                .enqueue(new retrofit.Callback<BaseResponse<MerchantService>>() {
                    @Override
                    public void onResponse(retrofit.Response<BaseResponse<MerchantService>> response, Retrofit retrofit) {
                        mView.dismiss();

                        BaseResponse<MerchantService> res = response.body();
                        // A null body is reported with the same network-error toast as onFailure.
                        if (res == null) {
                            mView.showToast(R.string.network_error);
                            return;
                        }
                        switch (res.getCode()) {
                            case 10200:
                                mView.onServicesSaveOrUpdateSuccess(res.getData());
                                break;
                            case 20107:
                                mView.onTokenInvalid();
                                break;
                            default:
                                mView.showToast(res.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        mView.dismiss();
                        mView.showToast(R.string.network_error);
                    }
                });

    }

    /**
     * Loads the unit list for serviceId without a progress dialog. Every outcome but 20107 reaches
     * onGetServicesTypeUnitSuccess: a missing body or a failed call passes null, and any other
     * code passes getData(), so a non-20107 error code also arrives there.
     */
    public void selectServiceTypeUnits(int serviceId) {
        NetworkRequestUtil.getCommonService(NetworkRequestUtil.getRetrofitInstance("https://api.merchant.example/shop-api/shop/")).shopApiShopServiceUnits(String.valueOf(UserUtils.getInstance().getMerchantId()), UserUtils.getInstance().getToken(), serviceId)
                .enqueue(new retrofit.Callback<BaseResponse<List<ShopApiShopServiceChecksData>>>() {
                    @Override
                    public void onResponse(retrofit.Response<BaseResponse<List<ShopApiShopServiceChecksData>>> response, Retrofit retrofit) {
                        BaseResponse<List<ShopApiShopServiceChecksData>> res = response.body();
                        if (res == null) {
                            mView.showToast(R.string.network_error);
                            mView.onGetServicesTypeUnitSuccess(null);
                        } else if (res.getCode() == 20107) {
                            mView.onTokenInvalid();
                        } else {
                            mView.onGetServicesTypeUnitSuccess(res.getData());
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        mView.showToast(R.string.network_error);
                        mView.onGetServicesTypeUnitSuccess(null);
                    }
                });
    }

    /**
     * Same flow as selectServiceTypeUnits, but for the checks list, reporting through
     * onGetServicesTypeFilterSuccess; null is passed on a missing body or a failed call.
     */
    public void selectServiceTypeFilter(int serviceId) {
        NetworkRequestUtil.getCommonService(NetworkRequestUtil.getRetrofitInstance("https://api.merchant.example/shop-api/shop/")).shopApiShopServiceChecks(String.valueOf(UserUtils.getInstance().getMerchantId()), UserUtils.getInstance().getToken(), serviceId)
                .enqueue(new retrofit.Callback<BaseResponse<List<ShopApiShopServiceChecksData>>>() {
                    @Override
                    public void onResponse(retrofit.Response<BaseResponse<List<ShopApiShopServiceChecksData>>> response, Retrofit retrofit) {
                        BaseResponse<List<ShopApiShopServiceChecksData>> res = response.body();
                        if (res == null) {
                            mView.showToast(R.string.network_error);
                            mView.onGetServicesTypeFilterSuccess(null);
                        } else if (res.getCode() == 20107) {
                            mView.onTokenInvalid();
                        } else {
                            mView.onGetServicesTypeFilterSuccess(res.getData());
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        mView.showToast(R.string.network_error);
                        mView.onGetServicesTypeFilterSuccess(null);
                    }
                });
    }
}
