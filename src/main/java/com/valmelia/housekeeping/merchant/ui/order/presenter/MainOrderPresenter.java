/*
 * Loads the logged-in merchant's technicians and service types for the main order screen and hands
 * each result to the MainOrderFragment given at construction. Both requests go through
 * MerchantModel with the same paging and shop parameters. Each JSON reply is parsed by Gson into
 * BaseData: code 20107 goes to onTokenInvalid, any other code passes the data on, and a network
 * error shows a toast. The two methods share no state besides the view and model, so they can be
 * called independently.
 */
package com.valmelia.housekeeping.merchant.ui.order.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.presenter.BasePresenter;
import com.valmelia.housekeeping.merchant.bean.BaseData;
import com.valmelia.housekeeping.merchant.bean.MerchantService;
import com.valmelia.housekeeping.merchant.bean.Tech;
import com.valmelia.housekeeping.merchant.listener.ResponseCallback;
import com.valmelia.housekeeping.merchant.model.MerchantModel;
import com.valmelia.housekeeping.merchant.ui.order.MainOrderFragment;
import com.valmelia.housekeeping.merchant.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @type 主订单界面逻辑
 */
public class MainOrderPresenter extends BasePresenter {

    /**
     * View that receives every result from this presenter; set once in the constructor and never
     * replaced.
     */
    private MainOrderFragment mView;
    private MerchantModel merchantModel;

    public MainOrderPresenter(MainOrderFragment mView) {
        this.mView = mView;
        merchantModel = new MerchantModel();
    }

    /**
     * 查询商戶技師
     */
    public void selectTech() {
        // Requests page 1 with a page size of 1000, so one call returns up to 1000 technicians of
        // the shop whose id UserUtils holds for the current merchant.
        Map<String, String> params = new HashMap<String, String>();
        params.put("pageNum", "1");
        params.put("pageSize", "1000");
        params.put("shopId", String.valueOf(UserUtils.getInstance().getMerchantId()));
        merchantModel.selectMerchantTech(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The TypeToken keeps the generic element type so Gson builds Tech objects inside
                // the list, which the unchecked cast below relies on.
                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<Tech>>>() {
                }.getType());
                // Only 20107 is singled out, so every other code, success or not, passes getData()
                // to the view, which must cope with null data.
                if (data.getCode() == 20107) {
                    mView.onTokenInvalid();
                } else {
                    mView.onGetMerchantTechSuccess((List<Tech>) data.getData());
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
     * 获取商戶服務類型
     */
    public void selectService() {
        // Same single page of up to 1000 and the same shop id as selectTech, so services and
        // technicians are scoped alike.
        Map<String, String> params = new HashMap<String, String>();
        params.put("pageNum", "1");
        params.put("pageSize", "1000");
        params.put("shopId", String.valueOf(UserUtils.getInstance().getMerchantId()));
        merchantModel.selectMerchantService(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<MerchantService>>>() {
                }.getType());
                if (data.getCode() == 20107) {
                    mView.onTokenInvalid();
                } else {
                    mView.onGetMerchantServiceSuccess((List<MerchantService>) data.getData());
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
