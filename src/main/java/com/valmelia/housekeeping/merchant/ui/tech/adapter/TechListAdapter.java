/*
 * Renders each Tech as a list row with avatar, name, last login, location, work order count and a
 * time line. The adapter library's load-more support lets the list grow page by page. Taps on the
 * more button and on the row arrive as child clicks rather than item clicks.
 */
package com.valmelia.housekeeping.merchant.ui.tech.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.bean.Tech;
import com.valmelia.housekeeping.merchant.widget.TimeLineView;

public class TechListAdapter extends BaseQuickAdapter<Tech, BaseViewHolder> implements LoadMoreModule {
    public TechListAdapter() {
        super(R.layout.tech_list_item_view);
        // Only these two view ids raise child click events, so any other clickable view in the row
        // needs its id added here.
        addChildClickViewIds(R.id.iv_more, R.id.itemView);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Tech item) {
        Glide.with(getContext())
                .load(item.getAvatar())
                .placeholder(R.mipmap.ic_launcher_gray)
                .into((ImageView) helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_name, item.getUserName());
        // An empty or null login date becomes "" so the format string never receives null.
        helper.setText(R.id.tv_login, getContext().getString(R.string.latest_login, TextUtils.isEmpty(item.getLoginDate())?"":item.getLoginDate()));
        // An empty or null address falls back to a fixed placeholder text.
        helper.setText(R.id.tv_location, TextUtils.isEmpty(item.getAddress())?"位置未知":item.getAddress());
        helper.setText(R.id.tv_count, getContext().getString(R.string.work_order_count, item.getWorkOrderCount()));
        TimeLineView timeLineView = helper.getView(R.id.time);
        timeLineView.setTimes(item.getTimeList());
    }
}
