/*
 * Handles image selection and upload for the store verification screen in two modes chosen by
 * type. Type 1 picks one license image and uploads it. Type 2 picks up to num images and uploads
 * them one after another. The multi-image path keeps its queue in mediaList, collects the returned
 * URLs in internetPath and tracks progress in currentIndex. Each successful upload starts the next
 * one, so only one request of the chain is in flight at a time. The view receives the full URL
 * list only after the last upload succeeds.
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
import com.valmelia.housekeeping.merchant.ui.business.StoreVerifyActivity;
import com.valmelia.housekeeping.merchant.utils.PicGlideEngine;

import java.util.ArrayList;
import java.util.List;

public class StoreVerifyPresenter extends BasePresenter {

    private StoreVerifyActivity mView;
    private FileModel fileModel;
    /**
     * The paths queued for the sequential upload chain; replaced on each call to
     * uploadMedia(List).
     */
    private List<String> mediaList;
    /**
     * Collects the uploaded URLs in the same order as mediaList; it is recreated empty at the
     * start of each chain.
     */
    private List<String> internetPath;
    /**
     * Position of the path being uploaded; once every path has succeeded it equals
     * mediaList.size().
     */
    private int currentIndex;

    public StoreVerifyPresenter(StoreVerifyActivity activity) {
        this.mView = activity;
        fileModel = new FileModel();
    }

    /**
     * 打开相册
     */
    public void openAlbum(int type, int num) {
        PictureSelectionModel pictureSelectionModel =
                PictureSelector.create(mView).openGallery(PictureMimeType.ofImage());
        pictureSelectionModel.imageEngine(PicGlideEngine.createGlideEngine());
        pictureSelectionModel.isReturnEmpty(true);
        pictureSelectionModel.closeAndroidQChangeWH(true);
        pictureSelectionModel.closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q());
        pictureSelectionModel.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        pictureSelectionModel.isPreviewImage(true);
        pictureSelectionModel.isCamera(true);
        pictureSelectionModel.isZoomAnim(true);
        pictureSelectionModel.imageFormat(".png");
        pictureSelectionModel.isCompress(true);
        pictureSelectionModel.synOrAsy(false);
        pictureSelectionModel.cutOutQuality(100);
        pictureSelectionModel.minimumCompressSize(100);
        // Type 1 is single select and type 2 is multi select capped at num. Any other type sets no
        // selection mode, and the callback below ignores its result.
        if (type == 1) {
            // 单选
            pictureSelectionModel.selectionMode(PictureConfig.SINGLE);
        } else if (type == 2) {
            // 多选
            pictureSelectionModel.selectionMode(PictureConfig.MULTIPLE);
            pictureSelectionModel.maxSelectNum(num);
        }
        pictureSelectionModel.forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                if (null != result && result.size() > 0) {
                    String path;
                    if (type == 1) {
                        // 证件照
                        LocalMedia media = result.get(0);
                        // Cropped but not compressed gives the cut path. Compressed, with or
                        // without cropping, gives the compress path. Otherwise the real path is
                        // used.
                        if (media.isCut() && !media.isCompressed()) {
                            // 裁剪过
                            path = media.getCutPath();
                        } else {
                            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                            path = media.isCompressed() ||
                                    (media.isCut() && media.isCompressed()) ?
                                    media.getCompressPath() : media.getRealPath();
                        }
                        uploadLicense(path);
                    } else if (type == 2) {
                        // 其他资质
                        List<String> mediaList = new ArrayList<>();
                        // Each selected image goes through the same cut, compressed or real choice
                        // and is queued in selection order.
                        for (int i = 0; i < result.size(); i++) {
                            LocalMedia localMedia = result.get(i);
                            if (localMedia.isCut() && !localMedia.isCompressed()) {
                                // 裁剪过
                                path = localMedia.getCutPath();
                            } else {
                                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                                path = localMedia.isCompressed() ||
                                        (localMedia.isCut() && localMedia.isCompressed()) ?
                                        localMedia.getCompressPath() : localMedia.getRealPath();
                            }
                            mediaList.add(path);
                        }
                        // Starts the chain only when at least one path exists, because
                        // uploadMedia(List) reads the first element directly.
                        if (mediaList.size() > 0) {
                            uploadMedia(mediaList);
                        }
                    }
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Starts the chain: stores the queue, resets the URL list and index, then uploads the first
     * path. The list must not be empty. The dialog raised here stays up until the chain finishes
     * or fails.
     */
    public void uploadMedia(List<String> mediaList) {
        mView.showDialog();
        this.mediaList = mediaList;
        this.internetPath = new ArrayList<>();
        this.currentIndex = 0;
        uploadMedia(mediaList.get(0));
    }

    /**
     * 循环上传其他资质
     */
    private void uploadMedia(String path) {
        // Uploads one queued path. On success the callback either starts the next path or ends the
        // chain, so the paths are sent strictly in order.
        fileModel.uploadFile(path, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<FileUpload> result = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<FileUpload>>() {
                        }.getType());
                if (result.getCode() == 10200 && result.getData() != null) {
                    // With three paths, successes move currentIndex from 0 to 1, 2, then 3. At 3
                    // it equals the list size, so the dialog closes and all three URLs go to the
                    // view; before that, the next path is uploaded.
                    currentIndex++;
                    internetPath.add(result.getData().getUrl());
                    if (currentIndex == mediaList.size()) {
                        mView.dismiss();
                        mView.onOtherQualityUploadSuccess(internetPath);
                    } else {
                        uploadMedia(mediaList.get(currentIndex));
                    }
                } else {
                    // A failed upload stops the chain. URLs already collected are not passed to
                    // the view.
                    mView.dismiss();
                    mView.showToast("文件上传失败");
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A network error also ends the chain and closes the dialog the chain kept open.
                mView.dismiss();
                mView.showToast(R.string.network_error);
            }
        });
    }

    /**
     * 上传执照
     */
    private void uploadLicense(String path) {
        // Single license upload for type 1. It raises its own dialog and closes it in both
        // callbacks.
        mView.showDialog();
        fileModel.uploadFile(path, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<FileUpload> result = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<FileUpload>>() {
                        }.getType());
                // The URL is passed on only when the code is 10200 and data is present; otherwise
                // an upload-failed toast is shown.
                if (result.getCode() == 10200 && result.getData() != null) {
                    mView.onLicenseImageUploadSuccess(result.getData().getUrl());
                } else {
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
}
