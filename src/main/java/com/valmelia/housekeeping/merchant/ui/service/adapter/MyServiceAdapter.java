/*
 * Lists the merchant's own services with photo, name, formatted sale price and unit text. Taps on
 * the edit and delete areas of a row reach the owner through the adapter's child-click listener.
 */
package com.valmelia.housekeeping.merchant.ui.service.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.bean.MerchantService;
import com.valmelia.housekeeping.merchant.utils.StringUtils;

import org.jetbrains.annotations.NotNull;

public class MyServiceAdapter extends BaseQuickAdapter<MerchantService, BaseViewHolder> implements DraggableModule, LoadMoreModule {

    public MyServiceAdapter() {
        super(R.layout.service_my_list_item_view);
        // Only these two views report child clicks; taps elsewhere on the row do not.
        addChildClickViewIds(R.id.ll_edit, R.id.ll_delete);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, MerchantService item) {
        // Status 0 shows the status label. Any other value makes it INVISIBLE, so it still keeps
        // its space in the row.
        baseViewHolder.getView(R.id.tv_status).setVisibility(item.getStatus() == 0 ? View.VISIBLE : View.INVISIBLE);
        Glide.with(getContext()).load(item.getImage()).into((ImageView) baseViewHolder.getView(R.id.iv_photo));
        baseViewHolder.setText(R.id.tv_name, item.getServiceName());
        baseViewHolder.setText(R.id.tv_money, StringUtils.moneyFormat(item.getSalePrice()));
        baseViewHolder.setText(R.id.tv_unit, item.getUnitTypeStr());
    }
}
