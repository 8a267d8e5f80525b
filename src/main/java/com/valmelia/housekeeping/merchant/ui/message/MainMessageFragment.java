package com.valmelia.housekeeping.merchant.ui.message;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.BaseFragment;
import com.valmelia.housekeeping.merchant.databinding.MainMessageFragmentBinding;
import com.valmelia.housekeeping.merchant.event.EventName;
import com.valmelia.housekeeping.merchant.ui.business.BusinessAnnounceListActivity;
import com.valmelia.housekeeping.merchant.ui.message.adapter.ConversationAdapter;
import com.valmelia.housekeeping.merchant.ui.message.iview.IMainMessageView;
import com.valmelia.housekeeping.merchant.ui.message.presenter.MessagePresenter;
import com.valmelia.housekeeping.merchant.ui.settings.SettingAboutUsActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Collections;
import java.util.List;

/**
 * @des 消息：platform announcements, the platform's service contacts, and the chat conversations
 * (newest first) with the total of unread messages. The list reloads whenever the page resumes and
 * on the "refresh conversation" event (a message received, sent or read).
 */
public class MainMessageFragment extends BaseFragment<MainMessageFragmentBinding, MessagePresenter> implements IMainMessageView {

    private ConversationAdapter conversationAdapter;

    @Override
    protected MessagePresenter getPresenter() {
        return new MessagePresenter(this);
    }

    @Override
    protected void initView() {
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        binding.refreshLayout.setOnRefreshListener(this::selectConversation);

        binding.conversationRv.setLayoutManager(new LinearLayoutManager(mActivity));
        conversationAdapter = new ConversationAdapter();
        conversationAdapter.setOnItemClickListener((adapter, view, position) -> goChat(conversationAdapter.getItem(position)));
        binding.conversationRv.setAdapter(conversationAdapter);

        // 平台公告
        binding.tvAnnounce.setOnClickListener(v -> startActivity(BusinessAnnounceListActivity.class));
        // 平台客服（商务电话、客服电话）
        binding.tvServer.setOnClickListener(v -> startActivity(SettingAboutUsActivity.class));
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        selectConversation();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(String eventName) {
        if (EventName.EVENT_NAME_REFRESH_CONVERSATION.equals(eventName)) {
            selectConversation();
        }
    }

    /**
     * Called when the conversation load ends; also stops the pull-to-refresh spinner.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onGetEMConversationSuccess(List<EMConversation> emConversations) {
        // Newest last message first.
        Collections.sort(emConversations, (o1, o2) -> Long.compare(o2.getLastMessage().getMsgTime(), o1.getLastMessage().getMsgTime()));
        conversationAdapter.setList(emConversations);

        int unreadCount = 0;
        for (EMConversation conversation : emConversations) {
            unreadCount += conversation.getUnreadMsgCount();
        }
        if (unreadCount > 0) {
            binding.unreadView.setVisibility(View.VISIBLE);
            binding.unreadCount.setText(unreadCount > 99 ? "99+" : String.valueOf(unreadCount));
        } else {
            binding.unreadView.setVisibility(View.GONE);
        }
    }

    private void selectConversation() {
        mPresenter.selectEMConversation();
    }

    /**
     * Opens the chat with the conversation's peer. Its nickname, avatar, id and type are the
     * attributes every message carries: the "from" ones on a received message, the "to" ones on a
     * sent one.
     */
    private void goChat(EMConversation conversation) {
        EMMessage lastMessage = conversation.getLastMessage();
        String side = lastMessage.direct() == EMMessage.Direct.RECEIVE ? "from" : "to";
        String nickname = getAttribute(lastMessage, "chat_attribute_nickname_" + side);
        String avatar = getAttribute(lastMessage, "chat_attribute_avatar_" + side);
        String userId = getAttribute(lastMessage, "chat_attribute_user_id_" + side);
        String userType = getAttribute(lastMessage, "chat_attribute_type_" + side);
        // A missing id or type is passed as 0, which the chat screen refuses with a toast.
        ChatActivity.goIntent(mActivity, lastMessage.conversationId(), nickname, avatar,
                TextUtils.isDigitsOnly(userId) && !userId.isEmpty() ? Long.parseLong(userId) : 0,
                TextUtils.isDigitsOnly(userType) && !userType.isEmpty() ? Integer.parseInt(userType) : 0);
    }

    /**
     * The message's string attribute, or "" when the message does not carry it.
     */
    private static String getAttribute(EMMessage message, String name) {
        try {
            String value = message.getStringAttribute(name);
            return value == null ? "" : value;
        } catch (HyphenateException e) {
            return "";
        }
    }
}
