/*
 * Lists the merchant's own circle posts page by page, with inline video playback, likes, deletion
 * and image preview. initData registers with EventBus and asks the presenter for page 1.
 * onGetMyCircleSuccess appends each page and sets the load-more state, and the load-more listener
 * raises page before asking for the next one. One VideoView is moved into whichever row's
 * playerContainer is tapped. mCurPos holds that row, and releasing the player resets it to -1.
 * EventBus events either reload the whole list or update a single row in place, and a delete
 * reloads from page 1.
 */
package com.valmelia.housekeeping.merchant.ui.circle;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.BaseActivity;
import com.valmelia.housekeeping.merchant.bean.Circle;
import com.valmelia.housekeeping.merchant.databinding.AppBaseTitleLayoutBinding;
import com.valmelia.housekeeping.merchant.databinding.MyCircleActivityBinding;
import com.valmelia.housekeeping.merchant.event.EventCircleComment;
import com.valmelia.housekeeping.merchant.event.EventCircleLike;
import com.valmelia.housekeeping.merchant.listener.OnCircleImageClickListener;
import com.valmelia.housekeeping.merchant.network.util.NetworkRequestUtil;
import com.valmelia.housekeeping.merchant.ui.circle.adapter.MyCircleAdapter;
import com.valmelia.housekeeping.merchant.ui.circle.presenter.MyCirclePresenter;
import com.valmelia.housekeeping.merchant.ui.common.ImagePreviewActivity;
import com.valmelia.housekeeping.merchant.utils.DisplayUtils;
import com.valmelia.housekeeping.merchant.utils.UserUtils;
import com.valmelia.housekeeping.merchant.widget.RecyclerViewDecoration;
import com.valmelia.housekeeping.merchant.widget.dialog.ApplicationDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCircleActivity extends BaseActivity<MyCircleActivityBinding, MyCirclePresenter> {

    /**
     * Kept in a field so the dialog's own buttons can dismiss it.
     */
    private ApplicationDialog mDeleteCircleDialog;

    protected StandardVideoController mController;
    protected ErrorView mErrorView;
    protected CompleteView mCompleteView;
    protected TitleView mTitleView;
    /**
     * Adapter position of the row that now holds the player, or -1 when no row does.
     */
    protected int mCurPos = -1;
    /**
     * Starts at -1 and is updated only when the player returns to idle.
     */
    protected int mLastPos = mCurPos;
    /**
     * A single player instance that is reused across all rows.
     */
    protected VideoView mVideoView;
    protected LinearLayoutManager mLinearLayoutManager;

    private MyCircleAdapter circleAdapter;
    /**
     * Starts at 1. It is raised before each load-more request and reset to 1 on a refresh or after
     * a delete.
     */
    private int page = 1;
    /**
     * A reply shorter than this ends load-more.
     */
    public final int pageSize = 10;
    /**
     * Kept so the empty footer can be removed before the next page is shown.
     */
    private View emptyView;

    @Override
    protected void initTitleBar(AppBaseTitleLayoutBinding binding) {
        // The parameter hides the field, so this.binding is needed to reach the activity's own
        // bar.
        super.initTitleBar(this.binding.bar);
        this.binding.bar.tvRightTitle.setVisibility(View.VISIBLE);
        this.binding.bar.tvRightTitle.setText("发布动态");
        this.binding.bar.tvRightTitle.setTextColor(Color.parseColor("#000000"));
        this.binding.bar.tvRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After a successful publish, that screen posts the refresh string handled in
                // onEvent(String).
                startActivity(CirclePublishActivity.class);
            }
        });
    }

    @Override
    protected void initView() {

        initVideoView();

        mLinearLayoutManager = new LinearLayoutManager(mActivity);
        binding.myCircleRv.setLayoutManager(mLinearLayoutManager);
        circleAdapter = new MyCircleAdapter();
        circleAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page number is raised before the request, and the reply is appended in
                // onGetMyCircleSuccess.
                page++;
                mPresenter.selectMyCircle(page);
            }
        });
        circleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Status 0 (under review) and 2 (refused) stop here with a toast. Shown posts open
                // the detail page.
                if (circleAdapter.getItem(position).getStatus() == 0) {
                    showToast("圈子正在审核中");
                    return;
                } else if (circleAdapter.getItem(position).getStatus() == 2) {
                    showToast("圈子未通过");
                    return;
                }
                CircleDetailActivity.goIntent(MyCircleActivity.this, circleAdapter.getItem(position));
            }
        });
        circleAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.playerContainer:
                        startPlay(position);
                        break;
                    case R.id.support:
                        // Sends the like request with the merchant id as both a string and a
                        // number, the token, the post id and 1. The row's like state and count
                        // change only when an EventCircleLike event arrives.
                        NetworkRequestUtil.shopApiCommunicationLike(String.valueOf(UserUtils.getInstance().getMerchantId()),
                                UserUtils.getInstance().getToken(),
                                circleAdapter.getItem(position).getId(),
                                UserUtils.getInstance().getMerchantId(), 1);
                        break;
                    case R.id.delete:
                        buildDeleteCircleDialog(position);
                        break;
                }
            }
        });
        circleAdapter.setOnCircleImageClickListener(new OnCircleImageClickListener() {
            @Override
            public void onImageClick(int position, int index) {
                ArrayList<String> resList = new ArrayList<>();
                // resUrl holds comma-separated entries, so "a.jpg,b.jpg" becomes two preview
                // entries. index chooses which one is shown first.
                resList.addAll(Arrays.asList(circleAdapter.getItem(position).getResUrl().split(",")));
                ImagePreviewActivity.goIntent(MyCircleActivity.this, 2, resList, index);
            }
        });
        binding.myCircleRv.setAdapter(circleAdapter);

        binding.myCircleRv.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            /**
             * 正在播放的视频所在条目被滑出列表时释放播放器（全屏时除外）
             */
            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Rows without a player container are ignored. Only the row whose first child is
                // the shared player is released, and startPlay inserts it at index 0. A fullscreen
                // player is left alone.
                FrameLayout playerContainer = view.findViewById(R.id.playerContainer);
                if (playerContainer != null) {
                    View v = playerContainer.getChildAt(0);
                    if (v != null && v == mVideoView && !mVideoView.isFullScreen()) {
                        releaseVideoView();
                    }
                }
            }

            @Override
            public void onChildViewAttachedToWindow(View view) {

            }
        });
        // Draws a 10dp separator in color_f4f4f4 between rows.
        binding.myCircleRv.addItemDecoration(new RecyclerViewDecoration.Builder(mActivity)
                .mode(0)
                .color(ContextCompat.getColor(mActivity, R.color.color_f4f4f4))
                .thickness((int) DisplayUtils.dp2px(10))
                .create());
    }

    @Override
    protected MyCirclePresenter getPresenter() {
        return new MyCirclePresenter(this);
    }

    @Override
    protected void initData() {
        // Registration happens before the first load. Sticky subscribers also receive the latest
        // sticky event of each type as soon as they register.
        EventBus.getDefault().register(this);
        mPresenter.selectMyCircle(page);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops and releases any playback.
        pause();
    }

    @Override
    protected void onDestroy() {
        // Releases every player that startPlay registered under the "circle" tag.
        VideoViewManager.instance().releaseByTag("circle");
        super.onDestroy();
    }

    protected void pause() {
        releaseVideoView();
    }

    /**
     * Builds the player once, with a controller that has error, complete, title, on-demand control
     * and gesture parts. Orientation following is turned on, and releaseVideoView puts the screen
     * back to portrait.
     */
    protected void initVideoView() {
        mVideoView = new VideoView<>(this);
        mVideoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                //播放器回到空闲状态时从列表中移除
                if (playState == VideoView.STATE_IDLE) {
                    // Once the player goes idle, for example after release, it is detached from
                    // its row and the old position is kept in mLastPos.
                    removeViewFormParent(mVideoView);
                    mLastPos = mCurPos;
                    mCurPos = -1;
                }
            }
        });

        mController = new StandardVideoController(this);
        mErrorView = new ErrorView(this);
        mController.addControlComponent(mErrorView);
        mCompleteView = new CompleteView(this);
        mController.addControlComponent(mCompleteView);
        mTitleView = new TitleView(this);
        mController.addControlComponent(mTitleView);
        mController.addControlComponent(new VodControlView(this));
        mController.addControlComponent(new GestureView(this));
        mController.setEnableOrientation(true);
        mVideoView.setVideoController(mController);
    }

    protected void startPlay(int position) {
        // Tapping the playing row again does nothing. Tapping another row releases the current
        // player first.
        if (mCurPos == position) return;
        if (mCurPos != -1) {
            releaseVideoView();
        }

        mVideoView.setUrl(circleAdapter.getItem(position).getResUrl());
        View itemView = mLinearLayoutManager.findViewByPosition(position);
        // The URL is already set here. If the row is not laid out, the method returns without
        // starting and mCurPos stays -1.
        if (itemView == null) return;
        FrameLayout playerContainer = itemView.findViewById(R.id.playerContainer);
        /**把列表条目中预置的PrepareView添加到控制器中*/
        PrepareView prepareView = itemView.findViewById(R.id.prepare_view);
        // Adds the row's own PrepareView to the shared controller, with the flag passed as true.
        mController.addControlComponent(prepareView, true);
        // A view can have only one parent, and adding it while it is still attached throws
        // IllegalStateException, so it is detached first.
        removeViewFormParent(mVideoView);
        /**将VideoView添加到条目的播放容器中*/
        playerContainer.addView(mVideoView, 0);
        /**播放之前将VideoView以"circle"为标签添加到VideoViewManager*/
        VideoViewManager.instance().add(mVideoView, "circle");
        mVideoView.start();
        // Recorded only after start, so the early returns above leave no row marked as playing.
        mCurPos = position;
    }

    /**
     * Releases playback, then leaves fullscreen and forces portrait. Resetting mCurPos lets the
     * same row be started again.
     */
    private void releaseVideoView() {
        mVideoView.release();
        if (mVideoView.isFullScreen()) {
            mVideoView.stopFullScreen();
        }
        if (this.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        mCurPos = -1;
    }

    /**
     * Only FrameLayout parents are handled. Under any other parent the view stays attached, and
     * null is ignored.
     */
    public static void removeViewFormParent(View v) {
        if (v == null) return;
        ViewParent parent = v.getParent();
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(v);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        switch (event) {
            case "event_refresh_circle":
                // Resets to page 1 and clears the rows before reloading, so stale pages are not
                // kept.
                page = 1;
                circleAdapter.getData().clear();
                circleAdapter.notifyDataSetChanged();
                mPresenter.selectMyCircle(page);
                break;
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventCircleLike event) {
        // Only status 1 changes the row, and any other status shows a failure toast. A liked row
        // becomes unliked and its count drops by one but not below zero, so 0 stays 0. An unliked
        // row becomes liked and its count rises by one, so 4 becomes 5.
        if (event.getStatus() == 1) {
            int commState = -1;
            // There is no break, so the last row with a matching id wins. A post that is not among
            // the loaded pages is left alone.
            for (int i = 0; i < circleAdapter.getData().size(); i++) {
                if (circleAdapter.getData().get(i).getId() == event.getId()) {
                    commState = i;
                }
            }
            if (commState != -1) {
                if (circleAdapter.getItem(commState).isLike()) {
                    circleAdapter.getItem(commState).setLike(false);
                    circleAdapter.getItem(commState).setLikeCount(Math.max(circleAdapter.getItem(commState).getLikeCount() - 1, 0));
                } else {
                    circleAdapter.getItem(commState).setLike(true);
                    circleAdapter.getItem(commState).setLikeCount(circleAdapter.getItem(commState).getLikeCount() + 1);
                }
                circleAdapter.notifyItemChanged(commState);
            }
        } else {
            showToast("操作失败");
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventCircleComment event) {
        // The same last-match search as for likes. The comment count rises by one, for example
        // from 3 to 4.
        int commState = -1;
        for (int i = 0; i < circleAdapter.getData().size(); i++) {
            if (circleAdapter.getData().get(i).getId() == event.getId()) {
                commState = i;
            }
        }
        if (commState != -1) {
            circleAdapter.getItem(commState).setCommentCount(circleAdapter.getItem(commState).getCommentCount() + 1);
            circleAdapter.notifyItemChanged(commState);
        }
    }

    /**
     * A null reply counts as size 0 and adds nothing. Fewer than pageSize items, for example 7,
     * ends load-more. Exactly 10 marks this page complete, and the next page may come back empty
     * and end it then.
     */
    public void onGetMyCircleSuccess(List<Circle> data) {
        int size = 0;
        if (data != null) {
            size = data.size();
            circleAdapter.addData(data);
        }
        circleAdapter.notifyDataSetChanged();
        if (size < pageSize) {
            circleAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            circleAdapter.getLoadMoreModule().loadMoreComplete();
        }

        // The old empty footer is always removed, and a new one is added only while there are
        // still no rows.
        if (emptyView != null) circleAdapter.removeFooterView(emptyView);

        if (circleAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, null);
            circleAdapter.addFooterView(emptyView);
        }
    }

    /**
     * Reloads from page 1 instead of removing just the one row.
     */
    public void onDeleteCircleSuccess() {
        showToast("删除成功");
        page = 1;
        circleAdapter.getData().clear();
        circleAdapter.notifyDataSetChanged();
        mPresenter.selectMyCircle(page);
    }

    /**
     * The position is captured when the dialog opens, and confirm deletes the item at that
     * position. Tapping outside cannot close the dialog, because cancel is turned off.
     */
    private void buildDeleteCircleDialog(int position) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.circle_delete_dialog_view, null);
        TextView content = contentView.findViewById(R.id.content);
        content.setText("确定删除这条圈子数据吗？");
        contentView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDeleteCircleDialog.dismiss();
            }
        });
        contentView.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDeleteCircleDialog.dismiss();
                mPresenter.deleteCircle(circleAdapter.getItem(position).getId());
            }
        });
        mDeleteCircleDialog = new ApplicationDialog.Builder(mActivity, R.style.dialog_scale_anim)
                .setContentView(contentView)
                .setWidthAndHeight((int) DisplayUtils.dp2px(300), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(false)
                .show();
    }
}
