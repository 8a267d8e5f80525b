/*
 * Binds withdrawal records to rows with a fixed title, the creation date, the amount with a
 * leading minus sign and a status label. Implementing LoadMoreModule lets the adapter library page
 * the list with a load-more footer.
 */
package com.valmelia.housekeeping.merchant.ui.money.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.bean.ShopApiShopAccountEnsureData;
import com.valmelia.housekeeping.merchant.utils.StringUtils;

public class StoreMoneyWithdrawAdapter extends BaseQuickAdapter<ShopApiShopAccountEnsureData, BaseViewHolder> implements LoadMoreModule {
    public StoreMoneyWithdrawAdapter() {
        super(R.layout.store_money_withdraw_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopApiShopAccountEnsureData item) {
        // The title is a constant label for every row. The record's remark is not shown here.
        helper.setText(R.id.tv_title, "账户提现");
        helper.setText(R.id.tv_time, item.getCreateDate());
        helper.setText(R.id.tv_money, "-" + StringUtils.moneyFormat(item.getMoney()));
        // Maps status codes to labels: -1 deleted, 0 under review, 1 approved and awaiting payout,
        // 2 rejected, 3 paid out. There is no default branch, so any other code sets no text on
        // tv_status.
        switch (item.getStatus()) {
            case -1:
                helper.setText(R.id.tv_status, "已删除");
                break;
            case 0:
                helper.setText(R.id.tv_status, "审核中");
                break;
            case 1:
                helper.setText(R.id.tv_status, "已同意，等待打款");
                break;
            case 2:
                helper.setText(R.id.tv_status, "已拒绝");
                break;
            case 3:
                helper.setText(R.id.tv_status, "已打款");
                break;
        }
    }
}
