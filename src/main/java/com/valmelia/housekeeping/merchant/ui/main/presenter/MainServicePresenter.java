/*
 * Presenter for the plain service list; it works like the alliance list presenter, except that the
 * row action is deletion. Sorting uses ServiceModel with a Gson-parsed string reply. Deletion and
 * paging build a Retrofit service per call with the merchant id and token from UserUtils. Each
 * handler sends code 20107 to onTokenInvalid. Paging reports null to the fragment when the body is
 * missing or the call fails.
 */
package com.valmelia.housekeeping.merchant.ui.main.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.presenter.BasePresenter;
import com.valmelia.housekeeping.merchant.bean.BaseData;
import com.valmelia.housekeeping.merchant.bean.MerchantService;
import com.valmelia.housekeeping.merchant.bean.ServiceSortParams;
import com.valmelia.housekeeping.merchant.listener.ResponseCallback;
import com.valmelia.housekeeping.merchant.model.ServiceModel;
import com.valmelia.housekeeping.merchant.network.response.BaseResponse;
import com.valmelia.housekeeping.merchant.network.util.NetworkRequestUtil;
import com.valmelia.housekeeping.merchant.ui.main.MainServiceFragment;
import com.valmelia.housekeeping.merchant.utils.UserUtils;

import java.util.List;

import retrofit.Callback;
import retrofit.Retrofit;

public class MainServicePresenter extends BasePresenter {
    private ServiceModel serviceModel;
    /**
     * Concrete fragment receiving results; it must also offer showToast, dismiss and
     * onTokenInvalid.
     */
    private MainServiceFragment mView;

    public MainServicePresenter(MainServiceFragment view) {
        mView = view;
        serviceModel = new ServiceModel();
    }

    /**
     * 给服务排序
     *
     * @param params 参数
     */
    public void sortService(ServiceSortParams params) {
        // This method never calls dismiss, unlike deletion and paging.
        serviceModel.sortService(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<Object> baseData = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<Object>>() {
                        }.getType());
                // Any code other than 20107, success included, is shown as the server's message;
                // the list is not refreshed by this method.
                switch (baseData.getCode()) {
                    case 20107: {
                        mView.onTokenInvalid();
                        break;
                    }
                    default: {
                        mView.showToast(baseData.getMessage());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.showToast(R.string.network_error);
            }
        });
    }

    /**
     * 删除服务
     *
     * @param id 服务id
     */
    public void servicesDelete(int id) {
        // The merchant id is sent twice: as a string beside the token and as a number after the
        // service id.
        NetworkRequestUtil.getCommonService(NetworkRequestUtil.getRetrofitInstance("https://api.merchant-service.example/shop-api/shop/"))
                .shopApiServicesDelete(String.valueOf(UserUtils.getInstance().getMerchantId()),
                        UserUtils.getInstance().getToken(),
                        id, UserUtils.getInstance().getMerchantId())
                .enqueue(new Callback<BaseResponse<Boolean>>() {
                    @Override
                    public void onResponse(retrofit.Response<BaseResponse<Boolean>> response, Retrofit retrofit) {
                        // Dismissed before the body is inspected, so every reply, even one with no
                        // body, closes the indicator.
                        mView.dismiss();
                        BaseResponse<Boolean> result = response.body();
                        if (result == null) {
                            mView.showToast(R.string.network_error);
                            return;
                        }
                        // Success reports no id back, so after onDeleteServiceSuccess the fragment
                        // has to reload or remove the row itself.
                        switch (result.getCode()) {
                            case 10200:
                                // 删除服务成功
                                mView.onDeleteServiceSuccess();
                                break;
                            case 20107:
                                mView.onTokenInvalid();
                                break;
                            default:
                                mView.showToast(result.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // Transport failures also close the indicator and show the generic network
                        // error.
                        mView.dismiss();
                        mView.showToast(R.string.network_error);
                    }
                });

    }

    /**
     * 分页获取服务
     *
     * @param page     页码
     * @param pageSize 每页显示条数
     */
    public void selectService(int page, int pageSize) {
        // page and pageSize are primitives here, so no null can reach the request, unlike the
        // boxed variant in the alliance presenter.
        NetworkRequestUtil.getCommonService(NetworkRequestUtil.getRetrofitInstance("https://api.merchant-service.example/shop-api/shop/"))
                .shopApiServicesPage(String.valueOf(UserUtils.getInstance().getMerchantId()),
                        UserUtils.getInstance().getToken(),
                        page, pageSize, UserUtils.getInstance().getMerchantId())
                .enqueue(new Callback<BaseResponse<List<MerchantService>>>() {
                    @Override
                    public void onResponse(retrofit.Response<BaseResponse<List<MerchantService>>> response, Retrofit retrofit) {
                        mView.dismiss();
                        BaseResponse<List<MerchantService>> result = response.body();
                        if (result == null) {
                            // A missing body is passed on as null, the same signal onFailure
                            // sends, so the fragment cannot tell the two apart.
                            mView.onGetServiceSuccess(null);
                            return;
                        }
                        switch (result.getCode()) {
                            case 20107:
                                mView.onTokenInvalid();
                                break;
                            default:
                                // Codes other than 20107 forward getData unchanged, so a rejected
                                // request reaches the success callback with whatever data came
                                // back.
                                mView.onGetServiceSuccess(result.getData());
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        mView.dismiss();
                        mView.onGetServiceSuccess(null);
                    }
                });
    }
}
