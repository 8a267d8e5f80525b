/*
 * Binds paid-fee history rows, with the remark as title, the payment date rather than the creation
 * date as time, and the amount formatted by StringUtils.moneyFormat with a leading minus sign.
 * Without LoadMoreModule, this list gets no load-more footer from the adapter library.
 */
package com.valmelia.housekeeping.merchant.ui.money.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.bean.ShopApiShopAccountEnsureData;
import com.valmelia.housekeeping.merchant.utils.StringUtils;

public class StoreMoneyPayHistoryAdapter extends BaseQuickAdapter<ShopApiShopAccountEnsureData, BaseViewHolder> {
    public StoreMoneyPayHistoryAdapter() {
        super(R.layout.store_pay_history_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopApiShopAccountEnsureData item) {
        helper.setText(R.id.tv_title, item.getRemark());
        helper.setText(R.id.tv_time, item.getPayDate());
        helper.setText(R.id.tv_money, "-"+ StringUtils.moneyFormat(item.getMoney()));
    }
}
