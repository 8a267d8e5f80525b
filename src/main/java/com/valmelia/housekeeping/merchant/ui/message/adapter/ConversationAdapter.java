package com.valmelia.housekeeping.merchant.ui.message.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.exceptions.HyphenateException;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.utils.DateUtils;

/**
 * Binds one row per conversation, taking the other party's avatar and name from attributes on its
 * last message.
 */
public class ConversationAdapter extends BaseQuickAdapter<EMConversation, BaseViewHolder> {

    public ConversationAdapter() {
        super(R.layout.conversation_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, EMConversation item) {
        EMMessage emMessage = item.getLastMessage();
        // A conversation with no last message leaves this row's views as they were last bound.
        if (emMessage != null) {
            String avatar = null, name = null;
            try {
                // On a received message the other party's details are in the "from" attributes; on
                // a sent one they are in the "to" attributes.
                if (emMessage.direct() == EMMessage.Direct.RECEIVE) {
                    name = emMessage.getStringAttribute("chat_attribute_nickname_from");
                    avatar = emMessage.getStringAttribute("chat_attribute_avatar_from");
                } else if (emMessage.direct() == EMMessage.Direct.SEND) {
                    name = emMessage.getStringAttribute("chat_attribute_nickname_to");
                    avatar = emMessage.getStringAttribute("chat_attribute_avatar_to");
                }
            } catch (HyphenateException e) {
                // a missing attribute keeps whatever was read before it; the avatar, which senders
                // leave out when it is empty, is read last so the name still shows
            }

            ((RequestBuilder) Glide.with(getContext())
                    .load(avatar)
                    .placeholder(R.mipmap.ic_launcher_gray))
                    .into((ImageView) helper.getView(R.id.user_avatar));

            // The name is null if its attribute could not be read, which leaves the name view
            // empty.
            helper.setText(R.id.user_name, name);

            // Types other than these four leave message_content unchanged, so it keeps the text
            // from whatever row this holder showed before.
            switch (emMessage.getType()) {
                case TXT:
                    EMTextMessageBody body = (EMTextMessageBody) emMessage.getBody();
                    helper.setText(R.id.message_content, body.getMessage());
                    break;
                case IMAGE:
                    helper.setText(R.id.message_content, "[图片]");
                    break;
                case VOICE:
                    helper.setText(R.id.message_content, "[语音]");
                    break;
                case VIDEO:
                    helper.setText(R.id.message_content, "[视频]");
                    break;
                default:
                    break;
            }

            // The unread dot is shown only when the count is above zero.
            helper.setVisible(R.id.unread_point, item.getUnreadMsgCount() > 0);

            helper.setText(R.id.time, DateUtils.emchatTimeFormat(emMessage.getMsgTime()));
        }
    }

}
