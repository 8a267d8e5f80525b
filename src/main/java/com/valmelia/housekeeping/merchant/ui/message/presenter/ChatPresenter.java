/*
 * Serves ChatActivity in two ways. It loads earlier chat history from the local message store on a
 * background thread, and it sends a user report to the server. Each action ends by calling the
 * activity's dismiss, so the loading indicator is hidden on every outcome shown here. The report
 * reply is parsed with Gson, and its code chooses what the activity does next.
 */
package com.valmelia.housekeeping.merchant.ui.message.presenter;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.presenter.BasePresenter;
import com.valmelia.housekeeping.merchant.bean.BaseData;
import com.valmelia.housekeeping.merchant.model.UserModel;
import com.valmelia.housekeeping.merchant.ui.message.ChatActivity;

import java.util.List;

public class ChatPresenter extends BasePresenter {

    private ChatActivity mView;

    private UserModel userModel;

    public ChatPresenter(ChatActivity mView) {
        this.mView = mView;
        this.userModel = new UserModel();
    }

    /**
     * Asks the conversation with toChatUsername for at most 10 stored messages, starting from
     * lastMessage's id. It passes them on with isRefresh as the view's isLoadMore flag.
     */
    public void getMessageRecord(final String toChatUsername, final EMMessage lastMessage, boolean isRefresh) {

        new AsyncTask<Object, Void, List<EMMessage>>() {
            @Override
            protected List<EMMessage> doInBackground(Object... params) {
                // The database read runs in doInBackground on a worker thread. onPostExecute then
                // runs on the main thread, which is where the activity may be touched.
                EMConversation conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername);
                return conversation.loadMoreMsgFromDB(lastMessage.getMsgId(), 10);
            }

            @Override
            protected void onPostExecute(List<EMMessage> data) {
                super.onPostExecute(data);
                mView.dismiss();
                mView.onGetMessageRecordSuccess(data, isRefresh);
            }
        }.execute();
    }

    /**
     * 举报用户
     *
     * @param reportUserId
     */
    public void reportUser(long reportUserId) {
        mView.showDialog();
        userModel.reportUser(reportUserId, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                mView.dismiss();

                BaseData body = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());

                if (body != null) {
                    // Code 20107 goes to the activity's token-invalid handling, and 10200 shows
                    // the fixed success text. Any other code shows the server's own message.
                    switch (body.getCode()) {
                        case 20107:
                            mView.onTokenInvalid();
                            break;
                        case 10200:
                            mView.showToast("举报成功");
                            break;
                        default:
                            mView.showToast(body.getMessage());
                            break;
                    }
                } else {
                    // A null parse result is shown as a network error instead of being read
                    // further.
                    mView.showToast(R.string.network_error);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
            }
        });
    }
}
