/*
 * Binds each service address to a row showing its location, its service range in kilometres and a
 * review status, plus a refuse reason line for rejected entries.
 */
package com.valmelia.housekeeping.merchant.ui.business.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.bean.ShopApiShopAddressData;
import com.valmelia.housekeeping.merchant.utils.StringUtils;

public class BusinessAreaAdapter extends BaseQuickAdapter<ShopApiShopAddressData.Address, BaseViewHolder> {

    public BusinessAreaAdapter() {
        super(R.layout.business_area_item_view);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopApiShopAddressData.Address item) {
        holder.setText(R.id.tv_location, "服务点：" + item.getDetail());
        // The range is divided by 1000 before formatting, so 2500 becomes 2.5, followed by the
        // kilometre unit.
        holder.setText(R.id.tv_range, "服务范围：" + StringUtils.moneyFormat(item.getServiceRange() / 1000F) + "公里");
        switch (item.getStatus()) {
            case 0:
                holder.setText(R.id.status, "审核中");
                holder.setGone(R.id.refuseReason, true);
                break;
            case 1:
                holder.setText(R.id.status, "审核通过");
                holder.setGone(R.id.refuseReason, true);
                break;
            // Status 2 shows the reason line only when the remark is non-empty; status values
            // other than 0, 1 and 2 match no case and set neither view.
            case 2:
                holder.setText(R.id.status, "审核未通过");
                if (!TextUtils.isEmpty(item.getRemark())) {
                    holder.setGone(R.id.refuseReason, false);
                    holder.setText(R.id.refuseReason, "拒绝原因：" + item.getRemark());
                } else {
                    holder.setGone(R.id.refuseReason, true);
                }
                break;
        }
    }
}
