/*
 * Callback a chat screen implements to receive a page of loaded messages.
 */
package com.valmelia.housekeeping.merchant.ui.message.iview;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface IChatView {

    void onGetMessageRecordSuccess(List<EMMessage> data, boolean isLoadMore);
}
