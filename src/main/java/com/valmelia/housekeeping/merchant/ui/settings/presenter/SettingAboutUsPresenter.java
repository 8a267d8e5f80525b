/*
 * Checks the server for a newer build and, when the server has no record or an older one, uploads
 * the installed APK and registers it as a version record. checkUpdate compares the server's
 * versionCode with the local one and either hands the record to the view or shows a toast.
 * uploadApk locates the APK file, sends it through FileModel, and passes the returned URL to
 * submitVersion, which posts the local version code and name.
 */
package com.valmelia.housekeeping.merchant.ui.settings.presenter;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.util.UriUtils;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.merchant.base.presenter.BasePresenter;
import com.valmelia.housekeeping.merchant.bean.AppVersion;
import com.valmelia.housekeeping.merchant.bean.BaseData;
import com.valmelia.housekeeping.merchant.bean.FileUpload;
import com.valmelia.housekeeping.merchant.constant.Constant;
import com.valmelia.housekeeping.merchant.listener.ResponseCallback;
import com.valmelia.housekeeping.merchant.model.FileModel;
import com.valmelia.housekeeping.merchant.model.SystemModel;
import com.valmelia.housekeeping.merchant.ui.settings.SettingAboutUsActivity;
import com.valmelia.housekeeping.merchant.utils.ApplicationUtils;

import java.util.HashMap;
import java.util.Map;

public class SettingAboutUsPresenter extends BasePresenter {
    private final SettingAboutUsActivity mView;
    private final SystemModel dictModel;
    private final FileModel fileModel;

    public SettingAboutUsPresenter(SettingAboutUsActivity mView) {
        this.mView = mView;
        dictModel = new SystemModel();
        fileModel = new FileModel();
    }

    /**
     * Example: server 8, local 7 gives onGetNewVersionSuccess; server 7, local 7 gives only the
     * toast; server 5, local 7, or no data at all, gives the toast and an upload.
     */
    public void checkUpdate() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "3");
        dictModel.checkUpdate(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<AppVersion> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<AppVersion>>() {
                }.getType());
                if (baseData.getData() != null) {
                    if (baseData.getData().getVersionCode() > ApplicationUtils.getVersionNum(mView)) {
                        mView.onGetNewVersionSuccess(baseData.getData());
                    } else {
                        mView.showToast("已安装最新版本");
                        if (ApplicationUtils.getVersionNum(mView) > baseData.getData().getVersionCode()) {
                            uploadApk();
                        }
                    }
                } else {
                    mView.showToast("已安装最新版本");
                    uploadApk();
                }
            }
        });
    }

    private void uploadApk() {
        if (Constant.isVerify) {
            return;
        }
        Intent intent = new Intent();
        // An explicit intent naming this activity is resolved through the package manager only to
        // get the package name for the lookup below.
        intent.setComponent(new ComponentName(mView.getPackageName(), mView.getClass().getName()));
        ResolveInfo resolveInfo = mView.getPackageManager().resolveActivity(intent, 0);
        String sourceDir = null;
        // Any failure here, including a null resolveInfo, is caught and leaves sourceDir null,
        // which the empty check below turns into a silent return.
        try {
            // The ApplicationInfo sourceDir is the installed APK path; it is parsed as a Uri and
            // turned back into a file path by the Hyphenate UriUtils helper.
            Uri uri = Uri.parse(mView.getPackageManager().getApplicationInfo(resolveInfo.activityInfo.packageName, 0).sourceDir);
            sourceDir = UriUtils.getFilePath(mView, uri);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(sourceDir)) {
            return;
        }
        fileModel.uploadFile(sourceDir, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<FileUpload> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<FileUpload>>() {
                }.getType());
                // The version record is submitted only when the code is 10200 and data holds the
                // upload result; other responses are dropped without a message.
                if (baseData.getCode() == 10200 && baseData.getData() != null) {
                    submitVersion(baseData.getData().getUrl());
                }
            }
        });
    }

    private void submitVersion(String url) {
        Map<String, String> map = new HashMap<>();
        map.put("downloadUrl", url);
        map.put("isForce", "0");
        map.put("isNew", "1");
        map.put("status", "1");
        // The record carries the local version code and name with fixed flag values and type 3,
        // the same type checkUpdate queries; its response is ignored.
        map.put("versionCode", String.valueOf(ApplicationUtils.getVersionNum(mView)));
        map.put("versionName", ApplicationUtils.getVersionName(mView));
        map.put("versionDesc", "发现最新的安装包，请及时更新");
        map.put("versionType", "3");
        dictModel.submitVersion(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {

            }
        });
    }
}
