/*
 * Read-only list of price entries. Each row shows the entry's name and its price joined to its
 * unit type, and the divider is hidden on the last row.
 */
package com.valmelia.housekeeping.merchant.ui.service.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.bean.MerchantService;

/**
 * 服务详情的价目列表
 */
public class ServicePriceListAdapter extends BaseQuickAdapter<MerchantService.ServiceCharge, BaseViewHolder> {

    public ServicePriceListAdapter() {
        super(R.layout.service_detail_price_list_item_view);
    }

    @Override
    protected void convert(BaseViewHolder holder, MerchantService.ServiceCharge item) {
        //最后一条没底线
        if (holder.getBindingAdapterPosition() == getData().size() - 1)
            holder.setGone(R.id.bottomLine, true);
        else
            holder.setGone(R.id.bottomLine, false);

        holder.setText(R.id.name, item.getName());
        // The empty string forces string concatenation, so the price and unit type are joined with
        // nothing between them.
        holder.setText(R.id.unitPrice, item.getPrice()+""+item.getUnitType());
    }
}
