/*
 * Gathers on a background thread every conversation the chat client holds that has a last message.
 * It then hides MainMessageFragment's loading indicator and hands it the list on the main thread.
 */
package com.valmelia.housekeeping.merchant.ui.message.presenter;

import android.os.AsyncTask;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.valmelia.housekeeping.merchant.base.presenter.BasePresenter;
import com.valmelia.housekeeping.merchant.ui.message.MainMessageFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MessagePresenter extends BasePresenter {

    private MainMessageFragment mView;

    public MessagePresenter(MainMessageFragment mView) {
        this.mView = mView;
    }

    public void selectEMConversation() {
        new AsyncTask<Object, Void, List<EMConversation>>() {
            @Override
            protected List<EMConversation> doInBackground(Object[] params) {

                List<EMConversation> emConversationList = new ArrayList<>();

                Map<String, EMConversation> map = EMClient.getInstance().chatManager().getAllConversations();
                // Conversations without a last message are skipped, so threads with no messages
                // never reach the list. No sorting is done here, so the order is the map's key
                // iteration order.
                for (String key : map.keySet()) {
                    if (map.get(key).getLastMessage() != null) {
                        emConversationList.add(map.get(key));
                    }
                }

                return emConversationList;
            }

            @Override
            protected void onPostExecute(List<EMConversation> result) {
                super.onPostExecute(result);
                mView.dismiss();
                mView.onGetEMConversationSuccess(result);
            }
        }.execute();
    }

}
