/*
 * Colors the selected date and shows its selection markers, while each row gets a weekday label
 * derived from its position counted from today.
 */
package com.valmelia.housekeeping.merchant.ui.business.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.merchant.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 时间日期列表适配器
 */
public class BusyTimeDateAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Defaults to the first row; setSelectedIndex only stores the value, so the list must be
     * refreshed before the new highlight appears.
     */
    private int mSelectedIndex = 0;

    public BusyTimeDateAdapter() {
        super(R.layout.busy_time_date_item_view);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        boolean isSelected = false;
        if (mSelectedIndex == holder.getBindingAdapterPosition()) {
            isSelected = true;
        }
        holder.setTextColor(R.id.tv_date, isSelected ? Color.parseColor("#C5A481") : Color.parseColor("#333333"));
        holder.setTextColor(R.id.tv_week_date, isSelected ? Color.parseColor("#C5A481") : Color.parseColor("#333333"));
        holder.setGone(R.id.iv_busy, !isSelected);
        holder.setGone(R.id.view_selected, !isSelected);
        holder.setText(R.id.tv_date, item);
        // The weekday comes from the position, not from the item text, so labels match only when
        // item N is N days after today.
        if (holder.getBindingAdapterPosition() == 0) {
            holder.setText(R.id.tv_week_date, "今天");
        } else if (holder.getBindingAdapterPosition() == 1) {
            holder.setText(R.id.tv_week_date, "明天");
        } else {
            Calendar c = Calendar.getInstance();
            // Adds the position in days to the current date, so position 3 on a Monday gives
            // Thursday, formatted as a short Chinese weekday name.
            c.add(Calendar.DAY_OF_MONTH, holder.getBindingAdapterPosition());
            SimpleDateFormat sdf = new SimpleDateFormat("EEE", Locale.CHINA);
            holder.setText(R.id.tv_week_date, sdf.format(c.getTime()));
        }
    }

    public void setSelectedIndex(int index) {
        mSelectedIndex = index;
    }
}
