/*
 * Shows the merchant's income records in pages of 15, loaded through
 * StoreMoneyIncomeRecordPresenter, with pull-to-refresh and load-more. The page field is shared
 * state. Refresh and updateAccountPage reset it to 1, load-more increments it, and
 * onGetMerchantIncomeSuccess reads it to choose between replacing and appending. Once the start
 * and end dates are set, they go with every request.
 */
package com.valmelia.housekeeping.merchant.ui.money;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.BaseFragment;
import com.valmelia.housekeeping.merchant.bean.ShopApiShopAccountEnsureData;
import com.valmelia.housekeeping.merchant.databinding.StoreMoneyIncomeFragmentBinding;
import com.valmelia.housekeeping.merchant.ui.money.adapter.StoreMoneyIncomeAdapter;
import com.valmelia.housekeeping.merchant.ui.money.iview.IStoreMoneyIncomeRecordView;
import com.valmelia.housekeeping.merchant.ui.money.presenter.StoreMoneyIncomeRecordPresenter;

import java.util.List;

public class StoreMoneyIncomeRecordRecordFragment extends BaseFragment<StoreMoneyIncomeFragmentBinding, StoreMoneyIncomeRecordPresenter>
    implements IStoreMoneyIncomeRecordView {

    private String startDate, endDate;

    private int page = 1, pageSize = 15;
    private StoreMoneyIncomeAdapter mIncomeAdapter;

    /**
     * Footer shown only while the list is empty. It is kept so it can be removed before the next
     * result is applied.
     */
    private View emptyView;

    @Override
    protected void initView() {
        super.initView();

        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        binding.refreshLayout.setOnRefreshListener(() -> {
            page = 1;
            selectMerchantIncome();
        });
        binding.dataRv.setLayoutManager(new LinearLayoutManager(mActivity));
        mIncomeAdapter = new StoreMoneyIncomeAdapter();
        mIncomeAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            selectMerchantIncome();
        });
        binding.dataRv.setAdapter(mIncomeAdapter);
    }

    @Override
    protected StoreMoneyIncomeRecordPresenter getPresenter() {
        return new StoreMoneyIncomeRecordPresenter(this);
    }

    @Override
    protected void initData() {
        super.initData();
        selectMerchantIncome();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onGetMerchantIncomeSuccess(List<ShopApiShopAccountEnsureData> list) {

        // On page 1 the old rows are dropped, so a refresh or a new date range replaces the list
        // instead of adding to it.
        if (page == 1) {
            mIncomeAdapter.getData().clear();
        }

        int dataCount = 0;
        if (list != null) {
            dataCount = list.size();
            mIncomeAdapter.addData(list);
        }
        // A short page ends paging. With pageSize 15, a reply of 9 rows calls loadMoreEnd, and so
        // does a null list, which counts as 0. A full 15 leaves load-more active.
        if (dataCount < pageSize) {
            mIncomeAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            mIncomeAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // The old empty footer is removed first and added back only if no rows remain, so repeated
        // empty replies do not stack footers.
        if (emptyView != null) {
            mIncomeAdapter.removeFooterView(emptyView);
        }
        if (mIncomeAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, binding.dataRv, false);
            mIncomeAdapter.addFooterView(emptyView);
        }
        mIncomeAdapter.notifyDataSetChanged();
    }

    public void updateAccountPage(String end, String start) {
        endDate = end;
        startDate = start;
        page = 1;
        selectMerchantIncome();
    }

    private void selectMerchantIncome() {
        mPresenter.selectMerchantIncome(page, pageSize, startDate, endDate);
    }
}
