/*
 * Binds paged customer rows: an avatar loaded by Glide with a grey launcher placeholder while it
 * loads, plus the name, phone and order count.
 */
package com.valmelia.housekeeping.merchant.ui.business.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.bean.ShopApiCustomUserInfoData;

public class BusinessCustomerAdapter extends BaseQuickAdapter<ShopApiCustomUserInfoData, BaseViewHolder> implements LoadMoreModule {

    public BusinessCustomerAdapter() {
        super(R.layout.business_customer_item_view);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopApiCustomUserInfoData item) {
        Glide.with(getContext()).load(item.getAvatar()).placeholder(R.mipmap.ic_launcher_gray).into((ImageView) holder.getView(R.id.iv_avatar));
        holder.setText(R.id.tv_name, item.getDisplayName());
        holder.setText(R.id.tv_mobile, item.getPhone());
        // The count is converted to a String because BaseViewHolder's int overload of setText
        // takes a string resource id, not a number to display.
        holder.setText(R.id.tv_count, String.valueOf(item.getCountOrder()));
    }
}
