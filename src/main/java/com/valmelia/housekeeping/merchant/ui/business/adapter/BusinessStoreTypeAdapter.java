package com.valmelia.housekeeping.merchant.ui.business.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.bean.MerchantType;
import com.valmelia.housekeeping.merchant.widget.RoundConstraintLayout;

/**
 * Selectable store types; the checked item gets the accent stroke and the tick icon.
 */
public class BusinessStoreTypeAdapter extends BaseQuickAdapter<MerchantType, BaseViewHolder> {

    public BusinessStoreTypeAdapter() {
        super(R.layout.business_store_type_item_view);
    }

    @Override
    protected void convert(BaseViewHolder holder, MerchantType item) {
        RoundConstraintLayout layout = holder.getView(R.id.ll_content);
        layout.getDelegate().setStrokeColor(Color.parseColor(item.isChecked() ? "#C5A481" : "#E1E1E1"));
        holder.setGone(R.id.iv_selected, !item.isChecked());
        holder.setText(R.id.tv_type_name, item.getName());
        // Child names are joined with "/", so children A and B give "A/B". A null child list
        // clears the description.
        if (item.getChildList() != null) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < item.getChildList().size(); i++) {
                MerchantType t = item.getChildList().get(i);
                sb.append(t.getName() + "/");
            }
            // drop the trailing "/" (nothing to drop for an empty child list)
            holder.setText(R.id.tv_type_desc, sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "");
        } else {
            holder.setText(R.id.tv_type_desc, "");
        }
    }
}
