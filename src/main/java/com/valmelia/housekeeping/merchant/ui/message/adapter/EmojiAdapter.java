/*
 * Binds a list of strings to rows of the item_view_emoji layout, putting each string into the
 * row's text view and doing nothing else.
 */
package com.valmelia.housekeeping.merchant.ui.message.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.merchant.R;

import java.util.List;

public class EmojiAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public EmojiAdapter(List<String> data) {
        super(R.layout.item_view_emoji, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.text, item);
    }
}
