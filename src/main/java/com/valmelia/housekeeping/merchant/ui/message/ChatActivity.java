/*
 * Runs a one-to-one chat screen on the Hyphenate SDK with a single peer, whose identity arrives as
 * intent extras. getIntentData checks those extras and opens the SDK conversation. initView wires
 * the message list, input modes and bottom panels. initData then loads stored messages, registers
 * this activity as the message listener and asks the presenter for older history. Outgoing text,
 * image, video and voice messages all pass through addAttribute and then sendMessage, which append
 * to the list shared with MessageAdapter. The emoji and menu panel is sized to a keyboard height
 * that is measured once and saved through UserUtils. The list's height is pinned and released
 * around panel changes so the list does not jump.
 */
package com.valmelia.housekeeping.merchant.ui.message;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.util.EasyUtils;
import com.hyphenate.util.PathUtil;
import com.hyphenate.util.UriUtils;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.BaseActivity;
import com.valmelia.housekeeping.merchant.bean.ChatMenu;
import com.valmelia.housekeeping.merchant.databinding.AppBaseTitleLayoutBinding;
import com.valmelia.housekeeping.merchant.databinding.ChatActivityBinding;
import com.valmelia.housekeeping.merchant.databinding.MerchantChatReportDialogViewBinding;
import com.valmelia.housekeeping.merchant.ui.common.ImagePreviewActivity;
import com.valmelia.housekeeping.merchant.ui.main.MainActivity;
import com.valmelia.housekeeping.merchant.ui.message.adapter.EmojiAdapter;
import com.valmelia.housekeeping.merchant.ui.message.adapter.MessageAdapter;
import com.valmelia.housekeeping.merchant.ui.message.adapter.RChatMenuAdapter;
import com.valmelia.housekeeping.merchant.ui.message.iview.IChatView;
import com.valmelia.housekeeping.merchant.ui.message.presenter.ChatPresenter;
import com.valmelia.housekeeping.merchant.utils.DisplayUtils;
import com.valmelia.housekeeping.merchant.utils.FileUtils;
import com.valmelia.housekeeping.merchant.utils.UserUtils;
import com.valmelia.housekeeping.merchant.widget.RecyclerViewDecoration;
import com.valmelia.housekeeping.merchant.widget.dialog.ApplicationDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The activity is also the SDK message listener; it is registered in initData and removed in
 * onDestroy, so incoming messages reach onMessageReceived only while the screen exists.
 */
public class ChatActivity extends BaseActivity<ChatActivityBinding, ChatPresenter> implements IChatView,
        EMMessageListener {

    /**
     * Extra keys written by goIntent and read back by getIntentData and onResume.
     */
    public static final String EXTRA_USERNAME="extra_username";
    public static final String EXTRA_NICKNAME="extra_nickname";
    public static final String EXTRA_AVATAR="extra_avatar";
    public static final String EXTRA_USER_ID="extra_user_id";
    public static final String EXTRA_TYPE="extra_type";

    /**
     * Keys that addAttribute sets on every outgoing message. The _TO values describe the peer,
     * taken from the intent extras; the _FROM values describe the signed-in merchant, taken from
     * UserUtils. Ids and types are stored as strings.
     */
    public static final String CHAT_ATTRIBUTE_AVATAR_TO = "chat_attribute_avatar_to";
    public static final String CHAT_ATTRIBUTE_NICKNAME_TO = "chat_attribute_nickname_to";
    public static final String CHAT_ATTRIBUTE_USER_ID_TO = "chat_attribute_user_id_to";
    public static final String CHAT_ATTRIBUTE_USER_TYPE_TO = "chat_attribute_type_to";

    public static final String CHAT_ATTRIBUTE_AVATAR_FROM = "chat_attribute_avatar_from";
    public static final String CHAT_ATTRIBUTE_NICKNAME_FROM = "chat_attribute_nickname_from";
    public static final String CHAT_ATTRIBUTE_USER_ID_FROM = "chat_attribute_user_id_from";
    public static final String CHAT_ATTRIBUTE_USER_TYPE_FROM = "chat_attribute_type_from";

    /**
     * Request codes for the four "more" menu actions; onActivityResult dispatches on them, and
     * codes 3 and 4 share one branch.
     */
    private static final int REQUEST_CODE_CHOOSE_IMAGE = 1;

    private static final int REQUEST_CODE_TAKE_IMAGE = 2;

    private static final int REQUEST_CODE_CHOOSE_VIDEO = 3;

    // 拍摄视频
    private static final int REQUEST_CODE_TAKE_VIDEO = 4; // 拍视频

    /**
     * The backing list shared with MessageAdapter, so list indices are adapter positions. Older
     * history is inserted at index 0 and new messages are appended, which keeps the oldest message
     * first and the newest last.
     */
    private List<EMMessage> mMessageList;
    private MessageAdapter mMessageAdapter;
    private LinearLayoutManager linearLayoutManager;
    private EMConversation conversation;

    /**
     * Peer display name and avatar from the extras; they are used for the title and copied into
     * each outgoing message.
     */
    private String toNickname,toAvatar;
    private long userId;
    private int userType;

    /**
     * Static, so it holds the peer of the most recently resumed chat until that screen's onDestroy
     * sets it back to null.
     */
    public static String toChatUsername;

    private InputMethodManager inputMethodManager;

    /**
     * Created in initView on the UI thread, so every delayed task posted here runs on that thread.
     */
    private Handler mHandler;

    /**
     * Height in pixels below which a gap under the visible window frame is treated as no keyboard.
     * init also uses it to decide whether a saved keyboard height exists yet.
     */
    private int keyBoardHeightThreshold=200;

    /**
     * Kept in a field so the dialog's own buttons can dismiss it.
     */
    private ApplicationDialog mReportDialog;

    /**
     * The caller must pass a non-empty username and nickname and a non-zero id and type; otherwise
     * getIntentData shows a toast and finishes the screen.
     */
    public static final void goIntent(Context context,String extra_username,String extra_nickname,String extra_avatar,long extra_user_id,int extra_type) {
        Intent intent=new Intent(context,ChatActivity.class);
        intent.putExtra(EXTRA_USERNAME,extra_username);
        intent.putExtra(EXTRA_NICKNAME,extra_nickname);
        intent.putExtra(EXTRA_AVATAR,extra_avatar);
        intent.putExtra(EXTRA_USER_ID,extra_user_id);
        intent.putExtra(EXTRA_TYPE,extra_type);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        // The static peer name is set before validation, so it changes even when the screen then
        // finishes.
        toChatUsername=getIntent().getStringExtra(EXTRA_USERNAME);
        toNickname=getIntent().getStringExtra(EXTRA_NICKNAME);
        toAvatar=getIntent().getStringExtra(EXTRA_AVATAR);
        userId=getIntent().getLongExtra(EXTRA_USER_ID,0);
        userType=getIntent().getIntExtra(EXTRA_TYPE,0);

        // The numeric extras default to 0 when missing, so a missing id or type fails here. For
        // example, an intent without EXTRA_TYPE gives userType 0 and the screen closes.
        if (TextUtils.isEmpty(toChatUsername) || TextUtils.isEmpty(toNickname) || userId==0
                || userType==0) {
            showToast("未传递参数");
            finish();
            return false;
        }
        if (!EMClient.getInstance().isConnected()) {
            showToast("聊天室登录失败，请重新启动应用");
            finish();
            return false;
        }

        // The third argument true asks the SDK to create the conversation when none exists yet;
        // the null check below covers the case where the SDK still returns none.
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername, EMConversation.EMConversationType.Chat,true);

        if (conversation==null) {
            showToast("未获取到会话");
            finish();
            return false;
        }

        // Each failure path calls finish and returns false before this point; only a fully set up
        // screen reaches the base implementation.
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        inputMethodManager=(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        mHandler=new Handler();

        // A pull-to-refresh gesture calls onRefresh, which loads messages older than the current
        // top item.
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);

        //recyclerView
        linearLayoutManager = new LinearLayoutManager(this);
        binding.chatMessageRecyclerView.setLayoutManager(linearLayoutManager);
        mMessageList = new ArrayList<>();
        mMessageAdapter = new MessageAdapter(this, mMessageList);
        mMessageAdapter.setOnItemClickListener(new MessageAdapter.OnItemClickListener() {
            @Override
            public void onResendClick(int position, EMMessage message) {
                mMessageList.remove(position);
                mMessageAdapter.notifyItemRemoved(position);
                message.setStatus(EMMessage.Status.CREATE);
                sendMessage(message);
            }

            @Override
            public void onImageClick(int position, EMMessage message) {
                // The body is cast to an image body, so the adapter must call this only for image
                // messages. The local file is preferred, and the thumbnail URL is used when there
                // is no local Uri. The preview gets one photo starting at index 0.
                EMImageMessageBody imageMessageBody=(EMImageMessageBody)message.getBody();
                String uri;
                if (imageMessageBody.getLocalUri() != null) {
                    uri=UriUtils.getFilePath(ChatActivity.this, imageMessageBody.getLocalUri());
                } else {
                    uri=imageMessageBody.getThumbnailUrl();
                }
                ArrayList<String> photos=new ArrayList<>();
                photos.add(uri);
                ImagePreviewActivity.goIntent(ChatActivity.this, 2, photos, 0);
            }

            @Override
            public void onVideoClick(int position, EMMessage message) {
                ChatVideoPlayerActivity.goIntent(ChatActivity.this, message);
            }
        });
        binding.chatMessageRecyclerView.setAdapter(mMessageAdapter);
        // Adds a transparent 20dp spacer between rows, and before the first and after the last row
        // as well.
        binding.chatMessageRecyclerView.addItemDecoration(new RecyclerViewDecoration.Builder(this).mode(0)
                .color(ContextCompat.getColor(this, R.color.transparent)).thickness((int) DisplayUtils.dp2px(20.0f)).lastLineVisible(true)
                .firstLineVisible(true).create());
        binding.chatMessageRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A negative dy means the user is dragging toward older messages. In that case the
                // keyboard and the panel are closed so more history shows.
                if(dy<0){
                    if (isSoftKeyboardShow()) {
                        hideSoftKeyboard();
                    }
                    if (isBottomParentShow()) {
                        hiddenBottomParent();
                    }
                }
            }
        });
        // Tapping the input while a panel is open hides the panel between a height lock and an
        // unlock, so the list keeps its size while the keyboard takes the panel's place. Returning
        // false lets the text field still take focus and place the cursor.
        binding.chatInput.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (isBottomParentShow()) {
                    lockContentViewHeight();
                    hiddenBottomParent();
                    unlockContentViewHeight();
                }
            }
            return false;
        });
        // Any layout change of the input area, such as the keyboard or a panel opening, schedules
        // a jump to the newest message 200ms later. The delay lets the resize settle first, and
        // each change posts its own task.
        binding.inputView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> mHandler.postDelayed(()->{
            if (mMessageList.size() > 0) {
                linearLayoutManager.scrollToPosition(mMessageList.size() - 1);
            }
        },200));
        // 监听文字框
        binding.chatInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Whitespace-only text counts as empty, so the send button appears only when
                // something would be sent; sending trims the text the same way.
                if (TextUtils.isEmpty(editable.toString().trim())) {
                    binding.send.setVisibility(View.GONE);
                    binding.moreExpand.setVisibility(View.VISIBLE);
                } else {
                    binding.send.setVisibility(View.VISIBLE);
                    binding.moreExpand.setVisibility(View.GONE);
                }
            }
        });

        //更多
        binding.chatMenuRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        // The order of these four entries is the order of positions 0 to 3 in the click listener
        // below, so reordering them means changing the branches as well.
        List<ChatMenu> chatMenuList = new ArrayList<>();
        ChatMenu chatMenu = new ChatMenu();
        chatMenu.setImageResId(R.mipmap.ic_chat_menu_image);
        chatMenu.setName("相册");
        chatMenuList.add(chatMenu);

        chatMenu = new ChatMenu();
        chatMenu.setImageResId(R.mipmap.ic_chat_menu_take_photo);
        chatMenu.setName("拍照");
        chatMenuList.add(chatMenu);

        chatMenu = new ChatMenu();
        chatMenu.setImageResId(R.mipmap.ic_chat_menu_video);
        chatMenu.setName("视频");
        chatMenuList.add(chatMenu);

        chatMenu = new ChatMenu();
        chatMenu.setImageResId(R.mipmap.ic_chat_menu_take_video);
        chatMenu.setName("拍视频");
        chatMenuList.add(chatMenu);

        RChatMenuAdapter chatMenuAdapter = new RChatMenuAdapter(chatMenuList);
        chatMenuAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (position == 0) {
                Intent intent;
                // On devices whose manufacturer is xiaomi, the gallery is opened with ACTION_PICK
                // on the MediaStore images collection. Elsewhere ACTION_GET_CONTENT is used below
                // API 19 and ACTION_OPEN_DOCUMENT from 19 on, with CATEGORY_OPENABLE so the result
                // can be opened as a stream.
                if (isMIUI()) {
                    intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                } else {
                    if (Build.VERSION.SDK_INT < 19) {
                        intent = new Intent();
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                    } else {
                        intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                    }
                    intent.setType("image/*");
                }
                startActivityForResult(Intent.createChooser(intent, "选择发送图片"), REQUEST_CODE_CHOOSE_IMAGE);
            } else if (position == 1) {
                // The photo path is the SDK image directory plus the current user name, the
                // current time in milliseconds and ".jpg". It is stored in the imageFile field
                // because the camera returns no data and onActivityResult reads the file back from
                // there.
                imageFile = new File(PathUtil.getInstance()
                        .getImagePath(), EMClient.getInstance().getCurrentUser() + System.currentTimeMillis() + ".jpg");
                //noinspection ResultOfMethodCallIgnored
                imageFile.getParentFile().mkdirs();
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera app writes to a content Uri that FileUtils builds for the file,
                // rather than to a raw file path.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.getUriForFile(this, imageFile));
                startActivityForResult(intent, REQUEST_CODE_TAKE_IMAGE);
            } else if (position == 2) {
                Intent intent;
                if (isMIUI()) {
                    intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "video/*");
                } else {
                    if (Build.VERSION.SDK_INT < 19) {
                        intent = new Intent();
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                    } else {
                        intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                    }
                    intent.setType("video/*");
                }
                startActivityForResult(Intent.createChooser(intent, "选择发送视频"), REQUEST_CODE_CHOOSE_VIDEO);
            } else if (position == 3) {
                Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                // EXTRA_DURATION_LIMIT is in seconds, so recordings stop at 10 seconds.
                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
                startActivityForResult(intent, REQUEST_CODE_TAKE_VIDEO);
            }
        });
        binding.chatMenuRecyclerView.setAdapter(chatMenuAdapter);

        // Emoji
        binding.emojiRecyclerView.setLayoutManager(new GridLayoutManager(this, 8));
        List<String> emojiList=new ArrayList<>();
        // Emoji strings come from a resource array. A tap appends the string to the end of the
        // text, not at the cursor.
        emojiList.addAll(Arrays.asList(getResources().getStringArray(R.array.emoji)));
        EmojiAdapter emojiAdapter = new EmojiAdapter(emojiList);
        emojiAdapter.setOnItemClickListener((adapter, view, position) -> {
            binding.chatInput.append(emojiList.get(position));
        });
        binding.emojiRecyclerView.setAdapter(emojiAdapter);

        binding.voiceSend.setOnClickListener(this::onClick);
        binding.chatEmoji.setOnClickListener(this::onClick);
        binding.moreExpand.setOnClickListener(this::onClick);
        binding.send.setOnClickListener(this::onClick);

        // 语音输入
        binding.voiceView.setOnTouchListener((view, event) ->
                binding.voiceRecorder.onPressToSpeakBtnTouch(view, event,
                        (voiceFilePath, voiceTimeLength) -> sendVoiceMessage(Uri.parse(voiceFilePath),voiceTimeLength)));
        // Runs last so the input field and the bottom panel already exist when the keyboard height
        // is measured or applied.
        init();
    }

    @Override
    protected void initTitleBar(AppBaseTitleLayoutBinding binding) {
        super.initTitleBar(binding);
        // The title shows the peer nickname, which getIntentData has already checked is non-empty.
        // The right icon opens the report dialog.
        this.binding.bar.tvActivityTitle.setText(toNickname);
        this.binding.bar.ivActivityLeftBack.setOnClickListener(v -> {
            onBackPressed();
        });
        this.binding.bar.ivRight.setVisibility(View.VISIBLE);
        this.binding.bar.ivRight.setImageResource(R.mipmap.ic_merchant_chat_report);
        this.binding.bar.ivRight.setOnClickListener(v -> {
            buildReportDialog();
        });
    }

    @Override
    protected ChatPresenter getPresenter() {
        return new ChatPresenter(this);
    }

    @Override
    protected void initData() {
        // The order matters: messages must be in mMessageList before getMessage runs, because
        // getMessage uses the first one as the anchor for history and does nothing when the list
        // is empty. The refresh event is posted after marking messages read, so subscribers can
        // update unread counts.
        conversation.markAllMessagesAsRead();

        mMessageList.addAll(conversation.getAllMessages());
        EventBus.getDefault().post("event_name_refresh_conversation");
        //注册消息监听器
        EMClient.getInstance().chatManager().addMessageListener(this);
        getMessage(false);
    }

    /**
     * Back first closes an open panel. If this is the only activity in the task, MainActivity is
     * started before finishing, so leaving the chat does not leave the app.
     */
    @Override
    public void onBackPressed() {
        if (interceptBackPress()) {
            return;
        }
        if(EasyUtils.isSingleActivity(this)){
            startActivity(new Intent(this,MainActivity.class));
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets the static peer name to this screen's peer, because another chat screen opened on
        // top may have replaced it.
        toChatUsername=getIntent().getStringExtra(EXTRA_USERNAME);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //移除消息监听器
        EMClient.getInstance().chatManager().removeMessageListener(this);
        if (mMessageAdapter!=null) {
            mMessageAdapter.onDetachedFromWindow();
        }
        // Clears the static peer name if it still belongs to this screen.
        if (TextUtils.equals(toChatUsername, getIntent().getStringExtra(EXTRA_USERNAME))) {
            toChatUsername=null;
        }
    }

    private void onRefresh(){
        getMessage(true);
    }

    public void onClick(View view){
        switch (view.getId()){
            // When the menu is not showing, this opens the panel with the menu and switches any
            // voice mode back to text input. It does so between a height lock and an unlock, then
            // closes the keyboard that the panel replaces. A second tap hides the panel. In both
            // cases the list scrolls to the newest message after 100ms, once the layout has
            // changed.
            case R.id.more_expand:
                if (binding.chatMenuRecyclerView.getVisibility() != View.VISIBLE) {
                    lockContentViewHeight();

                    binding.bottomParent.setVisibility(View.VISIBLE);
                    binding.emojiRecyclerView.setVisibility(View.GONE);
                    binding.chatMenuRecyclerView.setVisibility(View.VISIBLE);
                    binding.chatEmoji.setImageResource(R.mipmap.ic_chat_emoji);
                    binding.voiceSend.setImageResource(R.mipmap.ic_chat_voice);

                    binding.voiceSend.setImageResource(R.mipmap.ic_chat_voice);
                    binding.voiceView.setVisibility(View.GONE);
                    binding.chatInput.setVisibility(View.VISIBLE);

                    unlockContentViewHeight();

                    if (isSoftKeyboardShow()) {
                        hideSoftKeyboard();
                    }
                } else {
                    hiddenBottomParent();
                }

                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mMessageList.size() > 0) {
                            binding.chatMessageRecyclerView.smoothScrollToPosition(mMessageList.size() - 1);
                        }
                    }
                },100);
                break;
            case R.id.chat_emoji:
                // The first tap opens the emoji panel and sets the icon to a keyboard. The next
                // tap hides the panel and brings the soft keyboard back, with the list height
                // locked during the swap. The icon therefore switches between emoji and keyboard
                // modes.
                if (binding.emojiRecyclerView.getVisibility() != View.VISIBLE) {
                    lockContentViewHeight();
                    binding.bottomParent.setVisibility(View.VISIBLE);
                    binding.emojiRecyclerView.setVisibility(View.VISIBLE);
                    binding.chatMenuRecyclerView.setVisibility(View.GONE);
                    binding.chatEmoji.setImageResource(R.mipmap.ic_chat_keyboard);

                    binding.voiceSend.setImageResource(R.mipmap.ic_chat_voice);
                    binding.voiceView.setVisibility(View.GONE);
                    binding.chatInput.setVisibility(View.VISIBLE);

                    unlockContentViewHeight();

                    if (isSoftKeyboardShow()) {
                        hideSoftKeyboard();
                    }
                } else {
                    lockContentViewHeight();
                    hiddenBottomParent();
                    unlockContentViewHeight();
                    showSoftKeyboard(false);
                }
                mHandler.postDelayed(()->{
                    if (mMessageList.size() > 0) {
                        binding.chatMessageRecyclerView.smoothScrollToPosition(mMessageList.size() - 1);
                    }
                },100);
                break;
            // Toggles press-to-talk mode, closing any panel first. Leaving voice mode shows the
            // text field again and, 100ms later, opens the keyboard and scrolls to the newest
            // message, once the field is visible.
            case R.id.voiceSend:
                hiddenBottomParent();
                if (binding.voiceView.getVisibility() != View.VISIBLE) {
                    binding.voiceSend.setImageResource(R.mipmap.ic_chat_keyboard);
                    binding.voiceView.setVisibility(View.VISIBLE);
                    binding.chatInput.setVisibility(View.GONE);
                    binding.chatEmoji.setImageResource(R.mipmap.ic_chat_emoji);
                    if (isSoftKeyboardShow()) {
                        hideSoftKeyboard();
                    }
                } else {
                    binding.chatEmoji.setImageResource(R.mipmap.ic_chat_emoji);
                    binding.voiceView.setVisibility(View.GONE);
                    binding.chatInput.setVisibility(View.VISIBLE);
                    binding.emojiRecyclerView.setVisibility(View.GONE);
                    binding.chatMenuRecyclerView.setVisibility(View.GONE);
                    binding.voiceSend.setImageResource(R.mipmap.ic_chat_voice);

                    mHandler.postDelayed(()->{
                        showSoftKeyboard(false);
                        if (mMessageList.size() > 0) {
                            binding.chatMessageRecyclerView.smoothScrollToPosition(mMessageList.size() - 1);
                        }
                    },100);
                }
                break;
            case R.id.send:
                // Clearing the field after sending makes the text watcher hide the send button
                // again.
                sendTxtMessage(binding.chatInput.getText().toString().trim());
                binding.chatInput.setText(null);
                break;
        }
    }

    private File imageFile;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each case acts only when there is something to send. A cancelled picker usually returns
        // null data, and for the camera the photo file must exist. The camera photo is passed as a
        // Uri parsed from its absolute path.
        switch (requestCode){
            case REQUEST_CODE_CHOOSE_IMAGE:
                if (data != null) {
                    sendImgMessage(data.getData());
                }
                break;
            case REQUEST_CODE_TAKE_IMAGE:
                if (imageFile != null && imageFile.exists()) {
                    sendImgMessage(Uri.parse(imageFile.getAbsolutePath()));
                }
                break;
            case REQUEST_CODE_CHOOSE_VIDEO:
            case REQUEST_CODE_TAKE_VIDEO:
                if (data != null) {
                    sendVideoMessage(data.getData());
                }
                break;
        }
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        // The list and adapter are changed only inside runOnUiThread, because the listener is not
        // tied to the UI thread. Only messages whose sender, recipient or conversation id equals
        // the peer are added. For example, in a batch of 3 where 2 match and the list already
        // holds 10, rows 10 to 11 are inserted. Each added message is marked read at once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int count=0;
                int start=mMessageList.size();
                for (EMMessage message : messages) {
                    if (message.getFrom().equals(toChatUsername) || message.getTo().equals(toChatUsername) || message.conversationId().equals(toChatUsername)) {
                        count++;
                        mMessageList.add(message);
                        conversation.markMessageAsRead(message.getMsgId());
                    }
                }
                mMessageAdapter.notifyItemRangeInserted(start, count);
                if (mMessageList.size() > 0) {
                    linearLayoutManager.scrollToPosition(mMessageList.size()-1);
                }
            }
        });

        // Posted from the calling thread right away, without waiting for the UI task above to run.
        EventBus.getDefault().post("event_name_refresh_conversation");
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {

    }

    @Override
    public void onMessageRead(List<EMMessage> messages) {

    }

    @Override
    public void onMessageDelivered(List<EMMessage> messages) {

    }

    @Override
    public void onMessageRecalled(List<EMMessage> messages) {

    }

    @Override
    public void onMessageChanged(EMMessage message, Object change) {
    }

    @Override
    public void onGetMessageRecordSuccess(List<EMMessage> data,boolean isRefresh) {
        if (data!=null) {
            mMessageList.addAll(0, data);
        }
        mMessageAdapter.notifyDataSetChanged();
        if (!isRefresh && mMessageList.size() > 0) {
            linearLayoutManager.scrollToPositionWithOffset(mMessageList.size()-1, 0);
        } else if (data!=null && data.size() > 0) {
            linearLayoutManager.scrollToPosition(data.size() - 1);
        }
    }

    /**
     * 拉取聊天记录
     * @param isRefresh 是否刷新
     */
    private void getMessage(boolean isRefresh) {
        // With nothing loaded there is no anchor message, so the spinner is stopped here instead
        // of calling the presenter. Otherwise the oldest message currently shown is the point to
        // page back from.
        if (mMessageList.size() == 0) {
            binding.refreshLayout.setRefreshing(false);
            return;
        }
        mPresenter.getMessageRecord(toChatUsername, mMessageList.get(0),isRefresh);
    }

    private void sendTxtMessage(String content){
        // Each send helper builds an SDK message addressed to the peer and passes it on.
        // addAttribute adds the profile attributes and then sends it.
        addAttribute(EMMessage.createTxtSendMessage(content, toChatUsername));
    }

    private void sendImgMessage(Uri uri){
        addAttribute(EMMessage.createImageSendMessage(uri, false, toChatUsername));
    }

    private void sendVideoMessage(Uri uri){
        // The video is sent with a thumbnail from FileUtils and a length of 0.
        addAttribute(EMMessage.createVideoSendMessage(uri, FileUtils.getThumbPath(this,uri), 0, toChatUsername));
    }

    private void sendVoiceMessage(Uri uri,int time){
        addAttribute(EMMessage.createVoiceSendMessage(uri, time, toChatUsername));
    }

    private void addAttribute(EMMessage message){
        // Avatar and nickname attributes are left out when empty. The id and type attributes are
        // always set, so receivers can rely on them being present.
        if (!TextUtils.isEmpty(toAvatar)) {
            message.setAttribute(CHAT_ATTRIBUTE_AVATAR_TO, toAvatar);
        }
        if (!TextUtils.isEmpty(toNickname)) {
            message.setAttribute(CHAT_ATTRIBUTE_NICKNAME_TO, toNickname);
        }
        message.setAttribute(CHAT_ATTRIBUTE_USER_ID_TO, String.valueOf(userId));
        message.setAttribute(CHAT_ATTRIBUTE_USER_TYPE_TO, String.valueOf(userType));

        if (!TextUtils.isEmpty(UserUtils.getInstance().getAvatar())) {
            message.setAttribute(CHAT_ATTRIBUTE_AVATAR_FROM, UserUtils.getInstance().getAvatar());
        }
        if (!TextUtils.isEmpty(UserUtils.getInstance().getMerchantName())) {
            message.setAttribute(CHAT_ATTRIBUTE_NICKNAME_FROM, UserUtils.getInstance().getMerchantName());
        }
        message.setAttribute(CHAT_ATTRIBUTE_USER_ID_FROM, String.valueOf(UserUtils.getInstance().getMerchantId()));
        // 3 表示商家
        message.setAttribute(CHAT_ATTRIBUTE_USER_TYPE_FROM, String.valueOf(3));

        sendMessage(message);
    }

    /**
     * The message is shown, and the list scrolled to it, before sending, so it appears at once
     * with its in-progress state. The status callback is attached before sendMessage so that no
     * outcome is missed. Both outcomes come back on the UI thread.
     */
    private void sendMessage(EMMessage message){
        if (message != null) {
            mMessageList.add(message);
        }
        mMessageAdapter.notifyItemInserted(mMessageList.size() - 1);
        if (mMessageList.size() > 0) {
            linearLayoutManager.scrollToPosition(mMessageList.size() - 1);
        }
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                runOnUiThread(() -> notifyDataSetChanged(message));
            }

            @Override
            public void onError(int i, String s) {
                runOnUiThread(() -> notifyDataSetChanged(message));
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);
        EventBus.getDefault().post("event_name_refresh_conversation");
    }

    private void notifyDataSetChanged(EMMessage message) {
        // Finds the row by object identity in the list; a message that has been removed by then
        // yields -1 and is ignored.
        int position=mMessageList.indexOf(message);
        if (position == -1) {
            return;
        }
        // Only a row on screen is updated, and only its failure icon and progress bar change; rows
        // off screen have no view to update. CREATE and INPROGRESS show the spinner, FAIL shows
        // the resend icon, and SUCCESS hides both.
        View updateView = linearLayoutManager.findViewByPosition(position);
        if (updateView != null) {
            // 只刷新发送状态
            ImageView resend = updateView.findViewById(R.id.send_fail);
            ProgressBar progressBar = updateView.findViewById(R.id.sending_status);
            switch (message.status()) {
                case CREATE:
                case INPROGRESS:
                    resend.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    break;
                case FAIL:
                    resend.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    break;
                case SUCCESS:
                    resend.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        binding.refreshLayout.setRefreshing(false);
    }

    private void init(){
        // A saved height below the threshold, such as 0 on first use, means none has been measured
        // yet. The keyboard is opened after 200ms, and showSoftKeyboard(true) measures and saves
        // its height 200ms after that. Otherwise the saved height sizes the panel at once.
        if (UserUtils.getInstance().getKeyboardHeight()<keyBoardHeightThreshold) {
            mHandler.postDelayed(()->showSoftKeyboard(true),200);
        } else {
            setBottomParentHeight();
        }
    }

    // 是否拦截系统返回键
    public boolean interceptBackPress() {
        if (isBottomParentShow()) {
            hiddenBottomParent();
            return true;
        }
        return false;
    }

    private boolean isMIUI(){
        // Decides only by the manufacturer string, ignoring case.
        String manufacturer=Build.MANUFACTURER;
        if ("xiaomi".equalsIgnoreCase(manufacturer)) {
            return true;
        }
        return false;
    }

    private boolean isSoftKeyboardShow(){
        // Measures without saving, so it is safe to call often; any gap under the threshold reads
        // as hidden.
        return getSoftKeyboardHeight(false) != 0;
    }

    private void hideSoftKeyboard(){
        // Hides the keyboard using the input area's window token.
        inputMethodManager.hideSoftInputFromWindow(binding.inputView.getWindowToken(), 0);
    }

    /**
     * The field takes focus first so the keyboard opens for it. With isSave true, the height is
     * read 200ms later, once the keyboard has finished opening.
     */
    private void showSoftKeyboard(boolean isSave){
        binding.chatInput.requestFocus();
        inputMethodManager.showSoftInput(binding.chatInput, 0);
        if (isSave) {
            mHandler.postDelayed(()->getSoftKeyboardHeight(true),200);
        }
    }

    private int getSoftKeyboardHeight(boolean isSave){
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // The keyboard height is the available screen height minus the visible window frame. For
        // example, with an available height of 2200 and a visible frame from 0 to 1400, the result
        // is 800 and is saved. A gap of 50 is below 200 and becomes 0.
        int resultHeight = rect.bottom - rect.top;
        int keyboardHeight=DisplayUtils.getAvailableScreenHeight(this)-resultHeight;
        if(keyboardHeight<keyBoardHeightThreshold){
            keyboardHeight=0;
        }
        if(keyboardHeight>0 && isSave){
            // Only a positive measurement is saved, and the panel is resized to match right away.
            UserUtils.getInstance().setKeyboardHeight(keyboardHeight);
            setBottomParentHeight();
        }
        return keyboardHeight;
    }

    private void setBottomParentHeight(){
        // Makes the panel as tall as the keyboard, so swapping one for the other leaves the input
        // bar where it was.
        LinearLayout.LayoutParams params=(LinearLayout.LayoutParams)binding.bottomParent.getLayoutParams();
        params.height= UserUtils.getInstance().getKeyboardHeight();
        binding.bottomParent.setLayoutParams(params);
    }

    private boolean isBottomParentShow(){
        return binding.bottomParent.getVisibility()==View.VISIBLE;
    }

    private void hiddenBottomParent(){
        // Hides both panels together and resets the emoji icon, so the next emoji tap opens the
        // panel rather than the keyboard.
        binding.bottomParent.setVisibility(View.GONE);
        binding.emojiRecyclerView.setVisibility(View.GONE);
        binding.chatMenuRecyclerView.setVisibility(View.GONE);
        binding.chatEmoji.setImageResource(R.mipmap.ic_chat_emoji);
    }

    private void lockContentViewHeight() {
        // Pins the list to its current pixel height, with weight 0, so changing the panel or the
        // keyboard does not resize it. The params are changed in place without setLayoutParams and
        // take effect at the next layout pass, which the following visibility changes trigger.
        LinearLayout.LayoutParams params=(LinearLayout.LayoutParams)binding.refreshLayout.getLayoutParams();
        params.height=binding.refreshLayout.getHeight();
        params.weight=0.0f;
    }

    private void unlockContentViewHeight() {
        // After 100ms the list gets height 0 and weight 1 again, so it once more fills whatever
        // space the panel or keyboard leaves. Every lock above is followed by this call.
        mHandler.postDelayed(()->{
            LinearLayout.LayoutParams params=(LinearLayout.LayoutParams)binding.refreshLayout.getLayoutParams();
            params.height=0;
            params.weight=1.0f;
            binding.refreshLayout.setLayoutParams(params);
        },100);
    }

    private void buildReportDialog(){
        // Builds a new view and dialog on each call. Confirm closes the dialog and then reports
        // the peer's id through the presenter. The width is 300dp, and the height -2 is the
        // LayoutParams value for wrap content.
        MerchantChatReportDialogViewBinding reportDialogViewBinding=MerchantChatReportDialogViewBinding.inflate(getLayoutInflater());
        reportDialogViewBinding.cancel.setOnClickListener(v->{
            mReportDialog.dismiss();
        });
        reportDialogViewBinding.confirm.setOnClickListener(v->{
            mReportDialog.dismiss();
            mPresenter.reportUser(userId);
        });
        mReportDialog=new ApplicationDialog.Builder(mActivity,R.style.dialog_scale_anim)
                .setContentView(reportDialogViewBinding.getRoot())
                .setWidthAndHeight((int)DisplayUtils.dp2px(300),-2)
                .show();
    }

}
