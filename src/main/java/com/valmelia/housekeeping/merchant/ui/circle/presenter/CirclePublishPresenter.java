/*
 * Drives the circle publishing screen: picking media, uploading it, fetching circle categories and
 * submitting the post. Media are uploaded one at a time through FileModel. mediaList, currentIndex
 * and sb hold the progress of that upload, and each success starts the next item until all URLs
 * are joined and passed to the activity. The dialog opened when uploading starts is dismissed on
 * an upload error, but not after uploads succeed; publishCircle dismisses it on every response and
 * failure.
 */
package com.valmelia.housekeeping.merchant.ui.circle.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.presenter.BasePresenter;
import com.valmelia.housekeeping.merchant.bean.BaseData;
import com.valmelia.housekeeping.merchant.bean.FileUpload;
import com.valmelia.housekeeping.merchant.bean.ShopApiCommunicationTypesData;
import com.valmelia.housekeeping.merchant.constant.Constant;
import com.valmelia.housekeeping.merchant.listener.ResponseCallback;
import com.valmelia.housekeeping.merchant.model.FileModel;
import com.valmelia.housekeeping.merchant.network.CommonService;
import com.valmelia.housekeeping.merchant.network.response.BaseResponse;
import com.valmelia.housekeeping.merchant.network.util.NetworkRequestUtil;
import com.valmelia.housekeeping.merchant.ui.circle.CirclePublishActivity;
import com.valmelia.housekeeping.merchant.utils.PicGlideEngine;
import com.valmelia.housekeeping.merchant.utils.UserUtils;

import java.util.List;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Retrofit;

public class CirclePublishPresenter extends BasePresenter {

    private CirclePublishActivity mView;

    private FileModel fileModel;

    /**
     * Index of the next item to upload. It also counts finished uploads, because it is increased
     * only after each success.
     */
    private int currentIndex;

    /**
     * The list being uploaded, kept so that each upload callback can pick the next item.
     */
    private List<LocalMedia> mediaList;

    /**
     * Collects the uploaded URLs, each followed by a comma.
     */
    private StringBuffer sb;

    public CirclePublishPresenter(CirclePublishActivity mView) {
        this.mView = mView;
        this.fileModel = new FileModel();
    }

    public void openAlbum(List<LocalMedia> mediaList) {
        // Opens the gallery for images and video with up to 6 items and at most one video, and
        // with video and images not mixed. The camera entry is hidden when Constant.isVerify is
        // true. Passing the current list as selection data keeps earlier picks selected.
        // Cancelling does nothing.
        PictureSelector.create(mView).openGallery(PictureMimeType.ofAll()).imageEngine(PicGlideEngine.createGlideEngine()).isCamera(!Constant.isVerify).isWithVideoImage(false).maxVideoSelectNum(1).maxSelectNum(6).isCompress(true).synOrAsy(true).selectionData(mediaList).forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                mView.onGetMediaSuccessCallback(result);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Resets the shared upload state and starts with the first item, so the list must hold at
     * least one item. A second call while an upload is still running would overwrite that state.
     */
    public void uploadMedia(List<LocalMedia> mediaList) {
        mView.showDialog();
        this.mediaList = mediaList;
        sb = new StringBuffer();
        currentIndex = 0;
        uploadMedia(mediaList.get(0));
    }

    private void uploadMedia(LocalMedia media) {
        String realPath;
        // Chooses the file to send: a cropped item that is not compressed uses its crop path, any
        // other uncompressed item its original path, and any compressed item its compressed path.
        if (media.isCut() && !media.isCompressed()) {
            realPath = media.getCutPath();
        } else if (!media.isCompressed()) {
            realPath = media.getRealPath();
        } else {
            realPath = media.getCompressPath();
        }
        fileModel.uploadFile(realPath, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<FileUpload> result = new Gson().fromJson(response.body(), new TypeToken<BaseData<FileUpload>>() {
                }.getType());
                // Only code 10200 with data counts as success. Any other result stops the chain,
                // and the remaining items are not uploaded.
                if (result.getCode() == 10200 && result.getData() != null) {
                    currentIndex++;
                    sb.append(result.getData().getUrl() + ",");
                    if (currentIndex == mediaList.size()) {
                        // Drops the trailing comma, so "u1,u2," becomes "u1,u2". The video flag is
                        // taken from the last uploaded item only, compared against "video/mp4".
                        mView.onMediaUploadSuccess(sb.substring(0, sb.length() - 1), TextUtils.equals(media.getMimeType(), "video/mp4"));
                    } else {
                        // The next upload starts from inside this callback, so each item waits for
                        // the previous one to finish.
                        uploadMedia(mediaList.get(currentIndex));
                    }
                } else {
                    mView.dismiss();
                    mView.showToast("文件上传失败");
                }
            }

            @Override
            public void onError(Response<String> response) {
                mView.dismiss();
                mView.showToast(R.string.network_error);
            }
        });
    }

    /**
     * 获取圈子分类
     */
    public void selectCircleClassify() {
        CommonService service = NetworkRequestUtil.getCommonService(NetworkRequestUtil.getRetrofitInstance("https://api.merchant-app.example/shop-api/shop/"));
        Call<BaseResponse<List<ShopApiCommunicationTypesData>>> call = service.shopApiCommunicationTypes(String.valueOf(UserUtils.getInstance().getMerchantId()), UserUtils.getInstance().getToken());
        call.enqueue(new Callback<BaseResponse<List<ShopApiCommunicationTypesData>>>() {
            @Override
            public void onResponse(retrofit.Response<BaseResponse<List<ShopApiCommunicationTypesData>>> response, Retrofit retrofit) {
                BaseResponse<List<ShopApiCommunicationTypesData>> body = response.body();
                // A missing body or a failure gives the view null; the data inside a present body
                // may also be null.
                if (body != null) {
                    mView.onGetCircleClassifySuccess(body.getData());
                } else {
                    mView.onGetCircleClassifySuccess(null);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mView.onGetCircleClassifySuccess(null);
            }
        });
    }

    /**
     * 发布圈子
     */
    public void publishCircle(String content,
                              String coverUrl,
                              double longitude, double latitude,
                              String merchantAddress,
                              int label, int labelId) {
        CommonService service = NetworkRequestUtil.getCommonService(NetworkRequestUtil.getRetrofitInstance("https://api.merchant-app.example/shop-api/shop/"));
        Call<BaseResponse<Boolean>> call = service.shopApiCommunicationPublish(String.valueOf(UserUtils.getInstance().getMerchantId()), UserUtils.getInstance().getToken(),
                content, coverUrl, longitude, latitude, merchantAddress,
                UserUtils.getInstance().getMerchantId(), label, labelId);
        call.enqueue(new Callback<BaseResponse<Boolean>>() {
            @Override
            public void onResponse(retrofit.Response<BaseResponse<Boolean>> response, Retrofit retrofit) {
                // Dismissing first means every response path closes the dialog, including the
                // token case and a missing body.
                mView.dismiss();
                BaseResponse<Boolean> body = response.body();
                if (body == null) {
                    mView.showToast(R.string.network_error);
                    return;
                }
                // Code 10200 reports success and 20107 calls onTokenInvalid. Any other code shows
                // the server's message.
                switch (body.getCode()) {
                    case 10200:
                        mView.onPublishCircleSuccess();
                        break;
                    case 20107:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.showToast(body.getMessage());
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
