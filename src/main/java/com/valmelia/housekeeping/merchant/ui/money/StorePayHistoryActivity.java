/*
 * Loads the account records once in initData without paging and shows them in a list with
 * dividers. The presenter calls back into onGetAccountEnsureSuccess, which replaces the adapter
 * contents and adds an empty-view footer when nothing is left.
 */
package com.valmelia.housekeeping.merchant.ui.money;

import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.BaseActivity;
import com.valmelia.housekeeping.merchant.bean.ShopApiShopAccountEnsureData;
import com.valmelia.housekeeping.merchant.databinding.AppBaseTitleLayoutBinding;
import com.valmelia.housekeeping.merchant.databinding.StorePayHistoryActivityBinding;
import com.valmelia.housekeeping.merchant.ui.money.adapter.StoreMoneyPayHistoryAdapter;
import com.valmelia.housekeeping.merchant.ui.money.iview.IStorePayHistoryView;
import com.valmelia.housekeeping.merchant.ui.money.presenter.StorePayHistoryPresenter;
import com.valmelia.housekeeping.merchant.utils.DisplayUtils;
import com.valmelia.housekeeping.merchant.widget.RecyclerViewDecoration;

import java.util.List;

public class StorePayHistoryActivity extends BaseActivity<StorePayHistoryActivityBinding, StorePayHistoryPresenter>
        implements IStorePayHistoryView {
    private StoreMoneyPayHistoryAdapter historyAdapter;
    private View emptyView;

    @Override
    protected void initView() {
        binding.dataRv.setLayoutManager(new LinearLayoutManager(this));
        historyAdapter = new StoreMoneyPayHistoryAdapter();
        binding.dataRv.setAdapter(historyAdapter);
        // Mode 0 together with lastLineVisible(true) also draws a divider under the final row, at
        // a thickness of 0.7dp.
        binding.dataRv.addItemDecoration(new RecyclerViewDecoration.Builder(this)
                .mode(0)
                .color(ContextCompat.getColor(this, R.color.color_dddddd))
                .thickness((int) DisplayUtils.dp2px(0.7f))
                .lastLineVisible(true)
                .create());
    }

    @Override
    protected void initTitleBar(AppBaseTitleLayoutBinding binding) {
        // The passed-in binding is ignored, and the title bar of this activity's own layout is set
        // up instead.
        super.initTitleBar(this.binding.bar);
    }

    @Override
    protected StorePayHistoryPresenter getPresenter() {
        return new StorePayHistoryPresenter(this);
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.selectAccountEnsure();
    }

    @Override
    public void onGetAccountEnsureSuccess(List<ShopApiShopAccountEnsureData> list) {
        // Each result replaces the whole list, and a null list is treated as empty.
        historyAdapter.getData().clear();
        if (list != null) {
            historyAdapter.addData(list);
        }
        historyAdapter.notifyDataSetChanged();
        // Any previous empty footer is removed first, so a repeated result never stacks a second
        // footer.
        if (emptyView != null) {
            historyAdapter.removeFooterView(emptyView);
        }
        if (historyAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, binding.dataRv, false);
            historyAdapter.addFooterView(emptyView);
        }
    }
}
