/*
 * Lists the categories a post can be filed under and highlights at most one of them. The
 * highlighted row is held as an index, not inside the items, and every row is redrawn whenever
 * that index changes.
 */
package com.valmelia.housekeeping.merchant.ui.circle.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.bean.ShopApiCommunicationTypesData;

public class CirclePublishClassifyAdapter extends BaseQuickAdapter<ShopApiCommunicationTypesData, BaseViewHolder> {

    /**
     * -1 means nothing is chosen, because no binding position equals -1.
     */
    private int checkedIndex = -1;

    public CirclePublishClassifyAdapter() {
        super(R.layout.circle_publish_choose_classify_item_view);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopApiCommunicationTypesData item) {
        holder.setText(R.id.classifyName, item.getName());

        // The position is compared at bind time, so the highlight follows the index and not a
        // particular item; inserting rows before it shifts which row is highlighted.
        if (checkedIndex == holder.getBindingAdapterPosition()) {
            holder.setBackgroundResource(R.id.classifyName,R.drawable.main_round_2_button_background);
            holder.setTextColor(R.id.classifyName,ContextCompat.getColor(getContext(),R.color.white));
        } else {
            holder.setBackgroundResource(R.id.classifyName,R.drawable.nearly_technician_filter_radio_button_background);
            holder.setTextColor(R.id.classifyName,ContextCompat.getColor(getContext(),R.color.color_111111));
        }
    }

    public int getCheckedIndex() {
        return checkedIndex;
    }

    /**
     * The host calls this, usually from its item-click handler, to move the highlight.
     */
    public void setCheckedIndex(int checkedIndex) {
        this.checkedIndex = checkedIndex;
        // Rebinding every row is needed because both the old and the new highlighted row must be
        // redrawn.
        notifyDataSetChanged();
    }
}
