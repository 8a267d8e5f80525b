/*
 * Loads one technician's details and sends updates, status changes and deletions to the shop
 * server, reporting each outcome to TechDetailActivity. Detail loading goes through TechModel with
 * a string callback and Gson parsing. The other three build Retrofit calls that carry the merchant
 * id and token from UserUtils. On every path, code 20107 goes to onTokenInvalid. The three changes
 * call their success method only on 10200; otherwise they toast the server message, a fixed
 * failure text when the body is null, or the network error string when the call fails. Only the
 * detail load shows and dismisses a loading dialog.
 */
package com.valmelia.housekeeping.merchant.ui.tech.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.presenter.BasePresenter;
import com.valmelia.housekeeping.merchant.bean.ShopApiWorkUserUpdateData;
import com.valmelia.housekeeping.merchant.bean.Tech;
import com.valmelia.housekeeping.merchant.model.TechModel;
import com.valmelia.housekeeping.merchant.network.response.BaseResponse;
import com.valmelia.housekeeping.merchant.network.util.NetworkRequestUtil;
import com.valmelia.housekeeping.merchant.ui.tech.TechDetailActivity;
import com.valmelia.housekeeping.merchant.utils.UserUtils;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Retrofit;

public class TechDetailPresenter extends BasePresenter {
    /**
     * Typed as the concrete activity; showDialog, dismiss, showToast and onTokenInvalid are called
     * on it alongside the detail callbacks.
     */
    private TechDetailActivity mView;
    private TechModel techModel;

    public TechDetailPresenter(TechDetailActivity view) {
        this.mView = view;
        techModel = new TechModel();
    }

    /**
     * Shows the loading dialog, then fetches the technician by id; the dialog is dismissed first
     * on both the success and error paths, so it never stays up.
     */
    public void selectTechDetail(int id) {
        mView.showDialog();
        techModel.selectTechDetail(id, new StringCallback() {
            @Override
            public void onSuccess(Response<String> r) {
                mView.dismiss();
                BaseResponse<Tech> data = new Gson().fromJson(r.body(),
                        new TypeToken<BaseResponse<Tech>>() {
                        }.getType());
                // Only 20107 is special-cased, and every other code, error codes included, passes
                // getData() on. A body that parses to null and a network error both deliver null,
                // so onGetTechDetailSuccess must accept a null Tech.
                if (data != null) {
                    if (data.getCode() == 20107) {
                        mView.onTokenInvalid();
                    } else {
                        mView.onGetTechDetailSuccess(data.getData());
                    }
                } else {
                    mView.onGetTechDetailSuccess(null);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                mView.onGetTechDetailSuccess(null);
            }
        });
    }


    public void techUpdate(ShopApiWorkUserUpdateData shopApiWorkUserUpdateData){
        // Sends the edited fields with the merchant id as a string and the current token; no
        // loading dialog is shown for this call.
        Call<BaseResponse<Boolean>> call = NetworkRequestUtil.getCommonService(NetworkRequestUtil.getRetrofitInstance("https://api.shop.example/shop-api/shop/")).shopApiWorkUserUpdate(String.valueOf(UserUtils.getInstance().getMerchantId()),UserUtils.getInstance().getToken(),shopApiWorkUserUpdateData);
        call.enqueue(new Callback<BaseResponse<Boolean>>() {
            @Override
            public void onResponse(retrofit.Response<BaseResponse<Boolean>> response, Retrofit retrofit) {
                BaseResponse<Boolean> body = response.body();
                if (body != null) {
                    // 10200 reports success and 20107 reports an invalid token; any other code
                    // toasts the server's message.
                    switch (body.getCode()) {
                        case 10200: {
                            mView.onUpdateTechInfoSuccess();
                            break;
                        }
                        case 20107: {
                            mView.onTokenInvalid();
                            break;
                        }
                        default: {
                            mView.showToast(body.getMessage());
                        }
                    }
                } else {
                    mView.showToast("修改失败");
                }
            }
            @Override
            public void onFailure(Throwable t) {
                // A transport failure only toasts, so no view callback tells the screen that the
                // update did not happen.
                mView.showToast(R.string.network_error);
            }
        });
    }

    //修改师傅状态
    public void shopApiWorkUserStatus(int workUserId,int status){
        // The merchant id is sent twice: once as a string next to the token, and once as an int
        // after the worker id and before the status.
        Call<BaseResponse<Boolean>> call = NetworkRequestUtil.getCommonService(NetworkRequestUtil.getRetrofitInstance("https://api.shop.example/shop-api/shop/")).shopApiWorkUserStatus(String.valueOf(UserUtils.getInstance().getMerchantId()),UserUtils.getInstance().getToken(),workUserId,UserUtils.getInstance().getMerchantId(),status);
        call.enqueue(new Callback<BaseResponse<Boolean>>() {
            @Override
            public void onResponse(retrofit.Response<BaseResponse<Boolean>> response, Retrofit retrofit) {
                BaseResponse<Boolean> body = response.body();
                if (body != null) {
                    switch (body.getCode()) {
                        case 10200: {
                            mView.onChangeTechStatusSuccess();
                            break;
                        }
                        case 20107: {
                            mView.onTokenInvalid();
                            break;
                        }
                        default: {
                            mView.showToast(body.getMessage());
                        }
                    }
                } else {
                    mView.showToast("操作失败");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mView.showToast(R.string.network_error);
            }
        });
    }

    //删除师傅
    public void shopApiWorkUserDelete(int workUserId,String workNum){
        // Removal sends both the worker id and its work number; success is reported through
        // onBreakTechSuccess.
        Call<BaseResponse<Boolean>> call = NetworkRequestUtil.getCommonService(NetworkRequestUtil.getRetrofitInstance("https://api.shop.example/shop-api/shop/")).shopApiWorkUserDelete(String.valueOf(UserUtils.getInstance().getMerchantId()),UserUtils.getInstance().getToken(),workUserId,workNum,UserUtils.getInstance().getMerchantId());
        call.enqueue(new Callback<BaseResponse<Boolean>>() {
            @Override
            public void onResponse(retrofit.Response<BaseResponse<Boolean>> response, Retrofit retrofit) {
                BaseResponse<Boolean> body = response.body();
                if (body != null) {
                    switch (body.getCode()) {
                        case 10200: {
                            mView.onBreakTechSuccess();
                            break;
                        }
                        case 20107: {
                            mView.onTokenInvalid();
                            break;
                        }
                        default: {
                            mView.showToast(body.getMessage());
                        }
                    }
                } else {
                    mView.showToast("操作失败");
                }
            }
            @Override
            public void onFailure(Throwable t) {
                mView.showToast(R.string.network_error);
            }
        });
    }
}
