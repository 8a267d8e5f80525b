/*
 * Callback a message list screen implements to receive the loaded conversations.
 */
package com.valmelia.housekeeping.merchant.ui.message.iview;

import com.hyphenate.chat.EMConversation;

import java.util.List;

public interface IMainMessageView {

    void onGetEMConversationSuccess(List<EMConversation> emConversations);

}
