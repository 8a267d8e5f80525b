/*
 * Shows completed services as transaction record rows: the order number, the service date joined
 * with the order amount, and the rate money. Both amounts go through StringUtils.moneyFormat with
 * true and are prefixed with a currency sign. LoadMoreModule lets the list page.
 */
package com.valmelia.housekeeping.merchant.ui.tech.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.bean.CompleteService;
import com.valmelia.housekeeping.merchant.utils.StringUtils;

public class TransactionOrderRecordAdapter extends BaseQuickAdapter<CompleteService,BaseViewHolder> implements LoadMoreModule{

    public TransactionOrderRecordAdapter() {
        super(R.layout.transaction_order_record_item_view);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CompleteService item) {
        holder.setText(R.id.orderSn,"订单编号："+item.getOrderSn());
        holder.setText(R.id.timeAndOrderPrice,item.getServiceDate()+" 订单金额：¥"+ StringUtils.moneyFormat(item.getMoney(),true));
        holder.setText(R.id.price,"¥"+StringUtils.moneyFormat(item.getRateMoney(),true));

    }
}
