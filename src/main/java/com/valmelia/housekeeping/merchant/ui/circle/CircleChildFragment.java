/*
 * Shows one tab of the circle feed: a paged, pull-to-refresh list of posts for the classify id
 * given through setArgument. A single shared VideoView is moved into the player container of
 * whichever row is tapped. Pages are requested through CircleChildPresenter and come back to
 * onGetCircleSuccess, which appends them and decides whether more can be loaded. mCurPos tracks
 * the row that owns the player, and startPlay, releaseVideoView, the row-detach listener, onPause
 * and the player's idle callback keep it in step with the view's parent. Like and comment results
 * arrive as EventBus events and update the matching row's counts in place.
 */
package com.valmelia.housekeeping.merchant.ui.circle;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
import com.valmelia.housekeeping.merchant.base.BaseFragment;
import com.valmelia.housekeeping.merchant.base.presenter.BasePresenter;
import com.valmelia.housekeeping.merchant.bean.Circle;
import com.valmelia.housekeeping.merchant.constant.Constant;
import com.valmelia.housekeeping.merchant.databinding.CircleChildFragmentBinding;
import com.valmelia.housekeeping.merchant.event.EventCircleComment;
import com.valmelia.housekeeping.merchant.event.EventCircleCommentReply;
import com.valmelia.housekeeping.merchant.event.EventCircleLike;
import com.valmelia.housekeeping.merchant.listener.OnCircleImageClickListener;
import com.valmelia.housekeeping.merchant.network.util.NetworkRequestUtil;
import com.valmelia.housekeeping.merchant.ui.circle.adapter.CircleAdapter;
import com.valmelia.housekeeping.merchant.ui.circle.presenter.CircleChildPresenter;
import com.valmelia.housekeeping.merchant.ui.common.ImagePreviewActivity;
import com.valmelia.housekeeping.merchant.utils.DisplayUtils;
import com.valmelia.housekeeping.merchant.utils.UserUtils;
import com.valmelia.housekeeping.merchant.widget.RecyclerViewDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CircleChildFragment extends BaseFragment<CircleChildFragmentBinding, BasePresenter> {

    private static final String EXTRA_CLASSIFY_ID = "extra_classify_id";
    /**
     * Filter sent with every page request. 0 means no argument was given, while the two fixed tabs
     * of CircleActivity use -2 and -1.
     */
    public int classifyId;
    private CircleChildPresenter mPresenter;
    private CircleAdapter circleAdapter;
    /**
     * Page number starting at 1. Refresh resets it to 1, and each load-more adds one before
     * requesting.
     */
    private int page = 1;
    /**
     * Footer shown while the list has no rows. It is kept in this field so it can be removed
     * before the next page is shown.
     */
    private View emptyView;
    /**
     * A reply with fewer rows than this ends load-more.
     */
    public final int pageSize = 20;

    /**
     * 当前播放的位置，未播放时为-1
     */
    protected int mCurPos = -1;

    /**
     * 上次播放的位置
     */
    protected int mLastPos = mCurPos;
    /**
     * One player for the whole list, moved into the tapped row instead of each row owning a
     * player.
     */
    protected VideoView mVideoView;
    protected StandardVideoController mController;
    protected ErrorView mErrorView;
    protected CompleteView mCompleteView;
    protected TitleView mTitleView;
    protected LinearLayoutManager mLinearLayoutManager;

    /**
     * Factory used by CircleActivity. The id travels in the arguments bundle, which the framework
     * restores when it recreates the fragment.
     */
    public static final CircleChildFragment setArgument(int classifyId) {
        CircleChildFragment fragment = new CircleChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_CLASSIFY_ID, classifyId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        // 刷新的颜色
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the rows before the request means onGetCircleSuccess appends page 1 to
                // an empty list instead of duplicating rows.
                page = 1;
                circleAdapter.getData().clear();
                circleAdapter.notifyDataSetChanged();
                selectCircle();
            }
        });
        // The player and controller are created before the list, so startPlay and the detach
        // listener find mVideoView already set.
        initVideoView();

        mLinearLayoutManager = new LinearLayoutManager(mActivity);
        binding.circleRv.setLayoutManager(mLinearLayoutManager);
        circleAdapter = new CircleAdapter();
        circleAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is raised before the request, so the presenter receives the next page
                // number, for example 2 after the first load.
                page++;
                selectCircle();
            }
        });
        circleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                CircleDetailActivity.goIntent(mActivity, circleAdapter.getItem(position));
            }
        });
        circleAdapter.setOnCircleImageClickListener(new OnCircleImageClickListener() {
            @Override
            public void onImageClick(int pos, int position) {
                ArrayList<String> mStrings = new ArrayList<>();
                // resUrl holds comma-separated image URLs. pos picks the post and position picks
                // the image to open first, so "a,b,c" with position 1 opens b.
                mStrings.addAll(Arrays.asList(circleAdapter.getItem(pos).getResUrl().split(",")));
                ImagePreviewActivity.goIntent(mActivity, 2, mStrings, position);
            }
        });
        circleAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int p) {
                switch (view.getId()) {
                    case R.id.playerContainer:
                        // 开始播放
                        startPlay(p);
                        break;
                    // Only the like request is sent here. The row changes when an EventCircleLike
                    // arrives in onEvent.
                    case R.id.support:
                        // 赞
                        NetworkRequestUtil.shopApiCommunicationLike(String.valueOf(UserUtils.getInstance().getMerchantId()),
                                UserUtils.getInstance().getToken(), circleAdapter.getItem(p).getId(), UserUtils.getInstance().getMerchantId(), 1);
                        break;
                }
            }
        });
        binding.circleRv.setAdapter(circleAdapter);

        // 设置监听
        binding.circleRv.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Runs when a row scrolls out. If its container still holds the shared player,
                // playback is released, except in full screen, where it keeps running.
                FrameLayout playerContainer = view.findViewById(R.id.playerContainer);
                if (playerContainer != null) {
                    View v = playerContainer.getChildAt(0);
                    if (v != null && v == mVideoView) {
                        if (!mVideoView.isFullScreen()) {
                            releaseVideoView();
                        }
                    }
                }
            }
        });
        // 10dp gaps between rows in a light grey, with none before the first row or after the
        // last.
        binding.circleRv.addItemDecoration(new RecyclerViewDecoration.Builder(mActivity)
                .mode(0)
                .color(ContextCompat.getColor(mActivity, R.color.color_f4f4f4))
                .thickness((int) DisplayUtils.dp2px(10))
                .firstLineVisible(false)
                .lastLineVisible(false)
                .create());
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        // Missing arguments fall back to 0, which stops here with a toast. mPresenter then stays
        // null, so later refresh and load-more calls only close the spinner and end paging.
        classifyId = getArguments() != null ? getArguments().getInt(EXTRA_CLASSIFY_ID) : 0;
        if (classifyId == 0) {
            showToast("参数未传递");
            return;
        }
        mPresenter = new CircleChildPresenter(this);
        selectCircle();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the player when the fragment pauses, so video does not keep playing behind
        // another screen.
        pause();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Called by onGetCircleSuccess and by the no-presenter path of selectCircle, so the
        // refresh spinner closes after either.
        binding.refreshLayout.setRefreshing(false);
    }

    protected void pause() {
        releaseVideoView();
    }

    protected void initVideoView() {
        //初始化VideoView
        mVideoView = new VideoView(getActivity());
        mVideoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                //监听VideoViewManager release方法，重置状态
                if (playState == VideoView.STATE_IDLE) {
                    // Detaching on STATE_IDLE frees the view to be added to another row. mLastPos
                    // records mCurPos as it was when the idle state arrived.
                    CircleChildFragment.removeViewFormParent(mVideoView);
                    mLastPos = mCurPos;
                    mCurPos = -1;
                }
            }
        });
        // Error, completion, title, playback-control and gesture layers are added once. Only each
        // row's PrepareView is attached per play, in startPlay.
        mController = new StandardVideoController(getActivity());
        mErrorView = new ErrorView(getActivity());
        mController.addControlComponent(mErrorView);
        mCompleteView = new CompleteView(getActivity());
        mController.addControlComponent(mCompleteView);
        //控制器顶部栏视图
        mTitleView = new TitleView(getActivity());
        mController.addControlComponent(mTitleView);
        mController.addControlComponent(new VodControlView(getActivity()));
        GestureView gestureControlView = new GestureView(getActivity());
        mController.addControlComponent(gestureControlView);
        //根据屏幕方向自动进入/退出全屏
        mController.setEnableOrientation(true);
        mVideoView.setVideoController(mController);
    }

    protected void startPlay(int position) {
        // Tapping the row that is already playing does nothing. Any other playing row is released
        // first, so only one video runs.
        if (mCurPos == position) return;
        if (mCurPos != -1) {
            releaseVideoView();
        }

        // If the row is not laid out, findViewByPosition returns null and nothing starts, even
        // though the URL has already been set.
        mVideoView.setUrl(circleAdapter.getItem(position).getResUrl());
        View itemView = mLinearLayoutManager.findViewByPosition(position);
        if (itemView == null) return;
        FrameLayout playerContainer = itemView.findViewById(R.id.playerContainer);
        //把列表中预置的PrepareView添加到控制器中，注意isDissociate此处只能为true
        PrepareView prepareView = itemView.findViewById(R.id.prepare_view);
        mController.addControlComponent(prepareView, true);
        //播放之前将VideoView添加到VideoViewManager以便在别的页面也能操作它
        removeViewFormParent(mVideoView);
        playerContainer.addView(mVideoView, 0);
        VideoViewManager.instance().add(mVideoView, "circle");
        //开始播放
        mVideoView.start();
        // Recorded only after start, so an early return above leaves no playing position.
        mCurPos = position;
    }

    private void releaseVideoView() {
        mVideoView.release();
        // Full screen is left and portrait restored, because setEnableOrientation in initVideoView
        // lets the controller change the screen orientation.
        if (mVideoView.isFullScreen()) {
            mVideoView.stopFullScreen();
        }
        if (getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        mCurPos = -1;
    }

    /**
     * Only a FrameLayout parent, as the row containers are, is handled. A null view or any other
     * parent is left unchanged.
     */
    public static void removeViewFormParent(View v) {
        if (v == null) return;
        ViewParent parent = v.getParent();
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(v);
        }
    }

    private void selectCircle() {
        // mPresenter is null only when initData found no classify id. In that case loading is
        // closed instead of requesting.
        if (mPresenter == null) {
            dismiss();
            circleAdapter.getLoadMoreModule().loadMoreEnd(false);
            return;
        }
        // Constant latitude and longitude go with every page request, along with page, pageSize
        // and classifyId. The merchant id is sent both as a string and as a number.
        mPresenter.selectCircle(String.valueOf(UserUtils.getInstance().getMerchantId()), UserUtils.getInstance().getToken(), null,
                Constant.latitude, Constant.longitude, page, pageSize, UserUtils.getInstance().getMerchantId(), classifyId);
    }

    /**
     * Appends a page, then decides paging: 20 rows leave load-more open, while 13 rows or null end
     * it. A first page of 0 rows ends paging and shows the empty footer.
     */
    public void onGetCircleSuccess(List<Circle> circles) {
        dismiss();
        int length = 0;
        if (circles != null) {
            length = circles.size();
            circleAdapter.addData(circles);
        }
        circleAdapter.notifyDataSetChanged();
        if (length < pageSize) {
            circleAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            circleAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // The old footer is removed first, so at most one empty view is attached, and it is added
        // back only while no rows exist.
        if (emptyView != null) {
            circleAdapter.removeFooterView(emptyView);
        }
        if (circleAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, null);
            circleAdapter.addFooterView(emptyView);
        }
    }

    /**
     * Being sticky, this also receives the latest event of this type posted with postSticky when
     * initData registers, as well as later ones.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventCircleLike event) {
        if (event.getStatus() == 1) {
            // The scan has no break, so if ids repeat, the last matching row is used.
            int position = -1;
            for (int i = 0; i < circleAdapter.getData().size(); i++) {
                if (circleAdapter.getData().get(i).getId() == event.getId()) {
                    position = i;
                }
            }
            if (position != -1) {
                // A success toggles the local state. Liked becomes unliked with the count floored
                // at 0 (count 0 stays 0); otherwise the row becomes liked and the count goes up by
                // one.
                if (circleAdapter.getItem(position).isLike()) {
                    // 取消点赞
                    circleAdapter.getItem(position).setLike(false);
                    circleAdapter.getItem(position).setLikeCount(Math.max(circleAdapter.getItem(position).getLikeCount() - 1, 0));
                } else {
                    // 点赞成功
                    circleAdapter.getItem(position).setLike(true);
                    circleAdapter.getItem(position).setLikeCount(circleAdapter.getItem(position).getLikeCount() + 1);
                }
                circleAdapter.notifyItemChanged(position);
            }
        } else {
            // Any status other than 1 is treated as failure and changes no row.
            showToast("操作失败");
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventCircleComment event) {
        // Adds one to the matching post's comment count. Events for posts not in this tab's list
        // are ignored.
        int position = -1;
        for (int i = 0; i < circleAdapter.getData().size(); i++) {
            if (circleAdapter.getData().get(i).getId() == event.getId()) {
                position = i;
            }
        }
        if (position != -1) {
            circleAdapter.getItem(position)
                    .setCommentCount(circleAdapter.getItem(position).getCommentCount() + 1);
            circleAdapter.notifyItemChanged(position);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventCircleCommentReply event) {
        // Replies are matched by their circle id rather than by their own id, and they likewise
        // add one comment.
        int position = -1;
        for (int i = 0; i < circleAdapter.getData().size(); i++) {
            if (circleAdapter.getData().get(i).getId() == event.getCircleId()) {
                position = i;
            }
        }
        if (position != -1) {
            circleAdapter.getItem(position)
                    .setCommentCount(circleAdapter.getItem(position).getCommentCount() + 1);
            circleAdapter.notifyItemChanged(position);
        }
    }
}
