/*
 * Binds fee items to rows that show a paid or unpaid status, a fixed explanatory subtitle chosen
 * by item type, and the remark as title. When a row is marked paid, its status color is restored
 * from the layout's original colors, which are captured once from the first bound row and kept in
 * statusDefaultColors.
 */
package com.valmelia.housekeeping.merchant.ui.money.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.bean.ShopApiShopAccountEnsureData;

public class StoreMoneyPayAdapter extends BaseQuickAdapter<ShopApiShopAccountEnsureData, BaseViewHolder> {
    /**
     * Text colors of tv_status as inflated from the layout, taken before any row is recolored.
     * Null until the first convert call.
     */
    private ColorStateList statusDefaultColors;

    public StoreMoneyPayAdapter() {
        super(R.layout.store_money_pay_list_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopApiShopAccountEnsureData item) {
        TextView tvStatus = helper.getView(R.id.tv_status);
        // Captured here because no view exists in the constructor. The first bound row has not
        // been recolored yet, so its colors are still the layout defaults.
        if (statusDefaultColors == null) {
            statusDefaultColors = tvStatus.getTextColors();
        }
        // Status 1 shows the paid label with the original colors. Status 0 or any other value
        // shows the unpaid label in #FF333333. The colors must be restored because a recycled
        // holder may still carry the unpaid color.
        if (item.getStatus() == 1) {
            helper.setText(R.id.tv_status, "已缴费");
            tvStatus.setTextColor(statusDefaultColors);
        } else {
            helper.setText(R.id.tv_status, "未缴费");
            helper.setTextColor(R.id.tv_status, Color.parseColor("#FF333333"));
        }

        // Only types 3 and 4 set tv_subtitle: type 3 gets the yearly management-fee text and type
        // 4 gets the service-deposit text.
        if (item.getType() == 3) {
            helper.setText(R.id.tv_subtitle, "店铺需要按3000-5000元/年缴纳管理费，缴费后可正式上线，平台将为店铺提供开店指导，内容审核及运营支持服务。");
        } else if (item.getType() == 4) {
            helper.setText(R.id.tv_subtitle, "店铺需要按3000-50000元缴纳服务保证金，该费用专门用于订单交易的结算和履约保证。");
        }
        helper.setText(R.id.tv_title, item.getRemark());
    }
}
