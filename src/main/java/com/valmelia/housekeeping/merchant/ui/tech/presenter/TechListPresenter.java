/*
 * Runs the technician list screen's server calls: paging the list, changing a worker's status,
 * deleting a worker and setting a worker's rate. The list, status and delete calls go through
 * Retrofit with the merchant id and token from UserUtils. The rate update goes through TechModel
 * with an OkGo callback and Gson parsing into BaseData. After a successful change, it posts
 * EventRefreshTech on the default EventBus instead of updating the fragment directly, so
 * subscribers reload. Code 20107 always leads to onTokenInvalid.
 */
package com.valmelia.housekeeping.merchant.ui.tech.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.presenter.BasePresenter;
import com.valmelia.housekeeping.merchant.bean.BaseData;
import com.valmelia.housekeeping.merchant.bean.Tech;
import com.valmelia.housekeeping.merchant.event.EventRefreshTech;
import com.valmelia.housekeeping.merchant.listener.ResponseCallback;
import com.valmelia.housekeeping.merchant.model.TechModel;
import com.valmelia.housekeeping.merchant.network.request.ShopApiWorkUserPageQuery;
import com.valmelia.housekeeping.merchant.network.response.BaseResponse;
import com.valmelia.housekeeping.merchant.network.util.NetworkRequestUtil;
import com.valmelia.housekeeping.merchant.ui.tech.TechListFragment;
import com.valmelia.housekeeping.merchant.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class TechListPresenter extends BasePresenter {
    private final TechModel techModel;
    /**
     * Typed as the concrete fragment; dismiss, showDialog, showToast and onTokenInvalid are called
     * on it along with the list callback.
     */
    private final TechListFragment mView;

    public TechListPresenter(TechListFragment view) {
        this.mView = view;
        techModel = new TechModel();
    }

    /**
     * Fetches one page for the query; the loading dialog is dismissed on every outcome but is
     * never shown here.
     */
    public void selectTechList(ShopApiWorkUserPageQuery query) {
        Call<BaseResponse<List<Tech>>> call = NetworkRequestUtil.getCommonService(NetworkRequestUtil.getRetrofitInstance("https://api.shop.example/shop-api/shop/")).shopApiWorkUserPage(String.valueOf(UserUtils.getInstance().getMerchantId()),UserUtils.getInstance().getToken(),query);

        call.enqueue(new Callback<BaseResponse<List<Tech>>>() {
            @Override
            public void onResponse(Response<BaseResponse<List<Tech>>> response, Retrofit retrofit) {
                mView.dismiss();
                BaseResponse<List<Tech>> data = response.body();
                if (data != null) {
                    // Only 20107 is special-cased, and any other code passes getData() on, which
                    // can be null. A null body or a failed call also delivers null, so
                    // onGetShopTechSuccess must accept null.
                    if (data.getCode() == 20107) {
                        mView.onTokenInvalid();
                    } else {
                        mView.onGetShopTechSuccess(data.getData());
                    }
                } else {
                    mView.onGetShopTechSuccess(null);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mView.dismiss();
                mView.onGetShopTechSuccess(null);
            }
        });
    }



    /**
     * Changes a worker's status without showing a dialog; the merchant id is sent as a string with
     * the token and again as an int.
     */
    public void shopApiWorkUserStatus(int id,int status){
        Call<BaseResponse<Boolean>> call = NetworkRequestUtil.getCommonService(NetworkRequestUtil.getRetrofitInstance("https://api.shop.example/shop-api/shop/")).shopApiWorkUserStatus(String.valueOf(UserUtils.getInstance().getMerchantId()),UserUtils.getInstance().getToken(),id,UserUtils.getInstance().getMerchantId(),status);
        call.enqueue(new Callback<BaseResponse<Boolean>>() {
            @Override
            public void onResponse(Response<BaseResponse<Boolean>> response, Retrofit retrofit) {
                BaseResponse<Boolean> body = response.body();
                if (body != null) {
                    switch (body.getCode()) {
                        case 10200: {
                            // On 10200 a success toast is followed by EventRefreshTech, so
                            // whichever subscriber handles that event reloads the list instead of
                            // it being edited in place.
                            mView.showToast("操作成功");
                            EventBus.getDefault().post(new EventRefreshTech());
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

    /**
     * Deletes a worker by id and work number, with the same response handling as the status
     * change, including the refresh event on success.
     */
    public void shopApiWorkUserDelete(int workUserId,String workNum){
        Call<BaseResponse<Boolean>> call = NetworkRequestUtil.getCommonService(NetworkRequestUtil.getRetrofitInstance("https://api.shop.example/shop-api/shop/")).shopApiWorkUserDelete(String.valueOf(UserUtils.getInstance().getMerchantId()),UserUtils.getInstance().getToken(),workUserId,workNum,UserUtils.getInstance().getMerchantId());
        call.enqueue(new Callback<BaseResponse<Boolean>>() {
            @Override
            public void onResponse(Response<BaseResponse<Boolean>> response, Retrofit retrofit) {
                BaseResponse<Boolean> body = response.body();
                if (body != null) {
                    switch (body.getCode()) {
                        case 10200: {
                            mView.showToast("操作成功");
                            EventBus.getDefault().post(new EventRefreshTech());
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



    /**
     * Sends id, shopId and rate as a map through TechModel.updateTech; the rate string is passed
     * unparsed. For example, tech id 7 and rate "0.8" give a map with id 7, shopId set to the
     * merchant id, and rate "0.8".
     */
    public void setTechRate(Tech tech, String rate) {
        mView.showDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("id", tech.getId());
        params.put("shopId", UserUtils.getInstance().getMerchantId());
        params.put("rate", rate);
        techModel.updateTech(params, new ResponseCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                mView.dismiss();
                // Gson returns null for an empty body, which leads to the failure toast; malformed
                // JSON throws instead.
                BaseData data = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData>() {
                        }.getType());
                if (data != null) {
                    switch (data.getCode()) {
                        case 10200: {
                            mView.showToast("设置成功");
                            EventBus.getDefault().post(new EventRefreshTech());
                            break;
                        }
                        case 20107: {
                            mView.onTokenInvalid();
                            break;
                        }
                        default: {
                            mView.showToast(data.getMessage());
                        }
                    }
                } else {
                    mView.showToast("操作失败");
                }

            }

            // On a transport error the dialog closes and a network toast shows, but no refresh
            // event is posted.
            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
            }

        });
    }





}
