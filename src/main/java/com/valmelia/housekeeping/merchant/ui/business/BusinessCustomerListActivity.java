/*
 * Pages through the merchant's customers, 15 per request, with pull-to-refresh and load-more.
 * pageNum is the shared cursor: initData asks for page 1, load-more increments it before asking,
 * and refresh resets it to 1 and empties the adapter. onGetCustomerSuccess appends each page,
 * decides whether more pages may follow, and shows an empty footer when nothing has been loaded.
 * dismiss also stops the refresh spinner.
 */
package com.valmelia.housekeeping.merchant.ui.business;

import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.BaseActivity;
import com.valmelia.housekeeping.merchant.bean.ShopApiCustomUserInfoData;
import com.valmelia.housekeeping.merchant.databinding.AppBaseTitleLayoutBinding;
import com.valmelia.housekeeping.merchant.databinding.BusinessCustomerListActivityBinding;
import com.valmelia.housekeeping.merchant.ui.business.adapter.BusinessCustomerAdapter;
import com.valmelia.housekeeping.merchant.ui.business.iview.IBusinessCustomerListView;
import com.valmelia.housekeeping.merchant.ui.business.presenter.BusinessCustomerListPresenter;
import com.valmelia.housekeeping.merchant.widget.RecyclerViewDecoration;

import java.util.List;

public class BusinessCustomerListActivity extends BaseActivity<BusinessCustomerListActivityBinding, BusinessCustomerListPresenter> implements IBusinessCustomerListView {

    /**
     * The 1-based number of the page most recently requested.
     */
    private Integer pageNum = 1;
    private final Integer pageSize = 15;
    private BusinessCustomerAdapter customerAdapter;
    private View emptyView;

    @Override
    protected void initView() {
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting the page and clearing the rows before the request keeps the new first
                // page from being appended after stale rows.
                pageNum = 1;
                customerAdapter.getData().clear();
                customerAdapter.notifyDataSetChanged();
                mPresenter.selectCustomer(pageNum, pageSize);
            }
        });
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        customerAdapter = new BusinessCustomerAdapter();
        customerAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page number is raised before the request, so each load-more asks for the
                // next page.
                pageNum++;
                mPresenter.selectCustomer(pageNum, pageSize);
            }
        });
        binding.rv.setAdapter(customerAdapter);
        binding.rv.addItemDecoration(new RecyclerViewDecoration.Builder(BusinessCustomerListActivity.this)
                .mode(0)
                .color(ContextCompat.getColor(BusinessCustomerListActivity.this, R.color.color_dddddd))
                .thickness(2)
                .create());
    }

    @Override
    protected void initTitleBar(AppBaseTitleLayoutBinding topBinds) {
        super.initTitleBar(binding.bar);
    }

    @Override
    protected BusinessCustomerListPresenter getPresenter() {
        return new BusinessCustomerListPresenter(this);
    }

    @Override
    protected void initData() {
        mPresenter.selectCustomer(pageNum, pageSize);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The spinner is stopped whenever the base class dismisses, whether the request followed a
        // refresh or a load-more.
        if (binding.refreshLayout!=null) {
            binding.refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onGetCustomerSuccess(List<ShopApiCustomUserInfoData> list) {
        // A null page counts as size 0, which ends load-more below.
        int size = 0;
        if (list != null) {
            size = list.size();
            customerAdapter.addData(list);
        }
        customerAdapter.notifyDataSetChanged();
        // A page shorter than pageSize means no more pages. For example, 7 results end load-more,
        // while exactly 15 keep it open, and the next page may then come back empty.
        if (size < pageSize) {
            customerAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            customerAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // Any earlier empty footer is removed first, so at most one is ever attached.
        if (emptyView != null) {
            customerAdapter.removeFooterView(emptyView);
        }
        // The empty footer depends on the total rows in the adapter, not on this page alone, so an
        // empty later page after filled ones shows nothing.
        if (customerAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, binding.rv,
                    false);
            customerAdapter.addFooterView(emptyView);
        }
    }
}
