/*
 * Shows one circle post in full and lets the merchant like it, comment on it and browse its
 * comments. initView reads the Circle passed in goIntent's intent extra and fills the author
 * header, the text, an image grid or a video player, and the like and comment counters. initData
 * then asks the presenter for the first page of comments. Results come back through
 * onGetCircleCommentSuccess and onPublishCircleCommentSuccess, while like, comment and reply
 * changes arrive as EventBus events that update the shared circle object and the comment adapter
 * in place. The circle field must be set before any request or handler runs, since nearly every
 * method reads it.
 */
package com.valmelia.housekeeping.merchant.ui.circle;

import android.app.Activity;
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
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.ErrorView;
import com.dueeeke.videocontroller.component.GestureView;
import com.dueeeke.videocontroller.component.PrepareView;
import com.dueeeke.videocontroller.component.TitleView;
import com.dueeeke.videocontroller.component.VodControlView;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.BaseActivity;
import com.valmelia.housekeeping.merchant.bean.Circle;
import com.valmelia.housekeeping.merchant.bean.CircleComment;
import com.valmelia.housekeeping.merchant.databinding.AppBaseTitleLayoutBinding;
import com.valmelia.housekeeping.merchant.databinding.CircleDetailActivityBinding;
import com.valmelia.housekeeping.merchant.event.EventCircleComment;
import com.valmelia.housekeeping.merchant.event.EventCircleCommentReply;
import com.valmelia.housekeeping.merchant.event.EventCircleLike;
import com.valmelia.housekeeping.merchant.event.EventCommentLike;
import com.valmelia.housekeeping.merchant.network.util.NetworkRequestUtil;
import com.valmelia.housekeeping.merchant.ui.circle.adapter.CircleCommentAdapter;
import com.valmelia.housekeeping.merchant.ui.circle.adapter.CircleImageAdapter;
import com.valmelia.housekeeping.merchant.ui.circle.presenter.CircleDetailPresenter;
import com.valmelia.housekeeping.merchant.ui.common.ImagePreviewActivity;
import com.valmelia.housekeeping.merchant.utils.UserUtils;
import com.valmelia.housekeeping.merchant.widget.dialog.ApplicationDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CircleDetailActivity extends BaseActivity<CircleDetailActivityBinding, CircleDetailPresenter> {
    /**
     * Intent extra key under which goIntent stores the Circle and initView reads it back as a
     * Serializable.
     */
    private static final String EXTRA_CIRCLE = "extra_circle";
    /**
     * One-based page of comments to request next; load-more increments it before each request, so
     * the first load asks for page 1 and the next for page 2.
     */
    private int page = 1;
    /**
     * Used only to decide when paging ends: a response with fewer comments than this is treated as
     * the last page.
     */
    public final int pageSize = 20;
    private CircleCommentAdapter commentAdapter;
    private Circle circle;
    /**
     * Footer shown while the comment list is empty; it is kept so it can be removed before a new
     * one is added, which leaves at most one attached.
     */
    private View emptyView;
    protected StandardVideoController mController;
    /**
     * Handles only HANDLER_CLOSE, which is sent after the comment dialog opens.
     */
    private Handler handler ;
    private static final int HANDLER_CLOSE = 1;
    /**
     * Most recently built comment dialog; each tap on the comment button builds and shows a new
     * one.
     */
    private ApplicationDialog mCommentInputDialog;
    private InputMethodManager inputManager;

    /**
     * Starts the detail screen for one post, passing the Circle as an extra under EXTRA_CIRCLE.
     */
    public static void goIntent(Activity activity, Circle circle) {
        Intent intent = new Intent(activity, CircleDetailActivity.class);
        intent.putExtra(EXTRA_CIRCLE, circle);
        activity.startActivity(intent);
    }

    public CircleDetailActivity() {
        // The Handler takes the looper of the constructing thread, which is the main thread for an
        // activity, so its messages run on the UI thread. inputManager is only assigned in
        // initData, and this message is only sent after a user tap opens the comment dialog.
        handler = new Handler(){
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                if (msg.what == HANDLER_CLOSE) {
                    // Flips the keyboard's visibility; with the keyboard hidden and the dialog's
                    // input focused, this brings it up for typing.
                    inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        };
    }

    @Override
    protected void initTitleBar(AppBaseTitleLayoutBinding b) {
        // Ignores the passed binding and always sets up the title bar from this layout's own bar.
        super.initTitleBar(binding.bar);
    }

    @Override
    protected void initView() {
        // Nearly everything below and in later methods dereferences this object, so the starting
        // intent must carry the extra.
        circle = (Circle) getIntent().getSerializableExtra(EXTRA_CIRCLE);
        PrepareView prepareView = new PrepareView(this);
        prepareView.setClickStart();
        // The thumbnail view is kept in a local so the video branch further down can load the
        // preview image into it.
        ImageView thumb = prepareView.findViewById(R.id.thumb);
        thumb.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        mController = new StandardVideoController(this);
        mController.addControlComponent(new ErrorView(this));
        mController.addControlComponent(new CompleteView(this));
        mController.addControlComponent(new TitleView(this));
        mController.addControlComponent(new VodControlView(this));
        mController.addControlComponent(new GestureView(this));
        mController.addControlComponent(prepareView);
        mController.setEnableOrientation(true);
        binding.videoView.setVideoController(mController);
        // The same resUrl holds the video address for video posts and a comma-separated image list
        // for image posts. It is handed to the player either way, and only the visibility set
        // below decides which one is seen.
        binding.videoView.setUrl(circle.getResUrl());
        // Item type chooses which header is visible: 1 user, 2 merchant with score and shop badge,
        // 3 technician with skill tags; any other value hides all three.
        switch (circle.getItemType()) {
            case 1:
                binding.userHeader.setVisibility(View.VISIBLE);
                binding.merchantHeader.setVisibility(View.GONE);
                binding.techheader.setVisibility(View.GONE);
                Glide.with(this)
                        .load(circle.getAvatar())
                        .placeholder(R.mipmap.ic_launcher_gray)
                        .into(binding.userAvatar);
                binding.userDisplayName.setText(circle.getUserName());
                // Distances from 1 to 999 are shown in metres and 1000 or more are divided by 1000
                // and shown in kilometres. Zero or a negative value drops the distance and leaves
                // only the address; e.g. 350 is appended with an m suffix.
                if (circle.getDistance() > 0 && circle.getDistance() < 1000) {
                    binding.userAddressAndDistance.setText(circle.getAddress() + " " + circle.getDistance() + "m");
                } else if (circle.getDistance() >= 1000) {
                    binding.userAddressAndDistance.setText(circle.getAddress() + " " + circle.getDistance() / 1000 + "km");
                } else {
                    binding.userAddressAndDistance.setText(circle.getAddress());
                }
                break;
            case 2:
                binding.userHeader.setVisibility(View.GONE);
                binding.merchantHeader.setVisibility(View.VISIBLE);
                binding.techheader.setVisibility(View.GONE);
                Glide.with(this)
                        .load(circle.getAvatar())
                        .placeholder(R.mipmap.ic_launcher_gray)
                        .into(binding.merchantAvatar);
                binding.merchantDisplayName.setText(circle.getUserName());
                // Shop type is compared as text; only "1" and "2" set a badge, and any other value
                // leaves the image view as the layout defines it.
                if (TextUtils.equals(circle.getShopType(), "1")) {
                    binding.shopType.setImageResource(R.mipmap.ic_merchant_type_company);
                } else if (TextUtils.equals(circle.getShopType(), "2")) {
                    binding.shopType.setImageResource(R.mipmap.ic_merchant_type_store);
                }
                if (circle.getDistance() > 0 && circle.getDistance() < 1000) {
                    // Same distance thresholds as the user header, with the score placed in front.
                    binding.merchantAddressAndDistance.setText("评分 " + circle.getScore() + "分  " + circle.getAddress() + " " + circle.getDistance() + "m");
                } else if (circle.getDistance() >= 1000) {
                    binding.merchantAddressAndDistance.setText("评分 " + circle.getScore() + "分  " + circle.getAddress() + " " + circle.getDistance() / 1000 + "km");
                } else {
                    binding.merchantAddressAndDistance.setText("评分 " + circle.getScore() + "分  " + circle.getAddress());
                }
                break;
            case 3:
                binding.userHeader.setVisibility(View.GONE);
                binding.merchantHeader.setVisibility(View.GONE);
                binding.techheader.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(circle.getAvatar())
                        .placeholder(R.mipmap.ic_launcher_gray)
                        .into(binding.techAvatar);
                binding.techDisplayName.setText(circle.getUserName());
                binding.skillTag.setText(circle.getSkillTags());
                if (circle.getDistance() > 0 && circle.getDistance() < 1000) {
                    binding.techAddressAndDistance.setText(circle.getAddress() + " " + circle.getDistance() + "m");
                } else if (circle.getDistance() >= 1000) {
                    binding.techAddressAndDistance.setText(circle.getAddress() + " " + circle.getDistance() / 1000 + "km");
                } else {
                    binding.techAddressAndDistance.setText(circle.getAddress());
                }
                break;
            default:
                binding.userHeader.setVisibility(View.GONE);
                binding.merchantHeader.setVisibility(View.GONE);
                binding.techheader.setVisibility(View.GONE);
                break;
        }
        binding.circleContent.setContent(circle.getContent());
        // Media shows only when resUrl is non-empty: source type 1 is an image grid, 2 is a video,
        // and anything else hides both.
        if (!TextUtils.isEmpty(circle.getResUrl())) {
            if (circle.getSourceType() == 1) {
                binding.circleImageRv.setVisibility(View.VISIBLE);
                binding.videoView.setVisibility(View.GONE);
                binding.circleImageRv.setLayoutManager(new GridLayoutManager(this, 3));
                CircleImageAdapter adapter = new CircleImageAdapter();
                // Splitting on commas gives one cell per URL, e.g. "a,b,c" fills one row of the
                // three-column grid.
                adapter.addData(Arrays.asList(circle.getResUrl().split(",")));
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        ArrayList<String> list = new ArrayList<>();
                        // The list is rebuilt from resUrl on each tap, so the preview gets the
                        // same order as the grid and the tapped position indexes into it.
                        list.addAll(Arrays.asList(circle.getResUrl().split(",")));
                        ImagePreviewActivity.goIntent(mActivity, 2, list, position);
                    }
                });
                binding.circleImageRv.setAdapter(adapter);
            } else if (circle.getSourceType() == 2) {
                binding.circleImageRv.setVisibility(View.GONE);
                binding.videoView.setVisibility(View.VISIBLE);
                // For video posts resUrl itself is loaded as the thumbnail, with a grey
                // placeholder until it arrives.
                Glide.with(this)
                        .load(circle.getResUrl())
                        .placeholder(android.R.color.darker_gray)
                        .into(thumb);
            } else {
                binding.circleImageRv.setVisibility(View.GONE);
                binding.videoView.setVisibility(View.GONE);
            }
        } else {
            binding.circleImageRv.setVisibility(View.GONE);
            binding.videoView.setVisibility(View.GONE);
        }
        binding.createDate.setText(circle.getCreateDate());
        binding.commentNumber.setText("评论(" + circle.getCommentCount() + ")");
        binding.likeNumber.setText("赞" + circle.getLikeCount());
        // The initial icon and label come from the post's own flag; the EventCircleLike handler
        // flips both later.
        if (circle.isLike()) {
            binding.likeIcon.setImageResource(R.mipmap.ic_comment_support_checked);
            binding.likeText.setText("已点赞");
        } else {
            binding.likeIcon.setImageResource(R.mipmap.ic_comment_support_normal);
            binding.likeText.setText("点赞");
        }

        binding.circleCommentRv.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new CircleCommentAdapter();
        // Load-more advances the page counter and fetches; onGetCircleCommentSuccess then decides
        // whether more pages remain.
        commentAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                selectCircleComment();
            }
        });
        commentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.lookReply:
                        // Opens the reply thread for the tapped comment and passes the post id so
                        // replies can be matched back to this post.
                        CircleCommentReplyActivity.goIntent(CircleDetailActivity.this, circle.getId(), commentAdapter.getItem(position));
                        break;
                    case R.id.support :
                        // Sends a like request with the comment's id and 2. Nothing changes
                        // locally here; the comment's like state flips only when an
                        // EventCommentLike with that id is received.
                        NetworkRequestUtil.shopApiCommunicationLike(String.valueOf(UserUtils.getInstance().getMerchantId()), UserUtils.getInstance().getToken(), commentAdapter.getItem(position).getId(), UserUtils.getInstance().getMerchantId(), 2);
                        break;
                }
            }
        });
        binding.circleCommentRv.setAdapter(commentAdapter);
        binding.comment.setOnClickListener(this::onClick);
        binding.support.setOnClickListener(this::onClick);
    }

    /**
     * Handles the bottom bar. Comment opens a fresh input dialog, and support sends a like for the
     * post itself with the post id and 1; the displayed like state changes only when
     * EventCircleLike arrives.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.comment :
                buildCommentInputDialog();
                break;
            case R.id.support :
                NetworkRequestUtil.shopApiCommunicationLike(String.valueOf(UserUtils.getInstance().getMerchantId()), UserUtils.getInstance().getToken(), circle.getId(), UserUtils.getInstance().getMerchantId(), 1);
                break;
        }
    }

    @Override
    protected CircleDetailPresenter getPresenter() {
        return new CircleDetailPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.videoView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.videoView.pause();
    }

    @Override
    protected void onDestroy() {
        // The player is released before the base class tears down the activity.
        binding.videoView.release();
        super.onDestroy();
    }

    @Override
    protected void initData() {
        // Fetched here and needed before the keyboard message from the comment dialog is handled.
        inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Registration comes before the first request so that events posted from now on reach the
        // onEvent handlers. They are marked sticky, so the latest sticky event of each type is
        // also delivered right away on registering.
        EventBus.getDefault().register(this);
        selectCircleComment();
    }

    private void selectCircleComment() {
        // Requests whatever page is current, so callers set page first; initData relies on its
        // starting value of 1.
        mPresenter.selectCircleComment(circle.getId(), page);
    }

    /**
     * Appends one page and updates paging. A null list counts as zero items and ends paging;
     * exactly 20 comments keep load-more on, while 7 mark the end. The empty footer is then
     * rebuilt from the total loaded count, so it shows only when no comments have loaded on any
     * page.
     */
    public void onGetCircleCommentSuccess(@Nullable List<CircleComment> list) {
        int size = 0;
        if (list != null) {
            size = list.size();
            commentAdapter.addData(list);
        }
        commentAdapter.notifyDataSetChanged();
        if (size < pageSize) {
            commentAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            commentAdapter.getLoadMoreModule().loadMoreComplete();
        }
        if (emptyView != null) {
            commentAdapter.removeFooterView(emptyView);
        }
        if (commentAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, binding.circleCommentRv, false);
            commentAdapter.addFooterView(emptyView);
        }
    }

    private void buildCommentInputDialog() {
        // Each call inflates a new layout and dialog, so text typed in an earlier dialog is not
        // kept.
        View view = LayoutInflater.from(this).inflate(R.layout.circle_comment_input_dialog_view, null);
        EditText mCommentInputEt = view.findViewById(R.id.message_input);
        ImageView mSendCommentIv = view.findViewById(R.id.send_message);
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
                // The send icon turns active only when the trimmed text is non-empty, so input of
                // only spaces keeps the inactive image.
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
                // Whitespace-only input is ignored and the dialog stays open; otherwise the dialog
                // closes and the trimmed text is handed to the presenter.
                if (TextUtils.isEmpty(mCommentInputEt.getText().toString().trim())) {
                    return;
                }
                if (mCommentInputDialog != null && mCommentInputDialog.isShowing()) {
                    mCommentInputDialog.dismiss();
                }
                mPresenter.publishComment(mCommentInputEt.getText().toString().trim(), circle.getId());
            }
        });

        mCommentInputDialog = new ApplicationDialog.Builder(this, R.style.VideoCommentInputDialogStyle)
                .setContentView(view)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true)
                .fromBottom(false)
                .show();

        // Delays the keyboard toggle by 200 ms, until after the dialog has been shown, so it acts
        // on the dialog's focused input.
        handler.sendEmptyMessageDelayed(HANDLER_CLOSE, 200);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventCircleLike event) {
        // Only status 1 changes state; any other status shows a failure toast and leaves the like
        // as it was.
        if(event.getStatus() == 1){
            if (circle.isLike()) {
                circle.setLike(false);
                // The count never drops below zero: unliking with a count of 0 leaves 0, while 3
                // becomes 2.
                circle.setLikeCount(Math.max(circle.getLikeCount() - 1, 0));
                binding.likeIcon.setImageResource(R.mipmap.ic_comment_support_normal);
                binding.likeText.setText("点赞");
            } else {
                circle.setLike(true);
                circle.setLikeCount(circle.getLikeCount() + 1);
                binding.likeIcon.setImageResource(R.mipmap.ic_comment_support_checked);
                binding.likeText.setText("已点赞");
            }
            binding.likeNumber.setText("赞" + circle.getLikeCount());
        }else {
            showToast("操作失败");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventCommentLike event) {
        int position = -1;
        // Scans every loaded comment for the id. If ids repeat, the last match wins, and a comment
        // that has not been loaded yet is ignored.
        for (int i = 0; i < commentAdapter.getData().size() ; i++){
            if (commentAdapter.getData().get(i).getId() == event.getId()) {
                position = i;
            }
        }
        if (position == -1) {
            return;
        }
        // Toggles rather than sets, so each event flips the comment's like once; unliking clamps
        // the count at zero, as for the post.
        if (commentAdapter.getItem(position).isLike()) {
            commentAdapter.getItem(position).setLike(false);
            commentAdapter.getItem(position).setLikeCount(Math.max(commentAdapter.getItem(position).getLikeCount() - 1, 0));
        } else {
            commentAdapter.getItem(position).setLike(true);
            commentAdapter.getItem(position).setLikeCount(commentAdapter.getItem(position).getLikeCount() + 1);
        }
        // Only the changed row is rebound.
        commentAdapter.notifyItemChanged(position);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventCircleComment event) {
        // Each event adds one to the post's comment count; onPublishCircleCommentSuccess posts
        // this event itself, which is how the counter rises after a local comment.
        circle.setCommentCount(circle.getCommentCount() + 1);
        binding.commentNumber.setText("评论(" + circle.getCommentCount() + ")");
    }

    /**
     * Puts a newly published comment at the top and refreshes the empty footer the same way the
     * page loader does. It then posts EventCircleComment, which this activity's own subscriber
     * receives to raise the comment counter.
     */
    public void onPublishCircleCommentSuccess(@Nullable CircleComment circleComment) {
        showToast("评论成功");
        if (circleComment != null) {
            // Inserting at index 0 shows the newest comment first without reloading any page.
            commentAdapter.addData(0, circleComment);
        }
        if (emptyView != null) {
            commentAdapter.removeFooterView(emptyView);
        }
        if (commentAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, null);
            commentAdapter.addFooterView(emptyView);
        }
        EventBus.getDefault().post(new EventCircleComment(circle.getId()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventCircleCommentReply event) {
        int position = -1;
        // Same last-match lookup as the comment-like handler, keyed on the event's comment id.
        for (int i = 0; i < commentAdapter.getData().size() ; i++){
            if (commentAdapter.getData().get(i).getId() == event.getCommentId()) {
                position = i;
            }
        }
        if (position != -1) {
            // A reply raises its parent comment's reply count by one.
            commentAdapter.getItem(position).setCommentCount(commentAdapter.getItem(position).getCommentCount() + 1);
            commentAdapter.notifyItemChanged(position);
        }
        // The post's total also rises when the reply belongs to this post, even if the parent
        // comment is not loaded here.
        if (circle.getId() == event.getCircleId()) {
            // 评论了动态
            circle.setCommentCount(circle.getCommentCount() + 1);
            binding.commentNumber.setText("评论(" + circle.getCommentCount() + ")");
        }
    }
}
