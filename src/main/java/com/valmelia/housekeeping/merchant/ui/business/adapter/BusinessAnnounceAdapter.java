/*
 * Binds notice list rows to a single layout, with each notice's title and its creation date as the
 * subtitle. Implementing LoadMoreModule turns on the library's paged load-more support for this
 * list.
 */
package com.valmelia.housekeeping.merchant.ui.business.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.bean.ShopApiNoticePageData;

public class BusinessAnnounceAdapter extends BaseQuickAdapter<ShopApiNoticePageData, BaseViewHolder> implements LoadMoreModule {

    public BusinessAnnounceAdapter() {
        super(R.layout.business_announce_item_view);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopApiNoticePageData item) {
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_sub_title, item.getCreateDate());
    }
}
