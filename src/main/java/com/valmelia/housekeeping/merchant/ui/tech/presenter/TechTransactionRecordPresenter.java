/*
 * Loads a technician's income summary and the list of income orders for
 * TechTransactionRecordActivity through TechModel. Both methods take a parameter map built by the
 * caller and parse the JSON reply with Gson into BaseData wrappers. Each sends back the payload, a
 * token-invalid call, or null after a network error. The two methods share the view's loading
 * dialog. selectTechIncomeData opens it, but on its normal paths the dismissal is left to
 * selectIncomeOrderRecord. The screen therefore depends on both calls being made.
 */
package com.valmelia.housekeeping.merchant.ui.tech.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.presenter.BasePresenter;
import com.valmelia.housekeeping.merchant.bean.BaseData;
import com.valmelia.housekeeping.merchant.bean.CompleteService;
import com.valmelia.housekeeping.merchant.bean.TechOrderStatistics;
import com.valmelia.housekeeping.merchant.listener.ResponseCallback;
import com.valmelia.housekeeping.merchant.model.TechModel;
import com.valmelia.housekeeping.merchant.ui.tech.TechTransactionRecordActivity;

import java.util.List;
import java.util.Map;

public class TechTransactionRecordPresenter extends BasePresenter {
    private final TechTransactionRecordActivity mView;
    private final TechModel techModel;

    public TechTransactionRecordPresenter(TechTransactionRecordActivity mView) {
        this.mView = mView;
        this.techModel = new TechModel();
    }

    /**
     * 查询技师收益
     *
     * @param params 请求参数
     */
    public void selectTechIncomeData(Map<String, Object> params) {
        // This method dismisses the dialog opened here only on code 20107. Its success and error
        // paths leave the dialog open.
        mView.showDialog();
        techModel.selectTechIncomeData(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<TechOrderStatistics> data = new Gson().fromJson(response.body(), new TypeToken<BaseData<TechOrderStatistics>>() {
                }.getType());
                // On code 20107 the dialog is dismissed before handing off to onTokenInvalid.
                if (data.getCode() == 20107) {
                    mView.dismiss();
                    mView.onTokenInvalid();
                } else {
                    mView.onGetTechOrderStatisticsSuccess(data.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.showToast(R.string.network_error);
                // Null passed through the success callback marks the failure, after the toast.
                mView.onGetTechOrderStatisticsSuccess(null);
            }
        });
    }

    /**
     * 查询技师收益订单记录
     *
     * @param params 请求参数
     */
    public void selectIncomeOrderRecord(Map<String, Object> params) {
        techModel.selectIncomeOrderRecord(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Dismissal happens before parsing. This closes the dialog for every reply that
                // reaches onSuccess, including the dialog opened by selectTechIncomeData.
                mView.dismiss();
                BaseData<List<CompleteService>> data = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<CompleteService>>>() {
                }.getType());
                if (data.getCode() == 20107) {
                    mView.onTokenInvalid();
                } else {
                    mView.onGetTechOrderSuccess(data.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The error path also dismisses the dialog, then delivers a null list after the
                // toast.
                mView.dismiss();
                mView.showToast(R.string.network_error);
                mView.onGetTechOrderSuccess(null);
            }
        });
    }
}
