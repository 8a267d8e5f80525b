/*
 * Lists services that the merchant can join, with photo, name, formatted price and unit, and hides
 * the join button once a service is joined. Taps on that button reach the owner through the
 * child-click listener.
 */
package com.valmelia.housekeeping.merchant.ui.service.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.bean.MerchantService;
import com.valmelia.housekeeping.merchant.utils.StringUtils;

import org.jetbrains.annotations.NotNull;

public class ServiceDirectAdapter extends BaseQuickAdapter<MerchantService, BaseViewHolder> implements LoadMoreModule {

    public ServiceDirectAdapter() {
        super(R.layout.service_direct_item_view);
        // Only the join button reports child clicks.
        addChildClickViewIds(R.id.tv_join);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NotNull BaseViewHolder helper, MerchantService item) {
        Glide.with(getContext()).load(item.getImage()).into((ImageView) helper.getView(R.id.iv_photo));
        helper.setText(R.id.tv_name, item.getServiceName());
        helper.setText(R.id.tv_money, StringUtils.moneyFormat(item.getSalePrice()));
        helper.setText(R.id.tv_unit, TextUtils.isEmpty(item.getUnitTypeStr()) ? "" : item.getUnitTypeStr());
        // A null join flag counts as not joined, so the button shows. INVISIBLE rather than GONE
        // keeps its space, so rows keep the same layout.
        helper.getView(R.id.tv_join).setVisibility(item.isJoin() != null && item.isJoin() ? View.INVISIBLE : View.VISIBLE);
    }
}
