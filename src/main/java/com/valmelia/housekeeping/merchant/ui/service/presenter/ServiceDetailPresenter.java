/*
 * Loads one merchant service by id through ServiceModel and passes the parsed record to
 * ServiceDetailActivity, sending code 20107 to the view's token-invalid handler instead.
 */
package com.valmelia.housekeeping.merchant.ui.service.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.merchant.base.presenter.BasePresenter;
import com.valmelia.housekeeping.merchant.bean.BaseData;
import com.valmelia.housekeeping.merchant.bean.MerchantService;
import com.valmelia.housekeeping.merchant.listener.ResponseCallback;
import com.valmelia.housekeeping.merchant.model.ServiceModel;
import com.valmelia.housekeeping.merchant.ui.service.ServiceDetailActivity;

import java.util.HashMap;
import java.util.Map;

public class ServiceDetailPresenter extends BasePresenter {
    private ServiceDetailActivity mView;

    private ServiceModel serviceModel;

    public ServiceDetailPresenter(ServiceDetailActivity mView) {
        this.mView = mView;
        serviceModel = new ServiceModel();
    }

    /**
     * 获取服务单项详情
     * @param serviceId
     */
    public void selectServiceDetail(int serviceId) {
        Map<String, String> params = new HashMap<>();
        // The id is sent as a string under the key "id".
        params.put("id", String.valueOf(serviceId));
        serviceModel.selectServiceDetail(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                BaseData<MerchantService> data = gson.fromJson(response.body(), new TypeToken<BaseData<MerchantService>>() {
                }.getType());
                // Any code other than 20107 forwards data.getData(), which can be null when the
                // server sends no record. The view therefore has to accept null.
                if(data.getCode() == 20107){
                    mView.onTokenInvalid();
                }else{
                    mView.onGetServiceDetailSuccess(data.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A transport error goes through the same success callback with null, so the view
                // must treat null as a failed load.
                mView.onGetServiceDetailSuccess(null);
            }
        });
    }
}
