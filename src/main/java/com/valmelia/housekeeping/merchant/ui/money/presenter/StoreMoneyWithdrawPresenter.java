/*
 * Loads the withdrawal configuration from the system dictionary and gives the activity the single
 * entry it needs. A progress dialog is shown before the request and dismissed in both the success
 * and error callbacks. The raw JSON string is parsed here with Gson.
 */
package com.valmelia.housekeeping.merchant.ui.money.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.merchant.base.presenter.BasePresenter;
import com.valmelia.housekeeping.merchant.bean.BaseData;
import com.valmelia.housekeeping.merchant.bean.SystemDict;
import com.valmelia.housekeeping.merchant.listener.ResponseCallback;
import com.valmelia.housekeeping.merchant.model.SystemModel;
import com.valmelia.housekeeping.merchant.ui.money.StoreMoneyWithdrawActivity;

import java.util.List;

public class StoreMoneyWithdrawPresenter extends BasePresenter {
    /**
     * Both fields are final and set once in the constructor, so one SystemModel serves every call
     * on this presenter.
     */
    private final StoreMoneyWithdrawActivity mView;
    private final SystemModel systemModel;

    public StoreMoneyWithdrawPresenter(StoreMoneyWithdrawActivity view) {
        mView = view;
        systemModel = new SystemModel();
    }

    /**
     * Looks up the cash_config dictionary and picks the first entry whose type is 3. For example,
     * entries of type 1, 3, 3 deliver the first type-3 entry and return at once, skipping both the
     * later one and the trailing null call. Entries of type 1 and 2 deliver null.
     */
    public void selectWithdrawConfig() {
        mView.showDialog();
        systemModel.selectSystemDict("cash_config", new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                // The anonymous TypeToken subclass keeps the generic type
                // BaseData<List<SystemDict>> at runtime, which a plain class literal would lose to
                // erasure. Gson returns null for a null body, and the check below catches that.
                BaseData<List<SystemDict>> data = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<SystemDict>>>() {
                }.getType());
                if (data != null && data.getData() != null) {
                    for (int i = 0; i < data.getData().size(); i++) {
                        if (data.getData().get(i).getType() == 3) {
                            mView.onGetWithdrawConfigSuccess(data.getData().get(i));
                            return;
                        }
                    }
                    mView.onGetWithdrawConfigSuccess(null);
                } else {
                    mView.onGetWithdrawConfigSuccess(null);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // super.onError keeps ResponseCallback's own error handling before the view is
                // updated with null.
                super.onError(response);
                mView.dismiss();
                mView.onGetWithdrawConfigSuccess(null);
            }
        });
    }
}
