/*
 * Fetches the service types set up for the current merchant's shop and reports the outcome to
 * BusinessStoreTypeActivity. selectShopType builds a request keyed by the merchant id and sends it
 * through MerchantModel. The callback shows a progress dialog when the request starts. On success
 * or error it first dismisses that dialog, then parses the JSON body and picks a view method by
 * the result code.
 */
package com.valmelia.housekeeping.merchant.ui.business.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.presenter.BasePresenter;
import com.valmelia.housekeeping.merchant.bean.BaseData;
import com.valmelia.housekeeping.merchant.bean.MerchantType;
import com.valmelia.housekeeping.merchant.listener.ResponseCallback;
import com.valmelia.housekeeping.merchant.model.MerchantModel;
import com.valmelia.housekeeping.merchant.ui.business.BusinessStoreTypeActivity;
import com.valmelia.housekeeping.merchant.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusinessStoreTypePresenter extends BasePresenter {

    private BusinessStoreTypeActivity mView;
    private MerchantModel mMerchantModel;

    public BusinessStoreTypePresenter(BusinessStoreTypeActivity activity) {
        this.mView = activity;
        mMerchantModel = new MerchantModel();
    }

    /**
     * 查询店铺服务类型
     */
    public void selectShopType() {
        Map<String, String> map = new HashMap<>();
        // The merchant id from UserUtils is sent as the string value of the "shopId" parameter.
        map.put("shopId", String.valueOf(UserUtils.getInstance().getMerchantId()));
        mMerchantModel.selectMerchantType(map, new ResponseCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The dialog opened here is closed first thing in both onSuccess and onError, so
                // it never outlives the request.
                mView.showDialog();
            }

            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                // The TypeToken keeps the generic List<MerchantType> type, so Gson builds
                // MerchantType items instead of untyped maps.
                BaseData<List<MerchantType>> result = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<List<MerchantType>>>() {
                        }.getType());
                // Only 10200 delivers the list, and only 20107 sends the view to its token-invalid
                // handling. Any other code shows the server's message as a toast.
                switch (result.getCode()) {
                    case 10200:
                        mView.onGetMerchantTypeSuccess(result.getData());
                        break;
                    case 20107:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.showToast(result.getMessage());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                // A transport failure shows a generic network error toast, because there is no
                // server message to display.
                mView.showToast(R.string.network_error);
            }
        });
    }
}
