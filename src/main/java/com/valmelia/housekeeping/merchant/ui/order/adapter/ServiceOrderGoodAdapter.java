/*
 * Binds one service item of an order into service_order_good_item_view: its image (loaded by Glide
 * with a grey placeholder), name, count, optional spec and price. OrderAdapter builds a new
 * instance for each order row and supplies the items.
 */
package com.valmelia.housekeeping.merchant.ui.order.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.bean.ServiceOrderGood;
import com.valmelia.housekeeping.merchant.utils.StringUtils;

public class ServiceOrderGoodAdapter extends BaseQuickAdapter<ServiceOrderGood, BaseViewHolder> implements LoadMoreModule{

    public ServiceOrderGoodAdapter(){
        super(R.layout.service_order_good_item_view);
    }

    @Override
    protected void convert(BaseViewHolder holder, ServiceOrderGood serviceOrderGood) {
        Glide.with(getContext()).load(serviceOrderGood.getServiceImage()).placeholder(R.mipmap.ic_launcher_gray).into((ImageView) holder.getView(R.id.serviceImage));
        holder.setText(R.id.serviceName,serviceOrderGood.getServiceName());
        holder.setText(R.id.number,"×"+serviceOrderGood.getServiceCount());
        // The spec line needs both a nonzero normId and a non-null normName; otherwise it is made
        // invisible and keeps its space in the layout.
        if (serviceOrderGood.getNormId() != 0 && serviceOrderGood.getNormName() != null){
            holder.setVisible(R.id.attrSku,true);
            holder.setText(R.id.attrSku,"规格："+serviceOrderGood.getNormName());
        }else {
            holder.setVisible(R.id.attrSku,false);
        }
        holder.setText(R.id.price, StringUtils.moneyFormat(serviceOrderGood.getPrice()));

    }
}
