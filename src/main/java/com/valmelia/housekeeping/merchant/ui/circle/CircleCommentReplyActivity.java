/*
 * Shows one circle comment with its paged list of replies and lets the user like it or reply to it
 * or to any listed reply. The comment arrives as an intent extra; initView binds it to the header
 * and wires the list and click listeners, then initData asks the presenter for page 1. The
 * presenter reports back through onGetCircleCommentReplySuccess and onPublishCircleCommentSuccess,
 * which append to the adapter and manage an empty-list footer. Like taps only send a network
 * request; the icon and count change when an EventCommentLike event arrives. Replies are typed
 * into a bottom dialog whose send target depends on the position passed to
 * buildCommentInputDialog.
 */
package com.valmelia.housekeeping.merchant.ui.circle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.BaseActivity;
import com.valmelia.housekeeping.merchant.bean.CircleComment;
import com.valmelia.housekeeping.merchant.databinding.AppBaseTitleLayoutBinding;
import com.valmelia.housekeeping.merchant.databinding.CircleCommentReplyActivityBinding;
import com.valmelia.housekeeping.merchant.event.EventCircleCommentReply;
import com.valmelia.housekeeping.merchant.event.EventCommentLike;
import com.valmelia.housekeeping.merchant.network.util.NetworkRequestUtil;
import com.valmelia.housekeeping.merchant.ui.circle.adapter.CircleCommentReplyAdapter;
import com.valmelia.housekeeping.merchant.ui.circle.presenter.CircleCommentReplyPresenter;
import com.valmelia.housekeeping.merchant.utils.UserUtils;
import com.valmelia.housekeeping.merchant.widget.dialog.ApplicationDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every listener and callback reads the shared circleId, circleComment and page fields, so
 * circleComment must be non-null before any of them run.
 */
public class CircleCommentReplyActivity extends BaseActivity<CircleCommentReplyActivityBinding, CircleCommentReplyPresenter> {
    /**
     * Assigned in initData rather than taken from getPresenter; the load-more, send and
     * initial-load calls all go through this instance.
     */
    private CircleCommentReplyPresenter mPresenter;
    private long circleId;
    private CircleComment circleComment;
    private CircleCommentReplyAdapter replyAdapter;
    /**
     * One-based page of replies most recently requested; load-more increments it before each
     * request.
     */
    private int page = 1;
    /**
     * A page shorter than this is read as the last one.
     */
    public final int pageSize = 20;
    /**
     * Footer shown when the reply list is empty; kept so it can be removed before a new one is
     * added.
     */
    private View emptyView;
    private InputMethodManager inputManager;
    private ApplicationDialog mCommentInputDialog;
    private static final int HANDLER_CLOSE = 1;
    private static final String EXTRA_CIRCLE_ID = "extra_circle_id";
    private static final String EXTRA_CIRCLE_COMMENT = "extra_circle_comment";

    /**
     * Places the circle id and the serializable parent comment in the intent extras that initView
     * reads back.
     */
    public static void goIntent(Context context, long circleId, CircleComment circleComment) {
        Intent intent = new Intent(context, CircleCommentReplyActivity.class);
        intent.putExtra(EXTRA_CIRCLE_ID, circleId);
        intent.putExtra(EXTRA_CIRCLE_COMMENT, circleComment);
        context.startActivity(intent);
    }

    @Override
    protected void initTitleBar(AppBaseTitleLayoutBinding titleLayoutBinding) {
        super.initTitleBar(binding.bar);
    }

    @Override
    protected void initView() {
        // A missing circle id reads as 0; a missing comment makes every later use of circleComment
        // fail.
        circleId = getIntent().getLongExtra(EXTRA_CIRCLE_ID, 0);
        circleComment = (CircleComment) getIntent().getSerializableExtra(EXTRA_CIRCLE_COMMENT);
        Glide.with(this).load(circleComment.getAvatar()).placeholder(R.mipmap.ic_launcher_gray).into(binding.avatar);
        binding.displayName.setText(circleComment.getUserName());
        binding.createDate.setText(circleComment.getCreateDate());
        binding.content.setText(circleComment.getContent());

        binding.circleCommentReplyRv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given the parent comment id.
        replyAdapter = new CircleCommentReplyAdapter(circleComment.getId());
        replyAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advances the page before requesting, so the first load-more asks for page 2
                // after initData loaded page 1.
                page += 1;
                mPresenter.selectCircleCommentReply(circleId, circleComment.getId(), page);
            }
        });
        replyAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.content:
                        // Tapping a reply's content opens the input with a hint naming that
                        // reply's author and passes its adapter position so the reply targets it.
                        buildCommentInputDialog("回复 " + replyAdapter.getItem(position).getUserName(), position);
                        break;
                }
            }
        });
        binding.circleCommentReplyRv.setAdapter(replyAdapter);
        binding.likeNumber.setText(String.valueOf(circleComment.getLikeCount()));
        if (circleComment.isLike())
            binding.likeIcon.setImageResource(R.mipmap.ic_comment_support_checked);
        else
            binding.likeIcon.setImageResource(R.mipmap.ic_comment_support_normal);
        binding.support.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the like request for the parent comment; the header icon and count are
                // left to the onEvent handler.
                NetworkRequestUtil.shopApiCommunicationLike(String.valueOf(UserUtils.getInstance().getMerchantId()),
                        UserUtils.getInstance().getToken(), circleComment.getId(), UserUtils.getInstance().getMerchantId(), 2);
            }
        });
        binding.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position -1 marks a reply to the parent comment rather than to a listed reply.
                buildCommentInputDialog("回复 " + circleComment.getUserName(), -1);
            }
        });
    }

    @Override
    protected CircleCommentReplyPresenter getPresenter() {
        return new CircleCommentReplyPresenter(this);
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter = new CircleCommentReplyPresenter(this);
        inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Registered here so the sticky like event can update this screen.
        EventBus.getDefault().register(this);
        mPresenter.selectCircleCommentReply(circleId, circleComment.getId(), page);
    }

    /**
     * Sticky and main-thread, so a like event posted before registration is still delivered and
     * the views are touched on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventCommentLike eventCommentLike) {
        // Flips the local like state without reading the event's contents; liked with count 3
        // becomes unliked with 2, and a liked count of 0 stays 0 through the max clamp.
        if (circleComment.isLike()) {
            circleComment.setLike(false);
            circleComment.setLikeCount(Math.max(circleComment.getLikeCount() - 1, 0));
            binding.likeIcon.setImageResource(R.mipmap.ic_comment_support_normal);
        } else {
            circleComment.setLike(true);
            circleComment.setLikeCount(circleComment.getLikeCount() + 1);
            binding.likeIcon.setImageResource(R.mipmap.ic_comment_support_checked);
        }
        binding.likeNumber.setText(String.valueOf(circleComment.getLikeCount()));
    }

    /**
     * A null list counts as zero items: nothing is added and load-more is ended.
     */
    public void onGetCircleCommentReplySuccess(List<CircleComment> circleComments) {
        int listSize = 0;
        if (circleComments != null) {
            listSize = circleComments.size();
            replyAdapter.addData(circleComments);
        }
        replyAdapter.notifyDataSetChanged();
        // With pageSize 20, a page of 20 keeps load-more open for another page, while a page of 7
        // ends it.
        if (listSize < pageSize) {
            replyAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else
            replyAdapter.getLoadMoreModule().loadMoreComplete();
        // The old empty footer is always removed first so at most one is attached, then re-added
        // only if the adapter holds no replies at all.
        if (emptyView != null)
            replyAdapter.removeFooterView(emptyView);
        if (replyAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, binding.circleCommentReplyRv, false);
            replyAdapter.addFooterView(emptyView);
        }
    }

    /**
     * The parameter shadows the field: it is the newly published reply, appended to the end of the
     * list, while this.circleComment is still the parent.
     */
    public void onPublishCircleCommentSuccess(CircleComment circleComment) {
        showToast("评论成功");
        if (circleComment != null)
            replyAdapter.addData(circleComment);
        if (emptyView != null)
            replyAdapter.removeFooterView(emptyView);
        // Repeats the empty-footer check from the load path so the footer disappears once a first
        // reply is added.
        if (replyAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, null);
            replyAdapter.addFooterView(emptyView);
        }
        // Tells other subscribers that this circle and parent comment gained a reply.
        EventBus.getDefault().post(new EventCircleCommentReply(circleId, this.circleComment.getId()));
    }

    /**
     * Handles the delayed message sent when the input dialog opens; toggleSoftInput flips the
     * keyboard's current state, so it shows the keyboard when it is hidden.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HANDLER_CLOSE:
                    inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    break;
            }
        }
    };

    /**
     * Builds a new input view and dialog on every call and stores it in mCommentInputDialog,
     * replacing the reference to any earlier one.
     */
    private void buildCommentInputDialog(String hint, int position) {
        @SuppressLint("InflateParams") View bottomView = LayoutInflater.from(this).inflate(R.layout.circle_comment_input_dialog_view, null);
        final EditText mCommentInputEt = bottomView.findViewById(R.id.message_input);
        final ImageView mSendCommentIv = bottomView.findViewById(R.id.send_message);
        mCommentInputEt.setHint(hint);
        // Focus is requested so the keyboard shown after the delay goes to this field.
        mCommentInputEt.requestFocus();

        mCommentInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text counts as empty, so the send icon switches to its checked
                // image only once the trimmed text has at least one character.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    mSendCommentIv.setImageResource(R.mipmap.icon_comment_send_chcked);
                } else {
                    mSendCommentIv.setImageResource(R.mipmap.icon_comment_send_normal);
                }
            }
        });

        mSendCommentIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps while the trimmed text is empty, matching the icon state.
                if (TextUtils.isEmpty(mCommentInputEt.getText().toString().trim()))
                    return;
                // Closes the dialog before publishing; the text is still read from the field
                // afterwards.
                if (mCommentInputDialog != null && mCommentInputDialog.isShowing())
                    mCommentInputDialog.dismiss();
                // The third argument is always the parent comment id; the fourth is the parent id
                // for position -1, otherwise the id of the reply at that position.
                if (position == -1)
                    mPresenter.publishComment(mCommentInputEt.getText().toString().trim(), circleId, circleComment.getId(), circleComment.getId());
                else
                    mPresenter.publishComment(mCommentInputEt.getText().toString().trim(), circleId, circleComment.getId(), replyAdapter.getItem(position).getId());
            }
        });

        // Full width, content height, cancelable by the user, and shown at once.
        mCommentInputDialog = new ApplicationDialog.Builder(this, R.style.VideoCommentInputDialogStyle)
                .setContentView(bottomView).setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true).fromBottom(false).show();

        // 延迟弹出键盘
        handler.sendEmptyMessageDelayed(HANDLER_CLOSE, 200);
    }
}
