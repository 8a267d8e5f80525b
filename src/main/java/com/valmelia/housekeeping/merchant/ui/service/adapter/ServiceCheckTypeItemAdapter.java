/*
 * Draws each filter item as a chip that is filled when selected and outlined when not, and toggles
 * it on tap. An item starts selected when its name occurs anywhere in the checkTypes string.
 * Deselecting removes the name from that string and reports it through the callback. Any toggle
 * then redraws the whole list.
 */
package com.valmelia.housekeeping.merchant.ui.service.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.flyco.roundview.RoundTextView;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.bean.ShopApiShopServiceChecksData;

import org.jetbrains.annotations.NotNull;

public class ServiceCheckTypeItemAdapter extends BaseQuickAdapter<ShopApiShopServiceChecksData.FilterItem, BaseViewHolder> {

    /**
     * Selected names matched by substring, so a string like "AB" also marks items named "A" or "B"
     * as selected.
     */
    private String checkTypes;
    private Callback callback;

    public ServiceCheckTypeItemAdapter() {
        super(R.layout.service_check_type_item_view);
    }

    public void setCheckTypes(String checkTypes) {
        this.checkTypes = checkTypes;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, ShopApiShopServiceChecksData.FilterItem item) {
        // Only ever sets selection to true, so an item selected by a tap stays selected across
        // rebinds even though its name is never added here.
        if (!TextUtils.isEmpty(checkTypes) && checkTypes.contains(item.getName())) {
            item.setSelect(true);
        }
        RoundTextView roundTextView = baseViewHolder.getView(R.id.tv_type);
        roundTextView.setText(item.getName());
        // Selected chips are filled with the accent colour and white text; unselected ones are
        // white with a grey outline.
        roundTextView.getDelegate().setBackgroundColor(Color.parseColor(!item.isSelect() ? "#ffffff" : "#C5A481"));
        roundTextView.getDelegate().setStrokeColor(Color.parseColor(!item.isSelect() ? "#d7d7d7" : "#C5A481"));
        roundTextView.setTextColor(Color.parseColor(!item.isSelect() ? "#333333" : "#ffffff"));

        roundTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isSelect()) {
                    item.setSelect(false);
                    if (!TextUtils.isEmpty(checkTypes)) {
                        // Deselecting also strips the name from checkTypes, here and, through the
                        // callback, in the string that the next bind hands in; otherwise that bind
                        // would reselect it through the contains check above. Selecting does not
                        // add the name to checkTypes.
                        checkTypes = checkTypes.replace(item.getName(), "");
                        if (callback != null) {
                            callback.deselected(item.getName());
                        }
                    }
                } else {
                    item.setSelect(true);
                }
                // Redraws every chip, not just the tapped one.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Receives the deselected name so the owner can remove it from its own copy of the string.
     */
    public interface Callback {
        void deselected(String name);
    }
}
