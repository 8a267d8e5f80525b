/*
 * Binds each income record to a row of store_money_income_item_view, with the remark as title, the
 * creation date as time and the amount with a leading plus sign. Implementing LoadMoreModule lets
 * the BaseQuickAdapter library attach its load-more footer, so the list can grow page by page.
 */
package com.valmelia.housekeeping.merchant.ui.money.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.bean.ShopApiShopAccountEnsureData;
import com.valmelia.housekeeping.merchant.utils.StringUtils;

public class StoreMoneyIncomeAdapter extends BaseQuickAdapter<ShopApiShopAccountEnsureData, BaseViewHolder> implements LoadMoreModule {
    public StoreMoneyIncomeAdapter() {
        super(R.layout.store_money_income_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopApiShopAccountEnsureData item) {
        helper.setText(R.id.tv_title, item.getRemark());
        helper.setText(R.id.tv_time, item.getCreateDate());
        helper.setText(R.id.tv_money, "+" + StringUtils.moneyFormat(item.getMoney()));
    }
}
