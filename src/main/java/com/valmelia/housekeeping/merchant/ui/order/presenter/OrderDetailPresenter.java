/*
 * Drives the order detail screen: fetching one order, the reject reasons, the technicians that
 * qualify, then rejecting, accepting or printing, each through OrderModel with results delivered
 * to the OrderDetailActivity given at construction. Every reply body is parsed by Gson into
 * BaseData and branched on its code: 10200 counts as success for the write actions, 20107 triggers
 * onTokenInvalid, and other codes usually show the server's message. Network errors end in a
 * toast, except the detail query, which reports null to the view instead. The maps for
 * rejectOrder, acceptOrder and selectTechList are built by the caller and handed to OrderModel as
 * given.
 */
package com.valmelia.housekeeping.merchant.ui.order.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.presenter.BasePresenter;
import com.valmelia.housekeeping.merchant.bean.BaseData;
import com.valmelia.housekeeping.merchant.bean.Order;
import com.valmelia.housekeeping.merchant.bean.Tech;
import com.valmelia.housekeeping.merchant.listener.ResponseCallback;
import com.valmelia.housekeeping.merchant.model.OrderModel;
import com.valmelia.housekeeping.merchant.ui.order.OrderDetailActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @type 订单详情
 */
public class OrderDetailPresenter extends BasePresenter {

    /**
     * Activity that receives all results and supplies the showDialog, dismiss and showToast calls
     * used here.
     */
    private OrderDetailActivity mView;
    private OrderModel orderModel;

    public OrderDetailPresenter(OrderDetailActivity mView) {
        this.mView = mView;
        orderModel = new OrderModel();
    }

    /**
     * 查询訂單詳情
     */
    public void selectOrderDetail(long orderId) {
        // The order id travels as its decimal string under the key id, e.g. 1024 becomes "1024".
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(orderId));
        orderModel.selectOrderDetail(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData<Order>>() {
                }.getType());
                // Any code other than 20107 hands getData() to the view, so a failing code arrives
                // as whatever data the reply carried, possibly null.
                if (data.getCode() == 20107) {
                    mView.onTokenInvalid();
                } else {
                    mView.onGetOrderDetailSuccess((Order) data.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On network failure the view gets null rather than a toast, so
                // onGetOrderDetailSuccess must treat null as a failed load.
                mView.onGetOrderDetailSuccess(null);
            }
        });
    }

    /**
     * 查询拒绝原因
     */
    public void selectRejectReason() {
        orderModel.selectRejectReason(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<String>>>() {
                }.getType());
                // Gson's fromJson returns null for an empty body, so this guard sends that case to
                // the failure toast instead of dereferencing it.
                if (data != null) {
                    if (data.getCode() == 20107) {
                        mView.onTokenInvalid();
                    } else {
                        // A null or empty reason list is treated like a failed query, so
                        // onGetRejectReasonSuccess is only called with at least one reason.
                        if (data.getData() != null && ((List<String>) data.getData()).size() > 0) {
                            mView.onGetRejectReasonSuccess((List<String>) data.getData());
                        } else {
                            mView.showToast("数据查询失败");
                        }
                    }
                } else {
                    mView.showToast("数据查询失败");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Closes the view's dialog on failure; on success the dialog is left to the view's
                // callbacks.
                mView.dismiss();
                mView.showToast(R.string.network_error);
            }
        });
    }

    /**
     * 拒绝服务单
     */
    public void rejectOrder(Map<String, String> params) {
        orderModel.rejectOrder(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A raw BaseData token is enough because only the code and message are read, never
                // the data.
                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                // 10200 is the only success code; anything other than 10200 and 20107 shows the
                // server's message as the toast text.
                switch (data.getCode()) {
                    case 10200:
                        mView.onRejectOrderSuccess();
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
                mView.dismiss();
                mView.showToast(R.string.network_error);
            }
        });
    }


    /**
     * 接受订单
     */
    public void acceptOrder(Map<String, String> params) {
        orderModel.acceptOrder(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                // Same code branching as rejectOrder; the network-error path below shows its toast
                // without calling dismiss().
                switch (data.getCode()) {
                    case 10200:
                        mView.onAcceptOrderSuccess();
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

    /**
     * 查询符合条件的所有技师
     */
    public void selectTechList(Map<String, String> params) {
        orderModel.selectTechList(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<Tech>>>() {
                }.getType());
                switch (data.getCode()) {
                    case 10200:
                        // A success reply with null or no technicians becomes a toast, so
                        // onGetTechSuccess always receives a non-empty list.
                        if (data.getData() != null && ((List<Tech>) data.getData()).size() > 0) {
                            mView.onGetTechSuccess((List<Tech>) data.getData());
                        } else {
                            mView.showToast("没有满足条件的技师");
                        }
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


    /**
     * Sends a print request for the order with this id, showing the dialog first and closing it on
     * both the success and the error path.
     */
    public void printOrder(long id) {
        mView.showDialog();
        orderModel.printOrder(id, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                // dismiss() runs before parsing, so the dialog closes whatever code comes back.
                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                switch (data.getCode()) {
                    case 10200:
                        mView.showToast("打印指令发送成功");
                        break;
                    case 20107:
                        mView.onTokenInvalid();
                        break;
                    default:
                        // A null server message falls back to a fixed print-failure text, so the
                        // toast always has something to show.
                        mView.showToast(data.getMessage() == null ? "打印失败" : data.getMessage());

                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast("网络错误");
            }
        });
    }
}
