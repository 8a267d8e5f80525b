/*
 * Binds ChatMenu entries to rows of the item_view_chat_menu layout. Each row shows the entry's
 * image resource as its icon and the entry's name as its label.
 */
package com.valmelia.housekeeping.merchant.ui.message.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.bean.ChatMenu;

import java.util.List;

public class RChatMenuAdapter extends BaseQuickAdapter<ChatMenu, BaseViewHolder> {
    public RChatMenuAdapter(List<ChatMenu> data) {
        super(R.layout.item_view_chat_menu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatMenu item) {
        helper.setImageResource(R.id.menu_icon, item.getImageResId());
        helper.setText(R.id.menu_name, item.getName());
    }
}
