/*
 * Sends the chosen merchant type through UserModel and routes on the parsed BaseData code: 10200
 * reports success, 20107 goes to the activity's token-invalid handling, any other code shows the
 * server message, and a network error shows a fixed string. The caller builds the request map,
 * which must hold a numeric "type" entry.
 */
package com.valmelia.housekeeping.merchant.ui.user.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.presenter.BasePresenter;
import com.valmelia.housekeeping.merchant.bean.BaseData;
import com.valmelia.housekeeping.merchant.listener.ResponseCallback;
import com.valmelia.housekeeping.merchant.model.UserModel;
import com.valmelia.housekeeping.merchant.ui.user.BusinessJoinActivity;

import java.util.Map;

public class BusinessJoinActivityPresenter extends BasePresenter {

    private BusinessJoinActivity mView;
    private UserModel userModel;

    public BusinessJoinActivityPresenter(BusinessJoinActivity activity) {
        mView = activity;
        userModel = new UserModel();
    }

    /**
     * No dialog is shown around this request.
     */
    public void saveMerchantType(Map<String, String> map) {
        userModel.saveMerchantType(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData>(){}.getType());
                switch (data.getCode()) {
                    case 10200:
                        // The type is read back from the caller's map, not from the reply; a
                        // missing or non-numeric "type" makes parseInt throw.
                        mView.onSaveMerchantTypeSuccess(Integer.parseInt(map.get("type")));
                        break;
                    case 20107:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.showToast(data.getMessage());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.showToast(R.string.network_error);
            }
        });
    }
}
