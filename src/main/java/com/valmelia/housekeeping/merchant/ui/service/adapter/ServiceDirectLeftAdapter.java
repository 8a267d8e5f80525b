/*
 * Renders a single-selection list of service type names. The row whose position equals the stored
 * selected index shows its line marker, bold gold text and a white background, and every other row
 * shows dark text on grey. Callers change the selection only through setSelectedIndex, which
 * redraws every row.
 */
package com.valmelia.housekeeping.merchant.ui.service.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.bean.ShopApiShopServiceTypesData;

public class ServiceDirectLeftAdapter extends BaseQuickAdapter<ShopApiShopServiceTypesData, BaseViewHolder> {

    /**
     * -1 never equals a row position, so no row is highlighted until a selection is set.
     */
    private int mSelectedIndex = -1;

    public ServiceDirectLeftAdapter() {
        super(R.layout.service_direct_left_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopApiShopServiceTypesData item) {
        boolean select = mSelectedIndex == helper.getBindingAdapterPosition();
        helper.setVisible(R.id.ll_line, select);
        TextView textView = helper.getView(R.id.tv_content);
        textView.setTextColor(Color.parseColor(select ? "#C5A481" : "#333333"));
        textView.getPaint().setFakeBoldText(select);
        textView.setText(item.getName());
        helper.itemView.setBackgroundColor(Color.parseColor(select ? "#ffffff" : "#f2f2f2"));
    }

    public void setSelectedIndex(int index) {
        mSelectedIndex = index;
        // Full refresh so that both the previously selected row and the new one rebind; otherwise
        // the old highlight would stay drawn.
        notifyDataSetChanged();
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }
}
