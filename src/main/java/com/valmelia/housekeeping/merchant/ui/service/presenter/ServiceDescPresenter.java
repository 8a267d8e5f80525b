/*
 * Lets the description screen pick images and then uploads a list of image paths one at a time,
 * joining the returned URLs into one comma-separated string. openAlbum returns the picked files to
 * the view as local paths through callbackListener, and the view later passes a list to
 * uploadImages. uploadMedia walks that list using sb, mediaList and currentIndex, which are shared
 * with each asynchronous upload callback. Entries that already start with "http" are kept as they
 * are, and the rest go through FileModel. The next entry is handled only after the previous one
 * finishes, so the URLs keep the order of the input list.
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
import com.valmelia.housekeeping.merchant.listener.ResponseCallback;
import com.valmelia.housekeeping.merchant.model.FileModel;
import com.valmelia.housekeeping.merchant.ui.service.ServiceDescActivity;
import com.valmelia.housekeeping.merchant.utils.PicGlideEngine;

import java.util.ArrayList;
import java.util.List;

public class ServiceDescPresenter extends BasePresenter {
    /**
     * The activity that gets picked paths, upload results, the progress dialog and toasts.
     */
    private ServiceDescActivity mView;
    private FileModel fileModel;
    /**
     * Holds the URLs collected so far, each followed by a comma. It is replaced on every
     * uploadImages call.
     */
    private StringBuffer sb;
    private List<String> mediaList;
    /**
     * Index in mediaList of the entry being handled. It moves forward only after that entry
     * succeeds, so it also counts the entries already finished.
     */
    private int currentIndex;

    public ServiceDescPresenter(ServiceDescActivity mView) {
        this.mView = mView;
        fileModel = new FileModel();
    }

    /**
     * Opens a multi-select image picker with a camera entry and preview, capped at picCount picks.
     * The result arrives later in callbackListener, not as a return value.
     */
    public void openAlbum(int picCount) {
        PictureSelector.create(mView)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(PicGlideEngine.createGlideEngine())
                .isReturnEmpty(true)
                .closeAndroidQChangeWH(true)
                .maxSelectNum(picCount)
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                .setRequestedOrientation(-1)
                .selectionMode(2)
                .isPreviewImage(true)
                .isCamera(true)
                .isZoomAnim(true)//图片拉长效果
                .imageFormat(".png")
                .isCompress(true)
                .synOrAsy(false)
                .cutOutQuality(100)
                .minimumCompressSize(100)
                .forResult(callbackListener);
    }

    private OnResultCallbackListener callbackListener = new OnResultCallbackListener<LocalMedia>() {
        @Override
        public void onResult(List<LocalMedia> list) {
            List<String> pathList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                LocalMedia localMedia = list.get(i);
                // Compressed output wins, and the crop path is used only when the picture is cut
                // but not compressed; otherwise the real path is used. For example, cut and
                // compressed gives getCompressPath, and neither gives getRealPath.
                String url = (localMedia.isCut() && !localMedia.isCompressed()) ? localMedia.getCutPath() :
                        ((localMedia.isCompressed() || (localMedia.isCut() && localMedia.isCompressed())) ? localMedia.getCompressPath() :
                                localMedia.getRealPath());
                pathList.add(url);
            }
            // Paths are handed over in pick order. Nothing is uploaded until the view calls
            // uploadImages.
            mView.onGetImageSuccess(pathList);
        }

        @Override
        public void onCancel() {

        }
    };

    /**
     * 批量上传图片
     * @param mediaList
     */
    public void uploadImages(List<String> mediaList) {
        // mediaList must hold at least one entry, because index 0 is read with no check.
        mView.showDialog();
        this.mediaList = mediaList;
        // Resetting the buffer and the index keeps URLs from an earlier batch out of this one.
        sb = new StringBuffer();
        currentIndex = 0;
        uploadMedia(mediaList.get(currentIndex));
    }

    private void uploadMedia(String media) {
        if (media.startsWith("http") || media.startsWith("https")) {
            //已经上传的不需要上传
            sb.append(media + ",");
            currentIndex++;
            if (currentIndex == mediaList.size()) {
                mView.dismiss();
                //全部上传完成
                mView.onImageUploadSuccess("," + sb.toString());
            } else {
                uploadMedia(mediaList.get(currentIndex));
            }
        } else {
            fileModel.uploadFile(media, new ResponseCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    Gson gson = new Gson();
                    BaseData<FileUpload> data = gson.fromJson(response.body(), new TypeToken<BaseData<FileUpload>>() {
                    }.getType());
                    // Success needs code 10200 and non-null data. On any other reply the batch
                    // stops, currentIndex stays on the failed entry, and later entries are not
                    // sent.
                    if (data.getCode() == 10200 && data.getData() != null) {
                        currentIndex++;
                        //图片上传成功
                        sb.append(data.getData().getUrl() + ",");
                        if (currentIndex == mediaList.size()) {
                            mView.dismiss();
                            //全部上传完成
                            mView.onImageUploadSuccess("," + sb.toString());
                        } else {
                            uploadMedia(mediaList.get(currentIndex));
                        }
                    } else {
                        mView.dismiss();
                        //上传失败
                        mView.showToast("文件上传失败");
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    // A network error also ends the batch without retrying the remaining entries.
                    mView.dismiss();
                    mView.showToast(R.string.network_error);
                }
            });
        }
    }
}
