/*
 * Shows one service order to a merchant and lets them accept, grab, reject or cancel it, assign or
 * remove a technician, print it, call the customer or open navigation. goIntent passes the order
 * id, getIntentData reads it, and initData subscribes to EventBus before asking the presenter for
 * the detail. The presenter answers through onGetOrderDetailSuccess, which stores the order and
 * redraws every section from it. Button taps go through onClick to presenter requests or dialogs,
 * and success callbacks post a refresh event that event() turns into a fresh fetch. Local edits
 * such as choosing or removing a technician, or an expired countdown, change the cached order and
 * redraw without a fetch; all handlers assume the order has already loaded.
 */
package com.valmelia.housekeeping.merchant.ui.order;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.BaseActivity;
import com.valmelia.housekeeping.merchant.bean.Order;
import com.valmelia.housekeeping.merchant.bean.Tech;
import com.valmelia.housekeeping.merchant.databinding.AppBaseTitleLayoutBinding;
import com.valmelia.housekeeping.merchant.databinding.OrderCancelTipDialogViewBinding;
import com.valmelia.housekeeping.merchant.databinding.OrderDetailActivityBinding;
import com.valmelia.housekeeping.merchant.ui.circle.adapter.CircleImageAdapter;
import com.valmelia.housekeeping.merchant.ui.comment.MerchantCommentReplyActivity;
import com.valmelia.housekeeping.merchant.ui.common.ImagePreviewActivity;
import com.valmelia.housekeeping.merchant.ui.order.adapter.ServiceOrderGoodAdapter;
import com.valmelia.housekeeping.merchant.ui.order.iview.IOrderDetailView;
import com.valmelia.housekeeping.merchant.ui.order.presenter.OrderDetailPresenter;
import com.valmelia.housekeeping.merchant.utils.DateUtils;
import com.valmelia.housekeeping.merchant.utils.DisplayUtils;
import com.valmelia.housekeeping.merchant.utils.IntentUtils;
import com.valmelia.housekeeping.merchant.utils.StringUtils;
import com.valmelia.housekeeping.merchant.utils.UserUtils;
import com.valmelia.housekeeping.merchant.widget.dialog.ApplicationDialog;
import com.valmelia.housekeeping.merchant.widget.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The binding and presenter types given to BaseActivity are what the inherited binding and
 * mPresenter fields hold; the presenter reports back through the IOrderDetailView callbacks below.
 */
public class OrderDetailActivity extends BaseActivity<OrderDetailActivityBinding, OrderDetailPresenter> implements IOrderDetailView {

    /**
     * Holds the order's own photos, shown in a three-column grid; it is cleared and refilled on
     * every redraw.
     */
    private CircleImageAdapter imageAdapter;
    /**
     * Holds the add-price photos, filled only when the order carries an add-price.
     */
    private CircleImageAdapter addPriceImageAdapter;
    private ServiceOrderGoodAdapter goodAdapter;

    /**
     * The three dialogs are kept in fields because their button lambdas are built before show()
     * returns; a lambda reads the field only when tapped, after it has been assigned.
     */
    private ApplicationDialog mRejectOrderDialog;
    private ApplicationDialog mOrderConfirmDialog;
    private ApplicationDialog mChooseTechDialog;

    /**
     * Intent key written by goIntent and read back by getIntentData.
     */
    private static final String EXTRA_ORDER_ID = "extra_order_id";

    /**
     * Zero means no id was passed; getIntentData closes the screen in that case.
     */
    private long orderId;
    /**
     * Last order shown; null until the first detail arrives, then replaced on each fetch and
     * edited in place by local actions.
     */
    private Order order;

    /**
     * Starts this screen for one order; the id must be non-zero or the screen finishes right away.
     */
    public static void goIntent(Context mContext, long orderId) {
        Intent i = new Intent(mContext, OrderDetailActivity.class);
        i.putExtra(EXTRA_ORDER_ID, orderId);
        mContext.startActivity(i);
    }

    @Override
    protected boolean getIntentData() {
        // A missing extra falls back to 0, so a missing id and an explicit 0 are both rejected
        // here.
        orderId = getIntent().getLongExtra(EXTRA_ORDER_ID, 0);
        if (orderId==0) {
            showToast("未传递参数");
            finish();
            // Returning false before super is reached tells the base class the intent data is
            // unusable.
            return false;
        }
        return super.getIntentData();
    }

    /**
     * Adapters and listeners are set up once here; only their data changes on later redraws.
     */
    @Override
    protected void initView() {
        binding.orderServiceRv.setLayoutManager(new LinearLayoutManager(this));
        goodAdapter = new ServiceOrderGoodAdapter();
        binding.orderServiceRv.setAdapter(goodAdapter);

        binding.circleImageRv.setLayoutManager(new GridLayoutManager(this, 3));
        imageAdapter = new CircleImageAdapter();
        imageAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The preview list is rebuilt from the order's comma-separated string rather than read
            // from the adapter, so the tapped position is used as an index into that split list.
            ArrayList<String> images = new ArrayList<>(Arrays.asList(order.getImages().split(",")));
            ImagePreviewActivity.goIntent(mActivity, 2, images, position);
        });
        binding.circleImageRv.setAdapter(imageAdapter);

        binding.addPriceImageRv.setLayoutManager(new GridLayoutManager(this, 3));
        addPriceImageAdapter = new CircleImageAdapter();
        addPriceImageAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Same as the photo grid above, but split from the add-price image string.
            ArrayList<String> images = new ArrayList<>(Arrays.asList(order.getAddPriceImages().split(",")));
            ImagePreviewActivity.goIntent(mActivity, 2, images, position);
        });
        binding.addPriceImageRv.setAdapter(addPriceImageAdapter);

        // Every action button goes to the single onClick switch, keyed by view id.
        binding.callPhone.setOnClickListener(this::onClick);
        binding.navigation.setOnClickListener(this::onClick);
        binding.deleteTech.setOnClickListener(this::onClick);
        binding.cancelOrder.setOnClickListener(this::onClick);
        binding.snatchOrder.setOnClickListener(this::onClick);
        binding.acceptOrder.setOnClickListener(this::onClick);
        binding.rejectOrder.setOnClickListener(this::onClick);
        binding.lookComment.setOnClickListener(this::onClick);
        binding.printOrder.setOnClickListener(this::onClick);
    }

    /**
     * Reads the cached order with no null check, so the buttons are only expected to be tapped
     * after the first detail load.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.navigation:
                // A latitude or longitude of exactly 0 counts as no location, and navigation is
                // skipped with a toast.
                if (order.getLat()==0
                        || order.getLng()==0) {
                    showToast("为获取到客户位置信息");
                    return;
                }
                IntentUtils.goMap(this, String.valueOf(order.getLat()), String.valueOf(order.getLng()), order.getContactAddress());
                break;
            case R.id.lookComment:
                MerchantCommentReplyActivity.goIntent(mActivity, order.getCommentId());
                break;
            case R.id.callPhone:
                if (TextUtils.isEmpty(order.getContactPhone())) {
                    showToast("未获取到客户电话信息");
                    return;
                }
                // The number is only dialled after the user confirms in buildCallPhoneDialog.
                buildCallPhoneDialog();
                break;
            // Reject and cancel share one path; which of the two buttons is visible only changes
            // the label.
            case R.id.rejectOrder:
            case R.id.cancelOrder:
                // An in-progress order (status 2) first shows a confirm dialog whose confirm
                // button fetches the reasons; other statuses fetch the reasons at once. Both end
                // in the reason picker and then rejectOrder.
                if (order.getStatus() == 2) {
                    buildCancelOrderConfirmDialog();
                } else {
                    mPresenter.selectRejectReason();
                }
                break;
            case R.id.acceptOrder:
            case R.id.snatchOrder:
                // For merchant assignment (model 2) with no technician yet, this only loads the
                // technician list. Picking one fills the order locally and redraws, so a second
                // tap is needed to send the accept request with that technician.
                if (order.getOrderModel()==2
                        && order.getWorkUserId()==0) {
                    selectTechList();
                } else {
                    acceptOrder(order.getWorkUserId());
                }
                break;
            // Clears the technician only on the cached order, with no server call; the redraw then
            // hides the technician card because the worker id is 0.
            case R.id.deleteTech:
                order.setWorkAvatar(null);
                order.setWorkName(null);
                order.setWorkTags(null);
                order.setWorkScore(0);
                order.setWorkCommentCount(0);
                order.setWorkGoodCommentRate(0);
                order.setWorkUserId(0);
                onGetOrderDetailSuccess(order);
                break;
            case R.id.printOrder:
                // Printing is refused with a toast until a print device is stored for the user.
                if (TextUtils.isEmpty(UserUtils.getInstance().getPrintDevice())) {
                    showToast("请先绑定打印设备");
                    return;
                }
                mPresenter.printOrder(orderId);
                break;
        }
    }

    @Override
    protected void initTitleBar(AppBaseTitleLayoutBinding binding) {
        // The parameter is ignored, and this screen's own title bar binding is passed up instead.
        super.initTitleBar(this.binding.bar);
    }

    @Override
    protected OrderDetailPresenter getPresenter() {
        return new OrderDetailPresenter(this);
    }

    @Override
    protected void initData() {
        // Registering before the fetch means the refresh and timer events are received from now
        // on. Because the subscriber is sticky, the last sticky String event is also delivered at
        // registration.
        EventBus.getDefault().register(this);

        mPresenter.selectOrderDetail(orderId);
    }

    /**
     * Receives plain String keys on the main thread; keys not listed here are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void event(String key) {
        switch (key) {
            // Fires on a system timer; the countdown only runs while the order is waiting (status
            // 1) and has no accept date.
            case "event_name_system_timer_down":
                // Refresh the countdown of an order still waiting to be accepted
                if (order != null) {
                    if (order.getStatus() == 1
                            && TextUtils.isEmpty(order.getAcceptDate())) {
                        try {
                            // Milliseconds left until the order's expiry time; a parse failure or
                            // a null parse result lands in the catch below.
                            long randomTime = Objects.requireNonNull(DateUtils.dateSdf.parse(order.getExpriceTime())).getTime()
                                    - System.currentTimeMillis();
                            // With more than one second left, the remaining time is recomputed and
                            // shown in whole seconds, for example 90,500 ms left gives 90 for
                            // timestampFormat4.
                            if (randomTime > 1000) {
                                binding.surplusTime.setText(DateUtils.timestampFormat4(
                                        (Objects.requireNonNull(DateUtils.dateSdf.parse(order.getExpriceTime())).getTime() - System.currentTimeMillis()) / 1000
                                ));
                            } else {
                                // On expiry the order is marked status -2 locally and redrawn as
                                // system-cancelled. Later ticks skip it because its status is no
                                // longer 1.
                                order.setStatus(-2);
                                onGetOrderDetailSuccess(order);
                            }
                        } catch (Exception e) {
                            // An expiry time that cannot be parsed is treated the same as an
                            // expired one.
                            order.setStatus(-2);
                            onGetOrderDetailSuccess(order);
                        }
                    }
                }
                break;
            // Posted by the accept and reject success callbacks below, so a successful action
            // reloads this screen from the server.
            case "event_refresh_service_order":
                mPresenter.selectOrderDetail(orderId);
                break;
        }
    }

    @Override
    public void onGetOrderDetailSuccess(Order order) {
        if (order==null){
            showToast("获取订单详情失败");
            finish();
            return;
        }
        this.order = order;

        binding.startTime.setText(order.getStartDate());

        // Cleared before adding so that repeated redraws do not duplicate the service items.
        goodAdapter.getData().clear();
        if (order.getUserOrderItemList() != null)
            goodAdapter.addData(order.getUserOrderItemList());
        goodAdapter.notifyDataSetChanged();

        binding.priceTotal.setText("¥" + StringUtils.moneyFormat(order.getMoney()));

        if (order.getWorkUserId() != 0) {
            binding.techView.setVisibility(View.VISIBLE);
            Glide.with(this).load(order.getWorkAvatar())
                    .placeholder(R.mipmap.ic_launcher_gray)
                    .into(binding.techAvatar);
            binding.techName.setText(order.getWorkName());
            // Tags are joined with "、" and the trailing separator is cut off, for example "a,b"
            // becomes "a、b、" and then "a、b". A one-character cut works because the separator is
            // one character.
            List<String> tags = StringUtils.split(order.getWorkTags(), ",");
            if (tags.size() > 0) {
                StringBuilder str = new StringBuilder();
                for (int i = 0; i < tags.size(); i++) {
                    str.append(tags.get(i)).append("、");
                }
                binding.jobTag.setVisibility(View.VISIBLE);
                binding.jobTag.setText(str.substring(0, str.length()-1));
            } else {
                binding.jobTag.setVisibility(View.GONE);
            }
            // A score of 0, as with a newly assigned or unrated technician, shows a full five
            // stars.
            binding.commentRatingBar.setRating(order.getWorkScore()==0?5:order.getWorkScore());
            binding.commentCount.setText("评价" + order.getWorkCommentCount() + "条");
            binding.goodCommentRate.setText("好评" + order.getWorkGoodCommentRate() + "%");
            // Removing the technician is offered only for merchant assignment, while the order
            // waits, and while the technician's status is null or 0.
            if (order.getOrderModel() == 2
                    && order.getStatus() == 1
                    && (order.getWorkOrderStatus()==null||order.getWorkOrderStatus()==0)) {
                binding.deleteTech.setVisibility(View.VISIBLE);
            } else {
                binding.deleteTech.setVisibility(View.GONE);
            }
        } else {
            binding.techView.setVisibility(View.GONE);
        }

        binding.contactName.setText(order.getContactName());
        binding.address.setText(order.getContactAddress());
        binding.orderSn.setText(order.getOrderSn());
        binding.createDate.setText(order.getCreateDate());
        binding.orderRemark.setText(order.getUserRemark());
        imageAdapter.getData().clear();
        if (!TextUtils.isEmpty(order.getImages())) {
            imageAdapter.addData(StringUtils.split(order.getImages(), ","));
        }
        imageAdapter.notifyDataSetChanged();

        // Order models 1, 2 and 3 map to user-chosen, merchant-assigned and technician-grab; any
        // other value leaves the previous text.
        switch (order.getOrderModel()) {
            case 1:
                binding.orderMode.setText("用户指定");
                break;
            case 2:
                binding.orderMode.setText("商家指派");
                break;
            case 3:
                binding.orderMode.setText("技师抢单");
                break;
        }

        // A non-zero meal id marks a package order and shows used over total sessions.
        if (order.getMealId()!=0) {
            binding.mealTimes.setVisibility(View.VISIBLE);
            binding.mealTimes.setText("套餐次数："+order.getMealNum()+"/"+order.getMealTotal());
        } else {
            binding.mealTimes.setVisibility(View.GONE);
        }

        // Statuses -2, -3 and -1 are all cancelled, told apart only by who cancelled (system,
        // user, merchant); 1 is waiting, 2 in progress, 3 completed. Any other status leaves these
        // views as they were.
        switch (order.getStatus()) {
            case -2:
                binding.orderStatus.setText("已取消");
                binding.cancelViewLine.setVisibility(View.VISIBLE);
                binding.cancelView.setVisibility(View.VISIBLE);
                binding.cancelType.setText("系统取消");
                // An empty refuse reason is shown as not set instead of a blank.
                binding.cancelReason.setText("取消原因："+(!TextUtils.isEmpty(order.getRefuseReason())?order.getRefuseReason():"未设置"));
                binding.receiveAndFinishView.setVisibility(View.GONE);
                binding.operateView.setVisibility(View.GONE);
                binding.timeView.setVisibility(View.GONE);
                binding.techStatus.setVisibility(View.GONE);
                break;
            case -3:
                binding.orderStatus.setText("已取消");
                binding.cancelViewLine.setVisibility(View.VISIBLE);
                binding.cancelView.setVisibility(View.VISIBLE);
                binding.cancelType.setText("用户取消");
                binding.cancelReason.setText("取消原因："+(!TextUtils.isEmpty(order.getRefuseReason())?order.getRefuseReason():"未设置"));
                binding.receiveAndFinishView.setVisibility(View.GONE);
                binding.operateView.setVisibility(View.GONE);
                binding.timeView.setVisibility(View.GONE);
                binding.techStatus.setVisibility(View.GONE);
                break;
            case -1:
                binding.orderStatus.setText("已取消");
                binding.cancelViewLine.setVisibility(View.VISIBLE);
                binding.cancelView.setVisibility(View.VISIBLE);
                binding.cancelType.setText("商家取消");
                binding.cancelReason.setText("取消原因："+(!TextUtils.isEmpty(order.getRefuseReason())?order.getRefuseReason():"未设置"));
                binding.receiveAndFinishView.setVisibility(View.GONE);
                binding.operateView.setVisibility(View.GONE);
                binding.timeView.setVisibility(View.GONE);
                binding.techStatus.setVisibility(View.GONE);
                break;
            case 1:
                binding.orderStatus.setText("待接单");
                binding.cancelViewLine.setVisibility(View.GONE);
                binding.cancelView.setVisibility(View.GONE);
                binding.receiveAndFinishView.setVisibility(View.GONE);
                binding.operateView.setVisibility(View.VISIBLE);
                binding.printOrder.setVisibility(View.VISIBLE);
                binding.commentView.setVisibility(View.GONE);
                binding.lookComment.setVisibility(View.GONE);
                // A waiting order that already has an accept date can only be cancelled; the
                // countdown and the accept, grab and reject buttons are hidden.
                if (!TextUtils.isEmpty(order.getAcceptDate())) {
                    binding.timeView.setVisibility(View.GONE);
                    binding.cancelOrder.setVisibility(View.VISIBLE);
                    binding.rejectOrder.setVisibility(View.GONE);
                    binding.snatchOrder.setVisibility(View.GONE);
                    binding.acceptOrder.setVisibility(View.GONE);
                } else {
                    // In grab mode (model 3) the grab button replaces accept. Reject is shown when
                    // no technician status exists yet, or when it is 1 with no worker assigned;
                    // otherwise cancel is shown.
                    if (order.getOrderModel() == 3) {
                        binding.snatchOrder.setVisibility(View.VISIBLE);
                        binding.acceptOrder.setVisibility(View.GONE);
                        if (order.getWorkOrderStatus()==null) {
                            binding.cancelOrder.setVisibility(View.GONE);
                            binding.rejectOrder.setVisibility(View.VISIBLE);
                        } else {
                            if (order.getWorkOrderStatus()==1
                                    && order.getWorkUserId()==0) {
                                binding.cancelOrder.setVisibility(View.GONE);
                                binding.rejectOrder.setVisibility(View.VISIBLE);
                            } else {
                                binding.cancelOrder.setVisibility(View.VISIBLE);
                                binding.rejectOrder.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // Other models offer accept and reject; accept may first open the
                        // technician picker when no worker is set.
                        binding.rejectOrder.setVisibility(View.VISIBLE);
                        binding.acceptOrder.setVisibility(View.VISIBLE);
                        binding.snatchOrder.setVisibility(View.GONE);
                        binding.cancelOrder.setVisibility(View.GONE);
                    }
                    binding.timeView.setVisibility(View.VISIBLE);
                    // Same expiry computation as the timer handler, but here an expired or
                    // unparsable time only shows a timeout label and leaves the status unchanged;
                    // the next timer tick switches it to -2.
                    try {
                        long randomTime = Objects.requireNonNull(DateUtils.dateSdf.parse(order.getExpriceTime())).getTime()
                                - System.currentTimeMillis();
                        if (randomTime > 1000) {
                            binding.surplusTime.setText(DateUtils.timestampFormat4(
                                    (Objects.requireNonNull(DateUtils.dateSdf.parse(order.getExpriceTime())).getTime() - System.currentTimeMillis()) / 1000
                            ));
                        } else {
                            binding.surplusTime.setText("接单超时");
                        }
                    } catch (Exception e) {
                        binding.surplusTime.setText("接单超时");
                    }
                }
                binding.techStatus.setVisibility(View.GONE);
                break;
            case 2:
                binding.orderStatus.setText("进行中");
                binding.cancelViewLine.setVisibility(View.GONE);
                binding.cancelView.setVisibility(View.GONE);
                binding.receiveAndFinishView.setVisibility(View.VISIBLE);
                binding.receiveView.setVisibility(View.VISIBLE);
                binding.finishView.setVisibility(View.GONE);
                binding.receiveTime.setText(order.getAcceptDate());
                binding.operateView.setVisibility(View.VISIBLE);
                binding.printOrder.setVisibility(View.VISIBLE);
                binding.timeView.setVisibility(View.GONE);
                binding.cancelOrder.setVisibility(View.VISIBLE);
                binding.snatchOrder.setVisibility(View.GONE);
                binding.rejectOrder.setVisibility(View.GONE);
                binding.acceptOrder.setVisibility(View.GONE);
                binding.lookComment.setVisibility(View.GONE);
                binding.techStatus.setVisibility(View.VISIBLE);
                // Technician progress 1, 2 and 3 is shown as waiting for the technician to accept,
                // waiting for service, or done and awaiting user confirmation; other values blank
                // the label.
                switch (order.getWorkOrderStatus()) {
                    case 1:
                        binding.techStatus.setText("等待技师接单");
                        break;
                    case 2:
                        binding.techStatus.setText("等待技师服务");
                        break;
                    case 3:
                        binding.techStatus.setText("技师已完成，用户待确认");
                        break;
                    default:
                        binding.techStatus.setText("");
                        break;
                }
                break;
            case 3:
                binding.orderStatus.setText("已完成");
                binding.cancelViewLine.setVisibility(View.GONE);
                binding.cancelView.setVisibility(View.GONE);
                binding.receiveAndFinishView.setVisibility(View.VISIBLE);
                binding.receiveView.setVisibility(View.VISIBLE);
                binding.finishView.setVisibility(View.VISIBLE);
                binding.receiveTime.setText(order.getAcceptDate());
                binding.finishTime.setText(order.getEndDate());
                // A completed order with a comment keeps the action bar only for the look-comment
                // button and shows the order score. Without a comment the whole action bar is
                // hidden.
                if (order.getCommentId() != 0) {
                    binding.operateView.setVisibility(View.VISIBLE);
                    binding.printOrder.setVisibility(View.GONE);
                    binding.commentView.setVisibility(View.VISIBLE);
                    binding.lookComment.setVisibility(View.VISIBLE);
                    binding.timeView.setVisibility(View.GONE);
                    binding.cancelOrder.setVisibility(View.GONE);
                    binding.snatchOrder.setVisibility(View.GONE);
                    binding.rejectOrder.setVisibility(View.GONE);
                    binding.acceptOrder.setVisibility(View.GONE);
                    binding.commentScore.setRating(order.getOrderScore());
                } else {
                    binding.operateView.setVisibility(View.GONE);
                }
                binding.techStatus.setVisibility(View.GONE);
                break;
        }

        // The add-price section is shown only when the order has an add-price. Its image list is
        // cleared first for the same reason as the other lists.
        if (order.isAddPrice()) {
            binding.addPriceView.setVisibility(View.VISIBLE);
            binding.addPriceTotal.setText("¥"+StringUtils.moneyFormat(order.getAddPrice()));
            binding.addPriceReason.setText(order.getAddPriceRemark());
            addPriceImageAdapter.getData().clear();
            if (!TextUtils.isEmpty(order.getAddPriceImages())) {
                binding.addPriceImageRv.setVisibility(View.VISIBLE);
                addPriceImageAdapter.addData(StringUtils.split(order.getAddPriceImages(), ","));
            } else {
                binding.addPriceImageRv.setVisibility(View.GONE);
            }
            addPriceImageAdapter.notifyDataSetChanged();
            // Add-price status 1 shows paid; any other value shows awaiting payment.
            if (order.getAddPriceStatus()==1) {
                binding.addPriceStatus.setText("差价已支付");
            } else {
                binding.addPriceStatus.setText("待支付");
            }
        } else {
            binding.addPriceView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetRejectReasonSuccess(List<String> reasons) {
        buildRejectOrderDialog(reasons);
    }

    @Override
    public void onRejectOrderSuccess() {
        // Posting the refresh key makes event() here fetch the order again, so the screen shows
        // the server's new status.
        EventBus.getDefault().post("event_refresh_service_order");
    }

    @Override
    public void onAcceptOrderSuccess() {
        EventBus.getDefault().post("event_refresh_service_order");
    }

    @Override
    public void onGetTechSuccess(List<Tech> techs) {
        buildChooseTechDialog(techs);
    }

    /**
     * Sends the order id and the merchant's shop id; the result comes back through
     * onGetTechSuccess.
     */
    private void selectTechList() {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(order.getId()));
        params.put("shopId", String.valueOf(UserUtils.getInstance().getMerchantId()));
        mPresenter.selectTechList(params);
    }

    /**
     * The technician id is sent only for merchant assignment when the cached order already has a
     * worker, which is the id set by the technician picker. Other models send only the order id.
     */
    private void acceptOrder(int techId) {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(order.getId()));
        if (order.getOrderModel() == 2
                && order.getWorkUserId()!=0) {
            params.put("workUserId", String.valueOf(techId));
        }
        mPresenter.acceptOrder(params);
    }

    private void rejectOrder(String reason) {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(order.getId()));
        // The chosen text is sent as the refuse reason; success triggers the same refresh as
        // accepting.
        params.put("refuseReason", reason);
        mPresenter.rejectOrder(params);
    }

    /**
     * Confirms before dialling so a tap on the phone row does not call the customer straight away.
     */
    private void buildCallPhoneDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("拨打电话").setMessage("是否拨打客户电话联系客户？")
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss()).setPositiveButton("拨号",
                (dialog, which) -> {
                    dialog.dismiss();
                    IntentUtils.goCall(OrderDetailActivity.this, order.getContactPhone());
                });
        builder.create().show();
    }

    /**
     * Shown only for in-progress orders; confirm closes it and then goes on to the same reason
     * fetch as a direct reject.
     */
    private void buildCancelOrderConfirmDialog() {
        OrderCancelTipDialogViewBinding view = OrderCancelTipDialogViewBinding.inflate(getLayoutInflater());
        view.cancel.setOnClickListener(v -> mOrderConfirmDialog.dismiss());
        view.confirm.setOnClickListener(v-> {
            mOrderConfirmDialog.dismiss();
            mPresenter.selectRejectReason();
        });
        // The dialog cannot be dismissed from outside, so it closes only through its cancel or
        // confirm buttons.
        mOrderConfirmDialog = new ApplicationDialog.Builder(mActivity, R.style.dialog_scale_anim)
                .setContentView(view.getRoot())
                .setWidthAndHeight((int) DisplayUtils.dp2px(300), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(false)
                .show();
    }

    /**
     * The picker and the confirm handler share the same reasons list, so the picker's current
     * position indexes the chosen reason.
     */
    private void buildRejectOrderDialog(List<String> reasons) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.order_reject_reason_dialog, null);
        WheelPicker picker = view.findViewById(R.id.picker);
        picker.setData(reasons);
        view.findViewById(R.id.confirm).setOnClickListener(v -> {
            mRejectOrderDialog.dismiss();
            rejectOrder(reasons.get(picker.getCurrentItemPosition()));
        });
        mRejectOrderDialog = new ApplicationDialog.Builder(mActivity, R.style.VideoCommentInputDialogStyle)
                .setContentView(view)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true)
                .fromBottom(false)
                .show();
    }

    /**
     * Reuses the reject-reason layout with its title changed, and fills the picker with technician
     * names in list order so the picker's position indexes techs.
     */
    private void buildChooseTechDialog(List<Tech> techs) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.order_reject_reason_dialog, null);
        TextView title = view.findViewById(R.id.title);
        title.setText("指派技师");
        WheelPicker picker = view.findViewById(R.id.picker);
        List<String> userNames = new ArrayList<>();
        for (int i=0;i<techs.size();i++) {
            userNames.add(techs.get(i).getUserName());
        }
        picker.setData(userNames);
        view.findViewById(R.id.confirm).setOnClickListener(v -> {
            mChooseTechDialog.dismiss();
            // With an empty list the dialog just closes and nothing is assigned.
            if (techs.isEmpty()) {
                return;
            }
            Tech tech = techs.get(picker.getCurrentItemPosition());
            order.setWorkUserId(tech.getId());
            order.setWorkAvatar(tech.getAvatar());
            order.setWorkName(tech.getUserName());
            order.setWorkTags(tech.getSkillTags());
            order.setWorkScore(tech.getScore());
            // The tech's percent value is stored as the comment count and is also the divisor for
            // the good-comment rate below.
            order.setWorkCommentCount(tech.getPercent());
            // Good rate is favorable count over total as a percentage, for example 45 of 50 gives
            // 90.0; a favorable count of 0 shows 100.
            order.setWorkGoodCommentRate(tech.getFavorablePercent()!=0?tech.getFavorablePercent()*100f/tech.getPercent():100);
            // Redraws from the edited cache without a fetch, showing the chosen technician;
            // nothing is sent until accept is tapped again.
            onGetOrderDetailSuccess(order);
        });
        mChooseTechDialog = new ApplicationDialog.Builder(mActivity, R.style.VideoCommentInputDialogStyle)
                .setContentView(view)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true)
                .fromBottom(false)
                .show();
    }
}
