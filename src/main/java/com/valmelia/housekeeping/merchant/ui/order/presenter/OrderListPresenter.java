/*
 * Backs the order list screen with the same OrderModel requests as the detail screen (listing
 * orders, loading reject reasons and qualifying technicians, rejecting, accepting and printing)
 * and reports to the OrderListFragment passed in. Per-row actions take a list position that is
 * handed back untouched in the view callback, so the fragment can tie each reply to the row that
 * asked. Replies are parsed by Gson into BaseData: 10200 means success for write actions and 20107
 * calls onTokenInvalid. For reject and accept, 20101 additionally shows an order-status toast and
 * posts a string event on the default EventBus.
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
import com.valmelia.housekeeping.merchant.ui.order.OrderListFragment;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @type 订单列表
 */
public class OrderListPresenter extends BasePresenter {

    /**
     * Fragment receiving all callbacks and providing the dialog and toast helpers used here.
     */
    private OrderListFragment mView;
    private OrderModel orderModel;

    public OrderListPresenter(OrderListFragment mView) {
        this.mView = mView;
        orderModel = new OrderModel();
    }

    /**
     * 查询訂單列表
     */
    public void selectOrderList(Map<String, String> params) {
        // Filters and paging come entirely from the caller's map; this method adds nothing to it.
        orderModel.selectOrderList(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The dialog is closed first on every reply, whatever its contents.
                mView.dismiss();
                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<Order>>>() {
                }.getType());
                // A null parse result, as Gson gives for an empty body, is reported the same way
                // as a network error, through onGetOrderListSuccess(null).
                if (data != null) {
                    if (data.getCode() == 20107) {
                        mView.onTokenInvalid();
                    } else {
                        mView.onGetOrderListSuccess((List<Order>) data.getData());
                    }
                } else {
                    mView.onGetOrderListSuccess(null);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                // Failure is delivered through the same callback as data, so the fragment must
                // accept null and treat it as a failed load.
                mView.onGetOrderListSuccess(null);
            }
        });
    }


    /**
     * 查询拒绝原因
     */
    public void selectRejectReason(int position) {
        // position is not sent to the server; it is only captured by the callback and echoed back
        // in onGetRejectReasonSuccess.
        orderModel.selectRejectReason(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<String>>>() {
                }.getType());
                if (data != null) {
                    if (data.getCode() == 20107) {
                        mView.onTokenInvalid();
                    } else {
                        // Null or empty reason lists become a failure toast, so the row callback
                        // only runs with at least one reason.
                        if (data.getData() != null && ((List<String>) data.getData()).size() > 0) {
                            mView.onGetRejectReasonSuccess((List<String>) data.getData(), position);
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
                // Raw BaseData token: only the code and message are read.
                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                switch (data.getCode()) {
                    case 10200:
                        mView.onRejectOrderSuccess();
                        break;
                    // 20101 is handled only in this list presenter: besides the status toast, it
                    // posts the String event event_refresh_service_order, which every EventBus
                    // subscriber taking a String receives.
                    case 20101:
                        mView.showToast(R.string.order_status_error);
                        // 更新服务单列表
                        EventBus.getDefault().post("event_refresh_service_order");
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
                switch (data.getCode()) {
                    case 10200:
                        mView.onAcceptOrderSuccess();
                        break;
                    // Same 20101 handling as rejectOrder; the network-error path below shows a
                    // toast without calling dismiss().
                    case 20101:
                        mView.showToast(R.string.order_status_error);
                        // 更新服务单列表
                        EventBus.getDefault().post("event_refresh_service_order");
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
    public void selectTechList(Map<String, String> params, int position) {
        // position is echoed back with the technician list so the fragment knows which row the
        // list belongs to.
        orderModel.selectTechList(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<Tech>>>() {
                }.getType());
                switch (data.getCode()) {
                    case 10200:
                        // Null or empty data on success becomes a toast, so onGetTechSuccess
                        // always receives at least one technician.
                        if (data.getData() != null && ((List<Tech>) data.getData()).size() > 0) {
                            mView.onGetTechSuccess((List<Tech>) data.getData(), position);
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
     * Same flow as the detail screen's print: the dialog is shown first and closed on both the
     * success and the error path.
     */
    public void printOrder(long id) {
        mView.showDialog();
        orderModel.printOrder(id, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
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
                        // toast always has text.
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
