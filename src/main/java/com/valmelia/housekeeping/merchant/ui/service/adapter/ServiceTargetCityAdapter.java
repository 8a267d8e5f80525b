/*
 * Multi-select tags of city names. Tapping a tag toggles its position in selectedIndexList and
 * redraws all tags, with selected ones drawn in gold with white text. The selection is stored by
 * position rather than by name, so it follows slots and not the strings in them.
 */
package com.valmelia.housekeeping.merchant.ui.service.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.flyco.roundview.RoundTextView;
import com.valmelia.housekeeping.merchant.R;

import java.util.ArrayList;
import java.util.List;

public class ServiceTargetCityAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Package-private, so classes in this package can read or preset it. It holds each selected
     * position at most once, because a position is added only when it is absent.
     */
    List<Integer> selectedIndexList = new ArrayList<>();

    public ServiceTargetCityAdapter() {
        super(R.layout.app_simple_tag_item_view);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_tag, item);
        boolean select = selectedIndexList.contains(holder.getAdapterPosition());
        holder.setTextColor(R.id.tv_tag, select ? Color.parseColor("#ffffff") : Color.parseColor("#333333"));
        RoundTextView textView = holder.getView(R.id.tv_tag);
        textView.getDelegate().setStrokeColor(select ? Color.parseColor("#C5A481") : Color.parseColor("#C1C1C1"));
        textView.getDelegate().setBackgroundColor(select ? Color.parseColor("#C5A481") : Color.parseColor("#ffffff"));

        // A new listener is set at each bind and replaces the one left from the view's previous
        // row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedIndexList.contains(holder.getAdapterPosition())) {
                    // The cast selects remove(Object), which deletes the value. remove(int) would
                    // treat it as an index instead: removing position 3 from the list [3] would go
                    // out of range.
                    selectedIndexList.remove((Integer) holder.getAdapterPosition());
                } else {
                    selectedIndexList.add(holder.getAdapterPosition());
                }
                // The toggle only changes selectedIndexList, so a refresh is needed for the tag to
                // rebind with its new colours.
                notifyDataSetChanged();
            }
        });
    }
}
