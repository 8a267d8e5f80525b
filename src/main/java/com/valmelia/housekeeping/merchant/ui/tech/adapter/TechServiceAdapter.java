/*
 * Binds each MerchantService to a row of tech_pick_service_item_view: a Glide-loaded image, the
 * name, the sale price, the unit label and a check icon. Selection lives in each item's checked
 * flag, so the icon changes only when the flag changes and the row is rebound.
 */
package com.valmelia.housekeeping.merchant.ui.tech.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.bean.MerchantService;

public class TechServiceAdapter extends BaseQuickAdapter<MerchantService, BaseViewHolder> {
    public TechServiceAdapter() {
        super(R.layout.tech_pick_service_item_view);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MerchantService item) {
        Glide.with(getContext()).load(item.getImage()).into((ImageView) helper.getView(R.id.iv_photo));
        helper.setText(R.id.tv_name, item.getServiceName());
        // String.valueOf prints the price as is, with no currency sign or fixed decimals.
        helper.setText(R.id.tv_money, String.valueOf(item.getSalePrice()));
        helper.setText(R.id.tv_unit, item.getUnitTypeStr());
        helper.setImageResource(R.id.iv_check, item.isChecked() ? R.mipmap.ic_search_address_poi_checkbox : R.mipmap.ic_search_address_poi_checkbox_normal);
    }
}
