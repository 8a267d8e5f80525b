/*
 * Binds each PoiItem to a row of the address list, showing its title and a full address line.
 * Implementing LoadMoreModule gives the adapter the load-more support that SearchAddressActivity
 * uses for paging.
 */
package com.valmelia.housekeeping.merchant.ui.address.adapter;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.merchant.R;

/**
 * 选择地址列表
 */
public class NearlyPoiAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> implements LoadMoreModule {
    public NearlyPoiAdapter() {
        super(R.layout.choose_address_poi_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        helper.setText(R.id.addressTitle, item.getTitle());
        // Province, city and area names are joined with the title, with no separator between them.
        helper.setText(R.id.addressDetail, item.getProvinceName() + item.getCityName() + item.getAdName() + item.getTitle());
    }
}
