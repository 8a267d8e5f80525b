/*
 * Shows the merchant's withdrawal records as a paged list that supports pull-to-refresh and
 * load-more. Every request goes through selectMerchantWithdraw, which sends the shared page,
 * pageSize, startDate and endDate to the presenter. Refresh and updateAccountPage reset page to 1,
 * while load-more increments it. When the presenter delivers a result, page 1 replaces the list
 * and later pages are appended. The dates stay null until updateAccountPage sets them, so the
 * first load from initData sends null for both.
 */
package com.valmelia.housekeeping.merchant.ui.money;

import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.BaseFragment;
import com.valmelia.housekeeping.merchant.bean.ShopApiShopAccountEnsureData;
import com.valmelia.housekeeping.merchant.databinding.StoreMoneyWithdrawFragmentBinding;
import com.valmelia.housekeeping.merchant.ui.money.adapter.StoreMoneyWithdrawAdapter;
import com.valmelia.housekeeping.merchant.ui.money.iview.IStoreMoneyWithdrawRecordView;
import com.valmelia.housekeeping.merchant.ui.money.presenter.StoreMoneyWithdrawRecordPresenter;
import com.valmelia.housekeeping.merchant.utils.DisplayUtils;
import com.valmelia.housekeeping.merchant.widget.RecyclerViewDecoration;

import java.util.List;

public class StoreMoneyWithdrawRecordRecordFragment extends BaseFragment<StoreMoneyWithdrawFragmentBinding, StoreMoneyWithdrawRecordPresenter>
        implements IStoreMoneyWithdrawRecordView {
    private StoreMoneyWithdrawAdapter mWithdrawAdapter;
    private View emptyView;
    /**
     * The page number starts at 1, and onGetMerchantWithdrawSuccess reads it to decide whether a
     * result replaces the list or is appended to it.
     */
    private int page = 1;
    /**
     * Any response with fewer than this many items is treated as the last page.
     */
    private final int pageSize = 15;
    private String endDate;
    private String startDate;

    @Override
    protected void initView() {
        super.initView();
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        binding.refreshLayout.setOnRefreshListener(() -> {
            // Resetting to page 1 makes the response replace the current list instead of being
            // appended to it.
            page = 1;
            selectMerchantWithdraw();
        });
        binding.dataRv.setLayoutManager(new LinearLayoutManager(mActivity));
        mWithdrawAdapter = new StoreMoneyWithdrawAdapter();
        mWithdrawAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // The page is incremented before the request, so the response is handled as the next
            // page.
            page++;
            selectMerchantWithdraw();
        });
        binding.dataRv.setAdapter(mWithdrawAdapter);
        binding.dataRv.addItemDecoration(new RecyclerViewDecoration.Builder(mActivity)
                .color(ContextCompat.getColor(mActivity, R.color.color_dddddd))
                .thickness((int) DisplayUtils.dp2px(0.6f))
                .create());
    }

    @Override
    protected StoreMoneyWithdrawRecordPresenter getPresenter() {
        return new StoreMoneyWithdrawRecordPresenter(this);
    }

    @Override
    protected void initData() {
        super.initData();
        selectMerchantWithdraw();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The refresh spinner is stopped here as well, so it ends whenever the base dismiss runs.
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onGetMerchantWithdrawSuccess(List<ShopApiShopAccountEnsureData> list) {
        if (page == 1) {
            mWithdrawAdapter.getData().clear();
        }
        int size = 0;
        if (list != null) {
            size = list.size();
            mWithdrawAdapter.addData(list);
        }
        // For example, 15 items leave load-more enabled, while 7 items or a null list (size 0) end
        // it.
        if (size < pageSize) {
            mWithdrawAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            mWithdrawAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // The old empty footer is removed before the check, so at most one empty footer is ever
        // attached.
        if (emptyView != null) {
            mWithdrawAdapter.removeFooterView(emptyView);
        }
        if (mWithdrawAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, binding.dataRv, false);
            mWithdrawAdapter.addFooterView(emptyView);
        }
        mWithdrawAdapter.notifyDataSetChanged();
    }

    /**
     * The end date comes first in the parameters, but the presenter receives start before end.
     */
    public void updateAccountPage(String endDate, String startDate) {
        this.endDate = endDate;
        this.startDate = startDate;
        page = 1;
        selectMerchantWithdraw();
    }

    private void selectMerchantWithdraw(){
        mPresenter.selectMerchantWithdraw(page, pageSize, startDate, endDate);
    }
}
