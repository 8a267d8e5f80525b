/*
 * Asks the shop API, through a Retrofit client and the common service interface, to add a named
 * service of a given type for the account, and reports the outcome to ServiceDirectJoinActivity.
 * The position argument is not sent. It comes back to the view unchanged on success, so the view
 * can tell which list entry was joined. Code 20107 goes to the view's token-invalid handler, and
 * other non-success codes show the server's message.
 */
package com.valmelia.housekeeping.merchant.ui.service.presenter;

import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.presenter.BasePresenter;
import com.valmelia.housekeeping.merchant.network.response.BaseResponse;
import com.valmelia.housekeeping.merchant.network.util.NetworkRequestUtil;
import com.valmelia.housekeeping.merchant.ui.service.ServiceDirectJoinActivity;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class ServiceDirectJoinPresenter extends BasePresenter {

    private ServiceDirectJoinActivity mView;

    public ServiceDirectJoinPresenter(ServiceDirectJoinActivity mView) {
        this.mView = mView;
    }

    /**
     * accountId and token are passed as given by the caller rather than read from UserUtils.
     */
    public void joinService(String accountId, String token, String serviceName, int typeId, int position) {
        Retrofit retrofit = NetworkRequestUtil.getRetrofitInstance("https://api.housekeeping.example/shop-api/shop/");
        NetworkRequestUtil.getCommonService(retrofit)
                .shopApiServicesJoin(accountId, token, serviceName, typeId).enqueue(new Callback<BaseResponse<Boolean>>() {
            @Override
            public void onResponse(Response<BaseResponse<Boolean>> response, Retrofit retrofit) {
                BaseResponse<Boolean> result = response.body();
                // A reply with no parsed body is reported the same way as a network failure.
                if (result == null) {
                    mView.showToast(R.string.network_error);
                    return;
                }
                switch (result.getCode()) {
                    case 10200:
                        // Boolean.TRUE.equals treats null data as a failure without unboxing it,
                        // so a 10200 reply without a true flag still shows the failure toast.
                        if (Boolean.TRUE.equals(result.getData())) {
                            mView.onShopApiServicesJoinEvent(position);
                        } else {
                            mView.showToast("加入失败");
                        }
                        break;
                    case 20107:
                        mView.onTokenInvalid();
                        break;
                    default:
                        // Any other code shows the message text sent by the server.
                        mView.showToast(result.getMessage());
                        break;
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mView.showToast(R.string.network_error);
            }
        });
    }
}
