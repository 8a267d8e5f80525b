/*
 * Asks SystemModel for the verify status and parses the response body with Gson into
 * BaseData<VerifyStatusData>. When that data carries a non-empty remark, the remark is wrapped in
 * braces, parsed as VerifyStatus, and its Android value sets the global Constant.isVerify flag.
 * The view is told to continue from both the success and error paths, so the welcome screen always
 * moves on. If there is no remark, or the request fails, isVerify keeps whatever value it already
 * held.
 */
package com.valmelia.housekeeping.merchant.ui.common.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.merchant.base.presenter.BasePresenter;
import com.valmelia.housekeeping.merchant.bean.BaseData;
import com.valmelia.housekeeping.merchant.bean.VerifyStatus;
import com.valmelia.housekeeping.merchant.bean.VerifyStatusData;
import com.valmelia.housekeeping.merchant.constant.Constant;
import com.valmelia.housekeeping.merchant.listener.ResponseCallback;
import com.valmelia.housekeeping.merchant.model.SystemModel;
import com.valmelia.housekeeping.merchant.ui.common.WelcomeActivity;

/**
 * @des 欢迎页Presenter层
 */
public class WelcomePresenter extends BasePresenter {

    private SystemModel systemModel;
    /**
     * Held as the concrete WelcomeActivity rather than IWelcomeView, so the presenter depends on
     * that one activity class.
     */
    private WelcomeActivity mView;

    public WelcomePresenter(WelcomeActivity mView) {
        this.mView = mView;
        systemModel = new SystemModel();
    }

    public void selectVerifyStatus() {
        systemModel.selectVerifyStatus(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<VerifyStatusData> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<VerifyStatusData>>() {
                }.getType());

                if (baseData.getData() != null && !TextUtils.isEmpty(baseData.getData().getRemark())) {
                    //remark 为去掉外层大括号的 JSON 内容
                    String remark = "{" + baseData.getData().getRemark() + "}";
                    VerifyStatus status = new Gson().fromJson(remark, new TypeToken<VerifyStatus>() {
                    }.getType());
                    // Only an Android value of exactly 1 sets the flag to true; any other value
                    // sets it to false.
                    Constant.isVerify = status.getAndroid() == 1;
                }

                mView.onGetVerifyStatusSuccess();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

                // Failure still calls the success callback, so a network error never leaves the
                // welcome screen waiting.
                mView.onGetVerifyStatusSuccess();
            }
        });
    }
}
