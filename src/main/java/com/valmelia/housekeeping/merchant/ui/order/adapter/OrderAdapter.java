/*
 * Binds each merchant order to a row of order_item_view. It fills a nested list with the order's
 * service items and shows or hides sections and action buttons based on the order's model (1 to
 * 3), its status (-3 to 3), whether a technician is assigned and whether the order has been
 * accepted. During convert every holder is stored in mMap under its binding position, and
 * notifyTimeChanged later walks those holders to refresh the acceptance countdown in place. When
 * that countdown runs out or its time cannot be parsed, notifyTimeChanged sets the order's status
 * to -2 and requests a rebind, so convert redraws the row with the system-cancelled layout. Clicks
 * on nested item rows are forwarded to this adapter's own item click listener.
 */
package com.valmelia.housekeeping.merchant.ui.order.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.bean.Order;
import com.valmelia.housekeeping.merchant.utils.DateUtils;
import com.valmelia.housekeeping.merchant.utils.StringUtils;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class OrderAdapter extends BaseQuickAdapter<Order, BaseViewHolder> implements LoadMoreModule {
    /**
     * Holders are keyed by the position they were bound at. Entries are only ever added, so a
     * recycled holder can sit under several keys, which is why notifyTimeChanged reads each
     * holder's current position instead of trusting the key.
     */
    private final Map<Integer,BaseViewHolder> mMap = new HashMap<>();
    public OrderAdapter() {
        super(R.layout.order_item_view);
        // These button ids are registered so the base adapter reports their clicks to its child
        // click listener, where the screen tells them apart by view id.
        addChildClickViewIds(R.id.assignTech,R.id.deleteTech,R.id.cancelOrder,R.id.snatchOrder,R.id.rejectOrder,R.id.acceptOrder,R.id.printOrder);
    }

    @Override
    protected void convert(BaseViewHolder holder, Order order) {
        mMap.put(holder.getBindingAdapterPosition(),holder);
        RecyclerView orderServiceRv = holder.getView(R.id.orderServiceRv);
        // A fresh layout manager and item adapter are created on every bind, so a recycled row
        // never keeps items from the order it showed before.
        orderServiceRv.setLayoutManager(new LinearLayoutManager(getContext()));
        ServiceOrderGoodAdapter serviceOrderGoodAdapter = new ServiceOrderGoodAdapter();
        serviceOrderGoodAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (getOnItemClickListener() != null){
                // The outer row's current position is passed, not the nested item position, so a
                // tap on any service item reads as a tap on the whole order.
                getOnItemClickListener().onItemClick(OrderAdapter.this,view,holder.getBindingAdapterPosition());
            }
        });
        serviceOrderGoodAdapter.addData(order.getUserOrderItemList());
        orderServiceRv.setAdapter(serviceOrderGoodAdapter);
        holder.setText(R.id.start_time,order.getStartDate());
        holder.setText(R.id.address,order.getContactAddress());
        holder.setText(R.id.priceTotal,"¥"+StringUtils.moneyFormat(order.getMoney()));
        // 用户指定 = 1  商家指派 = 2  技师抢单 = 3
        switch (order.getOrderModel()){
            // Only model 2 can show the assign button, and only while no technician is set
            // (workUserId 0) and the order is waiting (status 1); for example, workUserId 7 with
            // status 1 hides it. A model outside 1 to 3 leaves the mode text and button as this
            // holder's previous binding set them.
            case 1:
                holder.setText(R.id.orderMode,"用户指定");
                holder.setGone(R.id.assignTechView,true);
                break;
            case 2:
                holder.setText(R.id.orderMode,"商家指派");
                holder.setGone(R.id.assignTechView,order.getWorkUserId() !=0 || order.getStatus() != 1);
                break;
            case 3:
                holder.setText(R.id.orderMode,"技师抢单");
                holder.setGone(R.id.assignTechView,true);
                break;
        }
        if (order.getWorkUserId()!=0){
            // 已指定技师
            holder.setGone(R.id.techView,false);
            Glide.with(getContext()).load(order.getWorkAvatar()).placeholder(R.mipmap.ic_launcher_gray).into((ImageView) holder.getView(R.id.techAvatar));
            holder.setText(R.id.techName,order.getWorkName());
            // Tags arrive as one comma-separated string and are shown joined by "、". Each tag gets
            // a trailing separator and the substring drops the last one, so "clean,cook" becomes
            // "clean、cook". If no tags are split out, the tag view is hidden.
            List<String> split = StringUtils.split(order.getWorkTags(),",");
            if (split.size()>0){
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < split.size(); i++) {
                    stringBuilder.append(split.get(i)).append("、");
                }
                holder.setGone(R.id.jobTag,false);
                holder.setText(R.id.jobTag,stringBuilder.substring(0,stringBuilder.length()-1));
            }else {
                holder.setGone(R.id.jobTag,true);
            }
            ((ScaleRatingBar)holder.getView(R.id.commentRatingBar)).setRating(order.getWorkScore() == 0?5:(float)order.getWorkScore());
            holder.setText(R.id.commentCount,"评价"+order.getWorkCommentCount()+"条");
            holder.setText(R.id.goodCommentRate,"好评"+order.getWorkGoodCommentRate()+"%");
            // 仅商家指派、待接单且技师尚未响应时显示删除按钮
            holder.setGone(R.id.deleteTech,order.getOrderModel() != 2 || order.getStatus() != 1 || (order.getWorkOrderStatus() != null && order.getWorkOrderStatus() != 0));
        }else {
            // 未指定技师
            holder.setGone(R.id.techView,true);
        }
        // Meal progress such as "套餐次数：2/5" appears only for orders with a nonzero mealId.
        if (order.getMealId() != 0){
            holder.setGone(R.id.meal_times,false);
            holder.setText(R.id.meal_times,"套餐次数："+order.getMealNum()+"/"+order.getMealTotal());
        }else {
            holder.setGone(R.id.meal_times,true);
        }

        // Statuses -3, -2 and -1 share one cancelled layout and differ only in who cancelled; an
        // empty refuse reason is shown as "其他". A status not listed here leaves every view as the
        // holder's previous binding set it.
        switch (order.getStatus()){
            case -3:
                holder.setGone(R.id.techStatus,true);
                holder.setText(R.id.orderStatus,"已取消");
                holder.setGone(R.id.cancelView,false);
                holder.setText(R.id.cancelType,"用户取消");
                holder.setText(R.id.cancelReason,"取消原因："+(TextUtils.isEmpty(order.getRefuseReason())?"其他":order.getRefuseReason()));
                holder.setGone(R.id.completeView,true);
                holder.setGone(R.id.operateView,true);
                holder.setGone(R.id.timeView,true);
                break;
            case -2:
                holder.setGone(R.id.techStatus,true);
                holder.setText(R.id.orderStatus,"已取消");
                holder.setGone(R.id.cancelView,false);
                holder.setText(R.id.cancelType,"系统取消");
                holder.setText(R.id.cancelReason,"取消原因："+(TextUtils.isEmpty(order.getRefuseReason())?"其他":order.getRefuseReason()));
                holder.setGone(R.id.completeView,true);
                holder.setGone(R.id.operateView,true);
                holder.setGone(R.id.timeView,true);
                break;
            case -1:
                holder.setGone(R.id.techStatus,true);
                holder.setText(R.id.orderStatus,"已取消");
                holder.setGone(R.id.cancelView,false);
                holder.setText(R.id.cancelType,"商家取消");
                holder.setText(R.id.cancelReason,"取消原因："+(TextUtils.isEmpty(order.getRefuseReason())?"其他":order.getRefuseReason()));
                holder.setGone(R.id.completeView,true);
                holder.setGone(R.id.operateView,true);
                holder.setGone(R.id.timeView,true);
                break;
            case 1:
                // 待接单
                holder.setGone(R.id.techStatus,true);
                holder.setText(R.id.orderStatus,"待接单");
                holder.setGone(R.id.cancelView,true);
                holder.setGone(R.id.completeView,true);
                holder.setGone(R.id.operateView,false);
                holder.setGone(R.id.printOrder,false);
                // A pending order with an accept date has already been accepted, so only cancel
                // and print remain and the countdown is hidden.
                if (!TextUtils.isEmpty(order.getAcceptDate())){
                    // 已接单
                    holder.setGone(R.id.timeView,true);
                    holder.setGone(R.id.cancelOrder,false);
                    holder.setGone(R.id.snatchOrder,true);
                    holder.setGone(R.id.rejectOrder,true);
                    holder.setGone(R.id.acceptOrder,true);
                }else {
                    // 尚未接单，显示剩余接单时间
                    if (order.getOrderModel() == 3){
                        // 技师抢单订单
                        if (order.getWorkOrderStatus() == null){
                            // 还没有技师主动抢
                            holder.setGone(R.id.cancelOrder,true);
                            holder.setGone(R.id.snatchOrder,false);
                            holder.setGone(R.id.rejectOrder,false);
                            holder.setGone(R.id.acceptOrder,true);
                        }else {
                            // When a technician has grabbed the order (workOrderStatus 1) but none
                            // is assigned yet, reject is offered instead of cancel. Any other grab
                            // state offers cancel instead.
                            if (order.getWorkOrderStatus() == 1 && order.getWorkUserId() == 0){
                                holder.setGone(R.id.cancelOrder,true);
                                holder.setGone(R.id.rejectOrder,false);
                            }else {
                                holder.setGone(R.id.cancelOrder,false);
                                holder.setGone(R.id.rejectOrder,true);
                            }
                            holder.setGone(R.id.snatchOrder,false);
                            holder.setGone(R.id.acceptOrder,true);
                        }
                    }else {
                        // 用户指定或者商家指派
                        holder.setGone(R.id.rejectOrder,false);
                        holder.setGone(R.id.acceptOrder,false);
                        holder.setGone(R.id.snatchOrder,true);
                        holder.setGone(R.id.cancelOrder,true);
                    }
                    holder.setGone(R.id.timeView,false);
                    try {
                        // The countdown is expriceTime parsed by dateSdf minus the current time.
                        // Above 1000 ms, the milliseconds are divided down to whole seconds for
                        // timestampFormat4; for example, 90,500 ms left gives 90. At 1000 ms or
                        // less, or when parsing fails or yields null, the row shows "接单超时" without
                        // changing the status; only notifyTimeChanged turns such an order into
                        // status -2.
                        if (Objects.requireNonNull(DateUtils.dateSdf.parse(order.getExpriceTime())).getTime()-System.currentTimeMillis() > 1000){
                            holder.setText(R.id.surplusTime, DateUtils.timestampFormat4((Objects.requireNonNull(DateUtils.dateSdf.parse(order.getExpriceTime())).getTime()-System.currentTimeMillis())/1000));
                        }else {
                            holder.setText(R.id.surplusTime, "接单超时");
                        }
                    } catch (Exception e) {
                        holder.setText(R.id.surplusTime,"接单超时");
                    }
                }
                break;
            case 2:
                // 进行中
                holder.setGone(R.id.techStatus,false);
                holder.setText(R.id.orderStatus,"进行中");
                holder.setGone(R.id.cancelView,true);
                holder.setGone(R.id.completeView,true);
                holder.setGone(R.id.operateView,false);
                holder.setGone(R.id.printOrder,false);
                holder.setGone(R.id.timeView,true);
                holder.setGone(R.id.cancelOrder,false);
                holder.setGone(R.id.snatchOrder,true);
                holder.setGone(R.id.rejectOrder,true);
                holder.setGone(R.id.acceptOrder,true);
                // The techStatus text follows the technician's own state, 1 to 3; a null or any
                // other value clears it.
                if (order.getWorkOrderStatus() != null){
                    switch (order.getWorkOrderStatus()){
                        case 1:
                            holder.setText(R.id.techStatus,"等待技师接单");
                            break;
                        case 2:
                            holder.setText(R.id.techStatus,"等待技师服务");
                            break;
                        case 3:
                            holder.setText(R.id.techStatus,"技师已完成，用户待确认");
                            break;
                        default:
                            holder.setText(R.id.techStatus,"");
                            break;
                    }
                }else {
                    holder.setText(R.id.techStatus,"");
                }
                break;
            case 3:
                // 已完成
                holder.setGone(R.id.techStatus,true);
                holder.setText(R.id.orderStatus,"已完成");
                holder.setGone(R.id.cancelView,true);
                // The completion area, with stars taken from orderScore, is shown only when the
                // order has a comment (commentId not 0).
                holder.setGone(R.id.completeView,order.getCommentId() == 0);
                ((ScaleRatingBar)holder.getView(R.id.commentScore)).setRating(order.getOrderScore());
                holder.setGone(R.id.operateView,true);
                holder.setGone(R.id.timeView,true);
                break;
        }
    }

    /**
     * Updates the countdown text of recorded holders directly, without a rebind, but only for rows
     * still bound whose order is pending (status 1) and not yet accepted. It applies the same
     * expriceTime rule as convert. Each call recomputes from the current time, so the caller
     * decides how often the text ticks.
     */
    public void notifyTimeChanged(){
        if (mMap.size() == 0){
            return;
        }
        for (Integer key:mMap.keySet()){
            BaseViewHolder baseViewHolder = mMap.get(key);
            // The order is looked up by the holder's current position, not by the map key.
            // Holders no longer bound to an item report NO_POSITION and are skipped.
            int position = baseViewHolder.getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION){
                continue;
            }
            Order order = getData().get(position);
            // Orders already accepted or no longer pending are skipped, so an order turned into -2
            // by an earlier call is never processed again.
            if (order.getStatus() != 1 || !TextUtils.isEmpty(order.getAcceptDate())){
                continue;
            }
            baseViewHolder.setGone(R.id.timeView,false);
            try {
                if (Objects.requireNonNull(DateUtils.dateSdf.parse(order.getExpriceTime())).getTime()-System.currentTimeMillis() > 1000){
                    baseViewHolder.setText(R.id.surplusTime, DateUtils.timestampFormat4((Objects.requireNonNull(DateUtils.dateSdf.parse(order.getExpriceTime())).getTime()-System.currentTimeMillis())/1000));
                }else {
                    // Expiry or a parse failure marks the order system-cancelled in the adapter's
                    // list and requests a rebind, so convert then shows the "系统取消" layout instead
                    // of the countdown.
                    order.setStatus(-2);
                    getData().set(baseViewHolder.getBindingAdapterPosition(), order);
                    notifyItemChanged(baseViewHolder.getBindingAdapterPosition());
                }
            } catch (Exception e) {
                order.setStatus(-2);
                getData().set(baseViewHolder.getBindingAdapterPosition(), order);
                notifyItemChanged(baseViewHolder.getBindingAdapterPosition());
            }
        }
    }
}
