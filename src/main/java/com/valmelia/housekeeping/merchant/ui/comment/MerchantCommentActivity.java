/*
 * Shows a merchant's comments in a paged list with five filter tabs and a counter on each tab.
 * initData registers for EventBus and asks the presenter for the per-tab counts.
 * onGetCommentSumSuccess fills the counters and calls showTitleView, which highlights the selected
 * tab, resets paging and requests the first page through selectComment. Tab clicks change
 * commentType and go through showTitleView, load-more moves to the next page, and
 * onGetCommentSuccess appends each page to the adapter. Like taps go through the presenter to
 * onSupportCommentSuccess, and EventCommentReply events raise the reply count of the matching row.
 */
package com.valmelia.housekeeping.merchant.ui.comment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.BaseActivity;
import com.valmelia.housekeeping.merchant.bean.Comment;
import com.valmelia.housekeeping.merchant.bean.CommentSum;
import com.valmelia.housekeeping.merchant.databinding.AppBaseTitleLayoutBinding;
import com.valmelia.housekeeping.merchant.databinding.MerchantCommentActivityBinding;
import com.valmelia.housekeeping.merchant.event.EventCommentReply;
import com.valmelia.housekeeping.merchant.ui.comment.adapter.MerchantCommentAdapter;
import com.valmelia.housekeeping.merchant.ui.comment.iview.IMerchantCommentView;
import com.valmelia.housekeeping.merchant.ui.comment.presenter.MerchantCommentPresenter;
import com.valmelia.housekeeping.merchant.ui.common.ImagePreviewActivity;
import com.valmelia.housekeeping.merchant.utils.StringUtils;
import com.valmelia.housekeeping.merchant.utils.UserUtils;
import com.valmelia.housekeeping.merchant.widget.RecyclerViewDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 评论页面
 */
public class MerchantCommentActivity extends BaseActivity<MerchantCommentActivityBinding, MerchantCommentPresenter> implements IMerchantCommentView {

    /**
     * Holds every loaded page of the current tab. It is created in initView, and showTitleView,
     * onEvent and all view callbacks dereference it.
     */
    private MerchantCommentAdapter commentAdapter;
    /**
     * Sent as the request page size and also used as the end test: a response with fewer than 20
     * items stops load-more.
     */
    private final int pageSize = 20;
    /**
     * 1-based page number sent as pageNum. showTitleView resets it to 1 on each tab change, and
     * each load-more adds one before requesting.
     */
    private int page = 1;

    /**
     * Selected tab, 0 to 4, matching the case order in ViewOnClickListener. 0 sends no scoreLevel,
     * and 1 to 4 are sent as scoreLevel. It starts at 0, so the first tap on allCommentView does
     * nothing.
     */
    private int commentType;

    /**
     * Footer shown when the list has no rows. The reference is kept so the old footer can be
     * removed before the next check, which keeps at most one footer attached.
     */
    private View emptyView;

    @Override
    protected void initView() {
        // All five tabs share one handler that switches on the view id. Each listener instance
        // holds no state of its own.
        binding.allCommentView.setOnClickListener(new ViewOnClickListener());
        binding.goodCommentView.setOnClickListener(new ViewOnClickListener());
        binding.middleCommentView.setOnClickListener(new ViewOnClickListener());
        binding.badCommentView.setOnClickListener(new ViewOnClickListener());
        binding.haveImageView.setOnClickListener(new ViewOnClickListener());

        binding.commentRv.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new MerchantCommentAdapter();
        // Load-more asks for the next page with the current commentType. The result is appended by
        // onGetCommentSuccess.
        commentAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                selectComment();
            }
        });
        // Only two child ids react: R.id.comment opens the reply screen for that comment's id, and
        // R.id.support sends a like request. Other child ids are ignored.
        commentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.comment:
                        MerchantCommentReplyActivity.goIntent(mActivity, commentAdapter.getItem(position).getId());
                        break;
                    case R.id.support:
                        supportComment(position);
                        break;
                }
            }
        });
        // Tapping anywhere else on a row opens the same reply screen as the comment button.
        commentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                MerchantCommentReplyActivity.goIntent(mActivity, commentAdapter.getItem(position).getId());
            }
        });
        // imageUrl holds the comment's images as one comma-separated string. It is split into a
        // list and the tapped index is passed on, so "a,b,c" with index 1 opens the preview at
        // "b".
        commentAdapter.setOnCommentImageClickListener(new MerchantCommentAdapter.OnCommentImageClickListener() {
            @Override
            public void onClick(int commentPosition, int imageIndex) {
                ArrayList<String> list = new ArrayList<>();
                list.addAll(StringUtils.split(commentAdapter.getItem(commentPosition).getImageUrl(), ","));
                ImagePreviewActivity.goIntent(mActivity, 2, list, imageIndex);
            }
        });
        binding.commentRv.setAdapter(commentAdapter);
        // Adds a divider between rows in the color_dddddd color.
        binding.commentRv.addItemDecoration(new RecyclerViewDecoration.Builder(this)
                .mode(0)
                .color(ContextCompat.getColor(this, R.color.color_dddddd))
                .thickness(2)
                .create());
    }

    @Override
    protected void initTitleBar(AppBaseTitleLayoutBinding titleBarView) {
        // Uses the title bar inside this screen's own binding. The titleBarView argument is not
        // used.
        super.initTitleBar(binding.bar);
    }

    @Override
    protected MerchantCommentPresenter getPresenter() {
        return new MerchantCommentPresenter(this);
    }

    @Override
    protected void initData() {
        // 1. 注册事件
        EventBus.getDefault().register(this);
        // Only the counts are fetched here. The first list page is requested from
        // onGetCommentSumSuccess once the counts arrive.
        mPresenter.selectCommentSum();
    }

    /**
     * Each case returns early when its tab is already selected. This way a repeat tap does not
     * clear and reload the pages already shown.
     */
    private class ViewOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.allCommentView:
                    if (commentType == 0) { // 判断当前是否已经是全部了
                        return;
                    }
                    commentType = 0;
                    showTitleView();
                    break;
                case R.id.goodCommentView:
                    if (commentType == 1) {
                        return;
                    }
                    commentType = 1;
                    showTitleView();
                    break;
                case R.id.middleCommentView:
                    if (commentType == 2) {
                        return;
                    }
                    commentType = 2;
                    showTitleView();
                    break;
                case R.id.badCommentView:
                    if (commentType == 3) {
                        return;
                    }
                    commentType = 3;
                    showTitleView();
                    break;
                case R.id.haveImageView:
                    if (commentType == 4) {
                        return;
                    }
                    commentType = 4;
                    showTitleView();
                    break;
            }
        }
    }

    private void showTitleView() {
        // Each case highlights one tab: its number in colorPrimary and its label white on the
        // checkbox background. It resets the other four tabs to black and color_666666, and
        // setBackgroundResource(0) removes their background. A new tab needs its own case and a
        // reset line in every other case.
        switch (commentType) {
            case 0:
                binding.allCommentNumber.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                binding.allComment.setTextColor(ContextCompat.getColor(this, R.color.white));
                binding.allComment.setBackgroundResource(R.drawable.merchant_comment_filter_checkbox_background);
                binding.goodCommentNumber.setTextColor(ContextCompat.getColor(this, R.color.black));
                binding.goodComment.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
                binding.goodComment.setBackgroundResource(0);
                binding.middleCommentNumber.setTextColor(ContextCompat.getColor(this, R.color.black));
                binding.middleComment.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
                binding.middleComment.setBackgroundResource(0);
                binding.badCommentNumber.setTextColor(ContextCompat.getColor(this, R.color.black));
                binding.badComment.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
                binding.badComment.setBackgroundResource(0);
                binding.haveImageNumber.setTextColor(ContextCompat.getColor(this, R.color.black));
                binding.haveImage.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
                binding.haveImage.setBackgroundResource(0);
                break;
            case 1:
                binding.allCommentNumber.setTextColor(ContextCompat.getColor(this, R.color.black));
                binding.allComment.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
                binding.allComment.setBackgroundResource(0);
                binding.goodCommentNumber.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                binding.goodComment.setTextColor(ContextCompat.getColor(this, R.color.white));
                binding.goodComment.setBackgroundResource(R.drawable.merchant_comment_filter_checkbox_background);
                binding.middleCommentNumber.setTextColor(ContextCompat.getColor(this, R.color.black));
                binding.middleComment.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
                binding.middleComment.setBackgroundResource(0);
                binding.badCommentNumber.setTextColor(ContextCompat.getColor(this, R.color.black));
                binding.badComment.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
                binding.badComment.setBackgroundResource(0);
                binding.haveImageNumber.setTextColor(ContextCompat.getColor(this, R.color.black));
                binding.haveImage.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
                binding.haveImage.setBackgroundResource(0);
                break;
            case 2:
                binding.allCommentNumber.setTextColor(ContextCompat.getColor(this, R.color.black));
                binding.allComment.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
                binding.allComment.setBackgroundResource(0);
                binding.goodCommentNumber.setTextColor(ContextCompat.getColor(this, R.color.black));
                binding.goodComment.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
                binding.goodComment.setBackgroundResource(0);
                binding.middleCommentNumber.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                binding.middleComment.setTextColor(ContextCompat.getColor(this, R.color.white));
                binding.middleComment.setBackgroundResource(R.drawable.merchant_comment_filter_checkbox_background);
                binding.badCommentNumber.setTextColor(ContextCompat.getColor(this, R.color.black));
                binding.badComment.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
                binding.badComment.setBackgroundResource(0);
                binding.haveImageNumber.setTextColor(ContextCompat.getColor(this, R.color.black));
                binding.haveImage.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
                binding.haveImage.setBackgroundResource(0);
                break;
            case 3:
                binding.allCommentNumber.setTextColor(ContextCompat.getColor(this, R.color.black));
                binding.allComment.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
                binding.allComment.setBackgroundResource(0);
                binding.goodCommentNumber.setTextColor(ContextCompat.getColor(this, R.color.black));
                binding.goodComment.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
                binding.goodComment.setBackgroundResource(0);
                binding.middleCommentNumber.setTextColor(ContextCompat.getColor(this, R.color.black));
                binding.middleComment.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
                binding.middleComment.setBackgroundResource(0);
                binding.badCommentNumber.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                binding.badComment.setTextColor(ContextCompat.getColor(this, R.color.white));
                binding.badComment.setBackgroundResource(R.drawable.merchant_comment_filter_checkbox_background);
                binding.haveImageNumber.setTextColor(ContextCompat.getColor(this, R.color.black));
                binding.haveImage.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
                binding.haveImage.setBackgroundResource(0);
                break;
            case 4:
                binding.allCommentNumber.setTextColor(ContextCompat.getColor(this, R.color.black));
                binding.allComment.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
                binding.allComment.setBackgroundResource(0);
                binding.goodCommentNumber.setTextColor(ContextCompat.getColor(this, R.color.black));
                binding.goodComment.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
                binding.goodComment.setBackgroundResource(0);
                binding.middleCommentNumber.setTextColor(ContextCompat.getColor(this, R.color.black));
                binding.middleComment.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
                binding.middleComment.setBackgroundResource(0);
                binding.badCommentNumber.setTextColor(ContextCompat.getColor(this, R.color.black));
                binding.badComment.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
                binding.badComment.setBackgroundResource(0);
                binding.haveImageNumber.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                binding.haveImage.setTextColor(ContextCompat.getColor(this, R.color.white));
                binding.haveImage.setBackgroundResource(R.drawable.merchant_comment_filter_checkbox_background);
                break;
        }
        // Paging restarts and the old rows are cleared and redrawn before the request. Without
        // this, onGetCommentSuccess would append the new tab's rows after the previous tab's.
        page = 1;
        commentAdapter.getData().clear();
        commentAdapter.notifyDataSetChanged();
        selectComment();
    }

    /**
     * Runs on the main thread. Because the subscription is sticky, an event posted before register
     * in initData is delivered then, when the list may still be empty and nothing changes. It
     * scans every loaded row without breaking, so the last row with the event's id is updated. An
     * id not in the loaded pages is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventCommentReply event) {
        int position = -1;
        for (int i = 0; i < commentAdapter.getData().size(); i++) {
            if (commentAdapter.getData().get(i).getId() == event.getId()) {
                position = i;
            }
        }
        if (position != -1) {
            // The reply count is raised locally by one and only that row is redrawn, with no
            // reload from the server.
            commentAdapter.getItem(position).setCommentCount(commentAdapter.getItem(position).getCommentCount() + 1);
            commentAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onGetCommentSumSuccess(CommentSum commentSum) {
        // A null sum leaves the counters as they were.
        if (commentSum != null) {
            binding.allCommentNumber.setText(String.valueOf(commentSum.getAll()));
            binding.goodCommentNumber.setText(String.valueOf(commentSum.getGood()));
            binding.middleCommentNumber.setText(String.valueOf(commentSum.getJast()));
            binding.badCommentNumber.setText(String.valueOf(commentSum.getWrong()));
            binding.haveImageNumber.setText(String.valueOf(commentSum.getImage()));
        }
        // The list still loads after a null sum. This is the call that loads the first page for
        // the current tab, tab 0 at start.
        showTitleView();
    }

    @Override
    public void onGetCommentSuccess(List<Comment> list) {
        // Rows are appended, never replaced, since showTitleView has already cleared the list for
        // page 1. A null list counts as zero items, so it ends load-more like any short page.
        int dataSize = 0;
        if (list != null) {
            dataSize = list.size();
            commentAdapter.addData(list);
        }
        commentAdapter.notifyDataSetChanged();
        // For example, 20 items call loadMoreComplete and allow another page, while 7 or 0 items
        // call loadMoreEnd and stop further loading.
        if (dataSize < pageSize) {
            commentAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            commentAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // 删除之前的
        if (emptyView != null) {
            commentAdapter.removeFooterView(emptyView);
        }
        // The test is on all loaded rows, not just this page, so an empty later page does not add
        // the footer under existing rows.
        if (commentAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, binding.commentRv, false);
            commentAdapter.addFooterView(emptyView);
        }
    }

    /**
     * position was captured when the like button was tapped and passed through the presenter. The
     * state is toggled locally and the count is kept at 0 or more. For example, liked with count 1
     * becomes unliked with 0, and unliked with 0 becomes liked with 1.
     */
    @Override
    public void onSupportCommentSuccess(int position) {
        if (commentAdapter.getItem(position).isLike()) {
            commentAdapter.getItem(position).setLike(false);
            commentAdapter.getItem(position).setLikeCount(Math.max(commentAdapter.getItem(position).getLikeCount() - 1, 0));
        } else {
            commentAdapter.getItem(position).setLike(true);
            commentAdapter.getItem(position).setLikeCount(commentAdapter.getItem(position).getLikeCount() + 1);
        }
        commentAdapter.notifyItemChanged(position);
    }

    /**
     * Builds the list request from the merchant id in UserUtils and the current page and tab. For
     * example, tab 3 on its second page sends shopId, pageNum "2", pageSize "20" and scoreLevel
     * "3". Tab 0 omits scoreLevel.
     */
    private void selectComment() {
        Map<String, String> params = new HashMap<>();
        params.put("shopId", String.valueOf(UserUtils.getInstance().getMerchantId()));
        params.put("pageNum", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        if (commentType != 0) {
            params.put("scoreLevel", String.valueOf(commentType));
        }
        mPresenter.selectComment(params);
    }

    /**
     * Sends the comment's id and the shop id. position goes along so the success callback can
     * update that row.
     */
    private void supportComment(int position) {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(commentAdapter.getItem(position).getId()));
        params.put("shopId", String.valueOf(UserUtils.getInstance().getMerchantId()));
        mPresenter.supportComment(params, position);
    }

}
