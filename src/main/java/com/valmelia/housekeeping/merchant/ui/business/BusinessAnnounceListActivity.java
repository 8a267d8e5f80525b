/*
 * Shows a paged list of announcements with pull-to-refresh and load-more. pageNum is the shared
 * cursor: initData requests page 1, load-more increments it before requesting, and refresh resets
 * it to 1 after clearing the adapter. Each page arrives in onGetNoticeSuccess, which appends it,
 * decides from its size whether more pages remain, and shows an empty footer when the list holds
 * no items. Tapping an item opens BusinessAnnounceDetailActivity for that notice.
 */
package com.valmelia.housekeeping.merchant.ui.business;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.BaseActivity;
import com.valmelia.housekeeping.merchant.bean.ShopApiNoticePageData;
import com.valmelia.housekeeping.merchant.databinding.AppBaseTitleLayoutBinding;
import com.valmelia.housekeeping.merchant.databinding.BusinessAnnounceListActivityBinding;
import com.valmelia.housekeeping.merchant.ui.business.adapter.BusinessAnnounceAdapter;
import com.valmelia.housekeeping.merchant.ui.business.iview.IBusinessAnnounceListView;
import com.valmelia.housekeeping.merchant.ui.business.presenter.BusinessAnnounceListPresenter;
import com.valmelia.housekeeping.merchant.utils.DisplayUtils;
import com.valmelia.housekeeping.merchant.widget.RecyclerViewDecoration;

import java.util.List;

public class BusinessAnnounceListActivity extends BaseActivity<BusinessAnnounceListActivityBinding, BusinessAnnounceListPresenter> implements IBusinessAnnounceListView {


    private List<ShopApiNoticePageData> dataList;

    private BusinessAnnounceAdapter announceAdapter;

    /**
     * Current empty-state footer, kept so it can be removed before another is added; null until
     * the first empty result.
     */
    private View emptyView;

    /**
     * Number of items requested per page; a shorter page is taken as the last one.
     */
    private static final Integer pageSize = 15;

    /**
     * One-based number of the page sent with the next request.
     */
    private Integer pageNum = 1;

    @Override
    protected void initView() {
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The adapter is cleared before requesting so the new first page is not appended
                // after the old items.
                pageNum = 1;
                announceAdapter.getData().clear();
                announceAdapter.notifyDataSetChanged();
                selectNotice();
            }
        });
        binding.dataRv.setLayoutManager(new LinearLayoutManager(this));
        announceAdapter = new BusinessAnnounceAdapter();
        announceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                BusinessAnnounceDetailActivity.goIntent(BusinessAnnounceListActivity.this, announceAdapter.getItem(i));
            }
        });
        announceAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request, so after the first page the next request asks
                // for page 2.
                pageNum++;
                selectNotice();
            }
        });
        binding.dataRv.setAdapter(announceAdapter);
        // Adds a thin divider between items, 0.7dp converted to pixels.
        binding.dataRv.addItemDecoration(new RecyclerViewDecoration.Builder(this).mode(0).color(ContextCompat.getColor(this, R.color.color_dddddd)).thickness((int) DisplayUtils.dp2px(0.7f)).create());
    }

    @Override
    protected void initTitleBar(AppBaseTitleLayoutBinding binding) {
        super.initTitleBar(this.binding.bar);
    }

    @Override
    protected BusinessAnnounceListPresenter getPresenter() {
        return new BusinessAnnounceListPresenter(this);
    }

    @Override
    protected void initData() {
        super.initData();
        selectNotice();
    }

    @Override
    public void dismiss() {
        // Also stops the pull-to-refresh spinner whenever the base dismiss runs.
        super.dismiss();
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onGetNoticeSuccess(List<ShopApiNoticePageData> resultList) {
        // A null list counts as an empty page.
        int realSize = 0;
        if (resultList != null) {
            realSize = resultList.size();
            announceAdapter.addData(resultList);
        }
        announceAdapter.notifyDataSetChanged();
        // With pageSize 15, a page of 7 ends load-more, and a page of 15 completes it so the next
        // scroll requests another page; when the total is an exact multiple, one more request
        // returns fewer and ends it.
        if (realSize < pageSize) {
            announceAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            announceAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // Any previous empty footer is removed first, so at most one is attached.
        if (emptyView != null) {
            announceAdapter.removeFooterView(emptyView);
        }
        // Checks the total number of adapter items, not this page, so an empty later page keeps
        // the earlier items on screen.
        if (announceAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, binding.dataRv, false);
            announceAdapter.addFooterView(emptyView);
        }
    }

    private void selectNotice() {
        // Requests the current pageNum with the fixed page size.
        mPresenter.selectNotice(pageNum, pageSize);
    }
}
