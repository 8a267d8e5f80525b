/*
 * Shows a grid of hour slots that the merchant marks as busy, one
 * ShopApiShopShopSettingListData.Time per slot. A slot counts as selected when its adapter
 * position is in mSelectedList, when select-all is on, or when its status is 1. convert paints
 * each slot from that state, and a tap updates both the position list and the item's status before
 * every row is repainted.
 */
package com.valmelia.housekeeping.merchant.ui.business.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.bean.ShopApiShopShopSettingListData;
import com.valmelia.housekeeping.merchant.widget.RoundConstraintLayout;

import java.util.ArrayList;
import java.util.List;

public class BusyTimeHourAdapter extends BaseQuickAdapter<ShopApiShopShopSettingListData.Time, BaseViewHolder> {
    /**
     * Holds the positions tapped in this session. Status 1 on an item also marks it selected, so
     * this list alone does not hold every selected slot, and getSelectedList returns this same
     * list object.
     */
    private List<Integer> mSelectedList = new ArrayList<>();

    /**
     * While true, every slot draws as selected and taps are ignored.
     */
    private boolean mSelectAll = false;

    public BusyTimeHourAdapter() {
        super(R.layout.busy_time_hour_item_view);
    }

    public void setSelectAll() {
        // Each call flips the mode, so two calls return to per-slot selection.
        mSelectAll = !mSelectAll;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopApiShopShopSettingListData.Time item) {
        boolean isSelected = mSelectedList.contains(helper.getBindingAdapterPosition()) || mSelectAll || item.getStatus() == 1;
        helper.setText(R.id.tv_hour, item.getTime());
        helper.setTextColor(R.id.tv_hour, isSelected ? Color.parseColor("#C5A481") : Color.parseColor("#333333"));
        helper.setGone(R.id.iv_busy, !isSelected);
        RoundConstraintLayout itemView = (RoundConstraintLayout) helper.itemView;
        itemView.getDelegate().setStrokeColor(Color.parseColor(isSelected ? "#C5A481" : "#C1C1C1"));
        itemView.getDelegate().setBackgroundColor(Color.parseColor(isSelected ? "#FFF2E4" : "#ffffff"));
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelectAll) return;
                if (mSelectedList.contains(helper.getBindingAdapterPosition()) || item.getStatus() == 1) {
                    // The cast to Integer makes this List.remove(Object), which removes the
                    // position value rather than the element at that index. For example, position
                    // 3 would otherwise remove the fourth entry. Removing a position that is
                    // absent, such as a slot selected only by status 1, changes nothing.
                    mSelectedList.remove((Integer) helper.getBindingAdapterPosition());
                    item.setStatus(0);
                } else {
                    mSelectedList.add(helper.getBindingAdapterPosition());
                    item.setStatus(1);
                }
                notifyDataSetChanged();
            }
        });
    }


    public void setSelectAll(boolean selectAll) {
        mSelectAll = selectAll;
    }

    public List<Integer> getSelectedList() {
        return mSelectedList;
    }


}
