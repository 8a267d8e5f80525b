/*
 * Backs the service edit screen: it loads an existing service, lets the merchant pick images,
 * uploads them, loads the type lists the form offers, and saves the service. Images are uploaded
 * one after another. pathList, urlList and currentIndex are shared by uploadImage and its
 * asynchronous callbacks, and the finished URLs reach the view in the same order as the input
 * paths. The top-level type list and the detail come through ServiceModel, while units, filters
 * and saving go through Retrofit with the merchant id and token from UserUtils. Code 20107 is sent
 * to the view's token-invalid handler by every lookup and by the save.
 */
package com.valmelia.housekeeping.merchant.ui.service.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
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
import com.valmelia.housekeeping.merchant.ui.service.ServiceEditActivity;
import com.valmelia.housekeeping.merchant.utils.PicGlideEngine;
import com.valmelia.housekeeping.merchant.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.Callback;
import retrofit.Retrofit;

public class ServiceEditPresenter extends BasePresenter {
    private final ServiceEditActivity mView;
    private final FileModel fileModel;
    private final ServiceModel serviceModel;
    /**
     * Index in pathList of the path being handled. Reaching pathList.size() ends the batch.
     */
    private int currentIndex;
    /**
     * The batch of local or remote paths most recently passed to uploadImages.
     */
    private List<String> pathList;
    /**
     * URLs collected so far, one for each finished path, in input order. It is replaced by a new
     * list on every uploadImages call.
     */
    private List<String> urlList;

    public ServiceEditPresenter(ServiceEditActivity mView) {
        this.mView = mView;
        fileModel = new FileModel();
        serviceModel = new ServiceModel();
    }

    /**
     * 获取服务单项详情
     * @param serviceId
     */
    public void selectServiceInfo(int serviceId) {
        // Uses the same request and handling as the detail screen. onGetServiceDetailSuccess
        // receives null both on a transport error and when the reply carries no record.
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(serviceId));
        serviceModel.selectServiceDetail(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                BaseData<MerchantService> data = gson.fromJson(response.body(), new TypeToken<BaseData<MerchantService>>() {
                }.getType());
                if(data.getCode() == 20107){
                    mView.onTokenInvalid();
                }else{
                    mView.onGetServiceDetailSuccess(data.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.onGetServiceDetailSuccess(null);
            }
        });
    }

    /**
     * 选择照片
     */
    public void openAlbum(int picMaxNum) {
        // Opens a multi-select image picker capped at picMaxNum picks, with camera and preview.
        // Cropping is disabled, so the returned pictures are not cut and the path choice below
        // falls to the compressed or real path.
        PictureSelector.create(mView)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(PicGlideEngine.createGlideEngine())
                .isReturnEmpty(true)
                .closeAndroidQChangeWH(true)
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                .setRequestedOrientation(-1)
                .selectionMode(2)
                .maxSelectNum(picMaxNum)
                .isPreviewImage(true)
                .isCamera(true)
                .isZoomAnim(true)//图片拉长效果
                .imageFormat(".png")
                .isCompress(true)
                .isEnableCrop(false)
                .synOrAsy(false)
                .cutOutQuality(100)
                .minimumCompressSize(100)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> list) {
                        // A null result is ignored, and the view is not called.
                        if(list != null){
                            List<String> pathList = new ArrayList<>();
                            for (int i = 0; i < list.size(); i++) {
                                LocalMedia localMedia = list.get(i);
                                // Compressed output wins, and the crop path is used only when cut
                                // but not compressed. Otherwise getRealPath is used, as on the
                                // description screen.
                                String url = (localMedia.isCut() && !localMedia.isCompressed()) ? localMedia.getCutPath() :
                                        ((localMedia.isCompressed() || (localMedia.isCut() && localMedia.isCompressed())) ? localMedia.getCompressPath() :
                                                localMedia.getRealPath());
                                pathList.add(url);
                            }
                            // The paths only go back to the view. Uploading starts when the view
                            // passes them to uploadImages.
                            mView.onChooseImageSuccess(pathList);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 批量上传图片
     * @param pathList
     */
    public void uploadImages(List<String> pathList){
        // pathList must not be empty, because the first path is read with no check. This class
        // dismisses the dialog shown here only on failure, so onImageUploadSuccess reaches the
        // view while the dialog is still showing.
        mView.showDialog();
        this.pathList = pathList;
        this.urlList = new ArrayList<>();
        currentIndex = 0;
        uploadImage(this.pathList.get(currentIndex));
    }

    private void uploadImage(String path) {
        // Checking only the "http" prefix also matches "https". Paths like these are already
        // remote and are kept as they are, without an upload.
        if(path.startsWith("http")){
            //已经上传的不需要上传
            urlList.add(path);
            currentIndex++;
            if(currentIndex == pathList.size()){
                // For paths [remote R, local L], where L uploads to U, the view receives the list
                // [R, U] rather than a joined string.
                mView.onImageUploadSuccess(urlList);
            }else{
                uploadImage(pathList.get(currentIndex));
            }
        }else{
            fileModel.uploadFile(path, new ResponseCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    Gson gson = new Gson();
                    BaseData<FileUpload> data = gson.fromJson(response.body(), new TypeToken<BaseData<FileUpload>>() {
                    }.getType());
                    // Success needs code 10200 and non-null data. On any other reply the batch
                    // stops with currentIndex on the failed path. The URLs already collected are
                    // not passed to the view.
                    if(data.getCode() == 10200 && data.getData() != null){
                        urlList.add(data.getData().getUrl());
                        currentIndex++;
                        if(currentIndex == pathList.size()){
                            mView.onImageUploadSuccess(urlList);
                        }else{
                            uploadImage(pathList.get(currentIndex));
                        }
                    }else{
                        mView.dismiss();
                        mView.showToast("图片上传失败");
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    // A network error also ends the batch, and the remaining paths are not
                    // retried.
                    super.onError(response);
                    mView.dismiss();
                    mView.showToast(R.string.network_error);
                }
            });
        }
    }

    /**
     * 获取商户服务一级项目类型
     */
    public void selectShopServiceTypes() {
        // The dialog is shown here and closed in both callbacks. The merchant id from UserUtils is
        // sent as shopId.
        mView.showDialog();
        Map<String, String> params = new HashMap<>();
        params.put("shopId", String.valueOf(UserUtils.getInstance().getMerchantId()));
        serviceModel.selectServiceTypes(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                BaseData<List<ShopApiShopServiceTypesData>> data = gson.fromJson(response.body(), new TypeToken<BaseData<List<ShopApiShopServiceTypesData>>>() {
                }.getType());
                // Any code other than 20107 forwards data.getData() to the view, and that value
                // can be null.
                if(data.getCode() == 20107){
                    mView.onTokenInvalid();
                }else{
                    mView.onGetServiceTypeSuccess(data.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                // After the toast, the failure also calls the success callback with null. The
                // view's handler must therefore treat null as a failed load.
                mView.onGetServiceTypeSuccess(null);
            }
        });
    }


    /**
     * 获取商户服务二级项目类型单位
     * @param serviceTypeId 服务一级项目类型
     */
    public void selectServiceTypeUnits(int serviceTypeId) {
        // No dialog is shown for this lookup. The merchant id, the token and the chosen top-level
        // type id are sent.
        Retrofit retrofit = NetworkRequestUtil.getRetrofitInstance("https://api.housekeeping.example/shop-api/shop/");
        NetworkRequestUtil.getCommonService(retrofit).shopApiShopServiceUnits(String.valueOf(UserUtils.getInstance().getMerchantId()),
                UserUtils.getInstance().getToken(), serviceTypeId).enqueue(new Callback<BaseResponse<List<ShopApiShopServiceChecksData>>>() {
            @Override
            public void onResponse(retrofit.Response<BaseResponse<List<ShopApiShopServiceChecksData>>> response, Retrofit retrofit) {
                BaseResponse<List<ShopApiShopServiceChecksData>> result = response.body();
                // A null body and a transport failure both show a toast and pass null to
                // onGetServicesTypeUnitSuccess. Code 20107 calls only onTokenInvalid, so the unit
                // callback is not reached in that case.
                if(result == null){
                    mView.showToast(R.string.network_error);
                    mView.onGetServicesTypeUnitSuccess(null);
                }else if(result.getCode() == 20107){
                    mView.onTokenInvalid();
                }else{
                    mView.onGetServicesTypeUnitSuccess(result.getData());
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
     * 获取商户服务二级项目类型过滤器
     * @param serviceTypeId 服务一级项目类型
     */
    public void selectServiceTypeFilter(int serviceTypeId) {
        // Follows the same pattern as the unit lookup, but uses the checks endpoint. The result
        // has the same ShopApiShopServiceChecksData element type and goes to the filter callback.
        Retrofit retrofit = NetworkRequestUtil.getRetrofitInstance("https://api.housekeeping.example/shop-api/shop/");
        NetworkRequestUtil.getCommonService(retrofit).shopApiShopServiceChecks(String.valueOf(UserUtils.getInstance().getMerchantId()),
                UserUtils.getInstance().getToken(), serviceTypeId).enqueue(new Callback<BaseResponse<List<ShopApiShopServiceChecksData>>>() {
            @Override
            public void onResponse(retrofit.Response<BaseResponse<List<ShopApiShopServiceChecksData>>> response, Retrofit retrofit) {
                BaseResponse<List<ShopApiShopServiceChecksData>> result = response.body();
                // Same null and 20107 handling as for units: a missing body or a failure gives the
                // view null, and an invalid token skips the filter callback.
                if(result == null){
                    mView.showToast(R.string.network_error);
                    mView.onGetServicesTypeFilterSuccess(null);
                }else if(result.getCode() == 20107){
                    mView.onTokenInvalid();
                }else{
                    mView.onGetServicesTypeFilterSuccess(result.getData());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mView.showToast(R.string.network_error);
                mView.onGetServicesTypeFilterSuccess(null);
            }
        });
    }

    /**
     * 新增或修改商户服务
     * @param service
     */
    public void saveServiceInfo(MerchantService service) {
        // Passes the whole MerchantService to shopApiServicesSaveOrUpdate together with the
        // merchant id and token.
        mView.showDialog();
        Retrofit retrofit = NetworkRequestUtil.getRetrofitInstance("https://api.housekeeping.example/shop-api/shop/");
        NetworkRequestUtil.getCommonService(retrofit).shopApiServicesSaveOrUpdate(String.valueOf(UserUtils.getInstance().getMerchantId()),
                UserUtils.getInstance().getToken(), service).enqueue(new Callback<BaseResponse<MerchantService>>() {
            @Override
            public void onResponse(retrofit.Response<BaseResponse<MerchantService>> response, Retrofit retrofit) {
                // The dialog is dismissed first in both callbacks, so every outcome closes it
                // before any other view call.
                mView.dismiss();
                BaseResponse<MerchantService> result = response.body();
                if (result == null) {
                    mView.showToast(R.string.network_error);
                    return;
                }
                switch (result.getCode()){
                    case 10200:
                        // Only code 10200 reaches the success callback, and it carries the record
                        // returned by the server, not the object that was passed in.
                        mView.onServicesSaveOrUpdateSuccess(result.getData());
                        break;
                    case 20107:
                        mView.onTokenInvalid();
                        break;
                    default:
                        // Every other code shows the server's message, and no view callback is
                        // made.
                        mView.showToast(result.getMessage());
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
}
