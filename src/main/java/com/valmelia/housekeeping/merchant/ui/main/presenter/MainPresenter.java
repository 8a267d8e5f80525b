/*
 * Presenter for the main activity that issues two independent requests and shares no state between
 * them beyond the models. Merchant info is cached into the UserUtils singleton for other screens
 * to read. The update check compares the server's version code with the installed one and tells
 * the activity only when the server's is newer.
 */
package com.valmelia.housekeeping.merchant.ui.main.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.merchant.base.presenter.BasePresenter;
import com.valmelia.housekeeping.merchant.bean.AppVersion;
import com.valmelia.housekeeping.merchant.bean.BaseData;
import com.valmelia.housekeeping.merchant.bean.ShopApiShopInfoData;
import com.valmelia.housekeeping.merchant.listener.ResponseCallback;
import com.valmelia.housekeeping.merchant.model.MerchantModel;
import com.valmelia.housekeeping.merchant.model.SystemModel;
import com.valmelia.housekeeping.merchant.ui.main.MainActivity;
import com.valmelia.housekeeping.merchant.utils.ApplicationUtils;
import com.valmelia.housekeeping.merchant.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

public class MainPresenter extends BasePresenter {
    /**
     * Held as the concrete activity, which supplies both dismiss and the new-version callback and
     * is also the context used to read the installed version.
     */
    private MainActivity mView;
    private SystemModel systemModel;
    private final MerchantModel merchantModel;

    public MainPresenter(MainActivity view) {
        mView = view;
        systemModel = new SystemModel();
        merchantModel = new MerchantModel();
    }

    /**
     * Clears the loading indicator on either outcome. On code 10200 with data it stores the
     * avatar, shop name and printer serial in UserUtils. Any other code is dropped without a view
     * callback.
     */
    public void selectMerchantInfo() {
        merchantModel.selectMerchantInfo(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<ShopApiShopInfoData> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<ShopApiShopInfoData>>() {
                }.getType());
                int code = baseData.getCode();
                if (code == 10200) {
                    if (baseData.getData() != null) {
                        UserUtils.getInstance().setAvatar(baseData.getData().getShopAvatar());
                        UserUtils.getInstance().setMerchantName(baseData.getData().getShopName());
                        UserUtils.getInstance().setPrintDevice(baseData.getData().getPrinterSn());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
            }
        });
    }

    /**
     * 检查更新
     */
    public void checkUpdate() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "3");
        // Only onSuccess is overridden, so a failed check gets whatever ResponseCallback does by
        // default and nothing from this presenter.
        systemModel.checkUpdate(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<AppVersion> baseData = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<AppVersion>>() {
                        }.getType());
                // Notifies only on a strictly higher code: a server 12 against an installed 11
                // calls onGetNewVersionSuccess, while 11 against 11 does nothing.
                if (baseData.getData() != null) {
                    if (baseData.getData().getVersionCode() > ApplicationUtils.getVersionNum(mView)) {
                        mView.onGetNewVersionSuccess(baseData.getData());
                    }
                }
            }
        });
    }
}
