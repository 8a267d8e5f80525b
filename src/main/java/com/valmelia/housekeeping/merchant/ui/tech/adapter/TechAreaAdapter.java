/*
 * Binds each service-area address to one row of tech_area_item_view: its detail text, its range
 * divided by 1000, and a checked or unchecked icon chosen from the item's checked flag.
 */
package com.valmelia.housekeeping.merchant.ui.tech.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.bean.ShopApiShopAddressData;

public class TechAreaAdapter extends BaseQuickAdapter<ShopApiShopAddressData.Address, BaseViewHolder> {
    public TechAreaAdapter() {
        super(R.layout.tech_area_item_view);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ShopApiShopAddressData.Address item) {
        helper.setText(R.id.tv_location, "服务点：  " +  item.getDetail());
        // Float division keeps the fraction, so a range of 2500 prints as 2.5 and 3000 prints as
        // 3.0.
        helper.setText(R.id.tv_range, "服务范围：  " + item.getServiceRange() / 1000.0F + "公里");
        helper.setImageResource(R.id.iv_check, item.isChecked() ? R.mipmap.ic_search_address_poi_checkbox : R.mipmap.ic_search_address_poi_checkbox_normal);
    }
}
