/*
 * Draws service type names as tags with a single selection. The tag at the selected position gets
 * a gold fill and stroke with white text, and all others get a grey stroke, a white fill and dark
 * text. setSelectedIndex is the only way to change the selection, and it redraws every tag.
 */
package com.valmelia.housekeeping.merchant.ui.service.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.flyco.roundview.RoundTextView;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.bean.ShopApiShopServiceTypesData;

public class ServiceTagAdapter extends BaseQuickAdapter<ShopApiShopServiceTypesData, BaseViewHolder> {

    /**
     * -1 leaves every tag unselected until setSelectedIndex is called.
     */
    private int mSelectedIndex = -1;

    public ServiceTagAdapter() {
        super(R.layout.service_tag_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopApiShopServiceTypesData item) {
        helper.setText(R.id.tv_tag, item.getName());
        boolean select = mSelectedIndex == helper.getBindingAdapterPosition();
        helper.setTextColor(R.id.tv_tag, select ? Color.parseColor("#ffffff") : Color.parseColor("#333333"));
        RoundTextView textView = helper.getView(R.id.tv_tag);
        // Stroke and fill are set through the RoundTextView delegate, which draws the rounded
        // shape, rather than through the view background.
        textView.getDelegate().setStrokeColor(select ? Color.parseColor("#C5A481") : Color.parseColor("#C1C1C1"));
        textView.getDelegate().setBackgroundColor(select ? Color.parseColor("#C5A481") : Color.parseColor("#ffffff"));
    }

    public void setSelectedIndex(int index) {
        mSelectedIndex = index;
        // Rebinds all tags so that the previous selection is cleared as well.
        notifyDataSetChanged();
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }
}
