/*
 * Shows a paged, pull-to-refresh list of merchant orders, filtered by a status from the fragment
 * arguments and by search conditions that arrive over EventBus. It also lets the merchant reject
 * or cancel, accept, print, and assign a technician. initView wires up the list and its callbacks,
 * and initData reads the status, registers for events and loads the first page. selectOrderList
 * turns page, status and conditions into a query map, and the presenter reports back through the
 * IOrderListView callbacks. The shared page counter decides whether a result replaces the list or
 * is appended to it. Accept and reject successes post a refresh string that every registered list
 * instance handles.
 */
package com.valmelia.housekeeping.merchant.ui.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.BaseFragment;
import com.valmelia.housekeeping.merchant.bean.Order;
import com.valmelia.housekeeping.merchant.bean.Tech;
import com.valmelia.housekeeping.merchant.databinding.OrderCancelTipDialogViewBinding;
import com.valmelia.housekeeping.merchant.databinding.OrderListFragmentBinding;
import com.valmelia.housekeeping.merchant.event.EventOrderSearchConditions;
import com.valmelia.housekeeping.merchant.ui.order.adapter.OrderAdapter;
import com.valmelia.housekeeping.merchant.ui.order.iview.IOrderListView;
import com.valmelia.housekeeping.merchant.ui.order.presenter.OrderListPresenter;
import com.valmelia.housekeeping.merchant.utils.DisplayUtils;
import com.valmelia.housekeeping.merchant.utils.UserUtils;
import com.valmelia.housekeeping.merchant.widget.RecyclerViewDecoration;
import com.valmelia.housekeeping.merchant.widget.dialog.ApplicationDialog;
import com.valmelia.housekeeping.merchant.widget.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderListFragment extends BaseFragment<OrderListFragmentBinding, OrderListPresenter>
        implements IOrderListView {
    /**
     * Argument key written by setArgument and read back in initData.
     */
    private static final String EXTRA_STATUS = "extra_status";

    private OrderAdapter orderAdapter;

    /**
     * The value 99 means no status filter: selectOrderList then leaves the "status" parameter out.
     * initData overwrites this from the arguments.
     */
    private int status = 99;

    /**
     * Page number starting at 1. onRefresh resets it, load-more increments it, and
     * onGetOrderListSuccess clears the old items only when it is 1.
     */
    private int page = 1;
    /**
     * A response with fewer items than this ends paging.
     */
    private final int pageSize = 10;

    /**
     * The current empty-state footer, kept so the next result can remove it before deciding
     * whether to add a new one.
     */
    private View emptyView;
    private ApplicationDialog mRejectOrderDialog;
    private ApplicationDialog mOrderConfirmDialog;

    private ApplicationDialog mChooseTechDialog;

    /**
     * The latest search filter, null until the first conditions event arrives. After that, every
     * request includes its non-empty fields.
     */
    private EventOrderSearchConditions conditions;

    /**
     * Factory that stores the status filter in the arguments, where initData expects to find it.
     */
    public static OrderListFragment setArgument(int status) {
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_STATUS, status);
        OrderListFragment pageFragment = new OrderListFragment();
        pageFragment.setArguments(bundle);
        return pageFragment;
    }

    @Override
    protected OrderListPresenter getPresenter() {
        return new OrderListPresenter(this);
    }

    @Override
    protected void initView() {
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);


        binding.orderRv.setLayoutManager(new LinearLayoutManager(mActivity));

        orderAdapter = new OrderAdapter();
        orderAdapter.setOnItemClickListener(this::onItemClick);
        orderAdapter.setOnItemChildClickListener(this::onItemChildClick);
        // Load-more increments page and requests the next page, which onGetOrderListSuccess
        // appends.
        orderAdapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMoreRequested);
        binding.orderRv.setAdapter(orderAdapter);

        // Adds transparent 12dp gaps between cards, including one before the first card and one
        // after the last.
        RecyclerViewDecoration decoration = new RecyclerViewDecoration.Builder(mActivity)
                .mode(0)
                .color(ContextCompat.getColor(mActivity, R.color.transparent))
                .thickness((int) DisplayUtils.dp2px(12f))
                .firstLineVisible(true)
                .lastLineVisible(true)
                .create();
        binding.orderRv.addItemDecoration(decoration);
    }


    @Override
    protected void initData() {
        // Relies on the arguments having been set through setArgument.
        status = getArguments().getInt(EXTRA_STATUS);

        // Both subscribers are sticky, so registering here delivers the last sticky events of
        // their types at once. This lets a filter posted before this fragment existed apply
        // straight away.
        EventBus.getDefault().register(this);

        selectOrderList();
    }

    /**
     * Also stops the pull-to-refresh spinner once a request finishes, whether it came from a pull,
     * load-more or an event.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        binding.refreshLayout.setRefreshing(false);
    }

    /**
     * Timer ticks only ask the adapter to refresh time-dependent rows, while the refresh event
     * reloads from page 1. The null check skips ticks delivered while no adapter exists.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void event(String eventName) {
        switch (eventName) {
            case "event_name_system_timer_down": {
                if (null != orderAdapter) {
                    orderAdapter.notifyTimeChanged();
                }
                break;
            }
            case "event_refresh_service_order": {
                onRefresh();
                break;
            }
        }
    }

    /**
     * Each new filter replaces the previous one and reloads from page 1.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventOrderSearchConditions conditions) {
        this.conditions = conditions;
        onRefresh();
    }

    @Override
    public void onGetOrderListSuccess(List<Order> orderList) {
        // On page 1 the old rows are dropped, so a refresh replaces the list instead of appending
        // to it.
        if (page == 1) {
            orderAdapter.getData().clear();
        }
        int size = 0;
        if (null != orderList) {
            size = orderList.size();
            orderAdapter.addData(orderList);
        }
        // With pageSize 10, a response of 7 ends paging, while a response of 10 allows another
        // request. A last page of exactly 10 therefore costs one more request, which returns fewer
        // items.
        if (size < pageSize) {
            orderAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            orderAdapter.getLoadMoreModule().loadMoreComplete();
        }


        // The old footer is removed first so repeated empty results never stack several empty
        // views.
        if (null != emptyView) {
            orderAdapter.removeFooterView(emptyView);
        }
        // The empty footer is shown only when the merged list, not just this response, has no
        // items.
        if (orderAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, binding.orderRv, false);
            orderAdapter.addFooterView(emptyView);
        }
        orderAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetRejectReasonSuccess(List<String> rejectReasons, int position) {
        buildRejectOrderDialog(rejectReasons, position);
    }

    /**
     * Broadcasts a refresh that event() handles in every registered list, including this one, so
     * each status tab reloads page 1.
     */
    @Override
    public void onRejectOrderSuccess() {
        EventBus.getDefault().post("event_refresh_service_order");
    }

    @Override
    public void onAcceptOrderSuccess() {
        EventBus.getDefault().post("event_refresh_service_order");
    }

    @Override
    public void onGetTechSuccess(List<Tech> techList, int position) {
        buildChooseTechDialog(techList, position);
    }

    public void onRefresh() {
        page = 1;
        selectOrderList();
    }

    private void onLoadMoreRequested() {
        page++;
        selectOrderList();
    }

    private void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, View view, int position) {
        OrderDetailActivity.goIntent(mActivity, orderAdapter.getItem(position).getId());
    }

    /**
     * Dispatches the buttons inside an order card. Every branch looks up the order by its adapter
     * position.
     */
    private void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        switch (view.getId()) {
            case R.id.rejectOrder:
            case R.id.cancelOrder: {
                // An order with status 2 first needs the non-cancelable confirmation dialog. Both
                // paths then fetch reasons, and onGetRejectReasonSuccess opens the reason picker.
                if (orderAdapter.getItem(position).getStatus() == 2) {
                    buildCancelOrderConfirmDialog(position);
                } else {
                    mPresenter.selectRejectReason(position);
                }
                break;
            }
            case R.id.printOrder: {
                // Printing needs a device stored in UserUtils. Without one, only a toast is shown
                // and no request is made.
                if (TextUtils.isEmpty(UserUtils.getInstance().getPrintDevice())) {
                    showToast("请先绑定打印设备");
                } else {
                    mPresenter.printOrder(orderAdapter.getItem(position).getId());
                }
                break;
            }
            case R.id.acceptOrder:
            case R.id.snatchOrder: {
                // Orders with orderModel 2 must have a technician chosen through assignTech
                // (workUserId not 0) before they can be accepted.
                if (orderAdapter.getItem(position).getOrderModel() == 2
                        && orderAdapter.getItem(position).getWorkUserId() == 0) {
                    showToast("请选择一个服务技师");
                    return;
                }
                acceptOrder(orderAdapter.getItem(position).getWorkUserId(), position);
                break;
            }
            case R.id.assignTech: {
                selectTechList(position);
                break;
            }
            // Clears the assigned technician on the local item only, with no request. A later
            // refresh reloads the server values.
            case R.id.deleteTech: {
                orderAdapter.getItem(position).setWorkAvatar(null);
                orderAdapter.getItem(position).setWorkName(null);
                orderAdapter.getItem(position).setWorkTags(null);
                orderAdapter.getItem(position).setWorkScore(0f);
                orderAdapter.getItem(position).setWorkCommentCount(0);
                orderAdapter.getItem(position).setWorkGoodCommentRate(0f);
                orderAdapter.getItem(position).setWorkUserId(0);
                orderAdapter.notifyItemChanged(position);
                break;
            }
        }
    }

    private void selectOrderList() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("shopId", String.valueOf(UserUtils.getInstance().getMerchantId()));
        if (status != 99) {
            params.put("status", String.valueOf(status));
        }
        if (null != this.conditions) {
            // Whole-day bounds: a start date D becomes "D 00:00:00" and an end date E becomes "E
            // 23:59:59", so both end days are fully included.
            if (!TextUtils.isEmpty(this.conditions.getStartTime())) {
                params.put("startTime", this.conditions.getStartTime() + " 00:00:00");
            }
            if (!TextUtils.isEmpty(this.conditions.getEndTime())) {
                params.put("endTime", this.conditions.getEndTime() + " 23:59:59");
            }
            if (!TextUtils.isEmpty(this.conditions.getOrderSn())) {
                params.put("orderSn", this.conditions.getOrderSn());
            }
            if (!TextUtils.isEmpty(this.conditions.getPhone())) {
                params.put("userNameOrMobile", this.conditions.getPhone());
            }
            if (!TextUtils.isEmpty(this.conditions.getTechName())) {
                params.put("workNameOrPhone", this.conditions.getTechName());
            }
            // A serviceId of 0 means no service filter.
            if (this.conditions.getServiceId() != 0) {
                params.put("serviceId", String.valueOf(this.conditions.getServiceId()));
            }
        }
        mPresenter.selectOrderList(params);
    }

    private void rejectOrder(String reason, int position) {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(orderAdapter.getItem(position).getId()));
        // A null reason leaves refuseReason out of the request.
        if (null != reason) {
            params.put("refuseReason", reason);
        }
        mPresenter.rejectOrder(params);
    }

    private void selectTechList(int position) {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(orderAdapter.getItem(position).getId()));
        params.put("shopId", String.valueOf(UserUtils.getInstance().getMerchantId()));
        mPresenter.selectTechList(params, position);
    }

    /**
     * workUserId is sent only for orderModel 2 with a technician assigned. Every other order is
     * accepted with its id alone.
     */
    private void acceptOrder(int workUserId, int position) {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(orderAdapter.getItem(position).getId()));
        if (orderAdapter.getItem(position).getOrderModel() == 2
                && orderAdapter.getItem(position).getWorkUserId() != 0) {
            params.put("workUserId", String.valueOf(workUserId));
        }
        mPresenter.acceptOrder(params);
    }

    private void buildRejectOrderDialog(List<String> rejectReasons, int position) {
        // The dialog's picker lists the reasons. Confirm closes it and rejects the order at the
        // captured position with the reason currently selected.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.order_reject_reason_dialog, null);
        WheelPicker wheelPicker = view.findViewById(R.id.picker);
        wheelPicker.setData(rejectReasons);

        view.findViewById(R.id.confirm).setOnClickListener(v -> {
            mRejectOrderDialog.dismiss();
            rejectOrder(rejectReasons.get(wheelPicker.getCurrentItemPosition()), position);
        });

        mRejectOrderDialog = new ApplicationDialog.Builder(mActivity, R.style.VideoCommentInputDialogStyle)
                .setContentView(view)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true)
                .fromBottom(false)
                .show();
    }

    private void buildCancelOrderConfirmDialog(int position) {
        // Not cancelable, so it can only be closed with its cancel or confirm button. Confirm goes
        // on to fetch reject reasons.
        OrderCancelTipDialogViewBinding bd = OrderCancelTipDialogViewBinding.inflate(getLayoutInflater());
        bd.cancel.setOnClickListener(v -> mOrderConfirmDialog.dismiss());
        bd.confirm.setOnClickListener(v -> {
            mOrderConfirmDialog.dismiss();
            mPresenter.selectRejectReason(position);
        });
        mOrderConfirmDialog = new ApplicationDialog.Builder(mActivity, R.style.dialog_scale_anim)
                .setContentView(bd.getRoot())
                .setWidthAndHeight((int) DisplayUtils.dp2px(300f), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(false)
                .show();
    }

    /**
     * Reuses the reject-reason layout with a new title. The chosen technician is only copied into
     * the local order, and its id is sent later when the order is accepted.
     */
    private void buildChooseTechDialog(List<Tech> techList, int position) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.order_reject_reason_dialog, null);
        TextView title = view.findViewById(R.id.title);
        title.setText("指派技师");
        WheelPicker wheelPicker = view.findViewById(R.id.picker);

        // Names are added in the same order as techList, so the picker index maps straight back to
        // a Tech.
        List<String> techNames = new ArrayList<>();
        for (int i = 0; i < techList.size(); i++) {
            techNames.add(techList.get(i).getUserName());
        }
        wheelPicker.setData(techNames);

        view.findViewById(R.id.confirm).setOnClickListener(v -> {
            mChooseTechDialog.dismiss();
            // With no technicians, confirm just closes the dialog.
            if (techList.isEmpty()) {
                return;
            }
            Tech tech = techList.get(wheelPicker.getCurrentItemPosition());
            orderAdapter.getItem(position).setWorkUserId(tech.getId());
            orderAdapter.getItem(position).setWorkAvatar(tech.getAvatar());
            orderAdapter.getItem(position).setWorkName(tech.getUserName());
            orderAdapter.getItem(position).setWorkTags(tech.getSkillTags());
            orderAdapter.getItem(position).setWorkScore(tech.getScore());
            orderAdapter.getItem(position).setWorkCommentCount(tech.getPercent());
            // getPercent is used as the comment count here. With 8 favorable and 10 comments the
            // rate is 8 × 100 / 10 = 80. A favorable count of 0 shows 100 instead of being divided
            // out.
            orderAdapter.getItem(position).setWorkGoodCommentRate(
                    tech.getFavorablePercent() != 0 ?
                    tech.getFavorablePercent() * 100f / (float)tech.getPercent() : 100f);
            orderAdapter.notifyItemChanged(position);
        });

        mChooseTechDialog = new ApplicationDialog.Builder(mActivity, R.style.VideoCommentInputDialogStyle)
                .setContentView(view)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true)
                .fromBottom(false)
                .show();
    }
}
